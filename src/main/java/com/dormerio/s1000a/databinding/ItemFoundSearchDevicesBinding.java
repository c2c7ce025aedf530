/*
 * Holds the image and name views of one found-device row from item_found_search_devices. Static
 * inflate and bind methods produce a binding for that layout. Overloads without a component pass
 * DataBindingUtil's default and delegate to the component versions, which inflate
 * R.layout.item_found_search_devices or bind an existing view of it.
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

public abstract class ItemFoundSearchDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFoundDeviceImg;

  @NonNull
  public final TextView tvFoundDeviceName;

  /**
   * Stores the image and name views found by the subclass's mapping. They are exposed as final
   * fields for callers to fill.
   */
  protected ItemFoundSearchDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFoundDeviceImg, TextView tvFoundDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFoundDeviceImg = ivFoundDeviceImg;
    this.tvFoundDeviceName = tvFoundDeviceName;
  }

  @NonNull
  public static ItemFoundSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoundSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root as part of this call.
    return ViewDataBinding.<ItemFoundSearchDevicesBinding>inflateInternal(inflater, R.layout.item_found_search_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoundSearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoundSearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached. The caller must
    // add it.
    return ViewDataBinding.<ItemFoundSearchDevicesBinding>inflateInternal(inflater, R.layout.item_found_search_devices, null, false, component);
  }

  /**
   * For rows that are already inflated, such as recycled views, this wraps the existing view
   * without inflating.
   */
  public static ItemFoundSearchDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoundSearchDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_found_search_devices.
    return (ItemFoundSearchDevicesBinding)bind(component, view, R.layout.item_found_search_devices);
  }
}
