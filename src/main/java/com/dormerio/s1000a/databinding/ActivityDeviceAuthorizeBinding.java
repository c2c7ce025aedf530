/*
 * Gives typed access to the web view and the line progress bar of the authorization screen. The
 * constructor assigns both once, and the static factories either inflate
 * R.layout.activity_device_authorize or bind to a view already inflated from it. The overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component.
 * There is no bindable variable, so callers work through the two view fields.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.selvavia.coolprogress.LineProgressBar;

/**
 * Binding for R.layout.activity_device_authorize: the sign-in web page and its loading bar.
 */
public abstract class ActivityDeviceAuthorizeBinding extends ViewDataBinding {
  @NonNull
  public final LineProgressBar lpb;

  @NonNull
  public final WebView web;

  /**
   * The subclass supplies both views already cast; _localFieldCount sizes the base listener slots
   * and is zero for this layout.
   */
  protected ActivityDeviceAuthorizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineProgressBar lpb, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lpb = lpb;
    this.web = web;
  }

  @NonNull
  public static ActivityDeviceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which binding object is built, so the generic call returns this
    // type.
    return ViewDataBinding.<ActivityDeviceAuthorizeBinding>inflateInternal(inflater, R.layout.activity_device_authorize, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not applied against a container.
    return ViewDataBinding.<ActivityDeviceAuthorizeBinding>inflateInternal(inflater, R.layout.activity_device_authorize, null, false, component);
  }

  public static ActivityDeviceAuthorizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAuthorizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_device_authorize, because the lookup is keyed by that
    // resource.
    return (ActivityDeviceAuthorizeBinding)bind(component, view, R.layout.activity_device_authorize);
  }
}
