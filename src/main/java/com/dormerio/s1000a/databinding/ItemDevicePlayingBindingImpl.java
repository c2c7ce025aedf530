/*
 * Binds an Audio entity to a playing-device row of seven views. These are the root LinearLayout, a
 * cover ImageView, a device-name TextView, a source icon ImageView, an inner LinearLayout and a
 * TextView that both follow soundTitle, and the play ImageView inherited from the base type. Each
 * of the five ObservableField properties owns one registration slot and one dirty bit (0x1 to
 * 0x10); 0x20 marks a new entity and 0x40 a full refresh. setEntity and field changes set bits and
 * request a rebind. executeBindings clears the bits, re-reads only what changed and updates only
 * the matching views.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDevicePlayingBindingImpl extends ItemDevicePlayingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemDevicePlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped; index 6 is the play view, which goes to the base constructor
        // instead of a private field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDevicePlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one each for soundTitle, soundPlaying, soundSourceShortDrawable,
        // deviceName and soundCover, in slot order 0 to 4.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // play's tag is cleared here as well, because the base constructor only stores the view.
        this.play.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own is enough, because every mask in executeBindings includes it;
                // other pending bits are overwritten.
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
        // Only variable id 11 is handled; other ids return false, and a value that is not an Audio
        // fails the cast.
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
        // Assigned before the bit is set so the scheduled rebind sees it. Bit 0x20 makes all five
        // properties be read again from the new Audio and moves their listeners to its fields.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of each updateRegistration call in
        // executeBindings; an unknown slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeEntitySoundTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntitySoundPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEntitySoundSourceShortDrawable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEntityDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEntitySoundCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntitySoundTitle(androidx.databinding.ObservableField<java.lang.String> EntitySoundTitle, int fieldId) {
        // Only field id 0, which ObservableField.set reports, counts as a change; the other four
        // handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySoundPlaying(androidx.databinding.ObservableField<java.lang.Boolean> EntitySoundPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntitySoundSourceShortDrawable(androidx.databinding.ObservableField<java.lang.Integer> EntitySoundSourceShortDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityDeviceName(androidx.databinding.ObservableField<java.lang.String> EntityDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of only one mask, 0x70, so a cover change updates the cover image and
     * nothing else.
     */
    private boolean onChangeEntitySoundCover(androidx.databinding.ObservableField<java.lang.String> EntitySoundCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes made during the bind set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entitySoundTitleGet = null;
        // Defaults to 0 when the 0x64 block is skipped; it is passed on only under that same mask,
        // so the default never reaches a view.
        int entitySoundSourceShortDrawableAndroidxDatabindingViewDataBindingSafeUnboxEntitySoundSourceShortDrawable = 0;
        java.lang.String entityDeviceNameGet = null;
        int entitySoundPlayingGetInt0 = 0;
        java.lang.String entitySoundCoverGet = null;
        com.dormerio.s1000a.model.Audio entity = mEntity;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 = 0x40 | 0x20 | 0x1: a full refresh, a new entity or a soundTitle change.
            // Example: flags of 0x2 after soundPlaying.set skip this block, and soundTitle's
            // registration stays on its current field.
            if ((dirtyFlags & 0x61L) != 0) {
                // read entity.soundTitle
                androidx.databinding.ObservableField<java.lang.String> entitySoundTitle = null;
                if (entity != null) {
                    entitySoundTitle = entity.getSoundTitle();
                }
                // A null field drops the slot's previous listener, so an entity replaced by null
                // no longer drives this row.
                updateRegistration(0, entitySoundTitle);


                if (entitySoundTitle != null) {
                    // read entity.soundTitle.get()
                    entitySoundTitleGet = entitySoundTitle.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read entity.soundPlaying
                androidx.databinding.ObservableField<java.lang.Boolean> entitySoundPlaying = null;
                java.lang.Boolean entitySoundPlayingGet = null;
                if (entity != null) {
                    entitySoundPlaying = entity.getSoundPlaying();
                }
                updateRegistration(1, entitySoundPlaying);


                if (entitySoundPlaying != null) {
                    // read entity.soundPlaying.get()
                    entitySoundPlayingGet = entitySoundPlaying.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(entity.soundPlaying.get())
                boolean entitySoundPlayingAndroidxDatabindingViewDataBindingSafeUnboxEntitySoundPlaying = androidx.databinding.ViewDataBinding.safeUnbox(entitySoundPlayingGet);


                if((dirtyFlags & 0x62L) != 0) {
                    if(entitySoundPlayingAndroidxDatabindingViewDataBindingSafeUnboxEntitySoundPlaying) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(entity.soundPlaying.get()) ? @drawable/device_playing_play : @drawable/device_playing_pause
                    entitySoundPlayingGetInt0 = ((entitySoundPlayingAndroidxDatabindingViewDataBindingSafeUnboxEntitySoundPlaying) ? (com.dormerio.s1000a.R.drawable.device_playing_play) : (com.dormerio.s1000a.R.drawable.device_playing_pause));
            }
            // 0x64 covers soundSourceShortDrawable. Its Integer value is unboxed with safeUnbox,
            // so null becomes 0 before it reaches bindDrawable.
            if ((dirtyFlags & 0x64L) != 0) {
                // read entity.soundSourceShortDrawable
                androidx.databinding.ObservableField<java.lang.Integer> entitySoundSourceShortDrawable = null;
                java.lang.Integer entitySoundSourceShortDrawableGet = null;
                if (entity != null) {
                    entitySoundSourceShortDrawable = entity.getSoundSourceShortDrawable();
                }
                updateRegistration(2, entitySoundSourceShortDrawable);


                if (entitySoundSourceShortDrawable != null) {
                    // read entity.soundSourceShortDrawable.get()
                    entitySoundSourceShortDrawableGet = entitySoundSourceShortDrawable.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(entity.soundSourceShortDrawable.get())
                entitySoundSourceShortDrawableAndroidxDatabindingViewDataBindingSafeUnboxEntitySoundSourceShortDrawable = androidx.databinding.ViewDataBinding.safeUnbox(entitySoundSourceShortDrawableGet);
            }
            // 0x68 = 0x40 | 0x20 | 0x8 covers deviceName.
            if ((dirtyFlags & 0x68L) != 0) {
                // read entity.deviceName
                androidx.databinding.ObservableField<java.lang.String> entityDeviceName = null;
                if (entity != null) {
                    entityDeviceName = entity.getDeviceName();
                }
                updateRegistration(3, entityDeviceName);


                if (entityDeviceName != null) {
                    // read entity.deviceName.get()
                    entityDeviceNameGet = entityDeviceName.get();
                }
            }
            // 0x70 = 0x40 | 0x20 | 0x10 covers soundCover.
            if ((dirtyFlags & 0x70L) != 0) {
                // read entity.soundCover
                androidx.databinding.ObservableField<java.lang.String> entitySoundCover = null;
                if (entity != null) {
                    entitySoundCover = entity.getSoundCover();
                }
                updateRegistration(4, entitySoundCover);


                if (entitySoundCover != null) {
                    // read entity.soundCover.get()
                    entitySoundCoverGet = entitySoundCover.get();
                }
            }
        }

        // Each view call repeats the mask of its read block, so views whose inputs did not change
        // are left alone.
        if ((dirtyFlags & 0x70L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindCover(this.mboundView1, entitySoundCoverGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityDeviceNameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView3, entitySoundSourceShortDrawableAndroidxDatabindingViewDataBindingSafeUnboxEntitySoundSourceShortDrawable);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The inner layout and the title text both take soundTitle, so one mask guards both
            // calls.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView4, entitySoundTitleGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entitySoundTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Receives the drawable resource id chosen from soundPlaying in the 0x62 block.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.play, entitySoundPlayingGetInt0);
        }
    }
    /**
     * Replaced in the constructor by invalidateAll before the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
