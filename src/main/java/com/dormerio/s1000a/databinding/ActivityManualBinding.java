/*
 * Exposes the manual screen's back button, title, subtitle and WebView as final fields, which the
 * constructor fills once from the views the subclass mapped. All factories resolve to
 * inflateInternal or bind with R.layout.activity_manual. The shorter inflate and bind overloads
 * pass DataBindingUtil.getDefaultComponent(), so a caller only needs a LayoutInflater or an
 * already inflated root view.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * Binding for activity_manual: a header (back, title, subtitle) over the WebView that shows a manual
 * or service page.
 */
public abstract class ActivityManualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nothing in this binding configures the WebView or loads content into it.
   */
  @NonNull
  public final WebView web;

  /**
   * The argument order is ivBack, tvSubTitle, tvTitle, web. ActivityManualBindingImpl passes slots
   * 1, 3, 2 and 4 to match, so swapping the two TextView arguments would compile but swap title
   * and subtitle.
   */
  protected ActivityManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvSubTitle, TextView tvTitle, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ActivityManualBinding>inflateInternal(inflater, R.layout.activity_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivityManualBinding>inflateInternal(inflater, R.layout.activity_manual, null, false, component);
  }

  @NonNull
  public static ActivityManualBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a activity_manual inflation.
    return (ActivityManualBinding)bind(component, view, R.layout.activity_manual);
  }
}
