/*
 * Declares typed references to views of the activity_monitor_setting layout and holds a
 * DeviceInfoViewModel for that layout. The views are a toolbar with back, title and right icons, a
 * HexagonView, two RecyclerView menus, and bottom bars of HighlightButton pairs. The static
 * inflate and bind methods produce an instance whose concrete subclass, chosen by ViewDataBinding
 * from the layout id, fills these fields once. The fields are final and never reassigned
 * afterwards.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dormerio.s1000a.widget.HexagonView;
import com.dormerio.s1000a.widget.HighlightButton;

public abstract class ActivityMonitorSettingBinding extends ViewDataBinding {
  @NonNull
  public final HexagonView colorHv;

  @NonNull
  public final HighlightButton highlightButtonL;

  @NonNull
  public final HighlightButton highlightButtonR;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLyricMenu;

  @NonNull
  public final LinearLayout llPlayMenu;

  @NonNull
  public final HighlightButton lyricButtonL;

  @NonNull
  public final HighlightButton lyricButtonR;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final RecyclerView rvSubMenuList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nullable view model: setData in the subclass only stores it, and getData returns that
   * reference.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  protected ActivityMonitorSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HexagonView colorHv, HighlightButton highlightButtonL,
      HighlightButton highlightButtonR, ImageView ivBack, ImageView ivRight,
      LinearLayout llBottom, LinearLayout llLyricMenu, LinearLayout llPlayMenu,
      HighlightButton lyricButtonL, HighlightButton lyricButtonR, RecyclerView rvMenuList,
      RecyclerView rvSubMenuList, Toolbar toolBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorHv = colorHv;
    this.highlightButtonL = highlightButtonL;
    this.highlightButtonR = highlightButtonR;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llLyricMenu = llLyricMenu;
    this.llPlayMenu = llPlayMenu;
    this.lyricButtonL = lyricButtonL;
    this.lyricButtonR = lyricButtonR;
    this.rvMenuList = rvMenuList;
    this.rvSubMenuList = rvSubMenuList;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which keeps the model without scheduling any rebind.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form passes the default component to the deprecated four-argument one,
    // which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorSettingBinding>inflateInternal(inflater, R.layout.activity_monitor_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same path without a parent: the view is not attached and no parent layout params are
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonitorSettingBinding>inflateInternal(inflater, R.layout.activity_monitor_setting, null, false, component);
  }

  public static ActivityMonitorSettingBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_monitor_setting, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonitorSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (ActivityMonitorSettingBinding)bind(component, view, R.layout.activity_monitor_setting);
  }
}
