/*
 * Exposes the views of the activity_device_info layout as public final fields, and holds the
 * DeviceInfoViewModel that a concrete subclass binds into them. The static inflate methods build a
 * new view tree from that layout, and the bind methods attach to a tree that already exists. Both
 * pass the layout id to ViewDataBinding, which creates the concrete binding. Callers then hand a
 * model to setData, and the subclass decides which views update from it.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dormerio.s1000a.widget.CurveGraphView;
import com.dormerio.s1000a.widget.CustomNestedScrollView;

/**
 * Abstract, so the logic that moves model values into views lives in a subclass. Every view field
 * is final and assigned exactly once in the constructor, so the view references never change after
 * construction.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ambient;

  @NonNull
  public final TextView boxBatTv;

  @NonNull
  public final ImageView boxStatusIv;

  @NonNull
  public final TextView boxTipTv;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final CurveGraphView chart;

  @NonNull
  public final ImageView iconNext1;

  @NonNull
  public final ImageView iconNext2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInputTrackQuestion;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llVolumeView;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final RelativeLayout rlLightSetting;

  @NonNull
  public final RelativeLayout rlMonitorSetting;

  @NonNull
  public final RecyclerView rvEqList;

  @NonNull
  public final RecyclerView rvHiResImg;

  @NonNull
  public final RelativeLayout rvInputSoundTrackLayout;

  @NonNull
  public final RecyclerView rvInputSoundTrackList;

  @NonNull
  public final RecyclerView rvInputSourceList;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView testTipTv;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvLightValue;

  @NonNull
  public final TextView tvMonitorValue;

  @NonNull
  public final TextView tvRightTip;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSonger;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final LinearLayout wifiTest;

  @Bindable
  protected DeviceInfoViewModel mData;

  /**
   * Receives each view already looked up by the subclass, in the same order as the fields.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but wires the
   * wrong view. _localFieldCount tells the base class how many observable sources the subclass may
   * register.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ambient, TextView boxBatTv, ImageView boxStatusIv, TextView boxTipTv,
      Button buttonSend, CurveGraphView chart, ImageView iconNext1, ImageView iconNext2,
      ImageView ivBack, ImageView ivInputTrackQuestion, ImageView ivProduct, ImageView ivRight,
      LinearLayout llVolumeView, ImageView next, ImageView play, ImageView previous,
      RelativeLayout rlLightSetting, RelativeLayout rlMonitorSetting, RecyclerView rvEqList,
      RecyclerView rvHiResImg, RelativeLayout rvInputSoundTrackLayout,
      RecyclerView rvInputSoundTrackList, RecyclerView rvInputSourceList, SeekBar sbVolume,
      CustomNestedScrollView scrollView, TextView testTipTv, Toolbar toolBar, TextView tvLightValue,
      TextView tvMonitorValue, TextView tvRightTip, TextView tvSongName, TextView tvSonger,
      TextView tvSubTitle, TextView tvTitle, TextView tvVolume, LinearLayout wifiTest) {
    // The base class must be set up before the field assignments, since it keeps the root view and
    // the binding component.
    super(_bindingComponent, _root, _localFieldCount);
    this.ambient = ambient;
    this.boxBatTv = boxBatTv;
    this.boxStatusIv = boxStatusIv;
    this.boxTipTv = boxTipTv;
    this.buttonSend = buttonSend;
    this.chart = chart;
    this.iconNext1 = iconNext1;
    this.iconNext2 = iconNext2;
    this.ivBack = ivBack;
    this.ivInputTrackQuestion = ivInputTrackQuestion;
    this.ivProduct = ivProduct;
    this.ivRight = ivRight;
    this.llVolumeView = llVolumeView;
    this.next = next;
    this.play = play;
    this.previous = previous;
    this.rlLightSetting = rlLightSetting;
    this.rlMonitorSetting = rlMonitorSetting;
    this.rvEqList = rvEqList;
    this.rvHiResImg = rvHiResImg;
    this.rvInputSoundTrackLayout = rvInputSoundTrackLayout;
    this.rvInputSoundTrackList = rvInputSoundTrackList;
    this.rvInputSourceList = rvInputSourceList;
    this.sbVolume = sbVolume;
    this.scrollView = scrollView;
    this.testTipTv = testTipTv;
    this.toolBar = toolBar;
    this.tvLightValue = tvLightValue;
    this.tvMonitorValue = tvMonitorValue;
    this.tvRightTip = tvRightTip;
    this.tvSongName = tvSongName;
    this.tvSonger = tvSonger;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
    this.wifiTest = wifiTest;
  }

  /**
   * Subclasses store the model here and schedule a refresh of the views; a null model is accepted.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  /**
   * Returns whatever was last stored in mData, possibly null.
   */
  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  /**
   * Uses the app-wide default binding component, which stays null unless one was installed through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_device_info and returns the binding created for it. With
    // attachToRoot true, the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters on the layout's top element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is not attached anywhere and the caller must
    // add it.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  /**
   * For a view already inflated from activity_device_info, returns the binding tied to it instead
   * of inflating anything.
   */
  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view really belongs to this layout.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
