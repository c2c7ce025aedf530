/*
 * Declares the binding for item_history_pairing_record with no variables. It exposes the name
 * label, the connecting spinner and the disconnect row as public final fields that holders fill
 * directly. The constructor only stores views the subclass found by id. The static inflate and
 * bind methods create or attach the binding through ViewDataBinding with the given or default
 * component.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * Binding for item_history_pairing_record: a paired device's name with either a progress spinner or
 * the disconnect row.
 */
public abstract class ItemHistoryPairingRecordBinding extends ViewDataBinding {
  /**
   * Taken from slot 3 of the subclass's mapping; the annotation promises it is never null.
   */
  @NonNull
  public final LinearLayout llDisconnect;

  /**
   * Slot 2 of the same mapping.
   */
  @NonNull
  public final ProgressBar pbConnecting;

  /**
   * Slot 1, matching id tvHistoryParingRecordName.
   */
  @NonNull
  public final TextView tvHistoryParingRecordName;

  /**
   * Only stores the three views; the subclass passes 0 observable fields.
   */
  protected ItemHistoryPairingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDisconnect, ProgressBar pbConnecting,
      TextView tvHistoryParingRecordName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDisconnect = llDisconnect;
    this.pbConnecting = pbConnecting;
    this.tvHistoryParingRecordName = tvHistoryParingRecordName;
  }

  @NonNull
  public static ItemHistoryPairingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPairingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ItemHistoryPairingRecordBinding>inflateInternal(inflater, R.layout.item_history_pairing_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryPairingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPairingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ItemHistoryPairingRecordBinding>inflateInternal(inflater, R.layout.item_history_pairing_record, null, false, component);
  }

  @NonNull
  public static ItemHistoryPairingRecordBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryPairingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a item_history_pairing_record inflation.
    return (ItemHistoryPairingRecordBinding)bind(component, view, R.layout.item_history_pairing_record);
  }
}
