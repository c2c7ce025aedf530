/*
 * Binds the device settings screen by owning two nested bindings and forwarding four values to
 * them. bindIncludes finds both included subtrees by their root tag before the root is mapped, and
 * the constructor keeps the results in mboundView01 and mboundView02. Each setter stores its
 * value, sets its dirty bit and asks for a rebind. executeBindings then takes the bits under the
 * lock, pushes only the changed values down and runs the children's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach into both children, so the
 * three bindings behave as one.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dormerio.s1000a.R;

/**
 * activity_device_settings includes include_device_settings (shown for a single speaker) and
 * include_device_settings_paired (shown for a stereo pair); each include hides itself through
 * audio.paired. The includes are bound first, by their "layout/<name>_0" root tags, to their own
 * bindings; mapping the root afterwards leaves those subtrees alone because they already carry a
 * binding. The four variables are handed down: audio and wifiName to both, masterShow and
 * slaveShow to the paired one. Dirty bits: 0x1 audio, 0x2 masterShow, 0x4 slaveShow, 0x8 wifiName,
 * 0x10 invalidate-all.
 */
public class ActivityDeviceSettingsBindingImpl extends ActivityDeviceSettingsBinding {

    /**
     * Both tables are null, so mapBindings gets no include table and no id table and fills only
     * slot 0 with the root; the includes are found by bindIncludes instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root tags and layout ids of the included layouts: index 0 is mboundView01, index 1 is
     * mboundView02.
     */
    private static final String[] sIncludeTags;
    private static final int[] sIncludeLayoutIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
        // The two arrays are parallel: the tag at index k is compared with a child's tag, and the
        // layout id at the same index is what that child is bound as.
        sIncludeTags = new String[] {"layout/include_device_settings_0", "layout/include_device_settings_paired_0"};
        sIncludeLayoutIds = new int[] {R.layout.include_device_settings, R.layout.include_device_settings_paired};
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dormerio.s1000a.databinding.IncludeDeviceSettingsBinding mboundView01;
    @NonNull
    private final com.dormerio.s1000a.databinding.IncludeDeviceSettingsPairedBinding mboundView02;

    public ActivityDeviceSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The includes are bound before the root is mapped; only the root itself is a slot.
        this(bindingComponent, root, bindIncludes(bindingComponent, root), mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, ViewDataBinding[] includes, Object[] bindings) {
        // Nothing observable is watched here; the included bindings watch the Audio fields.
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root LinearLayout. Its layout tag is cleared before setRootTag marks the
        // root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dormerio.s1000a.databinding.IncludeDeviceSettingsBinding) includes[0];
        this.mboundView02 = (com.dormerio.s1000a.databinding.IncludeDeviceSettingsPairedBinding) includes[1];
        setRootTag(root);
        // All values start marked dirty, so the first executeBindings hands whatever has been set
        // so far, possibly null, to both includes.
        invalidateAll();
    }

    /**
     * Binds every direct child of root whose tag names one of the included layouts to that
     * layout's binding. A missing include leaves its entry null.
     */
    private static ViewDataBinding[] bindIncludes(DataBindingComponent bindingComponent, View root) {
        // Sized by sIncludeTags, so index k always lines up with sIncludeTags[k] and
        // sIncludeLayoutIds[k].
        ViewDataBinding[] includes = new ViewDataBinding[sIncludeTags.length];
        // The cast requires root to be a ViewGroup. Only its direct children are scanned, so an
        // include nested deeper is not found.
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            for (int k = 0; k < sIncludeTags.length; k++) {
                // The null check keeps the first matching child; a later child with the same tag
                // is skipped. Calling equals on the constant means a child with no tag never
                // matches.
                if (includes[k] == null && sIncludeTags[k].equals(tag)) {
                    includes[k] = bind(bindingComponent, child, sIncludeLayoutIds[k]);
                }
            }
        }
        return includes;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings contains 0x10.
                // For example, after invalidateAll, dirtyFlags is 0x10, and 0x11, 0x12, 0x14 and
                // 0x18 all give a non-zero result, so every value is pushed.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind also reruns their own expressions
        // even when none of the forwarded values changed.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock and the children are asked afterwards, so a pending
            // pass in either child alone also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id that none of the four setters handles. A value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setAudio((com.dormerio.s1000a.model.Audio) variable);
        }
        else if (16 == variableId) {
            setMasterShow((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setSlaveShow((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setWifiName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudio(@Nullable com.dormerio.s1000a.model.Audio Audio) {
        this.mAudio = Audio;
        synchronized(this) {
            // OR keeps bits set by other setters since the last pass, so two setters called in a
            // row are both pushed.
            mDirtyFlags |= 0x1L;
        }
        // Passes on the same id that setVariable maps to this setter. requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMasterShow(@Nullable java.lang.Boolean MasterShow) {
        this.mMasterShow = MasterShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSlaveShow(@Nullable java.lang.Boolean SlaveShow) {
        this.mSlaveShow = SlaveShow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setWifiName(@Nullable java.lang.String WifiName) {
        this.mWifiName = WifiName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the owner to both children so the included bindings use the same lifecycle owner
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen in one locked step, so a setter running during the pass sets
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dormerio.s1000a.model.Audio audio = mAudio;
        java.lang.Boolean masterShow = mMasterShow;
        java.lang.Boolean slaveShow = mSlaveShow;
        java.lang.String wifiName = mWifiName;

        // Example: after setAudio alone, dirtyFlags is 0x1. Then 0x11 & 0x1 is non-zero, so audio
        // reaches both children, while 0x12, 0x14 and 0x18 give 0 and those blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView01.setAudio(audio);
            this.mboundView02.setAudio(audio);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Only the paired include takes masterShow and slaveShow; the single-speaker include
            // never receives them.
            this.mboundView02.setMasterShow(masterShow);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView02.setSlaveShow(slaveShow);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView01.setWifiName(wifiName);
            this.mboundView02.setWifiName(wifiName);
        }
        // The included bindings run right after, so both halves show the same state.
        mboundView01.executePendingBindings();
        mboundView02.executePendingBindings();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audio
        flag 1 (0x2L): masterShow
        flag 2 (0x4L): slaveShow
        flag 3 (0x8L): wifiName
        flag 4 (0x10L): null
    flag mapping end*/
}
