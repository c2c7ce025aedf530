/*
 * Binds one Device entity to the item_device layout. Static inflate methods create the layout and
 * a binding for it, and bind wraps a view already inflated from item_device. setEntity is
 * abstract, so a subclass decides how the entity reaches the views, and getEntity returns whatever
 * was last stored.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.Device;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @Bindable
  protected Device mEntity;

  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable Device entity);

  @Nullable
  public Device getEntity() {
    return mEntity;
  }

  /**
   * Delegates using the default binding component.
   */
  public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  public static ItemDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies a null parent and attachToRoot false, so the view is returned unattached.
   */
  @Deprecated
  public static ItemDeviceBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  public static ItemDeviceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the looked-up binding for an existing item_device view to this type.
   */
  @Deprecated
  public static ItemDeviceBinding bind(View view, Object component) {
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
