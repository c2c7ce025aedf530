/*
 * Declares the eight typed view references of the activity_user_manual layout and the static ways
 * to obtain them. Every inflate overload ends in inflateInternal with this layout id, and the
 * short forms first fill in DataBindingUtil's default component. bind instead wraps a tree that
 * was already inflated from this layout. The subclass finds the views and passes them to the
 * constructor, and the fields never change afterwards because they are final.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

/**
 * Binding for activity_user_manual: product picture, name, description, a manual row and the list of
 * product features.
 */
public abstract class ActivityUserManualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llProductManual;

  @NonNull
  public final RecyclerView rvProductInfo;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductManual;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical order; two are ImageViews and four are TextViews, so a subclass
   * that swaps two views of the same type still compiles but fills the wrong fields.
   */
  protected ActivityUserManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivProduct, LinearLayout llProductManual,
      RecyclerView rvProductInfo, TextView tvProductDesc, TextView tvProductManual,
      TextView tvProductName, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivProduct = ivProduct;
    this.llProductManual = llProductManual;
    this.rvProductInfo = rvProductInfo;
    this.tvProductDesc = tvProductDesc;
    this.tvProductManual = tvProductManual;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ActivityUserManualBinding>inflateInternal(inflater, R.layout.activity_user_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, into the overload without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivityUserManualBinding>inflateInternal(inflater, R.layout.activity_user_manual, null, false, component);
  }

  @NonNull
  public static ActivityUserManualBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a activity_user_manual inflation.
    return (ActivityUserManualBinding)bind(component, view, R.layout.activity_user_manual);
  }
}
