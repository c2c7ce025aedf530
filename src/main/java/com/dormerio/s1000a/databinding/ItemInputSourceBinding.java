/*
 * Declares the binding for item_input_source around a bindable InputSource entity and the divider
 * view. The subclass reads the entity's icon, name and observable selected flag. It registers that
 * flag as its one observed field, so a change to the flag alone refreshes the row. Static inflate
 * and bind methods create or attach the binding through ViewDataBinding.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.InputSource;

/**
 * Binding for item_input_source: icon, name and selection mark of one InputSource, with a divider the
 * holder hides under the last row.
 */
public abstract class ItemInputSourceBinding extends ViewDataBinding {
  /**
   * Public so the holder can hide it; the subclass takes it from slot 4, the only view found by
   * id.
   */
  @NonNull
  public final View divider;

  /**
   * Replaced as a whole by setEntity; changes to its selected field are tracked separately.
   */
  @Bindable
  protected InputSource mEntity;

  /**
   * entity.selected is observed, so the subclass passes 1 as the local field count.
   */
  protected ItemInputSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  /**
   * Setting a new entity also moves observation to that entity's selected field on the next pass.
   */
  public abstract void setEntity(@Nullable InputSource entity);

  @Nullable
  public InputSource getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; the view is not added to it.
    return ViewDataBinding.<ItemInputSourceBinding>inflateInternal(inflater, R.layout.item_input_source, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInputSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ItemInputSourceBinding>inflateInternal(inflater, R.layout.item_input_source, null, false, component);
  }

  @NonNull
  public static ItemInputSourceBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInputSourceBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view is the root of a item_input_source inflation.
    return (ItemInputSourceBinding)bind(component, view, R.layout.item_input_source);
  }
}
