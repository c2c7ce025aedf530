/*
 * Declares the binding type for the item_discover_device layout, holding a Device entity, with
 * static factories that inflate that layout or attach to an existing view. It exposes no view
 * fields. The overloads without a component use DataBindingUtil's default, and the deprecated ones
 * pass the component straight to ViewDataBinding.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Device;

public abstract class ItemDiscoverDeviceBinding extends ViewDataBinding {
  @Bindable
  protected Device mEntity;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ItemDiscoverDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable Device entity);

  @Nullable
  public Device getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemDiscoverDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverDeviceBinding>inflateInternal(inflater, R.layout.item_discover_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemDiscoverDeviceBinding>inflateInternal(inflater, R.layout.item_discover_device, null, false, component);
  }

  @NonNull
  public static ItemDiscoverDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_discover_device; the result is cast to this type.
    return (ItemDiscoverDeviceBinding)bind(component, view, R.layout.item_discover_device);
  }
}
