/*
 * Binds one Audio entity to a paired-item layout that has a main and a "Slave" set of cover image,
 * name text and channel icon, plus a group name and two playback indicators, all driven by eight
 * observable fields on the entity. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, re-reads and re-registers just
 * the observables whose bits are set, then updates only the matching views. soundPlaying is the
 * one field that drives two views, and it drives them in opposite directions.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.model.Audio;

public class ItemAudioPairBindingImpl extends ItemAudioPairBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView productCoverSlaveView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView deviceNameSlaveView;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView groupNameView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView soundChannelSlaveIcon;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView productCoverView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView deviceNameView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView soundChannelIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView soundPlayingIcon;
    @NonNull
    private final com.dormerio.s1000a.widget.VolumeColumnView volumeColumnView;

    public ItemAudioPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 11 tagged views at indexes 0 to 10, which the private constructor
        // unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemAudioPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching local field ids 0 to 7 in
        // onFieldChange and updateRegistration. No view is passed up, because this superclass's
        // constructor takes none.
        super(bindingComponent, root, 8
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Each tag is cleared once its view is captured, because mapBindings only needed it to
        // locate the view.
        this.rootLayout.setTag(null);
        this.groupNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.groupNameView.setTag(null);
        // Indexes come from mapBindings, not from the order of these assignments, so the slave
        // channel icon sits at index 10 while the remaining views fill 1 to 9.
        this.soundChannelSlaveIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.soundChannelSlaveIcon.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.productCoverView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.productCoverView.setTag(null);
        this.deviceNameView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.deviceNameView.setTag(null);
        this.soundChannelIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.soundChannelIcon.setTag(null);
        this.soundPlayingIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.soundPlayingIcon.setTag(null);
        this.volumeColumnView = (com.dormerio.s1000a.widget.VolumeColumnView) bindings[7];
        this.volumeColumnView.setTag(null);
        this.productCoverSlaveView = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.productCoverSlaveView.setTag(null);
        this.deviceNameSlaveView = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.deviceNameSlaveView.setTag(null);
        // The binding is stored on the root view, and invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is the full-invalidate bit and is part of every mask below, so the next pass
            // binds all eight fields. Assigning it also replaces the all-ones start value of the
            // field.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change is still waiting, because executeBindings zeroes the flags
            // before it updates any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted and routed to setEntity. Other ids change nothing and
        // return false.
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
        // The field is written before the bit is set, so the next pass reads the new object. 0x100
        // is part of every per-field mask, 0x301 through 0x380. A new entity, or null, therefore
        // re-reads all eight observables and moves each slot's listener off the old entity's
        // fields.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding's own property 11 are notified, and then executeBindings is
        // scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls below: 0 productCoverSlave, 1
        // soundChannelDescriptor, 2 groupName, 3 soundPlaying, 4 soundChannelDescriptorSlave, 5
        // deviceName, 6 productCover, 7 deviceNameSlave. A true result makes the base class
        // schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityProductCoverSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntitySoundChannelDescriptor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeEntityGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEntitySoundPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEntitySoundChannelDescriptorSlave((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeEntityDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEntityProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeEntityDeviceNameSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All eight handlers share one shape. Each accepts only fieldId 0, which ObservableField
     * reports when set is called, and sets bit 1 << slot, so slot 0 sets 0x1 and slot 7 sets 0x80.
     */
    private boolean onChangeEntityProductCoverSlave(androidx.databinding.ObservableField<java.lang.String> EntityProductCoverSlave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySoundChannelDescriptor(androidx.databinding.ObservableField<java.lang.Integer> EntitySoundChannelDescriptor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityGroupName(androidx.databinding.ObservableField<java.lang.String> EntityGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySoundPlaying(androidx.databinding.ObservableField<java.lang.Boolean> EntitySoundPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySoundChannelDescriptorSlave(androidx.databinding.ObservableField<java.lang.Integer> EntitySoundChannelDescriptorSlave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceName(androidx.databinding.ObservableField<java.lang.String> EntityDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityProductCover(androidx.databinding.ObservableField<java.lang.String> EntityProductCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceNameSlave(androidx.databinding.ObservableField<java.lang.String> EntityDeviceNameSlave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A change that arrives during this pass
        // sets a new bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mEntity is read once, so all blocks see the same object even if setEntity runs
        // meanwhile. A null entity leaves every observable and value below null.
        Audio entity = mEntity;
        androidx.databinding.ObservableField<java.lang.Boolean> entitySoundPlaying = null;
        java.lang.Integer entitySoundChannelDescriptorGet = null;
        java.lang.String entityProductCoverSlaveGet = null;
        java.lang.String entityProductCoverGet = null;
        java.lang.String entityDeviceNameSlaveGet = null;
        java.lang.Integer entitySoundChannelDescriptorSlaveGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> entitySoundChannelDescriptorSlave = null;
        java.lang.Boolean entitySoundPlayingGet = null;
        boolean entitySoundPlayingGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> entityProductCoverSlave = null;
        java.lang.Boolean entitySoundPlayingGetNot = null;
        androidx.databinding.ObservableField<java.lang.String> entityDeviceNameSlave = null;
        androidx.databinding.ObservableField<java.lang.String> entityGroupName = null;
        int entitySoundChannelDescriptorSlaveGetValue = 0;
        java.lang.String entityGroupNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityDeviceName = null;
        androidx.databinding.ObservableField<java.lang.Integer> entitySoundChannelDescriptor = null;
        androidx.databinding.ObservableField<java.lang.String> entityProductCover = null;
        java.lang.String entityDeviceNameGet = null;
        int entitySoundChannelDescriptorGetValue = 0;

        // 0x3ff covers all ten bits. Each block tests its own bit together with 0x300 (entity
        // replaced or full invalidate). For example, a groupName change alone leaves flags at 0x4.
        // That passes only the 0x304 test, so just the group name is re-read and written to
        // groupNameView.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    // read entity.productCoverSlave
                    entityProductCoverSlave = entity != null ? entity.getProductCoverSlave() : null;
                    // updateRegistration moves slot 0's listener to the current observable, or
                    // drops it when the entity or field is null, so later sets arrive as slot 0.
                    updateRegistration(0, entityProductCoverSlave);


                    if (entityProductCoverSlave != null) {
                        // read entity.productCoverSlave.get()
                        entityProductCoverSlaveGet = entityProductCoverSlave.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read entity.soundChannelDescriptor
                    entitySoundChannelDescriptor = entity != null ? entity.getSoundChannelDescriptor() : null;
                    updateRegistration(1, entitySoundChannelDescriptor);


                    // When the observable or its value is null, safeUnbox yields 0, so
                    // bindDrawable gets a plain int for the main channel icon.
                    if (entitySoundChannelDescriptor != null) {
                        // read entity.soundChannelDescriptor.get()
                        entitySoundChannelDescriptorGet = entitySoundChannelDescriptor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.soundChannelDescriptor.get())
                    entitySoundChannelDescriptorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(entitySoundChannelDescriptorGet);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read entity.groupName
                    entityGroupName = entity != null ? entity.getGroupName() : null;
                    updateRegistration(2, entityGroupName);


                    if (entityGroupName != null) {
                        // read entity.groupName.get()
                        entityGroupNameGet = entityGroupName.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read entity.soundPlaying
                    entitySoundPlaying = entity != null ? entity.getSoundPlaying() : null;
                    updateRegistration(3, entitySoundPlaying);


                    // soundPlaying yields both a plain value and its negation, so the two
                    // indicators get opposite inputs. A null value unboxes to false, which gives
                    // soundPlayingIcon true and volumeColumnView false.
                    if (entitySoundPlaying != null) {
                        // read entity.soundPlaying.get()
                        entitySoundPlayingGet = entitySoundPlaying.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.soundPlaying.get())
                    entitySoundPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(entitySoundPlayingGet);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(entity.soundPlaying.get())
                    entitySoundPlayingGetNot = !entitySoundPlayingGetValue;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read entity.soundChannelDescriptorSlave
                    entitySoundChannelDescriptorSlave = entity != null ? entity.getSoundChannelDescriptorSlave() : null;
                    updateRegistration(4, entitySoundChannelDescriptorSlave);


                    // This is the slave channel's own field under bit 0x10, so the two channel
                    // icons refresh independently, and null likewise unboxes to 0.
                    if (entitySoundChannelDescriptorSlave != null) {
                        // read entity.soundChannelDescriptorSlave.get()
                        entitySoundChannelDescriptorSlaveGet = entitySoundChannelDescriptorSlave.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.soundChannelDescriptorSlave.get())
                    entitySoundChannelDescriptorSlaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(entitySoundChannelDescriptorSlaveGet);
            }
            // The String fields are not unboxed. A null name, cover URL, slave name or slave cover
            // is passed on as null to setText or bindUrl.
            if ((dirtyFlags & 0x320L) != 0) {
                    // read entity.deviceName
                    entityDeviceName = entity != null ? entity.getDeviceName() : null;
                    updateRegistration(5, entityDeviceName);


                    if (entityDeviceName != null) {
                        // read entity.deviceName.get()
                        entityDeviceNameGet = entityDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read entity.productCover
                    entityProductCover = entity != null ? entity.getProductCover() : null;
                    updateRegistration(6, entityProductCover);


                    if (entityProductCover != null) {
                        // read entity.productCover.get()
                        entityProductCoverGet = entityProductCover.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read entity.deviceNameSlave
                    entityDeviceNameSlave = entity != null ? entity.getDeviceNameSlave() : null;
                    updateRegistration(7, entityDeviceNameSlave);


                    if (entityDeviceNameSlave != null) {
                        // read entity.deviceNameSlave.get()
                        entityDeviceNameSlaveGet = entityDeviceNameSlave.get();
                    }
            }
        }
        // Writes come after all reads and reuse the same masks, so a view changes only when its
        // source was re-read in this pass. The order among these writes does not matter because
        // each view depends on one mask.
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameView, entityGroupNameGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.soundChannelSlaveIcon, entitySoundChannelDescriptorSlaveGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.productCoverView, entityProductCoverGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameView, entityDeviceNameGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.soundChannelIcon, entitySoundChannelDescriptorGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Both visibility calls share mask 0x308 because both come from soundPlaying, so they
            // always update in the same pass.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.soundPlayingIcon, entitySoundPlayingGetNot);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.volumeColumnView, entitySoundPlayingGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.productCoverSlaveView, entityProductCoverSlaveGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The slave name under 0x80 refreshes apart from the main name under 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameSlaveView, entityDeviceNameSlaveGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.productCoverSlave
        flag 1 (0x2L): entity.soundChannelDescriptor
        flag 2 (0x4L): entity.groupName
        flag 3 (0x8L): entity.soundPlaying
        flag 4 (0x10L): entity.soundChannelDescriptorSlave
        flag 5 (0x20L): entity.deviceName
        flag 6 (0x40L): entity.productCover
        flag 7 (0x80L): entity.deviceNameSlave
        flag 8 (0x100L): entity
        flag 9 (0x200L): null
    flag mapping end*/
}
