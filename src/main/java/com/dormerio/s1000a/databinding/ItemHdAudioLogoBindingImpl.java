/*
 * Applies an HdAudioLogo to the row's only view, the root ImageView, through hdAudioLogoSrc.
 * setEntity and setVariable store the entity and set bit 0x1, invalidateAll sets 0x2, and each of
 * them requests a rebind. executeBindings then takes and clears the bits under the lock and calls
 * the adapter once if either bit was set. No observable fields are registered, so changes inside
 * the entity show only after setEntity or invalidateAll.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root image shows the logo picked by hdAudioLogoSrc for the entity. Dirty bits: 0x1 entity,
 * 0x2 invalidate-all.
 */
public class ItemHdAudioLogoBindingImpl extends ItemHdAudioLogoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids or includes: slot 0, the root, is the only view mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public ItemHdAudioLogoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the image is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHdAudioLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a pass to call the adapter, even when no entity has
                // been set.
                mDirtyFlags = 0x2L;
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
        // 11 is BR.entity
        if (11 == variableId) {
            // The cast throws ClassCastException for a value that is not an HdAudioLogo; null
            // passes.
            setEntity((com.dormerio.s1000a.model.v2Model.HdAudioLogo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.v2Model.HdAudioLogo Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that the entity changed, before the rebind is
        // queued.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // HdAudioLogo is a plain data class; nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a setEntity during the pass sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dormerio.s1000a.model.v2Model.HdAudioLogo entity = mEntity;

        // Example: a new row has 0x2 from the constructor, and setEntity adds 0x1 to make 0x3, so
        // the single pass applies the logo once.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null entity leaves the picture unchanged.
            com.dormerio.s1000a.adapter.HdAudioImageViewAdapterKt.hdAudioLogoSrc(this.mboundView0, entity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
