/*
 * Declares the typed handle for the device password layout. It exposes nine views as final fields
 * and holds eight bindable values, each with a getter here and a setter that a subclass must
 * supply. The static inflate and bind methods all end in ViewDataBinding calls against
 * R.layout.activity_device_passer, so they yield instances of whatever class the binding library
 * registers for that layout. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Device;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Callers obtain instances only through the static inflate and bind methods, because the
 * constructor is protected.
 */
public abstract class ActivityDevicePasserBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPasser;

  @NonNull
  public final ImageView ivShowSe;

  @NonNull
  public final TextButton next;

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
  public final RecyclerView recyclerSe;

  /**
   * The getters below return these fields as they are. Only subclass setters write them, and in
   * ActivityDevicePasserBindingImpl each write also marks a dirty bit and schedules a rebind.
   */
  @Bindable
  protected Device mDevice;

  /**
   * The Boolean values may be null. ActivityDevicePasserBindingImpl unboxes null to false through
   * ViewDataBinding.safeUnbox.
   */
  @Bindable
  protected Boolean mShowWifiList;

  @Bindable
  protected Boolean mShowPasser;

  @Bindable
  protected String mWifiName;

  @Bindable
  protected String mSeTypeName;

  /**
   * In ActivityDevicePasserBindingImpl this value is two-way: text typed into edtPasser is written
   * back through setWifiPass.
   */
  @Bindable
  protected String mWifiPass;

  @Bindable
  protected Boolean mIsHideWifi;

  @Bindable
  protected Boolean mShowSe;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * ActivityDevicePasserBindingImpl passes 1, for the device's productCover.
   */
  protected ActivityDevicePasserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtPasser, ImageView ivShowSe, TextButton next, RecyclerView rcView,
      RelativeLayout reHide, RelativeLayout reName, RelativeLayout rePwd, RelativeLayout reSe,
      RecyclerView recyclerSe) {
    // The view fields are set after super, so none of them can be read during the superclass
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPasser = edtPasser;
    this.ivShowSe = ivShowSe;
    this.next = next;
    this.rcView = rcView;
    this.reHide = reHide;
    this.reName = reName;
    this.rePwd = rePwd;
    this.reSe = reSe;
    this.recyclerSe = recyclerSe;
  }

  /**
   * An implementation must store the value and trigger a rebind, because getDevice reads the field
   * directly and nothing else refreshes the views.
   */
  public abstract void setDevice(@Nullable Device device);

  @Nullable
  public Device getDevice() {
    return mDevice;
  }

  public abstract void setShowWifiList(@Nullable Boolean showWifiList);

  @Nullable
  public Boolean getShowWifiList() {
    return mShowWifiList;
  }

  public abstract void setShowPasser(@Nullable Boolean showPasser);

  @Nullable
  public Boolean getShowPasser() {
    return mShowPasser;
  }

  public abstract void setWifiName(@Nullable String wifiName);

  @Nullable
  public String getWifiName() {
    return mWifiName;
  }

  public abstract void setSeTypeName(@Nullable String seTypeName);

  @Nullable
  public String getSeTypeName() {
    return mSeTypeName;
  }

  public abstract void setWifiPass(@Nullable String wifiPass);

  @Nullable
  public String getWifiPass() {
    return mWifiPass;
  }

  public abstract void setIsHideWifi(@Nullable Boolean isHideWifi);

  @Nullable
  public Boolean getIsHideWifi() {
    return mIsHideWifi;
  }

  public abstract void setShowSe(@Nullable Boolean showSe);

  @Nullable
  public Boolean getShowSe() {
    return mShowSe;
  }

  /**
   * attachToRoot has its LayoutInflater meaning. With true, the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDevicePasserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePasserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding for its
    // root, typed here as this class.
    return ViewDataBinding.<ActivityDevicePasserBinding>inflateInternal(inflater, R.layout.activity_device_passer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevicePasserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePasserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevicePasserBinding>inflateInternal(inflater, R.layout.activity_device_passer, null, false, component);
  }

  @NonNull
  public static ActivityDevicePasserBinding bind(@NonNull View view) {
    // Use this form for a view already inflated from activity_device_passer. The cast below fails
    // for a view from any other layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevicePasserBinding bind(@NonNull View view, @Nullable Object component) {
    // The inner bind resolves to the inherited ViewDataBinding.bind(Object, View, int), not to
    // this static method, so there is no recursion.
    return (ActivityDevicePasserBinding)bind(component, view, R.layout.activity_device_passer);
  }
}
