/*
 * Public side of the binding for the activity_wifi_connecting layout. It exposes no views by id
 * and instead carries five bindable variables: a prompt string, connected, connecting and
 * Alexa-logged flags, and a Device. Getters return the stored fields directly, while the setters
 * are abstract, so the subclass alone decides which views refresh. Every static inflate and bind
 * overload resolves against R.layout.activity_wifi_connecting, with DataBindingUtil's default
 * component filling in where none is given.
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

/**
 * A data binding for [ViewDataBinding] type
 */
public abstract class ActivityWifiConnectingBinding extends ViewDataBinding {

  /**
   * These fields stay null until their setters run. The subclass reads the Boolean ones as false
   * when they are null.
   */
  @Bindable
  protected String mPrompt;

  @Bindable
  protected Boolean mConnected;

  @Bindable
  protected Boolean mConnecting;

  @Bindable
  protected Boolean mAlexaLogged;

  @Bindable
  protected Device mDevice;

  /**
   * No view fields are passed, because the subclass reaches every view in this layout through its
   * own private references.
   */
  protected ActivityWifiConnectingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which sets this variable's dirty bit and schedules a rebind.
   */
  public abstract void setPrompt(@Nullable String prompt);

  @Nullable
  public String getPrompt() {
    return mPrompt;
  }

  public abstract void setConnected(@Nullable Boolean connected);

  @Nullable
  public Boolean getConnected() {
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

  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static ActivityWifiConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast to this
    // type depends on the layout id given here.
    return ViewDataBinding.<ActivityWifiConnectingBinding>inflateInternal(
        inflater,
        R.layout.activity_wifi_connecting,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static ActivityWifiConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated hierarchy is not attached to
    // anything.
    return ViewDataBinding.<ActivityWifiConnectingBinding>inflateInternal(
        inflater,
        R.layout.activity_wifi_connecting,
        null,
        false,
        component
    );
  }

  @NonNull
  public static ActivityWifiConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiConnectingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_wifi_connecting, because the
    // result is cast to this type.
    return (ActivityWifiConnectingBinding)bind(component, view, R.layout.activity_wifi_connecting);
  }
}
