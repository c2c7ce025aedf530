/*
 * Declares a typed holder for the ambient light setting layout, with one final field per view that
 * has an id, each filled once by the constructor from the concrete subclass. The inflate overloads
 * inflate the layout through inflateInternal using its layout id, and the bind overloads wrap a
 * root that was already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the component form.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.CircleTextView;
import com.dormerio.s1000a.widget.colorpicker.ColorPickerView;
import com.dormerio.s1000a.widget.colorpicker.PaletteBrightnessProgress;

/**
 * Binding for R.layout.activity_ambient_light_setting (ModifyLightActivity): the colour picker,
 * the brightness bar, the four colour input rows and the preset colour list, all found by id.
 */
public abstract class ActivityAmbientLightSettingBinding extends ViewDataBinding {
  @NonNull
  public final PaletteBrightnessProgress brightnessProgress;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final CircleTextView ctvBrightness;

  @NonNull
  public final EditText etB;

  @NonNull
  public final EditText etColor;

  @NonNull
  public final EditText etG;

  @NonNull
  public final EditText etR;

  @NonNull
  public final ImageView ivAddColor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llR;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the concrete binding calls this, passing each view it found by id, while _localFieldCount
   * gives the number of observable fields the subclass watches. Arguments are matched by position,
   * so swapping two EditText arguments still compiles but would put, for example, the G row's
   * input into etR.
   */
  protected ActivityAmbientLightSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PaletteBrightnessProgress brightnessProgress,
      ColorPickerView colorPickerView, CircleTextView ctvBrightness, EditText etB, EditText etColor,
      EditText etG, EditText etR, ImageView ivAddColor, ImageView ivBack, ImageView ivRight,
      LinearLayout llB, LinearLayout llColor, LinearLayout llG, LinearLayout llR,
      RecyclerView rvColor, TextView tvBrightness, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessProgress = brightnessProgress;
    this.colorPickerView = colorPickerView;
    this.ctvBrightness = ctvBrightness;
    this.etB = etB;
    this.etColor = etColor;
    this.etG = etG;
    this.etR = etR;
    this.ivAddColor = ivAddColor;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llB = llB;
    this.llColor = llColor;
    this.llG = llG;
    this.llR = llR;
    this.rvColor = rvColor;
    this.tvBrightness = tvBrightness;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root; with
   * false, root only supplies layout params.
   */
  @NonNull
  public static ActivityAmbientLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmbientLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ambient_light_setting and returns the binding for
    // its root, typed by the explicit type argument.
    return ViewDataBinding.<ActivityAmbientLightSettingBinding>inflateInternal(inflater, R.layout.activity_ambient_light_setting, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attachment, so the caller must place binding.getRoot() itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityAmbientLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAmbientLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAmbientLightSettingBinding>inflateInternal(inflater, R.layout.activity_ambient_light_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, for example one handed to a fragment, without
   * inflating it again.
   */
  public static ActivityAmbientLightSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAmbientLightSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for view under this layout id. The cast
    // only holds for a view inflated from this layout.
    return (ActivityAmbientLightSettingBinding)bind(component, view, R.layout.activity_ambient_light_setting);
  }
}
