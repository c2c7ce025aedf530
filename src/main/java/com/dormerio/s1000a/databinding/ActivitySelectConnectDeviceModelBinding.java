/*
 * Provides typed access to the connect-device model selection layout, exposing its RecyclerView
 * rvContent and no data variables. The static inflate overloads fill in the default binding
 * component and forward to ViewDataBinding.inflateInternal with
 * R.layout.activity_select_connect_device_model. The bind methods wrap a view that was already
 * inflated from that layout.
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

public abstract class ActivitySelectConnectDeviceModelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  protected ActivitySelectConnectDeviceModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from the subclass constructor, which takes it out of the mapped bindings
    // array.
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivitySelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form lets the caller either attach the new tree to root at once or keep
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectConnectDeviceModelBinding>inflateInternal(inflater, R.layout.activity_select_connect_device_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater cannot apply the root element's layout parameters until the
    // view is added to a container.
    return ViewDataBinding.<ActivitySelectConnectDeviceModelBinding>inflateInternal(inflater, R.layout.activity_select_connect_device_model, null, false, component);
  }

  public static ActivitySelectConnectDeviceModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectConnectDeviceModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (ActivitySelectConnectDeviceModelBinding)bind(component, view, R.layout.activity_select_connect_device_model);
  }
}
