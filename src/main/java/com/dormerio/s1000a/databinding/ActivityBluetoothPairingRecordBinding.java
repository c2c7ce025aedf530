/*
 * Holds typed references to the five views of the pairing-record layout and offers static
 * factories that build the binding in one of two ways: inflating the layout, or attaching to a
 * view that was already inflated. The constructor fills each final field once, so callers only
 * read views from it and never reassign them. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads. Every path names
 * R.layout.activity_bluetooth_pairing_record, so the object returned is whatever binding the
 * library maps to that layout.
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
 * Binding for R.layout.activity_bluetooth_pairing_record: the current and the history pairing
 * lists and the tip shown when more than one device is connected.
 */
public abstract class ActivityBluetoothPairingRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCurrentParingRecord;

  @NonNull
  public final RecyclerView rvHistoryParingRecord;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views they have already resolved, in this parameter order; _localFieldCount is
   * how many observables the subclass will watch, and the base class sizes its listener slots from
   * it.
   */
  protected ActivityBluetoothPairingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvCurrentParingRecord,
      RecyclerView rvHistoryParingRecord, TextView tips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvCurrentParingRecord = rvCurrentParingRecord;
    this.rvHistoryParingRecord = rvHistoryParingRecord;
    this.tips = tips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBluetoothPairingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothPairingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed to this class, because the layout resource fixes which binding the
    // library creates.
    return ViewDataBinding.<ActivityBluetoothPairingRecordBinding>inflateInternal(inflater, R.layout.activity_bluetooth_pairing_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBluetoothPairingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBluetoothPairingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout's root element is inflated without parent layout
    // parameters and is left detached for the caller to place.
    return ViewDataBinding.<ActivityBluetoothPairingRecordBinding>inflateInternal(inflater, R.layout.activity_bluetooth_pairing_record, null, false, component);
  }

  public static ActivityBluetoothPairingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBluetoothPairingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_bluetooth_pairing_record layout, because
    // the lookup is keyed by that layout resource.
    return (ActivityBluetoothPairingRecordBinding)bind(component, view, R.layout.activity_bluetooth_pairing_record);
  }
}
