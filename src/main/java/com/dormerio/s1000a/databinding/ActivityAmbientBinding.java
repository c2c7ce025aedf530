/*
 * Typed binding for activity_ambient: eleven views found by id become public non-null fields, and
 * one bindable DeviceInfoViewModel is held in mData. setData is abstract, so the implementation
 * can record the change and schedule a rebind. getData only returns the last value set, which is
 * null before any call. Inflate and bind overloads end in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_ambient, using DataBindingUtil's default component when none is given.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityAmbientBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ambSettingLayout;

  @NonNull
  public final TextView etBluetoothName;

  @NonNull
  public final ImageView ivW;

  @NonNull
  public final ImageView ivY;

  @NonNull
  public final RecyclerView rvAmbLightEffectList;

  @NonNull
  public final SeekBar sbBrightness;

  /**
   * A SwitchButton from the kyleduo switchbutton library, not a platform widget.
   */
  @NonNull
  public final SwitchButton sbSwitch;

  @NonNull
  public final TextView testW;

  @NonNull
  public final TextView testY;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The only field whose content the implementation writes: its text is brightness_ajust formatted
   * with the view model's brightness.
   */
  @NonNull
  public final TextView tvBrightness;

  @Bindable
  protected DeviceInfoViewModel mData;

  /**
   * The implementation passes 1 as _localFieldCount, the single slot it uses to observe the view
   * model's query LiveData.
   */
  protected ActivityAmbientBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout ambSettingLayout, @NonNull TextView etBluetoothName,
      @NonNull ImageView ivW, @NonNull ImageView ivY, @NonNull RecyclerView rvAmbLightEffectList,
      @NonNull SeekBar sbBrightness, @NonNull SwitchButton sbSwitch, @NonNull TextView testW,
      @NonNull TextView testY, @NonNull Toolbar toolBar, @NonNull TextView tvBrightness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ambSettingLayout = ambSettingLayout;
    this.etBluetoothName = etBluetoothName;
    this.ivW = ivW;
    this.ivY = ivY;
    this.rvAmbLightEffectList = rvAmbLightEffectList;
    this.sbBrightness = sbBrightness;
    this.sbSwitch = sbSwitch;
    this.testW = testW;
    this.testY = testY;
    this.toolBar = toolBar;
    this.tvBrightness = tvBrightness;
  }

  /**
   * Implementations must store the value in mData and request a rebind, or the views keep their
   * old text.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityAmbientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmbientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only if attachToRoot is true.
    return ViewDataBinding.<ActivityAmbientBinding>inflateInternal(inflater, R.layout.activity_ambient, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAmbientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmbientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root itself.
    return ViewDataBinding.<ActivityAmbientBinding>inflateInternal(inflater, R.layout.activity_ambient, null, false, component);
  }

  public static ActivityAmbientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmbientBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_ambient.
    return (ActivityAmbientBinding)bind(component, view, R.layout.activity_ambient);
  }
}
