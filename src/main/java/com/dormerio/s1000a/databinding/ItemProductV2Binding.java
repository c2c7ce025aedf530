/*
 * Declares the binding type for the item_product_v2 layout, whose one variable is a
 * FindScanResultWrapper. Its static inflate and bind methods either build that layout or wrap a
 * view already built from it, and cast the result to this type. The concrete subclass implements
 * setEntity and stores the value in mEntity for getEntity to return.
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
import com.dormerio.s1000a.model.FindScanResultWrapper;

public abstract class ItemProductV2Binding extends ViewDataBinding {
    @NonNull
    public static ItemProductV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component overload is the usual entry point; the four-argument form lets a
        // caller supply its own binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemProductV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemProductV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemProductV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ItemProductV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_product_v2, null, false, bindingComponent);
    }

    public static ItemProductV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The given view must come from item_product_v2 for the library to return a binding this
        // cast accepts.
        return (ItemProductV2Binding) bind(bindingComponent, view, R.layout.item_product_v2);
    }

    protected ItemProductV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(FindScanResultWrapper entity);

    /**
     * Returns the wrapper last given to setEntity; it is null before the first call.
     */
    public FindScanResultWrapper getEntity() {
        return mEntity;
    }

    @Bindable
    protected FindScanResultWrapper mEntity;
}
