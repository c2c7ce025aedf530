/*
 * Exposes the settings screen layout as typed fields: thirteen views covering the toolbar, back
 * and action icons, product image, address and version labels and the settings list, plus a
 * DeviceInfoViewModel variable. The subclass passes all the views into the constructor in one
 * fixed order and decides how setData drives them. The static inflate and bind factories forward
 * to ViewDataBinding with R.layout.activity_setting.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBinUpdate;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView resetName;

  @NonNull
  public final RecyclerView rvSettingList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBinVer;

  @NonNull
  public final TextView tvBleAddr;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWIFIAddr;

  @NonNull
  public final TextView wifiIp;

  /**
   * Holds the current view model, which the subclass reads during a binding pass; it is null until
   * setData is called.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  /**
   * The parameter order must match the casts in the subclass constructor. Swapping two views of
   * the same type would still compile but would bind the wrong view.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBinUpdate, ImageView ivProduct, ImageView ivRight,
      ImageView resetName, RecyclerView rvSettingList, Toolbar toolBar, TextView tvBinVer,
      TextView tvBleAddr, TextView tvRightTip, TextView tvTitle, TextView tvWIFIAddr,
      TextView wifiIp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBinUpdate = ivBinUpdate;
    this.ivProduct = ivProduct;
    this.ivRight = ivRight;
    this.resetName = resetName;
    this.rvSettingList = rvSettingList;
    this.toolBar = toolBar;
    this.tvBinVer = tvBinVer;
    this.tvBleAddr = tvBleAddr;
    this.tvRightTip = tvRightTip;
    this.tvTitle = tvTitle;
    this.tvWIFIAddr = tvWIFIAddr;
    this.wifiIp = wifiIp;
  }

  /**
   * In the settings binding, setting the view model also marks it dirty and requests a rebind, so
   * the labels are refreshed on the next binding pass.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root here or left for the caller
    // to add.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works on a view inflated earlier, and the cast assumes that view came from
    // activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
