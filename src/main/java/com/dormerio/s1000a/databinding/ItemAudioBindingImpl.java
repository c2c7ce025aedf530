/*
 * Binds one Audio entity to a list-item layout and keeps the item's text, image and visibility in
 * step with six observable fields on that entity. setEntity and the per-field change callbacks
 * never touch views. They only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads and re-registers just the observables whose
 * bits are set, and pushes the new values into views through the shared helpers in
 * DataBindingCompatKt. The flag mapping comment at the end of the class lists which bit belongs to
 * which field.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.model.Audio;

public class ItemAudioBindingImpl extends ItemAudioBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.dormerio.s1000a.widget.RelativeShadowCornerView shadowCornerView;
    @NonNull
    private final android.widget.TextView deviceNameView;
    @NonNull
    private final com.dormerio.s1000a.widget.VolumeColumnView volumeColumnView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView alexaIconView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView upgradeView;

    public ItemAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 6 views indexed by their
        // binding tags, which the private constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, local field ids 0 to 5, used by
        // updateRegistration and onFieldChange. bindings[1] is handed to the superclass, which
        // exposes it as productIv.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.shadowCornerView = (com.dormerio.s1000a.widget.RelativeShadowCornerView) bindings[0];
        // Each view's tag is cleared once the view is captured, because mapBindings only needed it
        // to locate the view.
        this.shadowCornerView.setTag(null);
        this.deviceNameView = (android.widget.TextView) bindings[2];
        this.deviceNameView.setTag(null);
        this.volumeColumnView = (com.dormerio.s1000a.widget.VolumeColumnView) bindings[3];
        this.volumeColumnView.setTag(null);
        this.alexaIconView = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.alexaIconView.setTag(null);
        this.upgradeView = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.upgradeView.setTag(null);
        this.productIv.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full pass, so no view shows layout defaults after binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x80 is the full-invalidate bit and is part of every
            // mask in executeBindings, so the next pass re-reads all six fields. It also replaces
            // the all-ones start value of the field.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change, because
            // executeBindings zeroes the flags as its first step.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised, and it is routed to setEntity. Any other id changes
        // nothing and returns false, so the caller learns the variable does not belong to this
        // layout.
        if (11 == variableId) {
            setEntity((Audio) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable Audio Entity) {
        // The field is written before the bit is set, so the pass that reads mEntity sees the new
        // object. Bit 0x40 is in every per-field mask. Replacing the entity, including with null,
        // therefore re-reads all six observables and moves each slot's listener off the old
        // entity's fields.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Listeners on this binding's own property 11 are told of the change, and then
        // executeBindings is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered by updateRegistration changes. localFieldId is the
        // slot it was registered under, 0 to 5 here, and it picks the handler that sets that
        // field's dirty bit. A true result makes the base class schedule a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityAlexaIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEntityEnableUpgrade((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEntitySoundPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEntitySupportAlexa((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEntityDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEntityProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers share one shape. Each accepts only fieldId 0, which ObservableField reports
     * when set is called, and marks its own bit: slot n sets 1 << n, so slot 0 sets 0x1 and slot 5
     * sets 0x20.
     */
    private boolean onChangeEntityAlexaIcon(androidx.databinding.ObservableField<java.lang.Integer> EntityAlexaIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityEnableUpgrade(androidx.databinding.ObservableField<java.lang.Boolean> EntityEnableUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySoundPlaying(androidx.databinding.ObservableField<java.lang.Boolean> EntitySoundPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySupportAlexa(androidx.databinding.ObservableField<java.lang.Boolean> EntitySupportAlexa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceName(androidx.databinding.ObservableField<java.lang.String> EntityDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityProductCover(androidx.databinding.ObservableField<java.lang.String> EntityProductCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass, so it is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mEntity is read once, so every block works on the same object even if setEntity runs
        // mid-pass. When it is null, every observable and value below stays null.
        Audio entity = mEntity;
        java.lang.Boolean entitySupportAlexaGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySoundPlaying = null;
        int entityAlexaIconGetValue = 0;
        java.lang.Boolean entityEnableUpgradeGet = null;
        java.lang.Boolean entitySoundPlayingGet = null;
        boolean entityEnableUpgradeGetValue = false;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySupportAlexa = null;
        androidx.databinding.ObservableField<java.lang.Integer> entityAlexaIcon = null;
        java.lang.String entityDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityProductCover = null;
        androidx.databinding.ObservableField<java.lang.String> entityDeviceName = null;
        java.lang.Integer entityAlexaIconGet = null;
        java.lang.String entityProductCoverGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> entityEnableUpgrade = null;
        boolean entitySupportAlexaGetValue = false;
        boolean entitySoundPlayingGetValue = false;

        // 0xff covers all eight bits. Each block tests its own bit together with 0x40 (entity
        // replaced) and 0x80 (full invalidate). For example, a deviceName change alone leaves
        // flags at 0x10. That passes 0xd0 but fails 0xc1, 0xc2, 0xc4, 0xc8 and 0xe0, so only the
        // device name is re-read and set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    // read entity.alexaIcon
                    entityAlexaIcon = entity != null ? entity.getAlexaIcon() : null;
                    // updateRegistration moves slot 0's listener to the current observable, or
                    // drops it when the entity or field is null, so later sets reach onFieldChange
                    // as slot 0.
                    updateRegistration(0, entityAlexaIcon);


                    // A null observable or null value leaves entityAlexaIconGet null, and
                    // safeUnbox turns that into 0, so bindDrawable receives a plain int.
                    if (entityAlexaIcon != null) {
                        // read entity.alexaIcon.get()
                        entityAlexaIconGet = entityAlexaIcon.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.alexaIcon.get())
                    entityAlexaIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(entityAlexaIconGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read entity.enableUpgrade
                    entityEnableUpgrade = entity != null ? entity.getEnableUpgrade() : null;
                    updateRegistration(1, entityEnableUpgrade);


                    // A null entity, field or value unboxes to false, and that false is what
                    // bindVisibility gets for upgradeView.
                    if (entityEnableUpgrade != null) {
                        // read entity.enableUpgrade.get()
                        entityEnableUpgradeGet = entityEnableUpgrade.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.enableUpgrade.get())
                    entityEnableUpgradeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(entityEnableUpgradeGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read entity.soundPlaying
                    entitySoundPlaying = entity != null ? entity.getSoundPlaying() : null;
                    updateRegistration(2, entitySoundPlaying);


                    if (entitySoundPlaying != null) {
                        // read entity.soundPlaying.get()
                        entitySoundPlayingGet = entitySoundPlaying.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.soundPlaying.get())
                    entitySoundPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(entitySoundPlayingGet);
            }
            // supportAlexa is read here only to drive the visibility of alexaIconView, while
            // alexaIcon above supplies its image.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read entity.supportAlexa
                    entitySupportAlexa = entity != null ? entity.getSupportAlexa() : null;
                    updateRegistration(3, entitySupportAlexa);


                    if (entitySupportAlexa != null) {
                        // read entity.supportAlexa.get()
                        entitySupportAlexaGet = entitySupportAlexa.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.supportAlexa.get())
                    entitySupportAlexaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(entitySupportAlexaGet);
            }
            // The two String fields are not unboxed. A null name or cover URL is passed on as null
            // to setText and bindUrl.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read entity.deviceName
                    entityDeviceName = entity != null ? entity.getDeviceName() : null;
                    updateRegistration(4, entityDeviceName);


                    if (entityDeviceName != null) {
                        // read entity.deviceName.get()
                        entityDeviceNameGet = entityDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read entity.productCover
                    entityProductCover = entity != null ? entity.getProductCover() : null;
                    updateRegistration(5, entityProductCover);


                    if (entityProductCover != null) {
                        // read entity.productCover.get()
                        entityProductCoverGet = entityProductCover.get();
                    }
            }
        }
        // View updates run after all reads and reuse the same masks, so a view is written only
        // when its source was re-read in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameView, entityDeviceNameGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.volumeColumnView, entitySoundPlayingGetValue);
        }
        // alexaIconView takes two inputs through separate masks. Its image comes from alexaIcon
        // under 0xc1, and its visibility comes from supportAlexa under 0xc8, so either one can
        // update alone.
        if ((dirtyFlags & 0xc1L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.alexaIconView, entityAlexaIconGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.alexaIconView, entitySupportAlexaGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.upgradeView, entityEnableUpgradeGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // productIv is the view the superclass received as bindings[1].
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.productIv, entityProductCoverGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.alexaIcon
        flag 1 (0x2L): entity.enableUpgrade
        flag 2 (0x4L): entity.soundPlaying
        flag 3 (0x8L): entity.supportAlexa
        flag 4 (0x10L): entity.deviceName
        flag 5 (0x20L): entity.productCover
        flag 6 (0x40L): entity
        flag 7 (0x80L): null
    flag mapping end*/
}
