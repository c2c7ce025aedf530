/*
 * Declares the typed view references of the activity_timed_shutdown layout and the static ways to
 * get them. The inflate overloads differ only in whether a parent and a component are given; the
 * short forms supply DataBindingUtil's default component, and all of them reach inflateInternal,
 * which inflates this layout and returns its binding. bind wraps a tree already inflated from this
 * layout instead of inflating a new one.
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
 * Binding for activity_timed_shutdown, shared by the timed shutdown and smart light screens: a header
 * and one option list.
 */
public abstract class ActivityTimedShutdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTimedShutdown;

  @NonNull
  public final TextView tvTitle;

  protected ActivityTimedShutdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvTimedShutdown, TextView tvTitle) {
    // _localFieldCount sizes the base class's table of watched observables; the three views are
    // the ones the subclass found in the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvTimedShutdown = rvTimedShutdown;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // or null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ActivityTimedShutdownBinding>inflateInternal(inflater, R.layout.activity_timed_shutdown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimedShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component delegation, into the overload that has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ActivityTimedShutdownBinding>inflateInternal(inflater, R.layout.activity_timed_shutdown, null, false, component);
  }

  @NonNull
  public static ActivityTimedShutdownBinding bind(@NonNull View view) {
    // Also uses the default component; the view must already hold this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimedShutdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a activity_timed_shutdown inflation.
    return (ActivityTimedShutdownBinding)bind(component, view, R.layout.activity_timed_shutdown);
  }
}
