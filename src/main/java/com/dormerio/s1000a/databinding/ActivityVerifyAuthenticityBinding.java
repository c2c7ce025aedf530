/*
 * Declares the six typed view references of the activity_verify_authenticity layout and the static
 * ways to obtain them. Each inflate overload ends in inflateInternal with this layout id, and the
 * shorter ones fill in DataBindingUtil's default component. bind wraps a tree already inflated
 * from this layout rather than building a new one. The fields are final and are set once by the
 * constructor from views the subclass has found.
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

import com.dormerio.s1000a.R;

/**
 * Binding for activity_verify_authenticity: product picture, name and MAC lines and the certification
 * image.
 */
public abstract class ActivityVerifyAuthenticityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyAuthenticityMac;

  @NonNull
  public final TextView tvVerifyAuthenticityName;

  /**
   * Three ImageViews and three TextViews arrive in alphabetical order, so two views of the same
   * type passed in swapped positions still compile but land in the wrong fields.
   */
  protected ActivityVerifyAuthenticityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivProductImg, ImageView ivVerify,
      TextView tvTitle, TextView tvVerifyAuthenticityMac, TextView tvVerifyAuthenticityName) {
    // _localFieldCount sizes the base class's table of watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivProductImg = ivProductImg;
    this.ivVerify = ivVerify;
    this.tvTitle = tvTitle;
    this.tvVerifyAuthenticityMac = tvVerifyAuthenticityMac;
    this.tvVerifyAuthenticityName = tvVerifyAuthenticityName;
  }

  @NonNull
  public static ActivityVerifyAuthenticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyAuthenticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ActivityVerifyAuthenticityBinding>inflateInternal(inflater, R.layout.activity_verify_authenticity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyAuthenticityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, into the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyAuthenticityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivityVerifyAuthenticityBinding>inflateInternal(inflater, R.layout.activity_verify_authenticity, null, false, component);
  }

  @NonNull
  public static ActivityVerifyAuthenticityBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyAuthenticityBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a activity_verify_authenticity inflation.
    return (ActivityVerifyAuthenticityBinding)bind(component, view, R.layout.activity_verify_authenticity);
  }
}
