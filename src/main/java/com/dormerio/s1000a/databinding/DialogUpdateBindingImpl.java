/*
 * Keeps the cover image and the two text views of dialog_update in step with an Audio and three of
 * its ObservableField<String> properties. setAudio stores the object and sets its dirty bit, and
 * the field callbacks set the bit for whichever property changed. Both lead to a scheduled
 * executeBindings pass. That pass takes and clears the flags under the lock, re-registers
 * listeners on the current Audio's fields, reads their values, and writes only the views whose
 * masks overlap the dirty bits.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

/**
 * Shows the cover, name and firmware version of the Audio being updated. Dirty bits: 0x1
 * deviceName, 0x2 versionCode, 0x4 productCover, 0x8 audio, 0x10 invalidate-all; each field mask
 * is its own bit plus 0x18.
 */
@SuppressWarnings("unchecked")
public class DialogUpdateBindingImpl extends DialogUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three unbound views are looked up by id, at slots 4 to 6; slots 1 to 3 are
        // filled from the layout's binding tags, so they need no entry here.
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.tbUpdate, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, three bound views (cover, name, version) and three views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 audio.deviceName, 1 audio.versionCode, 2 audio.productCover.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.dormerio.s1000a.widget.TextButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cover image, refreshed through bindUrl when the cover bit or a wider bit is set.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets 0x10 through the override below, so the first pass refreshes all three views and
        // registers the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every view mask (0x19, 0x1a, 0x1c), so this one bit forces all
                // three reads and writes.
                mDirtyFlags = 0x10L;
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
        // 2 is BR.audio
        if (2 == variableId) {
            setAudio((com.dormerio.s1000a.model.Audio) variable);
        }
        else {
            // Unknown ids are reported as not set, so callers can tell that the layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudio(@Nullable com.dormerio.s1000a.model.Audio Audio) {
        // Written before the flag is set under the lock, so a pass that sees bit 0x8 also sees
        // this value.
        this.mAudio = Audio;
        synchronized(this) {
            // 0x8 overlaps all three masks, so a new Audio refreshes the cover, the name and the
            // version; for example, 0x8 & 0x1a = 0x8.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on the binding itself that its audio property changed; this is separate
        // from the view refresh.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument given to updateRegistration in executeBindings; an
        // unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioVersionCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAudioProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeAudioDeviceName(androidx.databinding.ObservableField<java.lang.String> AudioDeviceName, int fieldId) {
        // Returning true asks the base class to schedule a pass; bit 0x1 then selects only the
        // name view, since 0x1 & 0x1a and 0x1 & 0x1c are both 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioVersionCode(androidx.databinding.ObservableField<java.lang.String> AudioVersionCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioProductCover(androidx.databinding.ObservableField<java.lang.String> AudioProductCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All read values start as null, so with a null Audio every refreshed view receives null.
        androidx.databinding.ObservableField<java.lang.String> audioDeviceName = null;
        java.lang.String audioDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> audioVersionCode = null;
        java.lang.String audioVersionCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> audioProductCover = null;
        java.lang.String audioProductCoverGet = null;
        com.dormerio.s1000a.model.Audio audio = mAudio;

        // 0x1f is the union of every bit; with no bits set, the pass reads nothing and writes
        // nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (audio != null) {
                        // read audio.deviceName
                        audioDeviceName = audio.getDeviceName();
                    }
                    // Registering null drops the listener of a previous Audio.
                    updateRegistration(0, audioDeviceName);


                    if (audioDeviceName != null) {
                        // read audio.deviceName.get()
                        audioDeviceNameGet = audioDeviceName.get();
                    }
            }
            // Worked case: only the version field changed, so dirtyFlags is 0x2; 0x2 & 0x19 is 0
            // and 0x2 & 0x1c is 0, so only this block and the version write below run.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (audio != null) {
                        // read audio.versionCode
                        audioVersionCode = audio.getVersionCode();
                    }
                    // Slot 1 now follows the current Audio's version field, or is dropped if that
                    // field or the Audio is null.
                    updateRegistration(1, audioVersionCode);


                    if (audioVersionCode != null) {
                        // read audio.versionCode.get()
                        audioVersionCodeGet = audioVersionCode.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (audio != null) {
                        // read audio.productCover
                        audioProductCover = audio.getProductCover();
                    }
                    // The same re-registration for the cover field, in slot 2.
                    updateRegistration(2, audioProductCover);


                    if (audioProductCover != null) {
                        // read audio.productCover.get()
                        audioProductCoverGet = audioProductCover.get();
                    }
            }
        }
        // The view writes reuse the masks of the read blocks, so each view gets a value read in
        // this same pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The value passed can be null when the Audio or its cover field is null.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, audioProductCoverGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, audioDeviceNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, audioVersionCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audio.deviceName
        flag 1 (0x2L): audio.versionCode
        flag 2 (0x4L): audio.productCover
        flag 3 (0x8L): audio
        flag 4 (0x10L): null
    flag mapping end*/
}
