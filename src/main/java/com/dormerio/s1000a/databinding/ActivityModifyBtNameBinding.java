/*
 * Exposes the views of the activity_modify_bt_name layout (the cancel image, the name edit text
 * and the toolbar) as final fields, and holds the DeviceInfoViewModel that the layout reads. The
 * static inflate and bind methods create an instance either by inflating the layout or by
 * attaching to a view tree that already exists. Both paths end in ViewDataBinding, which picks the
 * concrete subclass that fills the fields and runs the bindings.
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

public abstract class ActivityModifyBtNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final EditText etBluetoothName;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Bindable view model: only setData in the subclass writes it, and getData returns it as it is,
   * possibly null.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  protected ActivityModifyBtNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIv, EditText etBluetoothName, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIv = cancelIv;
    this.etBluetoothName = etBluetoothName;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind so the
   * edit text refreshes.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityModifyBtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyBtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyBtNameBinding>inflateInternal(inflater, R.layout.activity_modify_bt_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyBtNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyBtNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityModifyBtNameBinding>inflateInternal(inflater, R.layout.activity_modify_bt_name, null, false, component);
  }

  public static ActivityModifyBtNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyBtNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_modify_bt_name.
    return (ActivityModifyBtNameBinding)bind(component, view, R.layout.activity_modify_bt_name);
  }
}
