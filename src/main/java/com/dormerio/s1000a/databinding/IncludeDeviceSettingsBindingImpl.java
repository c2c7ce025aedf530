/*
 * Keeps sixteen views in step with a wifi name string and with an Audio model, eleven of whose
 * ObservableField properties each drive one or more of those views. The setters and the per-field
 * change handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits, then recomputes only the values whose mask matches. Bit 12 marks a
 * replaced Audio and bit 13 a full invalidation, and every Audio mask contains both, so either one
 * refreshes every Audio-derived view. Listeners on the Audio fields are registered again on each
 * pass through updateRegistration, so change callbacks follow whichever Audio is current.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class IncludeDeviceSettingsBindingImpl extends IncludeDeviceSettingsBinding {

    /**
     * Both tables stay null, so mapBindings has no included sub-layouts to expand and no views to
     * find by id alone; all sixteen views come from the array it returns.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.dormerio.s1000a.widget.LinearCornerView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks root and returns a sixteen-slot array in which index i holds the view for
     * mboundView i, and the private constructor unpacks that array.
     */
    public IncludeDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local observable slots, ids 0 to 10, one for each Audio field that onFieldChange
        // dispatches; the updateRegistration calls in executeBindings use exactly these ids.
        super(bindingComponent, root, 11
            );
        this.mboundView0 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0];
        // Each view's tag is cleared once its reference is taken, so the tags used during lookup
        // don't stay on the views; every view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.dormerio.s1000a.widget.LinearCornerView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // invalidateAll must run last: it schedules the first full bind, and without it no view
        // would get a value until a setter or field change ran.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones value from the field initializer
                // and any earlier bits are replaced by bit 13 alone. Every mask in executeBindings
                // includes bit 13, so the next pass rewrites every view.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including bit 13 right after construction; only
        // executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 27 and 2 are the same ids the matching setters pass to notifyPropertyChanged. Any
        // other id changes nothing and returns false. The value is cast without a type check, so a
        // wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        if (27 == variableId) {
            setWifiName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setAudio((com.dormerio.s1000a.model.Audio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiName(@Nullable java.lang.String Wifi_Name) {
        this.mWifiName = Wifi_Name;
        synchronized(this) {
            // Bit 11 appears only in the 0x2800 mask. A name change on its own therefore skips the
            // whole Audio block (0x800 & 0x37ff is 0) and rewrites just mboundView10.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAudio(@Nullable com.dormerio.s1000a.model.Audio Audio) {
        this.mAudio = Audio;
        synchronized(this) {
            // Bit 12 is in every Audio mask (0x3xxx), so replacing the Audio makes the next pass
            // re-read all eleven fields, register their listeners on the new object and refresh
            // the device-derived texts.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 to 10, and slot n sets dirty bit
        // n. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioVersionCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioEnableUpgrade((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAudioSupportAlexa((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAudioDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAudioEnableRename((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAudioProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeAudioReleaseData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeAudioUuid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAudioPaired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAudioEnableAlexa((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAudioProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioVersionCode(androidx.databinding.ObservableField<java.lang.String> AudioVersionCode, int fieldId) {
        // ObservableField reports fieldId 0 when its value is replaced through set. Only then is
        // bit 0 set and true returned, which lets the base class request a rebind; any other
        // fieldId is ignored. The handlers below follow the same pattern for bits 1 to 10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioEnableUpgrade(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioSupportAlexa(androidx.databinding.ObservableField<java.lang.Boolean> AudioSupportAlexa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioDeviceName(androidx.databinding.ObservableField<java.lang.String> AudioDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioEnableRename(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableRename, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioProductName(androidx.databinding.ObservableField<java.lang.String> AudioProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioReleaseData(androidx.databinding.ObservableField<java.lang.String> AudioReleaseData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioUuid(androidx.databinding.ObservableField<java.lang.String> AudioUuid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioPaired(androidx.databinding.ObservableField<java.lang.Boolean> AudioPaired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioEnableAlexa(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableAlexa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioProductCover(androidx.databinding.ObservableField<java.lang.String> AudioProductCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock, so a change that arrives during
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals. Every derived local below starts as null,
        // false or 0, and that default is what a view receives when audio or one of its fields is
        // null.
        java.lang.String Wifi_Name = mWifiName;
        androidx.databinding.ObservableField<java.lang.String> audioVersionCode = null;
        java.lang.String audioVersionCodeGet = null;
        java.lang.String audioProductName = null;
        java.lang.String audioLPDeviceGetIp = null;
        androidx.databinding.ObservableField<java.lang.Boolean> audioEnableAlexa = null;
        androidx.databinding.ObservableField<java.lang.Boolean> audioEnableRename = null;
        boolean audioPairedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> audioEnableUpgrade = null;
        boolean audioEnableRenameGet = false;
        int audioEnableAlexaGetRStringEmptyRStringLinked = 0;
        int audioLPDeviceGetDeviceStatusGetWifiStrength = 0;
        androidx.databinding.ObservableField<java.lang.String> audioDeviceName = null;
        boolean audioEnableAlexaGet = false;
        com.dormerio.s1000a.model.Audio audio = mAudio;
        androidx.databinding.ObservableField<java.lang.String> audioUuid = null;
        java.lang.String audioDeviceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> audioProductCover = null;
        com.zentalia.core.model.LPDeviceStatus audioLPDeviceDeviceStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> audioPaired1 = null;
        java.lang.String audioLPDeviceDeviceStatusGetMAC = null;
        java.lang.Boolean audioEnableUpgradeGetBoxed = null;
        boolean audioEnableUpgradeGet = false;
        com.zentalia.core.device.LPDevice audioLPDevice1 = null;
        androidx.databinding.ObservableField<java.lang.String> audioProductName1 = null;
        java.lang.String audioReleaseDataGet = null;
        java.lang.Boolean audioSupportAlexaGetBoxed = null;
        boolean audioSupportAlexaGet = false;
        androidx.databinding.ObservableField<java.lang.String> audioReleaseData1 = null;
        java.lang.String audioUuidGet = null;
        boolean notAudioPairedGet = false;
        java.lang.String audioProductCoverGet = null;
        java.lang.String audioLPDeviceGetDeviceStatusGetWifiStrengthGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> audioSupportAlexa = null;
        java.lang.Boolean audioPairedGetBoxed = null;
        java.lang.Boolean audioEnableRenameGetBoxed = null;
        java.lang.Boolean audioEnableAlexaGetBoxed = null;

        // 0x37ff covers bits 0 to 10, 12 and 13 but not bit 11. A wifi-name-only change therefore
        // skips every Audio read and the locals keep their defaults, but no Audio-fed view mask
        // contains bit 11, so none of those views is overwritten with a default.
        if ((dirtyFlags & 0x37ffL) != 0) {


            // Each block's mask is bits 12 and 13 plus one field bit. Example: a versionCode
            // change sets 0x1, and 0x1 & 0x3001 is nonzero, so only this block and the mboundView6
            // update below run.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (audio != null) {
                        // read audio.versionCode
                        audioVersionCode = audio.getVersionCode();
                    }
                    // Registers slot 0 on the current observable. When audio is null the argument
                    // is null, which drops any listener left on an earlier Audio's field, so that
                    // object stops triggering rebinds.
                    updateRegistration(0, audioVersionCode);


                    if (audioVersionCode != null) {
                        // read audio.versionCode.get()
                        audioVersionCodeGet = audioVersionCode.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (audio != null) {
                        // read audio.enableUpgrade
                        audioEnableUpgrade = audio.getEnableUpgrade();
                    }
                    updateRegistration(1, audioEnableUpgrade);


                    // safeUnbox turns a null Boolean into false, so an unset flag reads as false
                    // instead of throwing; the other boolean blocks work the same way.
                    if (audioEnableUpgrade != null) {
                        // read audio.enableUpgrade.get()
                        audioEnableUpgradeGetBoxed = audioEnableUpgrade.get();
                    }
                    // read safeUnbox(audio.enableUpgrade.get())
                    audioEnableUpgradeGet = androidx.databinding.ViewDataBinding.safeUnbox(audioEnableUpgradeGetBoxed);
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (audio != null) {
                        // read audio.supportAlexa
                        audioSupportAlexa = audio.getSupportAlexa();
                    }
                    updateRegistration(2, audioSupportAlexa);


                    if (audioSupportAlexa != null) {
                        // read audio.supportAlexa.get()
                        audioSupportAlexaGetBoxed = audioSupportAlexa.get();
                    }
                    // read safeUnbox(audio.supportAlexa.get())
                    audioSupportAlexaGet = androidx.databinding.ViewDataBinding.safeUnbox(audioSupportAlexaGetBoxed);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (audio != null) {
                        // read audio.deviceName
                        audioDeviceName = audio.getDeviceName();
                    }
                    updateRegistration(3, audioDeviceName);


                    if (audioDeviceName != null) {
                        // read audio.deviceName.get()
                        audioDeviceNameGet = audioDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (audio != null) {
                        // read audio.enableRename
                        audioEnableRename = audio.getEnableRename();
                    }
                    updateRegistration(4, audioEnableRename);


                    if (audioEnableRename != null) {
                        // read audio.enableRename.get()
                        audioEnableRenameGetBoxed = audioEnableRename.get();
                    }
                    // read safeUnbox(audio.enableRename.get())
                    audioEnableRenameGet = androidx.databinding.ViewDataBinding.safeUnbox(audioEnableRenameGetBoxed);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (audio != null) {
                        // read audio.productName
                        audioProductName1 = audio.getProductName();
                    }
                    updateRegistration(5, audioProductName1);


                    if (audioProductName1 != null) {
                        // read audio.productName.get()
                        audioProductName = audioProductName1.get();
                    }
            }
            // Mask 0x3000 has no field bit, and device, its IP and its status are plain getters
            // with no registration. These values therefore refresh only when the Audio is replaced
            // or everything is invalidated, not when they change inside the same object.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (audio != null) {
                        // read audio.device
                        audioLPDevice1 = audio.getDevice();
                    }


                    if (audioLPDevice1 != null) {
                        // read audio.device.getIp()
                        audioLPDeviceGetIp = audioLPDevice1.getIp();
                        // read audio.device.deviceStatus
                        audioLPDeviceDeviceStatus = audioLPDevice1.getDeviceStatus();
                    }


                    // With no device or no status, the strength stays 0, so mboundView11 gets the
                    // text "0" while the IP and MAC views get null.
                    if (audioLPDeviceDeviceStatus != null) {
                        // read audio.device.deviceStatus.getWifiStrength()
                        audioLPDeviceGetDeviceStatusGetWifiStrength = audioLPDeviceDeviceStatus.getWifiStrength();
                        // read audio.device.deviceStatus.MAC
                        audioLPDeviceDeviceStatusGetMAC = audioLPDeviceDeviceStatus.getMAC();
                    }


                    // read String.valueOf(audio.device.deviceStatus.getWifiStrength())
                    audioLPDeviceGetDeviceStatusGetWifiStrengthGet = java.lang.String.valueOf(audioLPDeviceGetDeviceStatusGetWifiStrength);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (audio != null) {
                        // read audio.releaseData
                        audioReleaseData1 = audio.getReleaseData();
                    }
                    updateRegistration(6, audioReleaseData1);


                    if (audioReleaseData1 != null) {
                        // read audio.releaseData.get()
                        audioReleaseDataGet = audioReleaseData1.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (audio != null) {
                        // read audio.uuid
                        audioUuid = audio.getUuid();
                    }
                    updateRegistration(7, audioUuid);


                    if (audioUuid != null) {
                        // read audio.uuid.get()
                        audioUuidGet = audioUuid.get();
                    }
            }
            // The paired value is inverted for the root view: paired null or false gives true, and
            // paired true gives false.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (audio != null) {
                        // read audio.paired
                        audioPaired1 = audio.getPaired();
                    }
                    updateRegistration(8, audioPaired1);


                    if (audioPaired1 != null) {
                        // read audio.paired.get()
                        audioPairedGetBoxed = audioPaired1.get();
                    }
                    // read safeUnbox(audio.paired.get())
                    audioPairedGet = androidx.databinding.ViewDataBinding.safeUnbox(audioPairedGetBoxed);


                    // read !safeUnbox(audio.paired.get())
                    notAudioPairedGet = !audioPairedGet;
            }
            // The unboxed slot-9 flag selects a string resource id, R.string.linked when true and
            // R.string.empty otherwise (null counts as false), which bindText later applies to
            // mboundView15.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (audio != null) {
                        // read audio.enableAlexa
                        audioEnableAlexa = audio.getEnableAlexa();
                    }
                    updateRegistration(9, audioEnableAlexa);


                    if (audioEnableAlexa != null) {
                        // read audio.enableAlexa.get()
                        audioEnableAlexaGetBoxed = audioEnableAlexa.get();
                    }
                    // read safeUnbox(audio.enableAlexa.get())
                    audioEnableAlexaGet = androidx.databinding.ViewDataBinding.safeUnbox(audioEnableAlexaGetBoxed);
                // These bits go only into the local copy, after mDirtyFlags has already been
                // cleared, so they never reach the stored flags.
                if((dirtyFlags & 0x3200L) != 0) {
                    if(audioEnableAlexaGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read safeUnbox(audio.enableAlexa.get()) ? @string/linked : @string/empty
                    audioEnableAlexaGetRStringEmptyRStringLinked = ((audioEnableAlexaGet) ? (R.string.linked) : (R.string.empty));
            }
            // The productCover string goes to bindUrl for mboundView1 below; a null Audio or a
            // null field passes null.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (audio != null) {
                        // read audio.productCover
                        audioProductCover = audio.getProductCover();
                    }
                    updateRegistration(10, audioProductCover);


                    if (audioProductCover != null) {
                        // read audio.productCover.get()
                        audioProductCoverGet = audioProductCover.get();
                    }
            }
        }

        // The wifi name is rewritten only on bit 11 or a full invalidation; Audio changes never
        // touch mboundView10.
        if ((dirtyFlags & 0x2800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, Wifi_Name);
        }
        // The three device texts share mask 0x3000, the same mask as the block that computed them.
        if ((dirtyFlags & 0x3000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, audioLPDeviceGetDeviceStatusGetWifiStrengthGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, audioLPDeviceGetIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, audioLPDeviceDeviceStatusGetMAC);
        }
        // The root view's visibility binding receives !paired, as computed in the paired block.
        if ((dirtyFlags & 0x3100L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView0, notAudioPairedGet);
        }
        // mboundView2's enabled state and mboundView4's visibility both come from the same
        // enableRename value, so they always change together.
        if ((dirtyFlags & 0x3010L) != 0) {
            this.mboundView2.setEnabled(audioEnableRenameGet);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView4, audioEnableRenameGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, audioProductCoverGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView14, audioSupportAlexaGet);
        }
        // This passes a resource id, not text; with the slot-9 flag null or false the id is
        // R.string.empty.
        if ((dirtyFlags & 0x3200L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindText(this.mboundView15, audioEnableAlexaGetRStringEmptyRStringLinked);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, audioProductName);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, audioVersionCodeGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, audioReleaseDataGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, audioUuidGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.mboundView9, audioEnableUpgradeGet);
        }
        // Each remaining view refreshes only on its own field bit, bit 12 or bit 13. For example,
        // a deviceName change sets 0x8, and only mboundView3 is updated here.
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, audioDeviceNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audio.versionCode
        flag 1 (0x2L): audio.enableUpgrade
        flag 2 (0x4L): audio.supportAlexa
        flag 3 (0x8L): audio.deviceName
        flag 4 (0x10L): audio.enableRename
        flag 5 (0x20L): audio.productName
        flag 6 (0x40L): audio.releaseData
        flag 7 (0x80L): audio.uuid
        flag 8 (0x100L): audio.paired
        flag 9 (0x200L): audio.enableAlexa
        flag 10 (0x400L): audio.productCover
        flag 11 (0x800L): Wifi_Name
        flag 12 (0x1000L): audio
        flag 13 (0x2000L): null
        flag 14 (0x4000L): safeUnbox(audio.enableAlexa.get()) ? @string/linked : @string/empty
        flag 15 (0x8000L): safeUnbox(audio.enableAlexa.get()) ? @string/linked : @string/empty
    flag mapping end*/
}
