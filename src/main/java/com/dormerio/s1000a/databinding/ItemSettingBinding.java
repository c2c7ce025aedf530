/*
 * Gives typed access to the item_setting layout: its icon ImageView, its divider View and a
 * bindable SettingBean entity. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_setting, passing the default
 * component when the caller gives none. The library then returns the concrete subclass for that
 * layout. Callers hand a SettingBean to setEntity, whose subclass implementation records it in
 * mEntity and schedules the view update that fills the icon and text.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.SettingBean;

@SuppressWarnings("unused")
public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View divider;

  @Bindable
  protected SettingBean mEntity;

  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivIcon = ivIcon;
  }

  /**
   * The subclass stores the value and marks it dirty; a null entity is accepted and later shows a
   * null name and an icon value of 0.
   */
  public abstract void setEntity(@Nullable SettingBean entity);

  @Nullable
  public SettingBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent at once; when false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root has no parent-derived layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, null, false, component);
  }

  public static ItemSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an item_setting layout, because the cast assumes the
    // binding found for it belongs to that layout.
    return (ItemSettingBinding)bind(component, view, R.layout.item_setting);
  }
}
