/*
 * Exposes the item_timed_shutdown layout's divider, image and text views as public fields, with no
 * bindable variables. Every inflate and bind overload routes to ViewDataBinding.inflateInternal or
 * bind with R.layout.item_timed_shutdown, using the default component when none is given. The
 * library returns the concrete subclass for that layout, which fills these fields. Callers then
 * set the shown text and image through the fields themselves.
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

@SuppressWarnings("unused")
public abstract class ItemTimedShutdownBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivTimedShutdown;

  @NonNull
  public final TextView tvTimedShutdown;

  protected ItemTimedShutdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivTimedShutdown, TextView tvTimedShutdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivTimedShutdown = ivTimedShutdown;
    this.tvTimedShutdown = tvTimedShutdown;
  }

  @NonNull
  public static ItemTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent at once; when false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimedShutdownBinding>inflateInternal(inflater, R.layout.item_timed_shutdown, parent, attachToParent, component);
  }

  @NonNull
  public static ItemTimedShutdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimedShutdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return ViewDataBinding.<ItemTimedShutdownBinding>inflateInternal(inflater, R.layout.item_timed_shutdown, null, false, component);
  }

  public static ItemTimedShutdownBinding bind(@NonNull View view) {
    // The view passed in must be the root of an item_timed_shutdown layout, because the result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimedShutdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimedShutdownBinding)bind(component, view, R.layout.item_timed_shutdown);
  }
}
