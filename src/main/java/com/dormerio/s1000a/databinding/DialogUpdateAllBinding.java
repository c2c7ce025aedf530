/*
 * Exposes the views of dialog_update_all: a device list, a cancel label and a TextButton that
 * starts updating everything. Instances come from the inflate overloads, which build the tree from
 * the layout, or from the bind overloads, which wrap an existing root. All overloads go to
 * ViewDataBinding with the layout id, and the short ones add DataBindingUtil's default component.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Binding for dialog_update_all: the list of devices to update, cancel and the update-all button.
 */
public abstract class DialogUpdateAllBinding extends ViewDataBinding {
  /**
   * List of entries; the adapter and layout manager are left to the owning dialog, since nothing
   * here sets them.
   */
  @NonNull
  public final RecyclerView rcView;

  /**
   * The app's own TextButton class; the concrete subclass casts the view it finds to this type.
   */
  @NonNull
  public final TextButton tbDone;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameters arrive in list, button, cancel order; the subclass maps each one from its own slot.
   */
  protected DialogUpdateAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcView, TextButton tbDone, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.tbDone = tbDone;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogUpdateAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<DialogUpdateAllBinding>inflateInternal(inflater, R.layout.dialog_update_all, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<DialogUpdateAllBinding>inflateInternal(inflater, R.layout.dialog_update_all, null, false, component);
  }

  /**
   * Binds views that already exist; the root must come from dialog_update_all.
   */
  @NonNull
  public static DialogUpdateAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdateAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a dialog_update_all inflation.
    return (DialogUpdateAllBinding)bind(component, view, R.layout.dialog_update_all);
  }
}
