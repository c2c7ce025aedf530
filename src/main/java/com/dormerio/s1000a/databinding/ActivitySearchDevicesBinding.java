/*
 * Offers typed access to the device search layout, whose only exposed view is the RecyclerView
 * rvFoundedDevice. Unlike the bindings that carry a view model, it declares no variable. The
 * static inflate and bind factories all end in ViewDataBinding calls keyed by
 * R.layout.activity_search_devices, and those calls return the concrete subclass.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

public abstract class ActivitySearchDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFoundedDevice;

  protected ActivitySearchDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFoundedDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFoundedDevice = rvFoundedDevice;
  }

  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave like the deprecated one when that
    // one is given the same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDevicesBinding>inflateInternal(inflater, R.layout.activity_search_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivitySearchDevicesBinding>inflateInternal(inflater, R.layout.activity_search_devices, null, false, component);
  }

  public static ActivitySearchDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists; the cast assumes that view was inflated from
    // activity_search_devices.
    return (ActivitySearchDevicesBinding)bind(component, view, R.layout.activity_search_devices);
  }
}
