/*
 * Declares the binding for include_master_fragment. It exposes the drawer and rcPlaying views as
 * final fields set once in the constructor, and it holds a bindable DeviceManager and drawer
 * switch flag that subclass setters update. The inflate and bind overloads mirror each other: the
 * variants without a component use DataBindingUtil.getDefaultComponent(), and all of them pass the
 * include_master_fragment layout id to the base class.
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
import com.dormerio.s1000a.dlna.DeviceManager;

public abstract class IncludeMasterFragmentBinding extends ViewDataBinding {
    @NonNull
    public final com.dormerio.s1000a.widget.DrawerLayout drawer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcPlaying;
    @Bindable
    protected DeviceManager mManager;
    @Bindable
    protected Boolean mSwitchDrawer;

    /**
     * The two views are passed in ready-made and kept as public final references, so callers reach
     * them directly without a lookup.
     */
    protected IncludeMasterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dormerio.s1000a.widget.DrawerLayout drawer,
          androidx.recyclerview.widget.RecyclerView rcPlaying) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawer = drawer;
        this.rcPlaying = rcPlaying;
    }
    public abstract void setManager(@Nullable DeviceManager Manager);
    @Nullable
    public DeviceManager getManager() {
        return mManager;
    }
    public abstract void setSwitchDrawer(@Nullable Boolean SwitchDrawer);
    /**
     * Returns the boxed flag, which stays null until a value is assigned to mSwitchDrawer.
     */
    @Nullable
    public Boolean getSwitchDrawer() {
        return mSwitchDrawer;
    }
    @NonNull
    public static IncludeMasterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeMasterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeMasterFragmentBinding>inflateInternal(inflater, R.layout.include_master_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeMasterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeMasterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
        return ViewDataBinding.<IncludeMasterFragmentBinding>inflateInternal(inflater, R.layout.include_master_fragment, null, false, component);
    }
    public static IncludeMasterFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeMasterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeMasterFragmentBinding)bind(component, view, R.layout.include_master_fragment);
    }
}
