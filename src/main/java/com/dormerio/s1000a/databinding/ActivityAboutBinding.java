/*
 * Declares the typed binding for the activity_about layout, which exposes no view fields and no
 * variables. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_about, and every bind overload ends in ViewDataBinding.bind on an already
 * inflated view. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding inflate(LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(View view, Object component) {
    // The cast relies on the library building an ActivityAboutBinding for a view inflated from
    // activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
