/*
 * Describes the binding for include_device_settings as two bindable variables: a Wi-Fi name string
 * and an Audio. A subclass writes them through the abstract setters and turns them into view
 * state, and the getters return only what the protected fields hold. Every static factory ends in
 * ViewDataBinding, either inflating the layout or attaching to a view already inflated from it.
 * The shorter forms pass DataBindingUtil's default component, which is null unless one was set.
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
 * Binding for R.layout.include_device_settings; every view is private to the subclass, which
 * binds them from the two variables.
 */
public abstract class IncludeDeviceSettingsBinding extends ViewDataBinding {
  /**
   * Name of the Wi-Fi network the speaker is on.
   */
  @Bindable
  protected String mWifiName;

  /**
   * The speaker whose settings are shown.
   */
  @Bindable
  protected Audio mAudio;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected IncludeDeviceSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWifiName(@Nullable String wifiName);

  @Nullable
  public String getWifiName() {
    return mWifiName;
  }

  public abstract void setAudio(@Nullable Audio audio);

  @Nullable
  public Audio getAudio() {
    return mAudio;
  }

  @NonNull
  public static IncludeDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeDeviceSettingsBinding>inflateInternal(inflater, R.layout.include_device_settings, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout params from one.
    return ViewDataBinding.<IncludeDeviceSettingsBinding>inflateInternal(inflater, R.layout.include_device_settings, null, false, component);
  }

  public static IncludeDeviceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from include_device_settings; a view from
    // another layout makes the lookup fail.
    return (IncludeDeviceSettingsBinding)bind(component, view, R.layout.include_device_settings);
  }
}
