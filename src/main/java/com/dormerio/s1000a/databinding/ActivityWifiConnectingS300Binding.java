/*
 * Public side of the binding for the activity_wifi_connecting_s300 layout. One view with an id,
 * ivConver, is exposed as a field, and four bindable variables are stored here: prompt, connected,
 * connecting and a Device. Their setters are left abstract for the subclass. Every static inflate
 * and bind overload resolves against R.layout.activity_wifi_connecting_s300, with
 * DataBindingUtil's default component used where none is given.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
public abstract class ActivityWifiConnectingS300Binding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view the subclass located, and never reassigned.
   */
  @NonNull
  public final ImageView ivConver;

  /**
   * Unlike ActivityWifiConnectingBinding, this binding has no Alexa-login variable. The four
   * fields below stay null until their setters run.
   */
  @Bindable
  protected String mPrompt;

  @Bindable
  protected Boolean mConnected;

  @Bindable
  protected Boolean mConnecting;

  @Bindable
  protected Device mDevice;

  /**
   * ivConver arrives already cast by the subclass. _localFieldCount tells the base class how many
   * observable slots to reserve.
   */
  protected ActivityWifiConnectingS300Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivConver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConver = ivConver;
  }

  /**
   * Implemented by the subclass, which decides which views refresh when the value changes.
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

  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  @NonNull
  public static ActivityWifiConnectingS300Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component through. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConnectingS300Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast to this
    // type depends on the layout id given here.
    return ViewDataBinding.<ActivityWifiConnectingS300Binding>inflateInternal(
        inflater,
        R.layout.activity_wifi_connecting_s300,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static ActivityWifiConnectingS300Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConnectingS300Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated hierarchy is not attached to
    // anything.
    return ViewDataBinding.<ActivityWifiConnectingS300Binding>inflateInternal(
        inflater,
        R.layout.activity_wifi_connecting_s300,
        null,
        false,
        component
    );
  }

  @NonNull
  public static ActivityWifiConnectingS300Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiConnectingS300Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a hierarchy inflated from
    // activity_wifi_connecting_s300.
    return (ActivityWifiConnectingS300Binding)bind(component, view, R.layout.activity_wifi_connecting_s300);
  }
}
