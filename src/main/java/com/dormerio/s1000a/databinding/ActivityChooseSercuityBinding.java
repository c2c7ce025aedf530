/*
 * Gives typed access to the back icon, title and list of the security-type screen. The constructor
 * assigns each view field once. The static factories either inflate
 * R.layout.activity_choose_sercuity or bind to a view already inflated from it; the short
 * overloads forward to the deprecated ones with DataBindingUtil's default component. There is no
 * bindable variable, so all content is supplied through the view fields.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

/**
 * Binding for R.layout.activity_choose_sercuity: the list of Wi-Fi security types.
 */
public abstract class ActivityChooseSercuityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTimedShutdown;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already cast by the subclass. _localFieldCount sizes the base class listener
   * slots and is zero for this layout.
   */
  protected ActivityChooseSercuityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvTimedShutdown, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvTimedShutdown = rvTimedShutdown;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityChooseSercuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot true to add the inflated tree to root; with false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseSercuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which binding object inflateInternal builds, so the generic call
    // returns this type.
    return ViewDataBinding.<ActivityChooseSercuityBinding>inflateInternal(inflater, R.layout.activity_choose_sercuity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseSercuityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseSercuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its layout parameters depend
    // on where the caller places it.
    return ViewDataBinding.<ActivityChooseSercuityBinding>inflateInternal(inflater, R.layout.activity_choose_sercuity, null, false, component);
  }

  public static ActivityChooseSercuityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseSercuityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_choose_sercuity layout, because the lookup is keyed
    // by that resource.
    return (ActivityChooseSercuityBinding)bind(component, view, R.layout.activity_choose_sercuity);
  }
}
