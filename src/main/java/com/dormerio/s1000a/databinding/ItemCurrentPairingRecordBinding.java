/*
 * Holds the name text view and the status switch of the item_current_pairing_record layout as
 * public fields. It declares no bindable variables, so this binding fills the views from no
 * variable. Static inflate methods create the layout, and bind wraps an existing view from it,
 * using the default component unless one is passed.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ItemCurrentPairingRecordBinding extends ViewDataBinding {
  /**
   * A SwitchButton from the com.kyleduo.switchbutton library, set once from the mapped views.
   */
  @NonNull
  public final com.kyleduo.switchbutton.SwitchButton sbCurrentParingRecordStatus;
  @NonNull
  public final android.widget.TextView tvCurrentParingRecordName;

  protected ItemCurrentPairingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton sbCurrentParingRecordStatus,
      TextView tvCurrentParingRecordName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbCurrentParingRecordStatus = sbCurrentParingRecordStatus;
    this.tvCurrentParingRecordName = tvCurrentParingRecordName;
  }

  /**
   * With attachToRoot false the parent is used only to resolve layout parameters.
   */
  public static ItemCurrentPairingRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentPairingRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCurrentPairingRecordBinding>inflateInternal(inflater, R.layout.item_current_pairing_record, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static ItemCurrentPairingRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCurrentPairingRecordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemCurrentPairingRecordBinding>inflateInternal(inflater, R.layout.item_current_pairing_record, null, false, component);
  }

  public static ItemCurrentPairingRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the looked-up binding for an item_current_pairing_record view to this type.
   */
  @Deprecated
  public static ItemCurrentPairingRecordBinding bind(View view, Object component) {
    return (ItemCurrentPairingRecordBinding)bind(component, view, R.layout.item_current_pairing_record);
  }
}
