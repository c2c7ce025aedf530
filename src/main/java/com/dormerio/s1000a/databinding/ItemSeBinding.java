/*
 * Declares the binding type for the item_se layout, whose one variable is a SecurityData. Static
 * inflate and bind methods create or wrap the layout and cast the result to this type. The
 * concrete subclass implements setEntity to store into mEntity and schedule a refresh, and
 * getEntity returns that stored value.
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
import com.dormerio.s1000a.model.SecurityData;

public abstract class ItemSeBinding extends ViewDataBinding {
    @NonNull
    public static ItemSeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root at once. With false, root only lends
        // its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_se, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so the view is detached and must be added by the caller.
        return (ItemSeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_se, null, false, bindingComponent);
    }

    public static ItemSeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing item_se view rather than inflating a new one.
        return (ItemSeBinding) bind(bindingComponent, view, R.layout.item_se);
    }

    protected ItemSeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEntity(SecurityData entity);

    public SecurityData getEntity() {
        // Null until setEntity is called with a non-null value.
        return mEntity;
    }

    @Bindable
    protected SecurityData mEntity;
}
