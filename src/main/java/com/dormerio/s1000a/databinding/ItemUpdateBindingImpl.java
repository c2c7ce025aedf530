/*
 * Shows an Audio entity in the item_update layout: a cover image from productCover, and text views
 * for deviceName, productName and versionCode. Each of these four values is an ObservableField,
 * and each is registered in its own listener slot 0 to 3 with its own dirty bit 0x1 to 0x8. Bit
 * 0x10 marks a new entity and 0x20 a full refresh. A change in one field therefore re-reads and
 * redraws only its own view, while a new entity or invalidateAll redraws all four. Dirty-flag
 * access is synchronized on the binding, and the view writes in executeBindings run outside the
 * lock.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemUpdateBindingImpl extends ItemUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id mapping, so every view in slots 0 to 4 is found through its binding
        // tag, which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root, the cover image and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable listener slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It is part of each of the masks 0x31, 0x32, 0x34
                // and 0x38, so all four views are redrawn.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the "entity" variable
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.Audio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.Audio Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 0x10 is also in each of the four masks, so a new entity re-reads all fields and
            // moves all four registrations to the new entity's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which field changed, matching the updateRegistration calls in
        // executeBindings: 0 productName, 1 versionCode, 2 productCover, 3 deviceName.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntityVersionCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntityProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEntityDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeEntityProductName(androidx.databinding.ObservableField<java.lang.String> EntityProductName, int fieldId) {
        // Returning true makes the library request a rebind; bit 0x1 limits that pass to the
        // product name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityVersionCode(androidx.databinding.ObservableField<java.lang.String> EntityVersionCode, int fieldId) {
        // Bit 0x2 limits the next pass to the version code text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityProductCover(androidx.databinding.ObservableField<java.lang.String> EntityProductCover, int fieldId) {
        // Bit 0x4 limits the next pass to the cover image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceName(androidx.databinding.ObservableField<java.lang.String> EntityDeviceName, int fieldId) {
        // Bit 0x8 limits the next pass to the device name text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a field change that lands during
            // this pass sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> entityProductName = null;
        java.lang.String entityProductNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityVersionCode = null;
        java.lang.String entityVersionCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityProductCover = null;
        java.lang.String entityProductCoverGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityDeviceName = null;
        java.lang.String entityDeviceNameGet = null;
        com.dormerio.s1000a.model.Audio entity = mEntity;

        // 0x3f covers all six bits; the values stay null when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after productName.set(...) only 0x1 is set, so 0x1 & 0x31 is non-zero here
            // while the 0x32, 0x34 and 0x38 checks below are zero, and only the product name text
            // is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (entity != null) {
                        // read entity.productName
                        entityProductName = entity.getProductName();
                    }
                    // Moves the slot 0 listener to the current field, or drops it when the entity
                    // or its field is null, so changes on a replaced entity's field stop arriving.
                    updateRegistration(0, entityProductName);


                    // A null field leaves the text null rather than failing.
                    if (entityProductName != null) {
                        // read entity.productName.get()
                        entityProductNameGet = entityProductName.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (entity != null) {
                        // read entity.versionCode
                        entityVersionCode = entity.getVersionCode();
                    }
                    // Same step for slot 1, the versionCode field.
                    updateRegistration(1, entityVersionCode);


                    if (entityVersionCode != null) {
                        // read entity.versionCode.get()
                        entityVersionCodeGet = entityVersionCode.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (entity != null) {
                        // read entity.productCover
                        entityProductCover = entity.getProductCover();
                    }
                    // Same step for slot 2, the productCover field.
                    updateRegistration(2, entityProductCover);


                    if (entityProductCover != null) {
                        // read entity.productCover.get()
                        entityProductCoverGet = entityProductCover.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (entity != null) {
                        // read entity.deviceName
                        entityDeviceName = entity.getDeviceName();
                    }
                    // Same step for slot 3, the deviceName field.
                    updateRegistration(3, entityDeviceName);


                    if (entityDeviceName != null) {
                        // read entity.deviceName.get()
                        entityDeviceNameGet = entityDeviceName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // bindUrl receives the cover value, or null when the entity or field is missing.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, entityProductCoverGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView2 shows the device name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityDeviceNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView3 shows the product name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entityProductNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView4 shows the version code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityVersionCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
