/*
 * Declares the binding type for the item_select_connect_device_model layout, which has no data
 * variables. Its static inflate and bind methods return the binding cast to this type. The image
 * and text views are exposed as public final fields that callers fill directly, for example with a
 * device picture and name.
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

import com.dormerio.s1000a.R;

public abstract class ItemSelectConnectDeviceModelBinding extends ViewDataBinding {
    @NonNull
    public static ItemSelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Pass attachToRoot false when a container such as a
        // list adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSelectConnectDeviceModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_connect_device_model, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectConnectDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container.
        return (ItemSelectConnectDeviceModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_connect_device_model, null, false, bindingComponent);
    }

    public static ItemSelectConnectDeviceModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectConnectDeviceModelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Accepts a view inflated from item_select_connect_device_model and gives typed access to
        // its two children.
        return (ItemSelectConnectDeviceModelBinding) bind(bindingComponent, view, R.layout.item_select_connect_device_model);
    }

    protected ItemSelectConnectDeviceModelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivDeviceImg
            , TextView tvDeviceName
            ) {
        // The subclass supplies the views in the order image then text, matching this parameter
        // list.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeviceImg = ivDeviceImg;
        this.tvDeviceName = tvDeviceName;
    }
    @NonNull
    public final ImageView ivDeviceImg;
    @NonNull
    public final TextView tvDeviceName;
}
