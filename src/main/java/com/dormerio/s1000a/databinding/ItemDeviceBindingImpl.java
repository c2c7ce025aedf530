/*
 * Binds a Device to a list row with three views: a LinearLayout root, an ImageView that gets the
 * productCover string through bindUrl, and a TextView that shows deviceName. setEntity and
 * observable field changes each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock. It then re-reads only the properties whose
 * bits are set, re-registers listeners on the current ObservableField objects and pushes the new
 * values into the views.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the inflated layout into the bindings array; no included
        // layouts or id-only views are listed, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, which matches the ids 0 and 1 later passed to
        // updateRegistration.
        super(bindingComponent, root, 2
            );
        // Each captured view has its tag cleared once it is held in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view; invalidateAll then marks everything dirty so
        // the first pass fills both views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit. Assigning it instead of OR-ing drops other
                // pending bits, and nothing is lost because both masks in executeBindings (0xd and
                // 0xe) include 0x8.
                mDirtyFlags = 0x8L;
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
        // Only variable id 11 is handled; any other id leaves the binding unchanged and returns
        // false. A value that is not a Device fails the cast with ClassCastException.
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
        // The field is written before the flag is set, so the scheduled rebind reads the new
        // entity. Bit 0x4 marks the entity as replaced, which forces both productCover and
        // deviceName to be read and registered again.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for productCover and 1 for
        // deviceName. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntityDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityProductCover(androidx.databinding.ObservableField<java.lang.String> EntityProductCover, int fieldId) {
        // ObservableField.set reports field id 0; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceName(androidx.databinding.ObservableField<java.lang.String> EntityDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityProductCoverGet = null;
        com.dormerio.s1000a.model.Device entity = mEntity;
        java.lang.String entityDeviceNameGet = null;

        // 0xf covers all four bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x1 (productCover changed) | 0x4 (entity replaced) | 0x8 (full refresh).
            // Example: after setEntity the flags are 0x4, so both 0x4 & 0xd and 0x4 & 0xe are
            // non-zero and both properties are read again.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read entity.productCover
                    androidx.databinding.ObservableField<java.lang.String> entityProductCover = null;
                    if (entity != null) {
                        entityProductCover = entity.getProductCover();
                    }
                    // Registering even a null field moves slot 0 off whatever field it watched
                    // before, so the old entity's cover changes stop causing rebinds.
                    updateRegistration(0, entityProductCover);

                    // With a null entity or null field the value stays null, and bindUrl receives
                    // null.
                    if (entityProductCover != null) {
                        // read entity.productCover.get()
                        entityProductCoverGet = entityProductCover.get();
                    }
            }
            // 0xe = 0x2 (deviceName changed) | 0x4 | 0x8, so a change to productCover alone (0x1)
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read entity.deviceName
                    androidx.databinding.ObservableField<java.lang.String> entityDeviceName = null;
                    if (entity != null) {
                        entityDeviceName = entity.getDeviceName();
                    }
                    updateRegistration(1, entityDeviceName);

                    if (entityDeviceName != null) {
                        // read entity.deviceName.get()
                        entityDeviceNameGet = entityDeviceName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The view update uses the same mask as the read, so the view is touched only when
                // its value was computed in this pass.
                com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, entityProductCoverGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityDeviceNameGet);
        }
    }
    /**
     * This all-ones start value is replaced by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
