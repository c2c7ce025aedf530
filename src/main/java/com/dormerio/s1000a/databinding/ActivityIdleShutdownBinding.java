/*
 * Holds the idle shutdown screen's back button, switch and title as public fields and offers
 * static inflate and bind entry points for R.layout.activity_idle_shutdown. The layout declares no
 * variables, so there are no setters; the subclass only maps views.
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
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for R.layout.activity_idle_shutdown: the header views and the idle shutdown switch.
 */
public abstract class ActivityIdleShutdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchButton sbIdleShutdown;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views from its mapped slots and 0 as the field count because nothing
   * is observed.
   */
  protected ActivityIdleShutdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, SwitchButton sbIdleShutdown, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.sbIdleShutdown = sbIdleShutdown;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityIdleShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdleShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityIdleShutdownBinding>inflateInternal(inflater, R.layout.activity_idle_shutdown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdleShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdleShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityIdleShutdownBinding>inflateInternal(inflater, R.layout.activity_idle_shutdown, null, false, component);
  }

  public static ActivityIdleShutdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdleShutdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_idle_shutdown.
    return (ActivityIdleShutdownBinding)bind(component, view, R.layout.activity_idle_shutdown);
  }
}
