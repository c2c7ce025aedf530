/*
 * Drives a Wi-Fi connection screen from five variables, using one dirty mask that records which
 * inputs changed since the last pass. Each setter stores its value, sets its bit, notifies
 * listeners and requests a rebind. The Device's productCover ObservableField is also watched
 * through local slot 0, and a change to it sets bit 0x1. executeBindings snapshots the mask, sets
 * extra bits for the branch each Boolean took, and updates only the views whose input masks are
 * dirty. The bits are 0x1 cover, 0x2 prompt, 0x4 connected, 0x8 device, 0x10 Alexa login, 0x20
 * connecting, and 0x40 invalidate-all.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * A data binding for [ViewDataBinding] type implemented by the Data Binding annotation processor.
 */
public class ActivityWifiConnectingBindingImpl extends ActivityWifiConnectingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.selvavia.loading.LoadingView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.dormerio.s1000a.widget.TextButton mboundView5;
    @NonNull
    private final com.dormerio.s1000a.widget.TextButton mboundView6;

    public ActivityWifiConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, so all seven views, the root included, are located by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWifiConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the productCover observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.selvavia.loading.LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dormerio.s1000a.widget.TextButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dormerio.s1000a.widget.TextButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every view mask tested in executeBindings, so invalidating
                // redraws all six child views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id calls the matching setter, which sets that variable's dirty bit. Unknown
        // ids return false and change no state.
        if (18 == variableId) {
            setPrompt((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setConnected((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setDevice((com.dormerio.s1000a.model.Device) variable);
        }
        else if (1 == variableId) {
            setAlexaLogged((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setConnecting((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrompt(@Nullable java.lang.String Prompt) {
        this.mPrompt = Prompt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setConnected(@Nullable java.lang.Boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setConnecting(@Nullable java.lang.Boolean Connecting) {
        this.mConnecting = Connecting;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAlexaLogged(@Nullable java.lang.Boolean AlexaLogged) {
        this.mAlexaLogged = AlexaLogged;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.dormerio.s1000a.model.Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceProductCover(androidx.databinding.ObservableField<java.lang.String> DeviceProductCover, int fieldId) {
        // Field id 0 is reported when the whole ObservableField value changes, and only that case
        // marks the cover bit. Returning true asks the base class to schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so every computation below sees the same values
        // even if a setter runs during the pass.
        java.lang.String prompt = mPrompt;
        java.lang.Boolean connected = mConnected;
        com.dormerio.s1000a.model.Device device = mDevice;
        java.lang.Boolean alexaLogged = mAlexaLogged;
        java.lang.Boolean connecting = mConnecting;
        boolean showCheckIcon = false;
        boolean isConnected;
        int checkDrawable;

        // 0x54 covers connected, Alexa login and invalidate-all, and all three need isConnected.
        // The branch bits record the outcome: 0x100 or 0x80 for the check drawable (mask 0x44),
        // and 0x1000 or 0x800 for the Alexa view (mask 0x54).
        if ((dirtyFlags & 0x54L) != 0) {
            isConnected = androidx.databinding.ViewDataBinding.safeUnbox(connected);
            if((dirtyFlags & 0x44L) != 0) {
                if(isConnected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x54L) != 0) {
                if(isConnected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // connected TRUE gives R.drawable.checked. FALSE or null gives R.drawable.dischecked.
            checkDrawable = ((dirtyFlags & 0x44L) != 0) ? (isConnected ? R.drawable.checked : R.drawable.dischecked) : 0;
        }
        else {
            isConnected = false;
            checkDrawable = 0;
        }
        java.lang.String deviceProductCoverGet = null;
        // 0x49 covers device, cover and invalidate-all.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> deviceProductCover = null;
            if (device != null) {
                deviceProductCover = device.getProductCover();
            }
            // Moves the slot-0 listener to the current cover field, or drops it when device or its
            // cover is null. A replaced Device therefore stops triggering rebinds from its old
            // field.
            updateRegistration(0, deviceProductCover);

            if (deviceProductCover != null) {
                deviceProductCoverGet = deviceProductCover.get();
            }
        }
        // 0x64 covers connected, connecting and invalidate-all, the inputs of mboundView6. Setting
        // 0x400 when not connecting gates the recomputation below.
        long connectingDirty = dirtyFlags & 0x64L;
        boolean isConnecting;
        boolean notConnecting;
        if (connectingDirty != 0) {
            isConnecting = androidx.databinding.ViewDataBinding.safeUnbox(connecting);
            notConnecting = !isConnecting;
            if (connectingDirty != 0) {
                if(notConnecting) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // showCheckIcon follows notConnecting only when connecting or invalidate-all is
                // dirty, which is the same mask under which mboundView3's visibility is written.
                showCheckIcon = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notConnecting));
            }
        }
        else {
            isConnecting = false;
            notConnecting = false;
        }
        boolean idleAndDisconnected;
        // isConnected is read again here because, when only connecting changed (flags 0x20), the
        // first block was skipped and left it false. For example, if setConnecting(false) alone
        // gives 0x20, then 0x400 is set, connected is reread, and mboundView6 shows only if
        // connected is false or null.
        if ((dirtyFlags & 0x400L) != 0) {
            isConnected = androidx.databinding.ViewDataBinding.safeUnbox(connected);
            if((dirtyFlags & 0x44L) != 0) {
                if(isConnected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x54L) != 0) {
                if(isConnected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            idleAndDisconnected = !isConnected;
        }
        else {
            idleAndDisconnected = false;
        }
        long idleDirty = dirtyFlags & 0x64L;
        // mboundView6 is visible only when the connection is neither in progress nor established.
        if (idleDirty == 0 || !notConnecting) {
            idleAndDisconnected = false;
        }
        // 0x1000 is set only when connected was true in a pass where 0x54 was dirty, so Alexa
        // login is read only in that case.
        boolean connectedAndLogged = ((dirtyFlags & 0x1000L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(alexaLogged) : false;
        long alexaDirty = 0x54L & dirtyFlags;
        // For example, connected TRUE with alexaLogged TRUE makes mboundView5 visible. connected
        // null with alexaLogged TRUE hides it, because isConnected is false.
        if (alexaDirty == 0 || !isConnected) {
            connectedAndLogged = false;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, deviceProductCoverGet);
        }
        // mboundView2 shows while connecting and mboundView3 shows while not. Both use the same
        // 0x60 mask, so they always switch together.
        if ((dirtyFlags & 0x60L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView2, isConnecting);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView3, showCheckIcon);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView3, checkDrawable);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, prompt);
        }
        // alexaDirty and idleDirty reuse the masks computed above, so these two views are written
        // exactly when their inputs were examined.
        if (alexaDirty != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView5, connectedAndLogged);
        }
        if (idleDirty != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView6, idleAndDisconnected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
