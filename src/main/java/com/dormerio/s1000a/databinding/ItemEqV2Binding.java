/*
 * Holds the three views of the item_eq_v2 layout and offers static ways to get a binding for it.
 * The inflate overloads without a component delegate to the ones with a component, passing
 * DataBindingUtil's default. Those in turn inflate R.layout.item_eq_v2, either into a parent or
 * detached. The bind overloads wrap an already inflated view in the same way.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.RoundedImageView;

public abstract class ItemEqV2Binding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final ImageView ivEq;

  @NonNull
  public final TextView tvEq;

  /**
   * The view arguments come from the subclass's mapped binding array. They are stored as public
   * final fields for callers to use directly.
   */
  protected ItemEqV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivBg, ImageView ivEq, TextView tvEq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivEq = ivEq;
    this.tvEq = tvEq;
  }

  @NonNull
  public static ItemEqV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so callers that never set one get the same result as
    // the component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEqV2Binding>inflateInternal(inflater, R.layout.item_eq_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEqV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEqV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is detached. Its
    // layout params come from no parent.
    return ViewDataBinding.<ItemEqV2Binding>inflateInternal(inflater, R.layout.item_eq_v2, null, false, component);
  }

  public static ItemEqV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEqV2Binding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for an existing view of this layout, and the result is cast to
    // this type.
    return (ItemEqV2Binding)bind(component, view, R.layout.item_eq_v2);
  }
}
