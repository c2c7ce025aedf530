/*
 * Declares the view fields and the entity slot for the sub-menu row layout, and offers static
 * factories that inflate that layout or attach to an already inflated view. Each inflate and bind
 * overload without a component argument passes the default DataBindingComponent to its deprecated
 * counterpart. That counterpart casts the result of ViewDataBinding.inflateInternal or bind to
 * this type. The concrete subclass supplies setEntity and fills the five final view fields through
 * the protected constructor.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

@SuppressWarnings("unused")
public abstract class ItemMonitorSubMenu1Binding extends ViewDataBinding {
    /**
     * Receives the views the subclass has already located; _localFieldCount is the number of
     * observable slots the subclass will register.
     */
    protected ItemMonitorSubMenu1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cbCheck
        , android.widget.ImageView ivIcon
        , android.widget.RelativeLayout rlStatus
        , android.widget.RelativeLayout rlView
        , android.widget.TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheck = cbCheck;
        this.ivIcon = ivIcon;
        this.rlStatus = rlStatus;
        this.rlView = rlView;
        this.tvName = tvName;
    }
    @NonNull
    public final android.widget.ImageView cbCheck;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.RelativeLayout rlStatus;
    @NonNull
    public final android.widget.RelativeLayout rlView;
    @NonNull
    public final android.widget.TextView tvName;

    public abstract void setEntity(@Nullable com.dormerio.s1000a.model.MonitorSubMenuBean Entity);
    @Nullable
    public com.dormerio.s1000a.model.MonitorSubMenuBean getEntity() {
        return mEntity;
    }
    @Bindable
    @Nullable
    protected com.dormerio.s1000a.model.MonitorSubMenuBean mEntity;
    @NonNull
    public static ItemMonitorSubMenu1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMonitorSubMenu1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemMonitorSubMenu1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_monitor_sub_menu_1, root, attachToRoot, component));
    }
    @NonNull
    public static ItemMonitorSubMenu1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMonitorSubMenu1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemMonitorSubMenu1Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_monitor_sub_menu_1, null, false, component));
    }
    /**
     * Wraps a view already inflated from the sub-menu layout instead of inflating a new one.
     */
    public static ItemMonitorSubMenu1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMonitorSubMenu1Binding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMonitorSubMenu1Binding)bind(component, view, R.layout.item_monitor_sub_menu_1);
    }
}
