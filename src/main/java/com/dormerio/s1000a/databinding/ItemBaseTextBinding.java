/*
 * Holds the content text view and the RelativeLayout container of the item_base_text layout as
 * public fields for direct use. The layout binds no variables, so there is no entity or setter.
 * Static inflate methods create the layout fresh, and bind wraps a view already inflated from it,
 * each with either the default component or a supplied one.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public abstract class ItemBaseTextBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass constructor from the mapped views.
   */
  @NonNull
  public final android.widget.TextView contentTv;
  @NonNull
  public final android.widget.RelativeLayout rlView;

  protected ItemBaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, RelativeLayout rlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.rlView = rlView;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters.
   */
  public static ItemBaseTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemBaseTextBinding>inflateInternal(inflater, R.layout.item_base_text, root, attachToRoot, component);
  }

  /**
   * With a null parent, the root's XML layout parameters are not resolved against any container.
   */
  public static ItemBaseTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseTextBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemBaseTextBinding>inflateInternal(inflater, R.layout.item_base_text, null, false, component);
  }

  public static ItemBaseTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the looked-up binding for an existing item_base_text view to this type.
   */
  @Deprecated
  public static ItemBaseTextBinding bind(View view, Object component) {
    return (ItemBaseTextBinding)bind(component, view, R.layout.item_base_text);
  }
}
