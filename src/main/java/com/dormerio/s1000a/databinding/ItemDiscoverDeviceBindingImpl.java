/*
 * Binds a Device to a discovery row made of a RelativeLayout root, an ImageView that gets
 * productCover through bindUrl, and two TextViews that show deviceName and deviceMac. Each of the
 * three ObservableField properties has its own registration slot and dirty bit (0x1 cover, 0x2
 * MAC, 0x4 name); 0x8 marks a new entity and 0x10 a full refresh. setEntity and field changes set
 * bits and request a rebind. executeBindings clears the bits, re-reads and re-registers only the
 * affected properties, then updates only the matching views.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDiscoverDeviceBindingImpl extends ItemDiscoverDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemDiscoverDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, with no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the registration ids 0 to 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // invalidateAll sets the refresh bit so the first pass fills all three bound views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; every mask in executeBindings contains 0x10, so
                // nothing is skipped.
                mDirtyFlags = 0x10L;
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
        // Only id 11 is handled; a value that is not a Device fails the cast with
        // ClassCastException.
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.Device Entity) {
        // Bit 0x8 makes all three properties be read again from the new Device, and their
        // listeners move to its fields.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the slot ids passed to updateRegistration: 0 cover, 1 MAC, 2 name.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntityDeviceMac((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntityDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityProductCover(androidx.databinding.ObservableField<java.lang.String> EntityProductCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceMac(androidx.databinding.ObservableField<java.lang.String> EntityDeviceMac, int fieldId) {
        // Field id 0, which ObservableField.set sends, marks the MAC dirty; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceName(androidx.databinding.ObservableField<java.lang.String> EntityDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps changes that arrive mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityProductCoverGet = null;
        com.dormerio.s1000a.model.Device entity = mEntity;
        java.lang.String entityDeviceMacGet = null;
        java.lang.String entityDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityProductCover = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1. Example: after deviceName.set the flags are 0x4, so only
            // the 0x1c block runs and only the name TextView is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (entity != null) {
                    // read entity.productCover
                    entityProductCover = entity.getProductCover();
                }
                // Called even with a null field, so the listener leaves the cover field of any
                // previous entity.
                updateRegistration(0, entityProductCover);


                if (entityProductCover != null) {
                    // read entity.productCover.get()
                    entityProductCoverGet = entityProductCover.get();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read entity.deviceMac
                androidx.databinding.ObservableField<java.lang.String> entityDeviceMac = null;
                if (entity != null) {
                    entityDeviceMac = entity.getDeviceMac();
                }
                updateRegistration(1, entityDeviceMac);


                if (entityDeviceMac != null) {
                    // read entity.deviceMac.get()
                    entityDeviceMacGet = entityDeviceMac.get();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                // read entity.deviceName
                androidx.databinding.ObservableField<java.lang.String> entityDeviceName = null;
                if (entity != null) {
                    entityDeviceName = entity.getDeviceName();
                }
                updateRegistration(2, entityDeviceName);


                if (entityDeviceName != null) {
                    // read entity.deviceName.get()
                    entityDeviceNameGet = entityDeviceName.get();
                }
            }
        }
        // The masks match their read blocks, so each view is set only from a value computed in
        // this pass; a null entity sends null to each call.
        if ((dirtyFlags & 0x19L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, entityProductCoverGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityDeviceNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityDeviceMacGet);
        }
    }
    /**
     * Replaced by invalidateAll before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
