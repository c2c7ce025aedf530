/*
 * Declares the typed binding for the dual device connect screen. It exposes the back button,
 * switch and title as public fields, holds the data variable, and offers static factories that
 * inflate or bind R.layout.activity_dual_device_connect. The subclass supplies setData and the
 * expression logic.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for R.layout.activity_dual_device_connect: the switch for connecting two devices at once
 * and the tip chosen from the view model's dualDeviceIndex.
 */
public abstract class ActivityDualDeviceConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchButton sbDualDevice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Its dualDeviceIndex LiveData picks the tip text; set a lifecycle owner so that changes
   * are shown.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  /**
   * Called by the subclass with views it has already pulled from the mapped layout.
   * _localFieldCount is how many observables the subclass may register.
   */
  protected ActivityDualDeviceConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, SwitchButton sbDualDevice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.sbDualDevice = sbDualDevice;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityDualDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDualDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDualDeviceConnectBinding>inflateInternal(inflater, R.layout.activity_dual_device_connect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDualDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDualDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityDualDeviceConnectBinding>inflateInternal(inflater, R.layout.activity_dual_device_connect, null, false, component);
  }

  public static ActivityDualDeviceConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDualDeviceConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from activity_dual_device_connect.
    return (ActivityDualDeviceConnectBinding)bind(component, view, R.layout.activity_dual_device_connect);
  }
}
