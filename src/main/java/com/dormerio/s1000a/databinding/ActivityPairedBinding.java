/*
 * Declares the binding surface for the activity_paired layout. It exposes the done button and the
 * bold prompt text view as public fields, plus two nullable Boolean variables, connecting and
 * connected, whose setters a subclass supplies. Every static inflate and bind overload resolves to
 * activity_paired, and the overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.widget.TextButton;

public abstract class ActivityPairedBinding extends ViewDataBinding {
  @NonNull
  public final TextButton done;

  @NonNull
  public final TextView promptBold;

  /**
   * Boxed and nullable; the subclass unboxes null as false when it binds the views.
   */
  @Bindable
  protected Boolean mConnecting;

  /**
   * Same null handling as mConnecting; this value chooses the status drawable.
   */
  @Bindable
  protected Boolean mConnected;

  protected ActivityPairedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextButton done, TextView promptBold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.promptBold = promptBold;
  }

  public abstract void setConnecting(@Nullable Boolean connecting);

  @Nullable
  public Boolean getConnecting() {
    return mConnecting;
  }

  public abstract void setConnected(@Nullable Boolean connected);

  @Nullable
  public Boolean getConnected() {
    return mConnected;
  }

  @NonNull
  public static ActivityPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_paired and returns its binding, attached to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityPairedBinding>inflateInternal(inflater, R.layout.activity_paired, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPairedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPairedBinding>inflateInternal(inflater, R.layout.activity_paired, null, false, component);
  }

  public static ActivityPairedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPairedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for this view; the layout id selects the binding type.
    return (ActivityPairedBinding)bind(component, view, R.layout.activity_paired);
  }
}
