/*
 * Keeps the device screen's views in step with DeviceInfoViewModel: the device name, the box
 * battery text, icon and visibility, the song and lyric texts, the volume bar and number, and
 * whether play, previous and next are enabled. setData, and a change in any of the seven observed
 * LiveData values, sets bits in mDirtyFlags and schedules a rebind. executeBindings later takes
 * and clears those bits, rereads only the affected values from the model, and writes them to the
 * matching views. Each LiveData is registered under a local field id from 0 to 6, and
 * onFieldChange turns a change under that id into its dirty bit. Writes to mDirtyFlags outside its
 * initializer are made while holding this object's lock.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.model.v2Model.Battery;
import com.dormerio.s1000a.model.v2Model.DeviceInfo;
import com.dormerio.s1000a.model.v2Model.queryData;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 13 to 38 of the bindings array. Slots below 13 are filled from
        // the layout's binding tags, which is why the constructor reads those views by index as
        // well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 13);
        sViewsWithIds.put(R.id.ivBack, 14);
        sViewsWithIds.put(R.id.tvSubTitle, 15);
        sViewsWithIds.put(R.id.tvRightTip, 16);
        sViewsWithIds.put(R.id.ivRight, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.rvHiResImg, 19);
        sViewsWithIds.put(R.id.ivProduct, 20);
        sViewsWithIds.put(R.id.box_tip_tv, 21);
        sViewsWithIds.put(R.id.llVolumeView, 22);
        sViewsWithIds.put(R.id.wifi_test, 23);
        sViewsWithIds.put(R.id.buttonSend, 24);
        sViewsWithIds.put(R.id.test_tip_tv, 25);
        sViewsWithIds.put(R.id.rvInputSourceList, 26);
        sViewsWithIds.put(R.id.rvInputSoundTrackLayout, 27);
        sViewsWithIds.put(R.id.rvInputSoundTrackList, 28);
        sViewsWithIds.put(R.id.ivInputTrackQuestion, 29);
        sViewsWithIds.put(R.id.rvEqList, 30);
        sViewsWithIds.put(R.id.chart, 31);
        sViewsWithIds.put(R.id.ambient, 32);
        sViewsWithIds.put(R.id.rlLightSetting, 33);
        sViewsWithIds.put(R.id.iconNext1, 34);
        sViewsWithIds.put(R.id.tvLightValue, 35);
        sViewsWithIds.put(R.id.rlMonitorSetting, 36);
        sViewsWithIds.put(R.id.iconNext2, 37);
        sViewsWithIds.put(R.id.tvMonitorValue, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Its visibility follows whether the current query value carries a Battery object.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 39, so slots 0 through 38 exist. mapBindings walks the view
        // tree from root once and fills each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field ids, matching the sources 0 to 6 handled in
        // onFieldChange. Each slot cast below must line up with the field order of the superclass
        // constructor.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[24]
            , (com.dormerio.s1000a.widget.CurveGraphView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.SeekBar) bindings[11]
            , (com.dormerio.s1000a.widget.CustomNestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            );
        // The tags were only needed to locate these views, so they are reset to null once the
        // views are found.
        this.boxBatTv.setTag(null);
        this.boxStatusIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.next.setTag(null);
        this.play.setTag(null);
        this.previous.setTag(null);
        this.sbVolume.setTag(null);
        this.tvSongName.setTag(null);
        this.tvSonger.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVolume.setTag(null);
        // Ties the root view to this binding, so a later bind() on the same view returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every view even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 8 instead of OR-ing into the pending bits. Every mask tested in
                // executeBindings includes 0x100, so this one bit refreshes every view group and
                // covers anything that was pending.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; the check uses the same
            // lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the data variable; any other id returns false, so the caller learns
        // this layout has no such variable.
        boolean variableSet = true;
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            // The cast throws ClassCastException for a non-null object that is not a
            // DeviceInfoViewModel; null passes through.
            setData((com.dormerio.s1000a.viewmodel.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dormerio.s1000a.viewmodel.DeviceInfoViewModel Data) {
        // Stored before the flag is set, so a rebind triggered by the flag sees the new model.
        this.mData = Data;
        synchronized(this) {
            // Flag 7 (0x80) is part of every mask in executeBindings, so a new model rereads all
            // seven LiveData sources and moves the observers onto them.
            mDirtyFlags |= 0x80L;
        }
        // Announces property 7 to listeners registered on this binding.
        notifyPropertyChanged(7);
        // Schedules executeBindings instead of running it now, so several changes in a row are
        // applied in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; ids 0 to
        // 6 map to dirty bits 1 << id. Returning true tells the base class a rebind is needed, and
        // an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataQueryLiveData((androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData>) object, fieldId);
            case 1 :
                return onChangeDataLyric((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataSoundVolume((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeDataSong((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDataEnablePlay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDataEnablePreviousSound((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDataEnableNextSound((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataQueryLiveData(androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData> DataQueryLiveData, int fieldId) {
        // A LiveData update is reported with fieldId 0; any other id changes nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only ORs in its own bit, so other pending changes are kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for id 1: bit 0x2 refreshes tvSongName from the lyric.
     */
    private boolean onChangeDataLyric(androidx.lifecycle.MutableLiveData<java.lang.String> DataLyric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2: bit 0x4 refreshes both sbVolume and tvVolume.
     */
    private boolean onChangeDataSoundVolume(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataSoundVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3: bit 0x8 refreshes tvSonger from the song.
     */
    private boolean onChangeDataSong(androidx.lifecycle.MutableLiveData<java.lang.String> DataSong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4: bit 0x10 refreshes only the play button's enabled state.
     */
    private boolean onChangeDataEnablePlay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataEnablePlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5: bit 0x20 refreshes the previous button's enabled state and its drawable.
     */
    private boolean onChangeDataEnablePreviousSound(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataEnablePreviousSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6: bit 0x40 does the same for the next button.
     */
    private boolean onChangeDataEnableNextSound(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataEnableNextSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while views are
        // being written then sets a fresh bit and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one model even if mData is replaced meanwhile.
        DeviceInfoViewModel data = mData;
        // The defaults below are what views get when the model or a value is null: null text,
        // progress 0 and enabled false.
        String dataLyricValue = null;
        int dataSoundVolumeValueUnboxed = 0;
        String stringFormatDataSoundVolumeValue = null;
        String dataSongValue = null;
        boolean dataEnablePlayValue = false;
        boolean dataEnablePreviousSoundValue = false;
        int dataEnablePreviousSoundDrawable = 0;
        boolean dataEnableNextSoundValue = false;
        int dataEnableNextSoundDrawable = 0;
        Battery dataQueryLiveDataValueBattery = null;
        boolean dataQueryLiveDataValueBatteryNotNull = false;
        String dataQueryLiveDataValueDeviceInfoAirplayName = null;
        String boxBatText = null;

        // 0x1ff covers flags 0 to 8, so the drawable-choice bits 9 to 12 alone never cause a read.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x181 is flag 0 (queryLiveData), flag 7 (data) or flag 8 (invalidateAll).
            if ((dirtyFlags & 0x181L) != 0) {
                MutableLiveData<queryData> dataQueryLiveData = null;
                if (data != null) {
                    // read data.queryLiveData
                    dataQueryLiveData = data.getQueryLiveData();
                }
                // Re-registering id 0 moves the observer to the model's current LiveData, or drops
                // it when that is null, so changes from a replaced model stop arriving.
                updateLiveDataRegistration(0, dataQueryLiveData);

                queryData dataQueryLiveDataValue = null;
                if (dataQueryLiveData != null) {
                    // read data.queryLiveData.value
                    dataQueryLiveDataValue = dataQueryLiveData.getValue();
                }

                // Each link in the chain is read only when the previous one is non-null. A missing
                // model, value, battery or device info just leaves the later values null.
                DeviceInfo dataQueryLiveDataValueDeviceInfo = null;
                if (dataQueryLiveDataValue != null) {
                    // read data.queryLiveData.value.battery
                    dataQueryLiveDataValueBattery = dataQueryLiveDataValue.getBattery();
                    // read data.queryLiveData.value.deviceInfo
                    dataQueryLiveDataValueDeviceInfo = dataQueryLiveDataValue.getDeviceInfo();
                }

                Integer dataQueryLiveDataValueBatteryBox = null;
                if (dataQueryLiveDataValueBattery != null) {
                    // read data.queryLiveData.value.battery.box
                    dataQueryLiveDataValueBatteryBox = dataQueryLiveDataValueBattery.getBox();
                }
                // Drives the visibility of mboundView3 below.
                dataQueryLiveDataValueBatteryNotNull = dataQueryLiveDataValueBattery != null;

                if (dataQueryLiveDataValueDeviceInfo != null) {
                    // read data.queryLiveData.value.deviceInfo.airplayName
                    dataQueryLiveDataValueDeviceInfoAirplayName = dataQueryLiveDataValueDeviceInfo.getAirplayName();
                }

                // safeUnbox turns a null box into 0, so a missing battery reads "0%"; a box value
                // of 85 gives "85%".
                boxBatText = String.valueOf(ViewDataBinding.safeUnbox(dataQueryLiveDataValueBatteryBox)) + "%";
            }

            // 0x182 is the lyric (flag 1), data or invalidateAll; the same three-way pattern holds
            // for every mask that follows.
            if ((dirtyFlags & 0x182L) != 0) {
                MutableLiveData<String> dataLyric = null;
                if (data != null) {
                    // read data.lyric
                    dataLyric = data.getLyric();
                }
                updateLiveDataRegistration(1, dataLyric);

                if (dataLyric != null) {
                    // read data.lyric.getValue()
                    dataLyricValue = dataLyric.getValue();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                MutableLiveData<Integer> dataSoundVolume = null;
                if (data != null) {
                    // read data.soundVolume
                    dataSoundVolume = data.getSoundVolume();
                }
                updateLiveDataRegistration(2, dataSoundVolume);

                Integer dataSoundVolumeValue = null;
                if (dataSoundVolume != null) {
                    // read data.soundVolume.getValue()
                    dataSoundVolumeValue = dataSoundVolume.getValue();
                }

                // A null volume becomes progress 0 for the seek bar. For a value of 35, the bar is
                // set to 35 and tvVolume shows "35".
                dataSoundVolumeValueUnboxed = ViewDataBinding.safeUnbox(dataSoundVolumeValue);
                stringFormatDataSoundVolumeValue = String.format("%d", dataSoundVolumeValue);
            }

            if ((dirtyFlags & 0x188L) != 0) {
                MutableLiveData<String> dataSong = null;
                if (data != null) {
                    // read data.song
                    dataSong = data.getSong();
                }
                updateLiveDataRegistration(3, dataSong);

                if (dataSong != null) {
                    // read data.song.getValue()
                    dataSongValue = dataSong.getValue();
                }
            }

            if ((dirtyFlags & 0x190L) != 0) {
                MutableLiveData<Boolean> dataEnablePlay = null;
                if (data != null) {
                    // read data.enablePlay
                    dataEnablePlay = data.getEnablePlay();
                }
                updateLiveDataRegistration(4, dataEnablePlay);

                // A null LiveData or a null value leaves play disabled, because safeUnbox gives
                // false.
                dataEnablePlayValue = ViewDataBinding.safeUnbox(dataEnablePlay != null ? dataEnablePlay.getValue() : null);
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                MutableLiveData<Boolean> dataEnablePreviousSound = null;
                if (data != null) {
                    // read data.enablePreviousSound
                    dataEnablePreviousSound = data.getEnablePreviousSound();
                }
                updateLiveDataRegistration(5, dataEnablePreviousSound);

                dataEnablePreviousSoundValue = ViewDataBinding.safeUnbox(dataEnablePreviousSound != null ? dataEnablePreviousSound.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (dataEnablePreviousSoundValue) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Enabled chooses s300_pre and disabled chooses s300_pre_disable; a null value
                // counts as disabled.
                dataEnablePreviousSoundDrawable = dataEnablePreviousSoundValue ? R.drawable.s300_pre : R.drawable.s300_pre_disable;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                MutableLiveData<Boolean> dataEnableNextSound = null;
                if (data != null) {
                    // read data.enableNextSound
                    dataEnableNextSound = data.getEnableNextSound();
                }
                updateLiveDataRegistration(6, dataEnableNextSound);

                dataEnableNextSoundValue = ViewDataBinding.safeUnbox(dataEnableNextSound != null ? dataEnableNextSound.getValue() : null);
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (dataEnableNextSoundValue) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Same choice for next, between s300_next and s300_next_disable.
                dataEnableNextSoundDrawable = dataEnableNextSoundValue ? R.drawable.s300_next : R.drawable.s300_next_disable;
            }
        }
        // Views are written only after all reads. Each write group uses the same mask as its read
        // block, so a view is written only when its values were just computed; otherwise the
        // defaults would overwrite it.
        if ((dirtyFlags & 0x181L) != 0) {
                TextViewBindingAdapter.setText(this.boxBatTv, boxBatText);
                // setBoxBatRes receives the Battery object itself, which may be null.
                DataBindingCompatKt.setBoxBatRes(this.boxStatusIv, dataQueryLiveDataValueBattery);
                // Gets false whenever the query value or its battery is null.
                DataBindingCompatKt.bindVisibility(this.mboundView3, dataQueryLiveDataValueBatteryNotNull);
                TextViewBindingAdapter.setText(this.tvTitle, dataQueryLiveDataValueDeviceInfoAirplayName);
            }
        if ((dirtyFlags & 0x1c0L) != 0) {

                // The enabled state and the drawable change together, so the icon always matches
                // whether the button reacts to clicks.
                this.next.setEnabled(dataEnableNextSoundValue);
                DataBindingCompatKt.bindDrawable(this.next, dataEnableNextSoundDrawable);
            }
        if ((dirtyFlags & 0x190L) != 0) {

                this.play.setEnabled(dataEnablePlayValue);
            }
        if ((dirtyFlags & 0x1a0L) != 0) {

                this.previous.setEnabled(dataEnablePreviousSoundValue);
                DataBindingCompatKt.bindDrawable(this.previous, dataEnablePreviousSoundDrawable);
            }
        if ((dirtyFlags & 0x184L) != 0) {

                // The adapter only calls setProgress when the value differs from the current
                // progress, so a user drag is not fought by a rebind with the same value.
                SeekBarBindingAdapter.setProgress(this.sbVolume, dataSoundVolumeValueUnboxed);
                TextViewBindingAdapter.setText(this.tvVolume, stringFormatDataSoundVolumeValue);
            }
        if ((dirtyFlags & 0x182L) != 0) {

                // TextViewBindingAdapter.setText skips the write when the text is unchanged.
                TextViewBindingAdapter.setText(this.tvSongName, dataLyricValue);
            }
        if ((dirtyFlags & 0x188L) != 0) {

                TextViewBindingAdapter.setText(this.tvSonger, dataSongValue);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.queryLiveData
        flag 1 (0x2L): data.lyric
        flag 2 (0x4L): data.soundVolume
        flag 3 (0x8L): data.song
        flag 4 (0x10L): data.enablePlay
        flag 5 (0x20L): data.enablePreviousSound
        flag 6 (0x40L): data.enableNextSound
        flag 7 (0x80L): data
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): data.enablePreviousSound.getValue() ? s300_pre : s300_pre_disable
        flag 10 (0x400L): data.enablePreviousSound.getValue() ? s300_pre : s300_pre_disable
        flag 11 (0x800L): data.enableNextSound.getValue() ? s300_next : s300_next_disable
        flag 12 (0x1000L): data.enableNextSound.getValue() ? s300_next : s300_next_disable
    flag mapping end*/
}
