/*
 * Binds a device manager object and a Boolean drawer switch to a layout holding a drawer, a
 * nine-image view, two image views, two text views and a recycler view. The setters and the
 * observable-field callbacks only set bits in a shared dirty mask under a lock and then ask for a
 * rebind. executeBindings takes a copy of that mask and clears it. It reads only the values whose
 * bits are set, moves its listeners onto the manager's current observable fields, and then writes
 * the results to the views through binding adapters. The constructor has to map the views first
 * and then call invalidateAll, so that the first pass writes every view.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.s1000a.BR;
import com.dormerio.s1000a.R;

public class IncludeMasterFragmentBindingImpl extends IncludeMasterFragmentBinding {

    /**
     * There are no included layouts, so this null is what mapBindings receives.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with the slot each one takes in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The left-drawer recycler view has no expression bound to it, so it is mapped by id into
        // slot 6, and the base constructor then receives it as bindings[6].
        sViewsWithIds.put(R.id.music_fragment_left_drawer, 6);
    }
    @NonNull
    private final com.dormerio.s1000a.widget.NineImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public IncludeMasterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 7-slot array: slots 0 to 5 come from
        // the bound views and slot 6 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeMasterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable-field slots, matching localFieldId 0 to 4 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 5
            , (com.dormerio.s1000a.widget.DrawerLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags that were used to locate the bound views; setRootTag then tags the root
        // with this binding so that a later bind call can find it.
        this.drawer.setTag(null);
        this.mboundView1 = (com.dormerio.s1000a.widget.NineImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass computes and writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x80 is part of every mask that
                // executeBindings tests, so this bit alone forces every branch to run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit is set, whether it came from a setter, a field callback or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these two leave the binding unchanged and return false, so the caller can
        // tell that the variable was not taken.
        if (24 == variableId) {
            setSwitchDrawer((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setManager((com.dormerio.s1000a.dlna.DeviceManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSwitchDrawer(@Nullable java.lang.Boolean SwitchDrawer) {
        // The field is stored before the dirty bit is set, so a pass that starts after the bit is
        // set reads the new value.
        this.mSwitchDrawer = SwitchDrawer;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setManager(@Nullable com.dormerio.s1000a.dlna.DeviceManager Manager) {
        // Bit 0x40 is part of every manager mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so replacing the
        // manager rereads all five of its fields and re-registers their listeners.
        this.mManager = Manager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 imgUrls, 1
        // deviceOnLine, 2 soundPlaying, 3 devicePairPlaying, 4 devicePlaying. Returning true asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeManagerImgUrls((androidx.databinding.ObservableField<java.lang.String[]>) object, fieldId);
            case 1 :
                return onChangeManagerDeviceOnLine((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeManagerSoundPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeManagerDevicePairPlaying((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeManagerDevicePlaying((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManagerImgUrls(androidx.databinding.ObservableField<java.lang.String[]> ManagerImgUrls, int fieldId) {
        // Only a whole-object change marks the slot dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManagerDeviceOnLine(androidx.databinding.ObservableField<java.lang.Integer> ManagerDeviceOnLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManagerSoundPlaying(androidx.databinding.ObservableField<java.lang.Boolean> ManagerSoundPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManagerDevicePairPlaying(androidx.databinding.ObservableField<java.lang.Integer> ManagerDevicePairPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManagerDevicePlaying(androidx.databinding.ObservableField<java.lang.Integer> ManagerDevicePlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the mask under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean switchDrawer = mSwitchDrawer;
        com.dormerio.s1000a.dlna.DeviceManager manager = mManager;
        boolean switchDrawerValue = false;
        int arrowIcon = 0;
        java.lang.String managerDevicePlayingToString = null;
        java.lang.String managerDevicePairPlayingToString = null;
        int managerDeviceOnLine = 0;
        java.lang.String[] managerImgUrls = null;
        int soundIcon = 0;

        // 0xa0 is 0x20 (switchDrawer changed) or 0x80 (full invalidate). safeUnbox turns a null
        // switch into false, which selects arrow_down_white, while true selects arrow_up_white.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read switchDrawer
                switchDrawerValue = safeUnbox(switchDrawer);
            if((dirtyFlags & 0xa0L) != 0) {
                if(switchDrawerValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read switchDrawer ? arrow_up_white : arrow_down_white
                arrowIcon = ((switchDrawerValue) ? (R.drawable.arrow_up_white) : (R.drawable.arrow_down_white));
        }
        // 0xdf covers bits 0 to 4, 6 and 7, so when only switchDrawer (0x20) has changed, all of
        // the manager work is skipped.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Example: after setManager, dirty is 0x40, and 0x40 & 0xc1 is nonzero, so imgUrls is
            // reread. After a soundPlaying change alone, dirty is 0x4 and this block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String[]> managerImgUrlsField = null;
                    if (manager != null) {
                        managerImgUrlsField = manager.getImgUrls();
                    }
                    // This runs even when the manager is null: a null field clears the listener in
                    // slot 0, and a new field moves it there, so later changes to that field reach
                    // onFieldChange case 0.
                    updateRegistration(0, managerImgUrlsField);

                    if (managerImgUrlsField != null) {
                        // read manager.imgUrls.get()
                        managerImgUrls = managerImgUrlsField.get();
                    }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> managerDeviceOnLineField = null;
                    if (manager != null) {
                        managerDeviceOnLineField = manager.getDeviceOnLine();
                    }
                    updateRegistration(1, managerDeviceOnLineField);

                    // read manager.deviceOnLine.get()
                    managerDeviceOnLine = safeUnbox(managerDeviceOnLineField != null ? managerDeviceOnLineField.get() : null);
            }
            if((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> managerSoundPlayingField = null;
                    if (manager != null) {
                        managerSoundPlayingField = manager.getSoundPlaying();
                    }
                    updateRegistration(2, managerSoundPlayingField);

                    // read manager.soundPlaying.get()
                    boolean managerSoundPlaying = safeUnbox(managerSoundPlayingField != null ? managerSoundPlayingField.get() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(managerSoundPlaying) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read manager.soundPlaying.get() ? device_playing_play : device_playing_pause
                    soundIcon = ((managerSoundPlaying) ? (R.drawable.device_playing_play) : (R.drawable.device_playing_pause));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> managerDevicePairPlayingField = null;
                    if (manager != null) {
                        managerDevicePairPlayingField = manager.getDevicePairPlaying();
                    }
                    updateRegistration(3, managerDevicePairPlayingField);


                    // read String.valueOf(manager.devicePairPlaying.get())
                    managerDevicePairPlayingToString = java.lang.String.valueOf(safeUnbox(managerDevicePairPlayingField != null ? managerDevicePairPlayingField.get() : null));
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> managerDevicePlayingField = null;
                    if (manager != null) {
                        managerDevicePlayingField = manager.getDevicePlaying();
                    }
                    updateRegistration(4, managerDevicePlayingField);


                    // read String.valueOf(manager.devicePlaying.get())
                    managerDevicePlayingToString = java.lang.String.valueOf(safeUnbox(managerDevicePlayingField != null ? managerDevicePlayingField.get() : null));
            }
        }
        // Runs when deviceOnLine changed, the manager was replaced, or everything was invalidated.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindContentHeight(this.drawer, managerDeviceOnLine);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The drawer state and the arrow icon are written together from the same unboxed
            // value, so the two always agree.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindSwitchDrawer(this.drawer, switchDrawerValue);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView5, arrowIcon);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // managerImgUrls is null when the manager, the field or its value is null, and
            // bindNineUrl receives that null as it is.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindNineUrl(this.mboundView1, managerImgUrls);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.mboundView2, soundIcon);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // mboundView3 shows devicePlaying and mboundView4 shows devicePairPlaying, each one
            // written only when its own bit, the manager bit or the full bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, managerDevicePlayingToString);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, managerDevicePairPlayingToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): manager.imgUrls
        flag 1 (0x2L): manager.deviceOnLine
        flag 2 (0x4L): manager.soundPlaying
        flag 3 (0x8L): manager.devicePairPlaying
        flag 4 (0x10L): manager.devicePlaying
        flag 5 (0x20L): switchDrawer
        flag 6 (0x40L): manager
        flag 7 (0x80L): null
        flag 8 (0x100L): manager.soundPlaying.get() false
        flag 9 (0x200L): manager.soundPlaying.get() true
        flag 10 (0x400L): switchDrawer false
        flag 11 (0x800L): switchDrawer true
    flag mapping end*/
}
