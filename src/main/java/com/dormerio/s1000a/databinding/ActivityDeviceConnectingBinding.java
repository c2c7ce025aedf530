/*
 * Declares the typed handle for the Wi-Fi connecting layout. The back button and title are exposed
 * as fields, while everything else on screen follows five bindable values held here. Each setter
 * is abstract so the subclass can mark its dirty bit, notify observers and schedule a rebind. The
 * getters only return the stored field, which stays null until its setter runs. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and delegate to the variants that pass
 * the layout id to ViewDataBinding.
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
import com.dormerio.s1000a.model.Device;

/**
 * Binding for R.layout.activity_device_connecting: the Wi-Fi connecting screen, driven entirely by
 * its five variables; only the header views are exposed.
 */
public abstract class ActivityDeviceConnectingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The status line under the icon.
   */
  @Bindable
  protected String mPrompt;

  /**
   * The Boolean values treat null as false when they are read.
   */
  @Bindable
  protected Boolean mConnected;

  /**
   * Read as false when null, so the progress bar stays hidden until this is set to true.
   */
  @Bindable
  protected Boolean mConnecting;

  /**
   * Only matters together with mConnected: one button shows when connected is true and this is not
   * true.
   */
  @Bindable
  protected Boolean mAlexaLogged;

  /**
   * Its product cover is observed, so a cover found later is shown without setting the
   * device again.
   */
  @Bindable
  protected Device mDevice;

  protected ActivityDeviceConnectingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * The views are not updated inside the setter; the new value is applied at the next rebind.
   */
  public abstract void setPrompt(@Nullable String prompt);

  @Nullable
  public String getPrompt() {
    return mPrompt;
  }

  public abstract void setConnected(@Nullable Boolean connected);

  @Nullable
  public Boolean getConnected() {
    // Returns the boxed value as it was set, so callers must handle null themselves.
    return mConnected;
  }

  public abstract void setConnecting(@Nullable Boolean connecting);

  @Nullable
  public Boolean getConnecting() {
    return mConnecting;
  }

  public abstract void setAlexaLogged(@Nullable Boolean alexaLogged);

  @Nullable
  public Boolean getAlexaLogged() {
    return mAlexaLogged;
  }

  /**
   * Passing null clears the cover and drops observation of the previous device's cover at the next
   * rebind.
   */
  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static ActivityDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectingBinding>inflateInternal(inflater, R.layout.activity_device_connecting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectingBinding>inflateInternal(inflater, R.layout.activity_device_connecting, null, false, component);
  }

  public static ActivityDeviceConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_connecting.
    return (ActivityDeviceConnectingBinding)bind(component, view, R.layout.activity_device_connecting);
  }
}
