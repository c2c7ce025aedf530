/*
 * Exposes the item_setting_input_source layout's name TextView and selection-status ImageView as
 * public fields, with no bindable variables. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.item_setting_input_source, using the
 * default component when the caller gives none. The subclass binds no data to these views. Callers
 * therefore set the text and the status image on the fields themselves after inflating.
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

@SuppressWarnings("unused")
public abstract class ItemSettingInputSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSettingInputSourceSelectStatus;

  @NonNull
  public final TextView tvSettingInputSourceName;

  protected ItemSettingInputSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSettingInputSourceSelectStatus,
      TextView tvSettingInputSourceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingInputSourceSelectStatus = ivSettingInputSourceSelectStatus;
    this.tvSettingInputSourceName = tvSettingInputSourceName;
  }

  @NonNull
  public static ItemSettingInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent at once; when false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSettingInputSourceBinding>inflateInternal(inflater, R.layout.item_setting_input_source, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSettingInputSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemSettingInputSourceBinding>inflateInternal(inflater, R.layout.item_setting_input_source, null, false, component);
  }

  public static ItemSettingInputSourceBinding bind(@NonNull View view) {
    // The view passed in must be the root of an item_setting_input_source layout for the cast in
    // the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingInputSourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemSettingInputSourceBinding)bind(component, view, R.layout.item_setting_input_source);
  }
}
