/*
 * Declares the bindable state for the include_device_settings_paired layout: two show flags, a
 * wifi name and an Audio model. These are held in protected fields that the getters return, and
 * the abstract setters leave writing them to a subclass. All static inflate and bind overloads end
 * in inflateInternal or bind with that layout id. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
import com.dormerio.s1000a.model.Audio;

public abstract class IncludeDeviceSettingsPairedBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mMasterShow;
    @Bindable
    protected Boolean mSlaveShow;
    @Bindable
    protected String mWifiName;
    @Bindable
    protected Audio mAudio;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, passed straight
     * to ViewDataBinding.
     */
    protected IncludeDeviceSettingsPairedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setMasterShow(@Nullable Boolean MasterShow);
    @Nullable
    public Boolean getMasterShow() {
        return mMasterShow;
    }
    public abstract void setSlaveShow(@Nullable Boolean SlaveShow);
    @Nullable
    public Boolean getSlaveShow() {
        return mSlaveShow;
    }
    public abstract void setWifiName(@Nullable String Wifi_Name);
    @Nullable
    public String getWifiName() {
        return mWifiName;
    }
    public abstract void setAudio(@Nullable Audio audio);
    @Nullable
    public Audio getAudio() {
        return mAudio;
    }
    @NonNull
    public static IncludeDeviceSettingsPairedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeDeviceSettingsPairedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<IncludeDeviceSettingsPairedBinding>inflateInternal(inflater, R.layout.include_device_settings_paired, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeDeviceSettingsPairedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeDeviceSettingsPairedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view comes back unattached and without parent layout
        // params.
        return ViewDataBinding.<IncludeDeviceSettingsPairedBinding>inflateInternal(inflater, R.layout.include_device_settings_paired, null, false, component);
    }
    /**
     * The view must already have been inflated from include_device_settings_paired, since that
     * layout id is what the base bind is given.
     */
    public static IncludeDeviceSettingsPairedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeDeviceSettingsPairedBinding bind(@NonNull View view, @Nullable Object component) {
        return (IncludeDeviceSettingsPairedBinding)bind(component, view, R.layout.include_device_settings_paired);
    }
}
