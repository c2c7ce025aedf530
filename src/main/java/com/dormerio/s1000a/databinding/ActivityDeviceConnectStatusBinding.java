/*
 * Declares the typed handle for the connection status layout. Its four named views are exposed as
 * final fields. The static inflate and bind methods build the handle either by inflating the
 * layout or by wrapping a view tree that is already inflated. Every overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the overload that passes the
 * layout id to ViewDataBinding, which picks the concrete subclass.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Binding for R.layout.activity_device_connect_status: progress, result icon, hint text and the
 * next button of the connection status screen.
 */
public abstract class ActivityDeviceConnectStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceConnectStatus;

  @NonNull
  public final ProgressBar pbDeviceConnectStatus;

  @NonNull
  public final TextButton tbDeviceConnectNext;

  @NonNull
  public final TextView tvDeviceConnectHint;

  protected ActivityDeviceConnectStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceConnectStatus, ProgressBar pbDeviceConnectStatus,
      TextButton tbDeviceConnectNext, TextView tvDeviceConnectHint) {
    // The superclass keeps the root and the count of observed local fields; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceConnectStatus = ivDeviceConnectStatus;
    this.pbDeviceConnectStatus = pbDeviceConnectStatus;
    this.tbDeviceConnectNext = tbDeviceConnectNext;
    this.tvDeviceConnectHint = tvDeviceConnectHint;
  }

  @NonNull
  public static ActivityDeviceConnectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, so the caller must add
    // the returned root itself.
    return ViewDataBinding.<ActivityDeviceConnectStatusBinding>inflateInternal(inflater, R.layout.activity_device_connect_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceConnectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, ready to be passed to
    // setContentView or added by hand.
    return ViewDataBinding.<ActivityDeviceConnectStatusBinding>inflateInternal(inflater, R.layout.activity_device_connect_status, null, false, component);
  }

  public static ActivityDeviceConnectStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_connect_status, so the binding
    // found for it is this type.
    return (ActivityDeviceConnectStatusBinding)bind(component, view, R.layout.activity_device_connect_status);
  }
}
