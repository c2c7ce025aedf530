/*
 * Declares the binding type for the item_prompt_tone layout, which has no data variables. It
 * offers static inflate and bind methods that return the layout's binding cast to this type. It
 * also exposes the layout's SwitchButton and TextView as public final fields, so callers read and
 * change those views directly instead of through bound data.
 */
package com.dormerio.s1000a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ItemPromptToneBinding extends ViewDataBinding {
    @NonNull
    public static ItemPromptToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component. The deprecated overload below takes an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPromptToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPromptToneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_prompt_tone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPromptToneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPromptToneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root has no layout parameters until it is
        // added to a container.
        return (ItemPromptToneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_prompt_tone, null, false, bindingComponent);
    }

    public static ItemPromptToneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPromptToneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Use this for a view that was inflated from item_prompt_tone elsewhere, to gain typed
        // access to its two child views.
        return (ItemPromptToneBinding) bind(bindingComponent, view, R.layout.item_prompt_tone);
    }

    protected ItemPromptToneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchButton sbPromptTone
            , TextView tvPromptTone
            ) {
        // The subclass passes the two child views in the order switch then text, so that order
        // must match the parameter list when either side changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.sbPromptTone = sbPromptTone;
        this.tvPromptTone = tvPromptTone;
    }
    @NonNull
    public final SwitchButton sbPromptTone;
    @NonNull
    public final TextView tvPromptTone;
}
