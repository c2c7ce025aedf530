/*
 * Typed handle on the dialog_input_source layout: it exposes the list view and offers factory
 * methods that either inflate the layout or wrap a root that is already inflated. Every public
 * entry point ends in ViewDataBinding.inflateInternal or bind with the layout id fixed, and the
 * concrete subclass finds the views. The short overloads only add DataBindingUtil's default
 * component.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;

/**
 * Binding for dialog_input_source: a titled list of input sources.
 */
public abstract class DialogInputSourceBinding extends ViewDataBinding {
  /**
   * The list view from the layout; nothing in this binding sets its adapter or layout manager, so
   * the owner must.
   */
  @NonNull
  public final RecyclerView rcView;

  /**
   * Called by the subclass once it has found the views; the field count is the number of observed
   * fields that subclass tracks.
   */
  protected DialogInputSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
  }

  @NonNull
  public static DialogInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<DialogInputSourceBinding>inflateInternal(inflater, R.layout.dialog_input_source, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<DialogInputSourceBinding>inflateInternal(inflater, R.layout.dialog_input_source, null, false, component);
  }

  /**
   * The view must be the root of this layout; the returned binding wraps the existing views
   * instead of inflating new ones.
   */
  @NonNull
  public static DialogInputSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a dialog_input_source inflation.
    return (DialogInputSourceBinding)bind(component, view, R.layout.dialog_input_source);
  }
}
