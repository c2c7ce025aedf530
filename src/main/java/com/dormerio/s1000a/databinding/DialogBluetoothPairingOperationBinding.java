/*
 * Binding type for a dialog layout with three text views and no bindable variables. The
 * constructor stores the views, and the static inflate and bind factories resolve layout
 * dialog_bluetooth_pairing_operation through ViewDataBinding. When no component is given, they use
 * DataBindingUtil's default one.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public abstract class DialogBluetoothPairingOperationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDeletePairRecord;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Receives views already cast from the subclass's mapped array; _localFieldCount goes to the
   * base class as the number of observable fields to watch.
   */
  protected DialogBluetoothPairingOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvConnect, TextView tvDeletePairRecord, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConnect = tvConnect;
    this.tvDeletePairRecord = tvDeletePairRecord;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static DialogBluetoothPairingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBluetoothPairingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBluetoothPairingOperationBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_pairing_operation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBluetoothPairingOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBluetoothPairingOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<DialogBluetoothPairingOperationBinding>inflateInternal(inflater, R.layout.dialog_bluetooth_pairing_operation, null, false, component);
  }

  public static DialogBluetoothPairingOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  public static DialogBluetoothPairingOperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (DialogBluetoothPairingOperationBinding)bind(component, view, R.layout.dialog_bluetooth_pairing_operation);
  }
}
