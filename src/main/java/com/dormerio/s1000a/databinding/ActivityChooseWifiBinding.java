/*
 * Exposes the Wi-Fi network screen's views as typed fields: the back icon, title, refresh
 * container, network list and hidden-network entry. The constructor fills them once, and callers
 * drive all content through these references because there is no bindable variable. The static
 * factories either inflate R.layout.activity_choose_wifi or attach to a view already inflated from
 * it. The overloads without a component use DataBindingUtil's default component.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dormerio.s1000a.R;

/**
 * Binding for R.layout.activity_choose_wifi: the pull-to-refresh list of nearby networks and the
 * entry for a hidden network.
 */
public abstract class ActivityChooseWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTimedShutdown;

  @NonNull
  public final TextView startHideWifi;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters come in the order the subclass passes them, not in slot order; _localFieldCount
   * sizes the base listener slots and is zero here.
   */
  protected ActivityChooseWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvTimedShutdown, TextView startHideWifi,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvTimedShutdown = rvTimedShutdown;
    this.startHideWifi = startHideWifi;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and may be null; with true, the
    // inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the same layout resource, and that resource fixes the
    // binding type created.
    return ViewDataBinding.<ActivityChooseWifiBinding>inflateInternal(inflater, R.layout.activity_choose_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityChooseWifiBinding>inflateInternal(inflater, R.layout.activity_choose_wifi, null, false, component);
  }

  public static ActivityChooseWifiBinding bind(@NonNull View view) {
    // Attaches to an already inflated activity_choose_wifi view that has no binding yet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout, because the lookup is keyed by
    // R.layout.activity_choose_wifi.
    return (ActivityChooseWifiBinding)bind(component, view, R.layout.activity_choose_wifi);
  }
}
