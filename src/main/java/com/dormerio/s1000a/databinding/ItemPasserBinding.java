/*
 * Declares the abstract binding for the item_passer row, with a nullable ApItem entity and no
 * public views, plus static factories that inflate that layout or bind an existing view. Overloads
 * without a component argument pass the default DataBindingComponent to the deprecated overloads,
 * which perform the inflateInternal or bind call and the cast.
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
public abstract class ItemPasserBinding extends ViewDataBinding {
    /**
     * Only the observable slot count is passed to the superclass, since no views are public.
     */
    protected ItemPasserBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implemented by the subclass, which stores the value in mEntity and schedules a rebind.
     */
    public abstract void setEntity(@Nullable com.lp.ble.manager.ApItem Entity);
    @Nullable
    public com.lp.ble.manager.ApItem getEntity() {
        return mEntity;
    }
    @Bindable
    @Nullable
    protected com.lp.ble.manager.ApItem mEntity;
    @NonNull
    public static ItemPasserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPasserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemPasserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_passer, root, attachToRoot, component));
    }
    @NonNull
    public static ItemPasserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPasserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemPasserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_passer, null, false, component));
    }
    public static ItemPasserBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_passer instead of creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPasserBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPasserBinding)bind(component, view, R.layout.item_passer);
    }
}
