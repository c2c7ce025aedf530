/*
 * Concrete binding for item_audio_wlan that copies the entity's product cover URL and info name
 * into the cover image and the name text on each rebind. setEntity and invalidateAll only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and, if
 * either of the two bits is set, reads the entity and applies both values. All access to the flags
 * happens under the instance lock.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAudioWlanBindingImpl extends ItemAudioWlanBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds the three views
     * only through their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dormerio.s1000a.widget.RelativeShadowCornerView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemAudioWlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 the cover image and 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAudioWlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.dormerio.s1000a.widget.RelativeShadowCornerView) bindings[0];
        // The layout tag served only to place the view in its slot during mapBindings, so it is
        // cleared once the view is stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later lookup on that view finds this instance.
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even before any entity is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; it replaces rather than joins any earlier
                // bits, and executeBindings treats both bits the same way.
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
        // Only id 11 is handled; any other id returns false and leaves the entity unchanged. A
        // value of another type fails the cast.
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.v2Model.AudioWlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.v2Model.AudioWlan Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit that invalidateAll may already have set.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 11 as setVariable to notify listeners of this property.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no fields are observed and nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock so that a setEntity call on another
            // thread during binding sets a fresh bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityProductCover = null;
        com.dormerio.s1000a.model.v2Model.Info entityInfo = null;
        com.dormerio.s1000a.model.v2Model.AudioWlan mEntity = this.mEntity;
        java.lang.String entityInfoName = null;

        // Mask 0x3 covers both bits: after setEntity the flags are 0x1, after invalidateAll 0x2,
        // and either value runs the block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity, or a null info, the cover and name stay null and are passed
                // on as null.
                if (mEntity != null) {
                    // read com.dormerio.s1000a.model.v2Model.AudioWlan.info
                    entityInfo = mEntity.getInfo();
                    // read com.dormerio.s1000a.model.v2Model.AudioWlan.productCover
                    entityProductCover = mEntity.getProductCover();
                }


                if (entityInfo != null) {
                    // read com.dormerio.s1000a.model.v2Model.Info.name
                    entityInfoName = entityInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, entityProductCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
