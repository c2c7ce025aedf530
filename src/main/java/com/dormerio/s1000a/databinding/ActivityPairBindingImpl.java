/*
 * Binds the activity_pair screen, which shows a left and a right Audio device side by side with a
 * confirm button. Setting either Audio variable, or a change in one of its observable fields
 * (device name, product name, cover), ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits and refreshes only the views whose mask overlaps
 * them. Each pass re-registers listeners on the current Audio's observable fields through
 * updateRegistration, so replacing an Audio moves the listeners to the new object. The button is
 * enabled with a black background only when both sides are present; otherwise it is disabled and
 * gray.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ActivityPairBindingImpl extends ActivityPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The recycler view has an id but no binding expression, so this table places it at index 14
     * of the mapped array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_view, 14);
    }
    /**
     * Root layout; indices 1 to 6 hold the left-side views, 7 to 12 the right-side views, and 13
     * the button.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.dormerio.s1000a.widget.TextButton mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public ActivityPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: indices 0 to 13 for bound views and 14 for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each observable field of the two Audio objects: 0 to 2 for the
        // left and 3 to 5 for the right, as onFieldChange numbers them.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping removes the markers used to locate these views;
        // setRootTag later puts this binding's own tag on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.dormerio.s1000a.widget.TextButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit, and every mask tested in executeBindings includes
                // it, so the next pass recomputes and rebinds every view.
                mDirtyFlags = 0x100L;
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
        // Ids 4 and 3 route to the right and left setters; any other id leaves variableSet false,
        // reporting that the variable does not belong to this layout.
        if (4 == variableId) {
            setAudioR((com.dormerio.s1000a.model.Audio) variable);
        }
        else if (3 == variableId) {
            setAudioL((com.dormerio.s1000a.model.Audio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x40, which lies in every right-side mask and in the button mask 0x1c0, then
     * notifies property 4.
     */
    @Override
    public void setAudioR(@Nullable com.dormerio.s1000a.model.Audio AudioR) {
        this.mAudioR = AudioR;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        // requestRebind coalesces, so several setters called before the next frame lead to a
        // single executeBindings pass with their bits ORed together.
        super.requestRebind();
    }
    /**
     * Mirrors setAudioR with bit 0x80 and property 3; 0x80 lies in both the 0x1c7 and 0x1c0 masks,
     * so a new left Audio also re-evaluates the button.
     */
    @Override
    public void setAudioL(@Nullable com.dormerio.s1000a.model.Audio AudioL) {
        this.mAudioL = AudioL;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioLDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioLProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAudioLProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAudioRDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAudioRProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAudioRProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioLDeviceName(androidx.databinding.ObservableField<java.lang.String> AudioLDeviceName, int fieldId) {
        // fieldId 0 means the whole ObservableField changed through set; any other id is ignored
        // and reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioLProductName(androidx.databinding.ObservableField<java.lang.String> AudioLProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioLProductCover(androidx.databinding.ObservableField<java.lang.String> AudioLProductCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRDeviceName(androidx.databinding.ObservableField<java.lang.String> AudioRDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRProductName(androidx.databinding.ObservableField<java.lang.String> AudioRProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioRProductCover(androidx.databinding.ObservableField<java.lang.String> AudioRProductCover, int fieldId) {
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
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // marks fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioRDeviceNameGet = null;
        // Each variable is read once, so the whole pass works from one consistent pair even if a
        // setter replaces a variable meanwhile.
        com.dormerio.s1000a.model.Audio audioR = mAudioR;
        boolean audioRNull = false;
        java.lang.String audioLProductCoverGet = null;
        int buttonBackgroundColor = 0;
        com.dormerio.s1000a.model.Audio audioL = mAudioL;
        boolean buttonEnableR = false;
        boolean audioLPresent = false;
        java.lang.String audioRProductCoverGet = null;
        boolean audioRPresent = false;
        androidx.databinding.ObservableField<java.lang.String> audioRProductName = null;
        java.lang.String audioLProductNameGet = null;
        boolean audioLNull = false;
        androidx.databinding.ObservableField<java.lang.String> audioRProductCover = null;
        androidx.databinding.ObservableField<java.lang.String> audioLDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> audioLProductName = null;
        java.lang.String audioRProductNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> audioRDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> audioLProductCover = null;
        java.lang.String audioLDeviceNameGet = null;


        // 0x178 combines full refresh 0x100, a new right Audio 0x40 and the right field bits 0x8,
        // 0x10 and 0x20; any of these requires re-reading the right Audio.
        if ((dirtyFlags & 0x178L) != 0) {


            // 0x148 is full refresh, a new right Audio, or its device name changing; for example,
            // flags 0x8 alone re-read only the name, skipping the cover and product name.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (audioR != null) {
                        // read AudioR.deviceName
                        audioRDeviceName = audioR.getDeviceName();
                    }
                    // Registering even a null field drops any listener left on the previous
                    // Audio's device name, so only the current object can raise bit 0x8.
                    updateRegistration(3, audioRDeviceName);


                    if (audioRDeviceName != null) {
                        // read AudioR.deviceName.get()
                        audioRDeviceNameGet = audioRDeviceName.get();
                    }
            }
            // 0x140 skips this on field-only changes, because a field change never alters whether
            // audioR is null.
            if ((dirtyFlags & 0x140L) != 0) {

                    // read (AudioR) != (null)
                    audioRPresent = audioR != null;
                    // read (AudioR) == (null)
                    audioRNull = audioR == null;
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (audioR != null) {
                        // read AudioR.productName
                        audioRProductName = audioR.getProductName();
                    }
                    // Same re-registration for the product name under local id 4, so only the
                    // current right Audio can raise bit 0x10.
                    updateRegistration(4, audioRProductName);


                    if (audioRProductName != null) {
                        // read AudioR.productName.get()
                        audioRProductNameGet = audioRProductName.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (audioR != null) {
                        // read AudioR.productCover
                        audioRProductCover = audioR.getProductCover();
                    }
                    updateRegistration(5, audioRProductCover);


                    if (audioRProductCover != null) {
                        // read AudioR.productCover.get()
                        audioRProductCoverGet = audioRProductCover.get();
                    }
            }
        }
        // 0x1c7 includes the right-variable bit 0x40 as well as the left bits, because the button
        // needs audioLPresent whenever either Audio is replaced.
        if ((dirtyFlags & 0x1c7L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (audioL != null) {
                        // read AudioL.deviceName
                        audioLDeviceName = audioL.getDeviceName();
                    }
                    // The left fields use local ids 0 to 2, matching the first three onFieldChange
                    // cases and bits 0x1 to 0x4.
                    updateRegistration(0, audioLDeviceName);


                    if (audioLDeviceName != null) {
                        // read AudioL.deviceName.get()
                        audioLDeviceNameGet = audioLDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (audioL != null) {
                        // read AudioL.productName
                        audioLProductName = audioL.getProductName();
                    }
                    updateRegistration(1, audioLProductName);


                    if (audioLProductName != null) {
                        // read AudioL.productName.get()
                        audioLProductNameGet = audioLProductName.get();
                    }
            }
            // For example, a new cover on the left Audio sets 0x4, which overlaps 0x1c7 and 0x184
            // but not 0x181 or 0x182, so only the left cover is re-read.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (audioL != null) {
                        // read AudioL.productCover
                        audioLProductCover = audioL.getProductCover();
                    }
                    updateRegistration(2, audioLProductCover);


                    if (audioLProductCover != null) {
                        // read AudioL.productCover.get()
                        audioLProductCoverGet = audioLProductCover.get();
                    }
            }
            // 0x180 recomputes the left placeholder flag only on a full refresh or a new left
            // Audio.
            if ((dirtyFlags & 0x180L) != 0) {

                    // read (AudioL) == (null)
                    audioLNull = audioL == null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read (AudioL) != (null)
                    audioLPresent = audioL != null;
                // Bits 0x1000 and 0x800 exist only in the local copy and record which branch
                // applies; 0x1000 tells the next block to read the right side's presence.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(audioLPresent) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }

        // This covers a pass triggered by setAudioL alone, where the 0x140 block did not set
        // audioRPresent; for example, flags 0x80 with a non-null left Audio set 0x1000, so the
        // right side is checked here.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read (AudioR) != (null)
                audioRPresent = audioR != null;
        }
        // Example: left present and right null leave buttonEnableR false, so the button is
        // disabled and gray; with both present it is true and black. If audioLPresent is false,
        // buttonEnableR keeps its false default.
        if ((dirtyFlags & 0x1c0L) != 0) {

            // the button is enabled only when both sides are present
            if(audioLPresent) {
                buttonEnableR = audioRPresent;
            }
            // 0x400 and 0x200 likewise only mark the chosen branch in the local copy; nothing
            // later in this pass reads them.
            if((dirtyFlags & 0x1c0L) != 0) {
                if(buttonEnableR) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // A color resource id, not a resolved color value, is what reaches
            // bindBackgroundColor.
            buttonBackgroundColor = buttonEnableR ? R.color.black : R.color.gray;
        }
        // The left presence views update under 0x180; audioLPresent was set earlier under the
        // wider 0x1c0 mask, so its value here is current.
        if ((dirtyFlags & 0x180L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView1, audioLNull);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView2, audioLPresent);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView3, audioLPresent);
        }
        // Each view below is touched only when its mask overlaps, so a change to one observable
        // field rebinds just the view it feeds.
        if ((dirtyFlags & 0x160L) != 0) {

            // A null cover string reaches bindUrl when audioR or its cover field is null.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView10, audioRProductCoverGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // A null text reaches setText when audioR or its device name is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, audioRDeviceNameGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, audioRProductNameGet);
        }
        // The enabled state and the background color are set in the same block, so they always
        // reflect the same buttonEnableR.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView13.setEnabled(buttonEnableR);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindBackgroundColor(this.mboundView13, buttonBackgroundColor);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView4, audioLProductCoverGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, audioLDeviceNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, audioLProductNameGet);
        }
        // The right presence views use mask 0x140, mirroring the left side's 0x180.
        if ((dirtyFlags & 0x140L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView7, audioRNull);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView8, audioRPresent);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView9, audioRPresent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
