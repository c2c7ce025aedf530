/*
 * Gives typed access to the three views of the item_is_layout layout and holds the InputSourceNew
 * entry it shows. A generated subclass supplies setEntity and the view updates. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout, and bind wraps a view already
 * inflated from it. Callers inflate or bind once per item view, then call setEntity whenever the
 * item shows another entry.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.InputSourceNew;

/**
 * Binding for R.layout.item_is_layout: one input source entry with icon, label and background.
 */
public abstract class ItemIsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * The entry shown; its selected field is observed by the subclass.
   */
  @Bindable
  protected InputSourceNew mEntity;

  /**
   * The subclass passes in the three views it has already found. The count tells the base class
   * how many observable fields the subclass watches.
   */
  protected ItemIsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, ImageView ivIcon, RelativeLayout rlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.ivIcon = ivIcon;
    this.rlView = rlView;
  }

  /**
   * Abstract, so the generated subclass decides how a new entry is stored and shown.
   */
  public abstract void setEntity(@Nullable InputSourceNew entity);

  @Nullable
  public InputSourceNew getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemIsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIsLayoutBinding>inflateInternal(inflater, R.layout.item_is_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<ItemIsLayoutBinding>inflateInternal(inflater, R.layout.item_is_layout, null, false, component);
  }

  public static ItemIsLayoutBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from this layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIsLayoutBinding)bind(component, view, R.layout.item_is_layout);
  }
}
