/*
 * Abstract binding for the item_monitor_menu layout that exposes an icon, a container and a name
 * text view, plus a bindable MonitorMenuBean entity. The subclass implements setEntity, and
 * getEntity returns the last stored value, which may be null. The static inflate overloads use
 * DataBindingUtil's default component when none is given, and the inflater-only forms inflate with
 * no parent and without attaching. bind wraps a view already inflated from this layout.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.MonitorMenuBean;

public abstract class ItemMonitorMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvName;

  /**
   * Written only through the subclass's setEntity; it stays null until a caller sets an entity.
   */
  @Bindable
  protected MonitorMenuBean mEntity;

  /**
   * The view references are assigned once here and never replaced.
   */
  protected ItemMonitorMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llView = llView;
    this.tvName = tvName;
  }

  /**
   * Implementations decide how storing a new entity updates the bound views.
   */
  public abstract void setEntity(@Nullable MonitorMenuBean entity);

  @Nullable
  public MonitorMenuBean getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemMonitorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_monitor_menu and types the result by the generic argument.
    return ViewDataBinding.<ItemMonitorMenuBinding>inflateInternal(inflater, R.layout.item_monitor_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemMonitorMenuBinding>inflateInternal(inflater, R.layout.item_monitor_menu, null, false, component);
  }

  public static ItemMonitorMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_monitor_menu.
    return (ItemMonitorMenuBinding)bind(component, view, R.layout.item_monitor_menu);
  }
}
