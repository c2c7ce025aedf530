/*
 * Declares the typed handle for the device settings layout. It holds four bindable values, each
 * with a getter here and a setter that a subclass must supply, and no view fields. Instances come
 * from static inflate and bind methods that pass R.layout.activity_device_settings to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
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
import com.dormerio.s1000a.model.Audio;

/**
 * No view fields are declared, so callers reach views only through getRoot or the layout's own
 * expressions.
 */
public abstract class ActivityDeviceSettingsBinding extends ViewDataBinding {
  /**
   * The getters below return these fields directly. A subclass setter must write the field and
   * trigger a rebind for the views to change.
   */
  @Bindable
  protected Audio mAudio;

  @Bindable
  protected Boolean mMasterShow;

  @Bindable
  protected Boolean mSlaveShow;

  @Bindable
  protected String mWifiName;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch.
   */
  protected ActivityDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is abstract, so each layout variant must give its own implementation that stores the
   * value and marks it dirty.
   */
  public abstract void setAudio(@Nullable Audio audio);

  @Nullable
  public Audio getAudio() {
    return mAudio;
  }

  public abstract void setMasterShow(@Nullable Boolean masterShow);

  @Nullable
  public Boolean getMasterShow() {
    return mMasterShow;
  }

  public abstract void setSlaveShow(@Nullable Boolean slaveShow);

  @Nullable
  public Boolean getSlaveShow() {
    return mSlaveShow;
  }

  public abstract void setWifiName(@Nullable String wifiName);

  @Nullable
  public String getWifiName() {
    return mWifiName;
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument all delegate with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingsBinding>inflateInternal(inflater, R.layout.activity_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityDeviceSettingsBinding>inflateInternal(inflater, R.layout.activity_device_settings, null, false, component);
  }

  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View view) {
    // The view must have been inflated from activity_device_settings, or the cast in the
    // two-argument bind fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inner bind resolves to the inherited ViewDataBinding.bind(Object, View, int), not to
    // this method.
    return (ActivityDeviceSettingsBinding)bind(component, view, R.layout.activity_device_settings);
  }
}
