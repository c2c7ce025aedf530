/*
 * Declares the abstract binding for the pairing row layout, with a nullable entity slot and no
 * public view fields, plus static factories that inflate that layout or bind an existing view. The
 * overloads without a component argument forward the default DataBindingComponent to the
 * deprecated overloads, which do the inflateInternal or bind call and the cast.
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
public abstract class ItemPairBinding extends ViewDataBinding {
    /**
     * No views are exposed; the subclass keeps its bound views private and passes the count of
     * observable slots it registers.
     */
    protected ItemPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(@Nullable com.dormerio.s1000a.model.Pair Entity);
    @Nullable
    public com.dormerio.s1000a.model.Pair getEntity() {
        return mEntity;
    }
    /**
     * Read by getEntity and written by the subclass in setEntity.
     */
    @Bindable
    @Nullable
    protected com.dormerio.s1000a.model.Pair mEntity;
    @NonNull
    public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ItemPairBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_pair, root, attachToRoot, component));
    }
    @NonNull
    public static ItemPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ItemPairBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_pair, null, false, component));
    }
    public static ItemPairBinding bind(@NonNull View view) {
        // Reuses a view already inflated from the pairing layout rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPairBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPairBinding)bind(component, view, R.layout.item_pair);
    }
}
