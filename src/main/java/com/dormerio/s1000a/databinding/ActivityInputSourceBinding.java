/*
 * Gives typed access to the inflated input source screen: the back image, the title text and the
 * RecyclerView, each held in a final public field that the constructor sets once. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_input_source, and
 * that layout id selects the binding subclass that maps the views. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), so callers only need a LayoutInflater or
 * an already inflated root.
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
 * Binding for R.layout.activity_input_source: the header views and the input source list.
 */
public abstract class ActivityInputSourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvInputSource;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed objects the binding watches;
   * ActivityInputSourceBindingImpl passes 0, and it supplies the three views from mapping slots 1,
   * 3 and 2.
   */
  protected ActivityInputSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvInputSource, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvInputSource = rvInputSource;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root; the default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only gives the inflated view its layout params and does not
    // become its parent.
    return ViewDataBinding.<ActivityInputSourceBinding>inflateInternal(inflater, R.layout.activity_input_source, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInputSourceBinding>inflateInternal(inflater, R.layout.activity_input_source, null, false, component);
  }

  public static ActivityInputSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_input_source inflation, because
    // bind looks the binding up by that layout id.
    return (ActivityInputSourceBinding)bind(component, view, R.layout.activity_input_source);
  }
}
