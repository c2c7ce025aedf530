/*
 * Public side of the binding for the activity_vibe_light layout. Views that carry ids are exposed
 * as final fields, and two bindable variables, a DeviceInfoViewModel and a cold-select Boolean,
 * are stored here while their setters are left to the subclass. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_vibe_light. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dormerio.s1000a.widget.HexagonView;
import com.dormerio.s1000a.widget.HoneycombColorView;

/**
 * A data binding for [ViewDataBinding] type
 */
public abstract class ActivityVibeLightBinding extends ViewDataBinding {

  @NonNull
  public final HexagonView colorHv;

  @NonNull
  public final HoneycombColorView honeyColorView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLightCold;

  @NonNull
  public final ImageView ivLightPower;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView rvLightList;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvLightCold;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the subclass setter writes this field, and getData returns it as stored, so it is null
   * until setData runs.
   */
  @Bindable
  protected DeviceInfoViewModel mData;

  /**
   * Null is allowed here. The subclass reads null as false when binding, so null and false render
   * the same.
   */
  @Bindable
  protected Boolean mIsColdSelect;

  /**
   * The subclass passes each view already cast from the array built by mapBindings. The parameter
   * order must match the order in which the subclass supplies them, or views would land in the
   * wrong fields.
   */
  protected ActivityVibeLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HexagonView colorHv, HoneycombColorView honeyColorView, ImageView ivBack,
      ImageView ivLightCold, ImageView ivLightPower, ImageView ivRight, RecyclerView rvLightList,
      SeekBar sbBrightness, SeekBar sbSpeed, Toolbar toolBar, TextView tvLightCold,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorHv = colorHv;
    this.honeyColorView = honeyColorView;
    this.ivBack = ivBack;
    this.ivLightCold = ivLightCold;
    this.ivLightPower = ivLightPower;
    this.ivRight = ivRight;
    this.rvLightList = rvLightList;
    this.sbBrightness = sbBrightness;
    this.sbSpeed = sbSpeed;
    this.toolBar = toolBar;
    this.tvLightCold = tvLightCold;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass, which decides whether setting the value marks anything dirty.
   */
  public abstract void setData(@Nullable DeviceInfoViewModel data);

  @Nullable
  public DeviceInfoViewModel getData() {
    return mData;
  }

  public abstract void setIsColdSelect(@Nullable Boolean isColdSelect);

  @Nullable
  public Boolean getIsColdSelect() {
    return mIsColdSelect;
  }

  /**
   * Passes the default component through. With attachToRoot false, root only supplies layout
   * parameters and the inflated hierarchy is not added to it.
   */
  @NonNull
  public static ActivityVibeLightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVibeLightBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The cast to this
    // type depends on the layout id given here.
    return ViewDataBinding.<ActivityVibeLightBinding>inflateInternal(
        inflater,
        R.layout.activity_vibe_light,
        root,
        attachToRoot,
        component
    );
  }

  /**
   * Inflates with no parent, so the returned root is attached to nothing and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityVibeLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVibeLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVibeLightBinding>inflateInternal(
        inflater,
        R.layout.activity_vibe_light,
        null,
        false,
        component
    );
  }

  /**
   * Binds an existing view instead of inflating one. The view must come from activity_vibe_light,
   * because the result is cast to this type.
   */
  @NonNull
  public static ActivityVibeLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVibeLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVibeLightBinding)bind(component, view, R.layout.activity_vibe_light);
  }
}
