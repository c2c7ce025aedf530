/*
 * Declares the typed handle for the device guide layout: six named views as fields and one
 * bindable product. setProduct is abstract so the subclass can mark the product dirty and schedule
 * a rebind. getProduct returns the stored value, which is null until it is set. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and delegate to those that pass the
 * layout id to ViewDataBinding.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Product;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Binding for R.layout.activity_device_guide: cover, the two tips and the next button, plus the
 * product whose name is shown under the cover.
 */
public abstract class ActivityDeviceGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceGuideCover;

  @NonNull
  public final ImageView ivBack;

  /**
   * No expression writes to this view, so its text and click handling must be set from code.
   */
  @NonNull
  public final TextButton skip;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The product being set up; its name is bound to the text under the cover.
   */
  @Bindable
  protected Product mProduct;

  protected ActivityDeviceGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceGuideCover, ImageView ivBack, TextButton skip, TextView tips1, TextView tips2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceGuideCover = deviceGuideCover;
    this.ivBack = ivBack;
    this.skip = skip;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.tvTitle = tvTitle;
  }

  /**
   * The name view changes at the next rebind, not inside this call. Later changes inside the
   * product object are not tracked.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    // Returns the stored reference, which is null before setProduct runs.
    return mProduct;
  }

  @NonNull
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceGuideBinding>inflateInternal(inflater, R.layout.activity_device_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceGuideBinding>inflateInternal(inflater, R.layout.activity_device_guide, null, false, component);
  }

  public static ActivityDeviceGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_device_guide.
    return (ActivityDeviceGuideBinding)bind(component, view, R.layout.activity_device_guide);
  }
}
