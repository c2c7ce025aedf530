/*
 * Declares the four typed view references of the dialog_device_discover layout and the static ways
 * to obtain them. The inflate overloads all end in inflateInternal with this layout id, and the
 * shorter ones fill in DataBindingUtil's default component. bind wraps a tree already inflated
 * from this layout. The constructor sets the final fields once from views the subclass has found.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

/**
 * Binding for dialog_device_discover: a paged list of found devices with previous/next arrows and a
 * connect action.
 */
public abstract class DialogDeviceDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextDevice;

  @NonNull
  public final ImageView previousDevice;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvConnect;

  /**
   * Parameters are in alphabetical order; nextDevice and previousDevice are both ImageViews, so
   * swapping them still compiles but points each field at the other arrow.
   */
  protected DialogDeviceDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextDevice, ImageView previousDevice, RecyclerView rcView, TextView tvConnect) {
    // _localFieldCount sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextDevice = nextDevice;
    this.previousDevice = previousDevice;
    this.rcView = rcView;
    this.tvConnect = tvConnect;
  }

  @NonNull
  public static DialogDeviceDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<DialogDeviceDiscoverBinding>inflateInternal(inflater, R.layout.dialog_device_discover, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation, into the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<DialogDeviceDiscoverBinding>inflateInternal(inflater, R.layout.dialog_device_discover, null, false, component);
  }

  @NonNull
  public static DialogDeviceDiscoverBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a dialog_device_discover inflation.
    return (DialogDeviceDiscoverBinding)bind(component, view, R.layout.dialog_device_discover);
  }
}
