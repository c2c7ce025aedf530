/*
 * Gives typed access to the views of the activity_modify_device_name layout (the cancel image, the
 * etBluetoothName edit text and the toolbar) and holds the DeviceInfoViewModel that layout reads.
 * Callers obtain an instance through the static inflate or bind methods. ViewDataBinding then
 * constructs the concrete subclass that fills these fields and runs the bindings.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

public abstract class ActivityModifyDeviceNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final EditText etBluetoothName;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Nullable view model read by the bindings; it is written only through setData.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  protected ActivityModifyDeviceNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelIv, EditText etBluetoothName, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = cancelIv;
    this.etBluetoothName = etBluetoothName;
    this.toolBar = toolBar;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so the edit text follows
   * the new model.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyDeviceNameBinding>inflateInternal(inflater, R.layout.activity_modify_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent's layout parameters are applied and the caller
    // attaches the view.
    return ViewDataBinding.<ActivityModifyDeviceNameBinding>inflateInternal(inflater, R.layout.activity_modify_device_name, null, false, component);
  }

  public static ActivityModifyDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyDeviceNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view tree already inflated from activity_modify_device_name instead of
    // inflating a new one.
    return (ActivityModifyDeviceNameBinding)bind(component, view, R.layout.activity_modify_device_name);
  }
}
