/*
 * Declares the binding type for a settings layout. It keeps final references to thirteen views
 * that have ids and holds eight bindable values with public getters. Their setters are left
 * abstract for the implementing subclass, which decides on dirty bits and rebinds. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with layout
 * activity_wifi_setting, and the overloads without a component pass DataBindingUtil's default one.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Device;
import com.dormerio.s1000a.widget.TextButton;

public abstract class ActivityWifiSettingBinding extends ViewDataBinding {
  /**
   * This is the password input. The implementing binding writes wifiPass into it and copies its
   * text back into wifiPass on every change.
   */
  @NonNull
  public final EditText edtPasser;

  @NonNull
  public final ImageView ivPassEye;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShowSe;

  @NonNull
  public final ImageView ivWifiNext;

  @NonNull
  public final TextButton next;

  /**
   * The list view whose visibility the implementing binding drives from showWifiList.
   */
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final RelativeLayout reHide;

  @NonNull
  public final RelativeLayout reName;

  @NonNull
  public final RelativeLayout rePwd;

  @NonNull
  public final RelativeLayout reSe;

  @NonNull
  public final TextView tvHint;

  /**
   * Bindable values are protected so the subclass's executeBindings can read them directly. Each
   * getter returns the last value set, or null until a setter runs.
   */
  @Bindable
  protected Device mDevice;

  @Bindable
  protected Boolean mIsHideWifi;

  @Bindable
  protected Boolean mShowPasser;

  @Bindable
  protected Boolean mShowSe;

  @Bindable
  protected Boolean mShowWifiList;

  @Bindable
  protected String mSeTypeName;

  @Bindable
  protected String mWifiName;

  @Bindable
  protected String mWifiPass;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * arrive already cast from the subclass's mapped array, in this parameter order.
   */
  protected ActivityWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPasser, ImageView ivPassEye, ImageView ivProduct, ImageView ivSelect,
      ImageView ivShowSe, ImageView ivWifiNext, TextButton next, RecyclerView rcView,
      RelativeLayout reHide, RelativeLayout reName, RelativeLayout rePwd, RelativeLayout reSe,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPasser = edtPasser;
    this.ivPassEye = ivPassEye;
    this.ivProduct = ivProduct;
    this.ivSelect = ivSelect;
    this.ivShowSe = ivShowSe;
    this.ivWifiNext = ivWifiNext;
    this.next = next;
    this.rcView = rcView;
    this.reHide = reHide;
    this.reName = reName;
    this.rePwd = rePwd;
    this.reSe = reSe;
    this.tvHint = tvHint;
  }

  /**
   * Setters are abstract: the subclass decides which ones mark a dirty bit and request a rebind.
   */
  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  public abstract void setIsHideWifi(@Nullable Boolean isHideWifi);

  @Nullable
  public Boolean getIsHideWifi() {
    return mIsHideWifi;
  }

  public abstract void setShowPasser(@Nullable Boolean showPasser);

  @Nullable
  public Boolean getShowPasser() {
    return mShowPasser;
  }

  public abstract void setShowSe(@Nullable Boolean showSe);

  @Nullable
  public Boolean getShowSe() {
    return mShowSe;
  }

  public abstract void setShowWifiList(@Nullable Boolean showWifiList);

  @Nullable
  public Boolean getShowWifiList() {
    return mShowWifiList;
  }

  public abstract void setSeTypeName(@Nullable String seTypeName);

  @Nullable
  public String getSeTypeName() {
    return mSeTypeName;
  }

  public abstract void setWifiName(@Nullable String wifiName);

  @Nullable
  public String getWifiName() {
    return mWifiName;
  }

  public abstract void setWifiPass(@Nullable String wifiPass);

  @Nullable
  public String getWifiPass() {
    return mWifiPass;
  }

  /**
   * Inflates with the default DataBindingComponent; with attachToRoot true the layout is added to
   * root.
   */
  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding bound to
    // the new root view.
    return ViewDataBinding.<ActivityWifiSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityWifiSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_setting, null, false, component);
  }

  public static ActivityWifiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set a default DataBindingComponent.
   */
  @Deprecated
  public static ActivityWifiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout and casts it to this type.
    return (ActivityWifiSettingBinding)bind(component, view, R.layout.activity_wifi_setting);
  }
}
