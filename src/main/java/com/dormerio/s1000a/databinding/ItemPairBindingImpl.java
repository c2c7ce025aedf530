/*
 * Shows one pairing entry: a background drawable and a name text color chosen from the entity's
 * observable state, a cover image URL, a device name and a product name. The state and the audio
 * object's deviceName, productName and productCover are ObservableFields registered in local slots
 * 0 to 3. A change to any of them reaches onFieldChange, sets one dirty bit and, through the base
 * class, triggers a rebind. executeBindings then reads only the parts whose bits are set, derives
 * extra bits for the state branches, and passes each value to the matching view helper.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ItemPairBindingImpl extends ItemPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every view is found by its binding tag rather than by id, which fills the five slots
        // kept in the mboundView fields.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each ObservableField the bindings listen to.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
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
                // Bit 0x20 is the full-invalidate bit. Every read mask below includes it, so all
                // values are recomputed on the next pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, and it goes through setEntity so the entity bit and the
        // property-change notice are raised.
        if (11 == variableId) {
            setEntity((com.dormerio.s1000a.model.Pair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.dormerio.s1000a.model.Pair Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x10 forces every entity-derived value to be read again, so the observables of a
            // new entity are registered in place of the old ones.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the first argument of the updateRegistration calls in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityState((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEntityAudioDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntityAudioProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeEntityAudioProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityState(androidx.databinding.ObservableField<java.lang.Integer> EntityState, int fieldId) {
        // Only field id 0, the id an ObservableField sends when its value is set, marks state
        // dirty. It returns true so a rebind follows; other ids are ignored.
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
    private boolean onChangeEntityAudioDeviceName(androidx.databinding.ObservableField<java.lang.String> EntityAudioDeviceName, int fieldId) {
        // Same rule as for state, setting bit 0x2 for the device name.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                            mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEntityAudioProductName(androidx.databinding.ObservableField<java.lang.String> EntityAudioProductName, int fieldId) {
        // Same rule, setting bit 0x4 for the product name.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                            mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEntityAudioProductCover(androidx.databinding.ObservableField<java.lang.String> EntityAudioProductCover, int fieldId) {
        // Same rule, setting bit 0x8 for the product cover.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                            mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> entityAudioDeviceName = null;
        com.dormerio.s1000a.model.Pair Entity = mEntity;
        java.lang.String entityAudioDeviceNameGet = null;
        com.dormerio.s1000a.model.Audio entityAudio = null;
        androidx.databinding.ObservableField<java.lang.Integer> entityState = null;
        androidx.databinding.ObservableField<java.lang.String> entityAudioProductName = null;
        int androidxDatabindingViewDataBindingSafeUnboxEntityState = 0;
        boolean entityStateBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> entityAudioProductCover = null;
        java.lang.String entityAudioProductNameGet = null;
        java.lang.String entityAudioProductCoverGet = null;
        java.lang.Integer entityStateGet = null;

        // Nothing is read unless at least one of the six input bits, 0x1 to 0x20, is pending.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 is the state, entity and full-invalidate bits. A change to an audio field
            // alone leaves the state unread, and entityStateBoolean then stays false.
            if ((dirtyFlags & 0x31L) != 0) {

                if (Entity != null) {
                    // read Entity.state
                    entityState = Entity.getState();
                }
                // Registers slot 0 on the current state observable, replacing any earlier one;
                // passing null, when the entity or its state is null, drops the listener.
                updateRegistration(0, entityState);


                if (entityState != null) {
                    // read Entity.state.get()
                    entityStateGet = entityState.get();
                }


                // read ViewDataBinding.safeUnbox(Entity.state.get())
                androidxDatabindingViewDataBindingSafeUnboxEntityState = ViewDataBinding.safeUnbox(entityStateGet);


                // read ViewDataBinding.safeUnbox(Entity.state.get()) == 0
                entityStateBoolean = androidxDatabindingViewDataBindingSafeUnboxEntityState == 0;
                // Derived bits record which branch each conditional takes: 0x80 and 0x200 for
                // state 0, otherwise 0x40 and 0x100, which later gate the -1 check. A null entity,
                // null state or null value unboxes to 0 and takes the first branch.
                if(entityStateBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Mask 0x3e is the three audio-field bits plus entity and full invalidate. The audio
            // object is fetched once and shared by the three reads below.
            if ((dirtyFlags & 0x3eL) != 0) {

                if (Entity != null) {
                    // read Entity.audio
                    entityAudio = Entity.getAudio();
                }

                if ((dirtyFlags & 0x32L) != 0) {

                    if (entityAudio != null) {
                        // read Entity.audio.deviceName
                        entityAudioDeviceName = entityAudio.getDeviceName();
                    }
                    // Slot 1 follows the device-name observable. As with state, a null value
                    // unregisters it and the text becomes null.
                    updateRegistration(1, entityAudioDeviceName);


                    if (entityAudioDeviceName != null) {
                        // read Entity.audio.deviceName.get()
                        entityAudioDeviceNameGet = entityAudioDeviceName.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                    if (entityAudio != null) {
                        // read Entity.audio.productName
                        entityAudioProductName = entityAudio.getProductName();
                    }
                    updateRegistration(2, entityAudioProductName);


                    if (entityAudioProductName != null) {
                        // read Entity.audio.productName.get()
                        entityAudioProductNameGet = entityAudioProductName.get();
                    }
                }
                // Each audio field uses its own bit together with entity and full invalidate. For
                // example, 0x38 is 0x8, 0x10 and 0x20, so a cover change alone skips the name
                // reads.
                if ((dirtyFlags & 0x38L) != 0) {

                    if (entityAudio != null) {
                        // read Entity.audio.productCover
                        entityAudioProductCover = entityAudio.getProductCover();
                    }
                    updateRegistration(3, entityAudioProductCover);


                    if (entityAudioProductCover != null) {
                        // read Entity.audio.productCover.get()
                        entityAudioProductCoverGet = entityAudioProductCover.get();
                    }
                }
            }
        }
        int mboundView1PairDeviceSelectedOrDisable = 0;
        int mboundView3ColorBlueOrGray = 0;

        // Mask 0x140 is set only when state is non-zero, so the -1 test runs only then; state 0
        // never needs the blue, gray, selected or disabled values.
        if ((dirtyFlags & 0x140L) != 0) {
            // a state of -1 shows the disabled look
            boolean entityStateDisabled = androidxDatabindingViewDataBindingSafeUnboxEntityState == -1;
            if((dirtyFlags & 0x100L) != 0) {
                if(entityStateDisabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x40L) != 0) {
                if(entityStateDisabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // Example: state -1 gives pair_device_disable and gray, while state 1 or any other
            // non-zero value gives pair_device_selected and blue.
            if ((dirtyFlags & 0x100L) != 0) {
                mboundView1PairDeviceSelectedOrDisable = entityStateDisabled ? R.drawable.pair_device_disable : R.drawable.pair_device_selected;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                mboundView3ColorBlueOrGray = entityStateDisabled ? R.color.gray : R.color.blue;
            }
        }
        int mboundView1BackgroundResource = 0;
        int mboundView3TextColor = 0;

        // Example: state 0, or a null entity or value, resolves to R.color.black and
        // pair_device_normal; otherwise the value picked in the block above is used.
        if ((dirtyFlags & 0x31L) != 0) {
                // read ViewDataBinding.safeUnbox(Entity.state.get()) == 0 ? R.color.black : blue or gray
                mboundView3TextColor = entityStateBoolean ? R.color.black : mboundView3ColorBlueOrGray;

                // read ViewDataBinding.safeUnbox(Entity.state.get()) == 0 ? R.drawable.pair_device_normal : selected or disable
                mboundView1BackgroundResource = entityStateBoolean ? R.drawable.pair_device_normal : mboundView1PairDeviceSelectedOrDisable;
        }
        // Background and text color are pushed whenever the state inputs are dirty, even when the
        // resolved ids have not changed.
        if ((dirtyFlags & 0x31L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindBackgroundResource(this.mboundView1, mboundView1BackgroundResource);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindTextColor(this.mboundView3, mboundView3TextColor);
        }
        // Each remaining view is updated only under its own field's mask, so the cover URL, device
        // name and product name refresh independently; a null value is passed through as null.
        if ((dirtyFlags & 0x38L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView2, entityAudioProductCoverGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // mboundView3 receives both a text color from the state and text from the device name,
            // through two separate helpers.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindText(this.mboundView3, entityAudioDeviceNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entityAudioProductNameGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Entity.state
        flag 1 (0x2L): Entity.audio.deviceName
        flag 2 (0x4L): Entity.audio.productName
        flag 3 (0x8L): Entity.audio.productCover
        flag 4 (0x10L): Entity
        flag 5 (0x20L): null
        flag 6 (0x40L): !(Entity.state == 0)
        flag 7 (0x80L): Entity.state == 0
        flag 8 (0x100L): !(Entity.state == 0)
        flag 9 (0x200L): Entity.state == 0
        flag 10 (0x400L): !(Entity.state == -1)
        flag 11 (0x800L): Entity.state == -1
        flag 12 (0x1000L): !(Entity.state == -1)
        flag 13 (0x2000L): Entity.state == -1
    flag mapping end*/
}
