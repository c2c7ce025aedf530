/*
 * Declares the Bluetooth settings binding: five final view fields and one bindable variable, a
 * DeviceInfoViewModel. The constructor sets the views once. The variable is the only thing that
 * changes later: setData stores it and schedules a rebind, and getData returns it. All of the
 * static inflate and bind factories resolve against R.layout.activity_bluetooth_setup; the short
 * overloads forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

/**
 * Binding for R.layout.activity_bluetooth_setup: the rename and disconnect rows and the Bluetooth
 * name, which is bound from the view model's query LiveData.
 */
public abstract class ActivityBluetoothSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDisconnect;

  @NonNull
  public final LinearLayout llReName;

  @NonNull
  public final TextView tvBleAddr;

  @NonNull
  public final TextView tvTitle;

  /**
   * Its queryLiveData supplies the Bluetooth name; set it through setData, and set a lifecycle
   * owner so that later query results are shown too.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  /**
   * Subclasses hand over views that are already resolved. _localFieldCount tells the base class
   * how many observables to hold listener slots for; the implementation watches one.
   */
  protected ActivityBluetoothSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llDisconnect, LinearLayout llReName,
      TextView tvBleAddr, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llDisconnect = llDisconnect;
    this.llReName = llReName;
    this.tvBleAddr = tvBleAddr;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind. Passing null
   * leaves nothing to read, so the name text is cleared on the next pass.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    // Returns null until setData has been called, and again after setData(null).
    return mData;
  }

  @NonNull
  public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root may be null and is only used for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path goes through this call with the same layout resource, so the binding
    // class returned is fixed by that resource.
    return ViewDataBinding.<ActivityBluetoothSetupBinding>inflateInternal(inflater, R.layout.activity_bluetooth_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root, for example as the
    // activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is involved, so layout parameters that depend on a parent are
    // not applied to the root.
    return ViewDataBinding.<ActivityBluetoothSetupBinding>inflateInternal(inflater, R.layout.activity_bluetooth_setup, null, false, component);
  }

  public static ActivityBluetoothSetupBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_bluetooth_setup that has no binding yet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, because the lookup is keyed by
    // R.layout.activity_bluetooth_setup.
    return (ActivityBluetoothSetupBinding)bind(component, view, R.layout.activity_bluetooth_setup);
  }
}
