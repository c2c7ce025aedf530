/*
 * Keeps a device-settings panel of 32 views in step with an Audio model and two Booleans,
 * masterShow and slaveShow, that open or close two sections. Setters and change callbacks never
 * touch views directly: they set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * copies and clears those bits, rereads only the sources whose bits are set, and writes the
 * results to the views guarded by matching masks. Each Audio observable field has a fixed slot
 * from 0 to 17. That slot is the id passed to updateRegistration, the case in onFieldChange and
 * the bit position in mDirtyFlags, so all three must change together.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.model.Audio;
import com.dormerio.s1000a.widget.LinearCornerView;

/**
 * Views are held as final fields, while the bound values live in fields inherited from
 * IncludeDeviceSettingsPairedBinding (mMasterShow, mAudio, mSlaveShow, mWifiName). The only other
 * mutable state is the mDirtyFlags bit set.
 */
public class IncludeDeviceSettingsPairedBindingImpl extends IncludeDeviceSettingsPairedBinding  {

    /**
     * Both tables are null because the layout declares no included sub-layouts and no extra
     * id-only views, so mapBindings fills the bindings array from the tagged views alone.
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
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN field holds the view found at slot N of the array from mapBindings. Its
     * declared type must match the cast in the private constructor, or construction fails with
     * ClassCastException.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final ImageView mboundView19;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final RelativeLayout mboundView20;
    @NonNull
    private final ImageView mboundView21;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final ImageView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final LinearLayout mboundView29;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearCornerView mboundView30;
    @NonNull
    private final TextView mboundView31;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Public entry point that collects the views under root into an array before delegating to the
     * private constructor.
     */
    public IncludeDeviceSettingsPairedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the length of the bindings array, covering slots 0 to 31 read below; a view added
        // to the layout needs this count raised, or the constructor indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private IncludeDeviceSettingsPairedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local fields this binding can track, matching slots 0 to
        // 17 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 18
            );
        // Each view is captured first and its layout tag is then cleared; once all are taken,
        // setRootTag marks the root as belonging to this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearCornerView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The root is tagged only after every view field is assigned, and invalidateAll comes
        // last, so the first rebind it schedules finds all views in place.
        setRootTag(root);
        // Java runs the field initializer, which sets mDirtyFlags to all ones, before this body,
        // so invalidateAll then replaces it with the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Forces every binding to run again on the next pass, including the constant ones guarded only
     * by the full-rebind bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 22 (0x400000) is set, and every mask tested in executeBindings contains
                // 0x400000, so this one bit reaches every view write.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed, used to decide if executePendingBindings has work to
     * do.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and change handlers use, so a bit set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for any id other than 16, 27,
        // 2 and 23. A value of the wrong type throws ClassCastException at the cast instead of
        // returning false.
        boolean variableSet = true;
        if (16 == variableId) {
            setMasterShow((Boolean) variable);
        }
        else if (27 == variableId) {
            setWifiName((String) variable);
        }
        else if (2 == variableId) {
            setAudio((com.dormerio.s1000a.model.Audio) variable);
        }
        else if (23 == variableId) {
            setSlaveShow((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMasterShow(@Nullable Boolean MasterShow) {
        this.mMasterShow = MasterShow;
        synchronized(this) {
            // Sets bit 18 (0x40000), which only the masterShow masks 0x440000 test, so the Audio
            // reads and the slave section are skipped on the resulting pass.
            mDirtyFlags |= 0x40000L;
        }
        // Uses property id 16, the same id setVariable routes to this setter, so listeners and
        // setVariable agree on the name of this property.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setWifiName(@Nullable String WifiName) {
        this.mWifiName = WifiName;
    }

    @Override
    public void setAudio(@Nullable com.dormerio.s1000a.model.Audio Audio) {
        // The Audio reference is replaced before the bit is set, so the pass triggered below reads
        // the fields of the new object.
        this.mAudio = Audio;
        synchronized(this) {
            // Bit 20 (0x100000) is part of every Audio mask in executeBindings, so replacing the
            // Audio rereads all eighteen fields and moves each listener registration onto the new
            // object's fields.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSlaveShow(@Nullable Boolean SlaveShow) {
        // Same steps as setMasterShow, with bit 21 (0x200000) and property id 23; this value
        // drives the slave arrow and the visibility of mboundView20 and mboundView29.
        this.mSlaveShow = SlaveShow;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAudioVersionCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioReleaseDataSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAudioDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAudioProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAudioUuid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAudioSoundChannelBlackDescriptor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeAudioUuidSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAudioProductCoverSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAudioEnableAlexa((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAudioSupportAlexa((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAudioReleaseData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeAudioProductNameSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeAudioGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeAudioPaired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAudioVersionCodeSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAudioSoundChannelBlackDescriptorSlave((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeAudioDeviceNameSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeAudioProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a change to its value with field id 0, so only that id sets bit 0
     * (0x1). Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeAudioVersionCode(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler below has the same shape. Its bit is 1 shifted left by its slot: slot 1 sets
     * 0x2 and slot 12 sets 0x1000. A change therefore reruns only the blocks whose masks contain
     * that bit.
     */
    private boolean onChangeAudioReleaseDataSlave(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioDeviceName(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioProductName(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUuid(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Integer-typed fields use the same handling as the String ones; only the later unboxing
     * differs.
     */
    private boolean onChangeAudioSoundChannelBlackDescriptor(androidx.databinding.ObservableField<java.lang.Integer> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUuidSlave(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioProductCoverSlave(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioEnableAlexa(androidx.databinding.ObservableField<java.lang.Boolean> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioSupportAlexa(androidx.databinding.ObservableField<java.lang.Boolean> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioReleaseData(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioProductNameSlave(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioGroupName(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The paired bit 0x2000 feeds mask 0x502000, which drives the visibility of the root view
     * mboundView0.
     */
    private boolean onChangeAudioPaired(androidx.databinding.ObservableField<java.lang.Boolean> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioVersionCodeSlave(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioSoundChannelBlackDescriptorSlave(androidx.databinding.ObservableField<java.lang.Integer> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioDeviceNameSlave(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last slot: 1 shifted by 17 is 0x20000, the highest Audio field bit, which is why the Audio
     * fields together span 0x3ffff.
     */
    private boolean onChangeAudioProductCover(androidx.databinding.ObservableField<java.lang.String> Audio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. Each source is read only when its mask overlaps the
     * dirty bits, and each view is written only under the same mask as the value it shows.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step. A setter or field change that lands
        // while the views are being updated sets fresh bits and leads to another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so the whole pass uses one consistent set
        // of values even if a setter runs during it.
        java.lang.Boolean masterShow = mMasterShow;
        Audio audio = mAudio;
        java.lang.Boolean slaveShow = mSlaveShow;
        // These defaults stay in place when a block is skipped. Each view write below is guarded
        // by the same mask as the block that computes its value, so a skipped default is never
        // written to a view.
        boolean masterShowBoolean = false;
        int masterShowArrowDrawable = 0;
        boolean slaveShowBoolean = false;
        int slaveShowArrowDrawable = 0;
        java.lang.String audioVersionCodeGet = null;
        java.lang.String audioReleaseDataSlaveGet = null;
        java.lang.String audioDeviceNameGet = null;
        java.lang.String audioProductNameGet = null;
        java.lang.String audioUuidGet = null;
        int audioSoundChannelBlackDescriptorInt = 0;
        java.lang.String audioUuidSlaveGet = null;
        java.lang.String audioProductCoverSlaveGet = null;
        int audioEnableAlexaText = 0;
        boolean audioSupportAlexaBoolean = false;
        java.lang.String audioReleaseDataGet = null;
        java.lang.String audioProductNameSlaveGet = null;
        java.lang.String audioGroupNameGet = null;
        boolean audioPairedBoolean = false;
        java.lang.String audioVersionCodeSlaveGet = null;
        int audioSoundChannelBlackDescriptorSlaveInt = 0;
        java.lang.String audioDeviceNameSlaveGet = null;
        java.lang.String audioProductCoverGet = null;

        // Runs when masterShow changed or on a full rebind. safeUnbox turns null into false, so
        // masterShow null gives masterShowBoolean false and the arrow_down_gray drawable.
        if ((dirtyFlags & 0x440000L) != 0) {
                masterShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(masterShow);
                if ((dirtyFlags & 0x440000L) != 0) {
                    // Marks the branch taken (0x1000000 for true, 0x800000 for false) in the local
                    // copy only; mDirtyFlags is already cleared and the view writes test lower
                    // bits.
                    dirtyFlags |= masterShowBoolean ? 0x1000000L : 0x800000L;
                }
                masterShowArrowDrawable = masterShowBoolean ? R.drawable.arrow_up_gray : R.drawable.arrow_down_gray;
        }

        // 0x53ffff combines all eighteen field bits (0x3ffff) with the audio bit (0x100000) and
        // the full-rebind bit (0x400000). When only masterShow or slaveShow changed, every Audio
        // read is skipped here.
        if ((dirtyFlags & 0x53ffffL) != 0) {

            // Example: after a change to versionCode alone, dirtyFlags is 0x1. That passes
            // 0x53ffff and 0x500001 but no other inner test, so only this field is reread and only
            // mboundView12 is rewritten.
            if ((dirtyFlags & 0x500001L) != 0) {
                ObservableField<java.lang.String> audioVersionCode = null;
                if (audio != null) {
                    audioVersionCode = audio.getVersionCode();
                }
                // Registering under slot 0 attaches a listener so later changes reach
                // onFieldChange case 0. When audio or its field is null, null is passed, which
                // drops any listener left on an earlier Audio's field.
                updateRegistration(0, audioVersionCode);
                // With no Audio or no field object, the text stays null and is written out as
                // null.
                if (audioVersionCode != null) {
                    audioVersionCodeGet = audioVersionCode.get();
                }
            }

            if ((dirtyFlags & 0x500002L) != 0) {
                ObservableField<java.lang.String> audioReleaseDataSlave = null;
                if (audio != null) {
                    audioReleaseDataSlave = audio.getReleaseDataSlave();
                }
                updateRegistration(1, audioReleaseDataSlave);
                if (audioReleaseDataSlave != null) {
                    audioReleaseDataSlaveGet = audioReleaseDataSlave.get();
                }
            }

            if ((dirtyFlags & 0x500004L) != 0) {
                ObservableField<java.lang.String> audioDeviceName = null;
                if (audio != null) {
                    audioDeviceName = audio.getDeviceName();
                }
                // Slot 2 here must match case 2 in onFieldChange and flag bit 0x4 in
                // onChangeAudioDeviceName.
                updateRegistration(2, audioDeviceName);
                if (audioDeviceName != null) {
                    audioDeviceNameGet = audioDeviceName.get();
                }
            }

            if ((dirtyFlags & 0x500008L) != 0) {
                ObservableField<java.lang.String> audioProductName = null;
                if (audio != null) {
                    audioProductName = audio.getProductName();
                }
                updateRegistration(3, audioProductName);
                if (audioProductName != null) {
                    audioProductNameGet = audioProductName.get();
                }
            }

            if ((dirtyFlags & 0x500010L) != 0) {
                ObservableField<java.lang.String> audioUuid = null;
                if (audio != null) {
                    audioUuid = audio.getUuid();
                }
                updateRegistration(4, audioUuid);
                if (audioUuid != null) {
                    audioUuidGet = audioUuid.get();
                }
            }

            if ((dirtyFlags & 0x500020L) != 0) {
                ObservableField<java.lang.Integer> audioSoundChannelBlackDescriptor = null;
                if (audio != null) {
                    audioSoundChannelBlackDescriptor = audio.getSoundChannelBlackDescriptor();
                }
                updateRegistration(5, audioSoundChannelBlackDescriptor);
                // A missing field or a null value unboxes to 0, and that int is later passed to
                // bindDrawable for mboundView2.
                audioSoundChannelBlackDescriptorInt = androidx.databinding.ViewDataBinding.safeUnbox(audioSoundChannelBlackDescriptor != null
                        ? audioSoundChannelBlackDescriptor.get() : null);
            }

            if ((dirtyFlags & 0x500040L) != 0) {
                ObservableField<java.lang.String> audioUuidSlave = null;
                if (audio != null) {
                    audioUuidSlave = audio.getUuidSlave();
                }
                updateRegistration(6, audioUuidSlave);
                if (audioUuidSlave != null) {
                    audioUuidSlaveGet = audioUuidSlave.get();
                }
            }

            if ((dirtyFlags & 0x500080L) != 0) {
                ObservableField<java.lang.String> audioProductCoverSlave = null;
                if (audio != null) {
                    audioProductCoverSlave = audio.getProductCoverSlave();
                }
                updateRegistration(7, audioProductCoverSlave);
                if (audioProductCoverSlave != null) {
                    audioProductCoverSlaveGet = audioProductCoverSlave.get();
                }
            }

            if ((dirtyFlags & 0x500100L) != 0) {
                ObservableField<java.lang.Boolean> audioEnableAlexa = null;
                if (audio != null) {
                    audioEnableAlexa = audio.getEnableAlexa();
                }
                updateRegistration(8, audioEnableAlexa);
                // A null enableAlexa unboxes to false, like an explicit false.
                boolean audioEnableAlexaBoolean = androidx.databinding.ViewDataBinding.safeUnbox(audioEnableAlexa != null ? audioEnableAlexa.get() : null);
                if ((dirtyFlags & 0x500100L) != 0) {
                    // Local branch marker only, as with masterShow: 0x10000000 for true, 0x8000000
                    // for false.
                    dirtyFlags |= audioEnableAlexaBoolean ? 0x10000000L : 0x8000000L;
                }
                // The result is a string resource id rather than text: true gives R.string.linked,
                // false or null gives R.string.empty, and the int is passed to bindText for
                // mboundView31.
                audioEnableAlexaText = audioEnableAlexaBoolean ? R.string.linked : R.string.empty;
            }

            if ((dirtyFlags & 0x500200L) != 0) {
                ObservableField<java.lang.Boolean> audioSupportAlexa = null;
                if (audio != null) {
                    audioSupportAlexa = audio.getSupportAlexa();
                }
                updateRegistration(9, audioSupportAlexa);
                // supportAlexa only decides the value passed to bindVisibility for mboundView30;
                // null counts as false.
                audioSupportAlexaBoolean = androidx.databinding.ViewDataBinding.safeUnbox(audioSupportAlexa != null ? audioSupportAlexa.get() : null);
            }

            if ((dirtyFlags & 0x500400L) != 0) {
                ObservableField<java.lang.String> audioReleaseData = null;
                if (audio != null) {
                    audioReleaseData = audio.getReleaseData();
                }
                updateRegistration(10, audioReleaseData);
                if (audioReleaseData != null) {
                    audioReleaseDataGet = audioReleaseData.get();
                }
            }

            if ((dirtyFlags & 0x500800L) != 0) {
                ObservableField<java.lang.String> audioProductNameSlave = null;
                if (audio != null) {
                    audioProductNameSlave = audio.getProductNameSlave();
                }
                updateRegistration(11, audioProductNameSlave);
                if (audioProductNameSlave != null) {
                    audioProductNameSlaveGet = audioProductNameSlave.get();
                }
            }

            if ((dirtyFlags & 0x501000L) != 0) {
                ObservableField<java.lang.String> audioGroupName = null;
                if (audio != null) {
                    audioGroupName = audio.getGroupName();
                }
                updateRegistration(12, audioGroupName);
                if (audioGroupName != null) {
                    audioGroupNameGet = audioGroupName.get();
                }
            }

            if ((dirtyFlags & 0x502000L) != 0) {
                ObservableField<java.lang.Boolean> audioPaired = null;
                if (audio != null) {
                    audioPaired = audio.getPaired();
                }
                updateRegistration(13, audioPaired);
                // paired feeds bindVisibility on the root mboundView0, so with no Audio, or a null
                // paired value, false is passed for the whole panel.
                audioPairedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(audioPaired != null ? audioPaired.get() : null);
            }

            if ((dirtyFlags & 0x504000L) != 0) {
                ObservableField<java.lang.String> audioVersionCodeSlave = null;
                if (audio != null) {
                    audioVersionCodeSlave = audio.getVersionCodeSlave();
                }
                updateRegistration(14, audioVersionCodeSlave);
                if (audioVersionCodeSlave != null) {
                    audioVersionCodeSlaveGet = audioVersionCodeSlave.get();
                }
            }

            if ((dirtyFlags & 0x508000L) != 0) {
                ObservableField<java.lang.Integer> audioSoundChannelBlackDescriptorSlave = null;
                if (audio != null) {
                    audioSoundChannelBlackDescriptorSlave = audio.getSoundChannelBlackDescriptorSlave();
                }
                updateRegistration(15, audioSoundChannelBlackDescriptorSlave);
                // Same null-to-0 rule as the main channel descriptor; the result goes to
                // bindDrawable for mboundView16.
                audioSoundChannelBlackDescriptorSlaveInt = androidx.databinding.ViewDataBinding.safeUnbox(audioSoundChannelBlackDescriptorSlave != null
                        ? audioSoundChannelBlackDescriptorSlave.get() : null);
            }

            if ((dirtyFlags & 0x510000L) != 0) {
                ObservableField<java.lang.String> audioDeviceNameSlave = null;
                if (audio != null) {
                    audioDeviceNameSlave = audio.getDeviceNameSlave();
                }
                updateRegistration(16, audioDeviceNameSlave);
                if (audioDeviceNameSlave != null) {
                    audioDeviceNameSlaveGet = audioDeviceNameSlave.get();
                }
            }

            if ((dirtyFlags & 0x520000L) != 0) {
                ObservableField<java.lang.String> audioProductCover = null;
                if (audio != null) {
                    audioProductCover = audio.getProductCover();
                }
                updateRegistration(17, audioProductCover);
                if (audioProductCover != null) {
                    audioProductCoverGet = audioProductCover.get();
                }
            }
        }

        // Mirrors the masterShow block with bit 0x200000. For example, slaveShow true gives the
        // arrow_up_gray drawable for mboundView19 and true for mboundView20 and mboundView29.
        if ((dirtyFlags & 0x600000L) != 0) {
                slaveShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(slaveShow);
                if ((dirtyFlags & 0x600000L) != 0) {
                    // Local branch marker only: 0x4000000 for true, 0x2000000 for false.
                    dirtyFlags |= slaveShowBoolean ? 0x4000000L : 0x2000000L;
                }
                slaveShowArrowDrawable = slaveShowBoolean ? R.drawable.arrow_up_gray : R.drawable.arrow_down_gray;
        }

        if ((dirtyFlags & 0x502000L) != 0) {
            // Guarded by 0x502000, so the root's visibility is recomputed on a paired change, a
            // new Audio or a full rebind.
            DataBindingCompatKt.bindVisibility(this.mboundView0, audioPairedBoolean);
        }
        if ((dirtyFlags & 0x501000L) != 0) {
            DataBindingCompatKt.bindText(this.mboundView1, audioGroupNameGet);
        }
        // Only the full-rebind bit reaches this block, and only invalidateAll sets it. These fixed
        // states (mboundView10 and mboundView24 given false, mboundView8 and mboundView22
        // disabled) are applied on the first pass and after invalidateAll, never by a setter or
        // field change.
        if ((dirtyFlags & 0x400000L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView10, false);
            this.mboundView22.setEnabled(false);
            DataBindingCompatKt.bindVisibility(this.mboundView24, false);
            this.mboundView8.setEnabled(false);
        }
        // productName reaches two views by different routes: TextViewBindingAdapter.setText for
        // mboundView11 and the bindText helper for mboundView4.
        if ((dirtyFlags & 0x500008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, audioProductNameGet);
            DataBindingCompatKt.bindText(this.mboundView4, audioProductNameGet);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, audioVersionCodeGet);
        }
        if ((dirtyFlags & 0x500400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, audioReleaseDataGet);
        }
        if ((dirtyFlags & 0x500010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, audioUuidGet);
        }
        // mboundView15 and mboundView6 receive the same masterShow value, and mboundView5 shows
        // the arrow chosen for it, so the section and its arrow stay in step.
        if ((dirtyFlags & 0x440000L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView15, masterShowBoolean);
            DataBindingCompatKt.bindDrawable(this.mboundView5, masterShowArrowDrawable);
            DataBindingCompatKt.bindVisibility(this.mboundView6, masterShowBoolean);
        }
        if ((dirtyFlags & 0x508000L) != 0) {
            // The int comes from soundChannelBlackDescriptorSlave, or 0 when it is missing, and is
            // passed unchanged as the drawable id.
            DataBindingCompatKt.bindDrawable(this.mboundView16, audioSoundChannelBlackDescriptorSlaveInt);
        }
        // deviceNameSlave is shown in two places, so both views are written under the same mask.
        if ((dirtyFlags & 0x510000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, audioDeviceNameSlaveGet);
            TextViewBindingAdapter.setText(this.mboundView23, audioDeviceNameSlaveGet);
        }
        // productNameSlave reaches mboundView18 through bindText and mboundView25 through
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x500800L) != 0) {
            DataBindingCompatKt.bindText(this.mboundView18, audioProductNameSlaveGet);
            TextViewBindingAdapter.setText(this.mboundView25, audioProductNameSlaveGet);
        }
        // Arrow and both slave containers share mask 0x600000, so they switch together when
        // slaveShow changes.
        if ((dirtyFlags & 0x600000L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView19, slaveShowArrowDrawable);
            DataBindingCompatKt.bindVisibility(this.mboundView20, slaveShowBoolean);
            DataBindingCompatKt.bindVisibility(this.mboundView29, slaveShowBoolean);
        }
        if ((dirtyFlags & 0x500020L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView2, audioSoundChannelBlackDescriptorInt);
        }
        if ((dirtyFlags & 0x500080L) != 0) {
            // bindUrl receives the cover string as read, which is null when no Audio or field is
            // present.
            DataBindingCompatKt.bindUrl(this.mboundView21, audioProductCoverSlaveGet);
        }
        if ((dirtyFlags & 0x504000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, audioVersionCodeSlaveGet);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView27, audioReleaseDataSlaveGet);
        }
        if ((dirtyFlags & 0x500040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, audioUuidSlaveGet);
        }
        // deviceName is written to both mboundView3 and mboundView9 under one mask.
        if ((dirtyFlags & 0x500004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, audioDeviceNameGet);
            TextViewBindingAdapter.setText(this.mboundView9, audioDeviceNameGet);
        }
        if ((dirtyFlags & 0x500200L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView30, audioSupportAlexaBoolean);
        }
        // Passes the resource id chosen earlier, not a String, so the int-taking bindText helper
        // is the one used here.
        if ((dirtyFlags & 0x500100L) != 0) {
            DataBindingCompatKt.bindText(this.mboundView31, audioEnableAlexaText);
        }
        // The main cover string goes to mboundView7; the slave cover went to mboundView21 under
        // its own bit 0x80.
        if ((dirtyFlags & 0x520000L) != 0) {
            DataBindingCompatKt.bindUrl(this.mboundView7, audioProductCoverGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audio.versionCode
        flag 1 (0x2L): audio.releaseDataSlave
        flag 2 (0x4L): audio.deviceName
        flag 3 (0x8L): audio.productName
        flag 4 (0x10L): audio.uuid
        flag 5 (0x20L): audio.soundChannelBlackDescriptor
        flag 6 (0x40L): audio.uuidSlave
        flag 7 (0x80L): audio.productCoverSlave
        flag 8 (0x100L): audio.enableAlexa
        flag 9 (0x200L): audio.supportAlexa
        flag 10 (0x400L): audio.releaseData
        flag 11 (0x800L): audio.productNameSlave
        flag 12 (0x1000L): audio.groupName
        flag 13 (0x2000L): audio.paired
        flag 14 (0x4000L): audio.versionCodeSlave
        flag 15 (0x8000L): audio.soundChannelBlackDescriptorSlave
        flag 16 (0x10000L): audio.deviceNameSlave
        flag 17 (0x20000L): audio.productCover
        flag 18 (0x40000L): masterShow
        flag 20 (0x100000L): audio
        flag 21 (0x200000L): slaveShow
        flag 22 (0x400000L): null
    flag mapping end*/
}
