/*
 * Binds two Audio models to a sound-control screen: mTitle feeds the two header texts, and mAudio
 * feeds the cover images, device names, transport buttons, pairing and Alexa controls, the volume
 * seek bar and a progress bar. Setters and ObservableField callbacks only set bits in two
 * dirty-flag words under the object's lock and ask for a rebind. executeBindings later copies and
 * clears those words, reads only the fields whose bits are set, re-registers listeners on them and
 * pushes the results into the views. In the first word, bits 0–32 stand for the 33 observed
 * fields, bits 33 and 34 for the two variables and bit 35 for a full invalidation. Higher bits,
 * and the second word, record which way a boolean went, so dependent reads happen only when they
 * are needed.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.model.Audio;

/**
 * Keeps direct references to the views that carry binding expressions, so executeBindings can
 * update them without lookups. The base class receives seven more views; four of them (ivDevice,
 * sbVolume, tvSubTitle and tvTitle) are also bound here.
 */
public class ActivitySoundBindingImpl extends ActivitySoundBinding  {

    /**
     * Null means mapBindings has no included sub-layouts to bind separately, so it walks only
     * plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three views registered here have an id but no binding expression, so mapBindings
        // finds them by id and puts them in slots 40, 41 and 42. The tagged views fill slots 0–39,
        // which is why 43 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 40);
        sViewsWithIds.put(R.id.iv_back, 41);
        sViewsWithIds.put(R.id.tv_menu, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.view.View mboundView23;
    @NonNull
    private final com.dormerio.s1000a.widget.LinearShadowCornerView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final com.dormerio.s1000a.widget.LinearShadowCornerView mboundView27;
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final com.dormerio.s1000a.widget.MoveSpaceView mboundView30;
    @NonNull
    private final android.widget.ImageView mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.ImageView mboundView38;
    @NonNull
    private final com.selvavia.coolprogress.LineProgressBar mboundView39;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word; it holds only branch results derived inside executeBindings (0x1/0x2 for
     * paired, 0x4/0x8 for the pair button, 0x10/0x20 for upgrade). Both words start at -1, so a
     * binding is pending until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags_1 = -1L;

    public ActivitySoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 43-element array with views found either by binding
        // tag or by id through sViewsWithIds, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to a fixed view type, so if a view's type changes in the inflated tree,
     * the cast here must change with it or construction throws ClassCastException.
     */
    private ActivitySoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 33 is the number of observable listener slots; it matches localFieldId 0–32 in
        // onFieldChange and the slot numbers passed to updateRegistration.
        super(bindingComponent, root, 33
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.SeekBar) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tag removes the marker mapBindings used to locate this view; every bound
        // view below gets the same treatment.
        this.ivDevice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.dormerio.s1000a.widget.LinearShadowCornerView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.dormerio.s1000a.widget.LinearShadowCornerView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (com.dormerio.s1000a.widget.MoveSpaceView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.ImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (com.selvavia.coolprogress.LineProgressBar) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.sbVolume.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag ties this binding to root so it can be found from the view. invalidateAll
        // comes last, after every view field is assigned, because the pass it schedules writes to
        // all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 35, the full-invalidation bit, is set. The masks that guard
                // variable-level reads and view updates (for example 0xc00000002 or 0xa00020000)
                // all include it, so this one bit reruns them; the branch bits then follow from
                // the values read. The second word is zeroed because its bits are only derived
                // during a pass.
                mDirtyFlags = 0x800000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several changes made in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both words under the same lock the setters and field callbacks use, so a bit set
        // by another thread is seen; any nonzero bit in either word means work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 26 routes to setTitle and id 2 to setAudio; any other id changes nothing and returns
        // false. A value that is not an Audio makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setTitle((com.dormerio.s1000a.model.Audio) variable);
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
    public void setTitle(@Nullable com.dormerio.s1000a.model.Audio Title) {
        // The model is stored before the bit is set, so a pass triggered by the bit sees the new
        // model. Bit 33 reruns every title-dependent read. A null title is accepted: the reads
        // then give null or false, and the listener registrations for the title fields are
        // dropped.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x200000000L;
        }
        // notifyPropertyChanged lets observers of this binding object see the new variable; the
        // rebind is requested after that.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setAudio(@Nullable com.dormerio.s1000a.model.Audio Audio) {
        // Mirrors setTitle for the audio model: bit 34 appears in every audio mask (the 0xc...
        // masks), so all audio reads and view updates run again.
        this.mAudio = Audio;
        synchronized(this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable fires. localFieldId is the slot
        // that was given to updateRegistration, so each case must stay paired with the
        // updateRegistration call that uses the same number in executeBindings. Returning true
        // makes the base class request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAudioSoundCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAudioDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAudioSoundSourceFullDrawable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeAudioSoundSinger((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAudioSoundChannelDescriptorSlave((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeAudioEnableAlexa((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAudioEnableUpgrade((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAudioSupportAlexa((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAudioShowPreviousPart((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAudioSoundTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeAudioPaired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeAudioEnableOpenMusicApp((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeAudioEnablePreviousPart((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeAudioDeviceNameSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeAudioEnablePreviousSound((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeTitleGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeTitleDividerName((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeAudioSoundVolume((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeAudioSoundProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeAudioEnableNextPart((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeAudioShowNextSound((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeAudioShowNextPart((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeAudioProductCoverSlave((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeAudioEnableNextSound((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeAudioSoundAlbum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeAudioSoundPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeAudioSoundInputSourceIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeAudioSupportPair((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeTitlePaired((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeAudioSoundChannelDescriptor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 31 :
                return onChangeAudioShowPreviousSound((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 32 :
                return onChangeAudioProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below has the same shape. fieldId 0 is what an ObservableField reports when its
     * value is set, and it marks bit n for slot n (here slot 0, bit 0x1); any other fieldId is
     * ignored and returns false, so no rebind follows. Slot 0 is the title's deviceName, which is
     * shown in tvTitle only while the title is unpaired.
     */
    private boolean onChangeTitleDeviceName(androidx.databinding.ObservableField<java.lang.String> TitleDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: feeds only the cover on mboundView31 through bindCover.
     */
    private boolean onChangeAudioSoundCover(androidx.databinding.ObservableField<java.lang.String> AudioSoundCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: feeds only the text of mboundView6.
     */
    private boolean onChangeAudioDeviceName(androidx.databinding.ObservableField<java.lang.String> AudioDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: feeds the drawable id of mboundView32.
     */
    private boolean onChangeAudioSoundSourceFullDrawable(androidx.databinding.ObservableField<java.lang.Integer> AudioSoundSourceFullDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: feeds the singer text in mboundView36 and, together with the album, the
     * visibility of mboundView33 and mboundView35.
     */
    private boolean onChangeAudioSoundSinger(androidx.databinding.ObservableField<java.lang.String> AudioSoundSinger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: feeds the drawable id of mboundView10.
     */
    private boolean onChangeAudioSoundChannelDescriptorSlave(androidx.databinding.ObservableField<java.lang.Integer> AudioSoundChannelDescriptorSlave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: selects the icons of mboundView11 and mboundView12, but not their
     * visibility.
     */
    private boolean onChangeAudioEnableAlexa(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableAlexa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: drives the visibility of the two upgrade icons, which also depends on
     * paired.
     */
    private boolean onChangeAudioEnableUpgrade(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: a change here also re-reads paired, because the Alexa icon visibility
     * combines both values.
     */
    private boolean onChangeAudioSupportAlexa(androidx.databinding.ObservableField<java.lang.Boolean> AudioSupportAlexa, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: visibility of mboundView16.
     */
    private boolean onChangeAudioShowPreviousPart(androidx.databinding.ObservableField<java.lang.Boolean> AudioShowPreviousPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: both the text and the visibility of mboundView37.
     */
    private boolean onChangeAudioSoundTitle(androidx.databinding.ObservableField<java.lang.String> AudioSoundTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: the widest-reaching bit. It drives the pair button views, ivDevice,
     * mboundView4, and the visibility of both the Alexa and the upgrade icons.
     */
    private boolean onChangeAudioPaired(androidx.databinding.ObservableField<java.lang.Boolean> AudioPaired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: visibility of mboundView38.
     */
    private boolean onChangeAudioEnableOpenMusicApp(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableOpenMusicApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: enabled state and icon of mboundView16.
     */
    private boolean onChangeAudioEnablePreviousPart(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnablePreviousPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: text of mboundView9.
     */
    private boolean onChangeAudioDeviceNameSlave(androidx.databinding.ObservableField<java.lang.String> AudioDeviceNameSlave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: enabled state and icon of mboundView17.
     */
    private boolean onChangeAudioEnablePreviousSound(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnablePreviousSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: this bit is in the title-paired mask, so a groupName change re-reads
     * paired first. groupName itself is read only when paired is true.
     */
    private boolean onChangeTitleGroupName(androidx.databinding.ObservableField<java.lang.String> TitleGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: the title's dividerName, shown through bindText on tvSubTitle.
     */
    private boolean onChangeTitleDividerName(androidx.databinding.ObservableField<java.lang.Integer> TitleDividerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: progress of sbVolume.
     */
    private boolean onChangeAudioSoundVolume(androidx.databinding.ObservableField<java.lang.Integer> AudioSoundVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: value passed to bindProgress on mboundView39.
     */
    private boolean onChangeAudioSoundProgress(androidx.databinding.ObservableField<java.lang.Integer> AudioSoundProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: enabled state and icon of mboundView20.
     */
    private boolean onChangeAudioEnableNextPart(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableNextPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000: visibility of mboundView19.
     */
    private boolean onChangeAudioShowNextSound(androidx.databinding.ObservableField<java.lang.Boolean> AudioShowNextSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000: visibility of mboundView20.
     */
    private boolean onChangeAudioShowNextPart(androidx.databinding.ObservableField<java.lang.Boolean> AudioShowNextPart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23, bit 0x800000: URL bound to mboundView8.
     */
    private boolean onChangeAudioProductCoverSlave(androidx.databinding.ObservableField<java.lang.String> AudioProductCoverSlave, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000: enabled state and icon of mboundView19.
     */
    private boolean onChangeAudioEnableNextSound(androidx.databinding.ObservableField<java.lang.Boolean> AudioEnableNextSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000: the album text in mboundView34, plus the album/singer visibility
     * shared with slot 4.
     */
    private boolean onChangeAudioSoundAlbum(androidx.databinding.ObservableField<java.lang.String> AudioSoundAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, bit 0x4000000: play/pause icon on mboundView18 and the state of mboundView30.
     */
    private boolean onChangeAudioSoundPlaying(androidx.databinding.ObservableField<java.lang.Boolean> AudioSoundPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, bit 0x8000000: drawable id of mboundView28.
     */
    private boolean onChangeAudioSoundInputSourceIcon(androidx.databinding.ObservableField<java.lang.Integer> AudioSoundInputSourceIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28, bit 0x10000000: visibility of mboundView23 and mboundView24 together.
     */
    private boolean onChangeAudioSupportPair(androidx.databinding.ObservableField<java.lang.Boolean> AudioSupportPair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29, bit 0x20000000: the title's paired flag, which chooses whether tvTitle shows
     * deviceName or groupName.
     */
    private boolean onChangeTitlePaired(androidx.databinding.ObservableField<java.lang.Boolean> TitlePaired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30, bit 0x40000000: drawable id of mboundView7.
     */
    private boolean onChangeAudioSoundChannelDescriptor(androidx.databinding.ObservableField<java.lang.Integer> AudioSoundChannelDescriptor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31, bit 0x80000000: visibility of mboundView17.
     */
    private boolean onChangeAudioShowPreviousSound(androidx.databinding.ObservableField<java.lang.Boolean> AudioShowPreviousSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32, bit 0x100000000: URL of mboundView5. This is the highest field bit and lies beyond
     * int range, so the long literal is required.
     */
    private boolean onChangeAudioProductCover(androidx.databinding.ObservableField<java.lang.String> AudioProductCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both words are copied and zeroed in one synchronized step. A field change that arrives
        // during the pass then sets fresh bits and schedules another pass, rather than being lost
        // or applied halfway.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Each model is read once into a local, so every expression in this pass sees the same
        // pair even if a setter runs at the same time.
        Audio title = mTitle;
        Audio audio = mAudio;

        // These defaults are the values used whenever a model or field is null. They match what
        // safeUnbox returns for null (false or 0), so views receive false, 0 or null in that case.
        boolean titlePaired = false;
        Integer titleDividerNameValue = null;
        String titleDeviceNameValue = null;
        String titleGroupNameValue = null;
        String titleText = null;

        String audioSoundCoverValue = null;
        String audioDeviceNameValue = null;
        int audioSoundSourceFullDrawableValue = 0;
        String audioSoundSingerValue = null;
        String audioSoundAlbumValue = null;
        String audioAlbumSinger = null;
        boolean albumNotEmpty = false;
        boolean singerNotEmpty = false;
        boolean singerVisible = false;
        int audioSoundChannelDescriptorSlaveValue = 0;
        int alexaWhiteIcon = 0;
        int alexaGreyIcon = 0;
        boolean audioEnableUpgradeValue = false;
        boolean audioShowPreviousPartValue = false;
        String audioSoundTitleValue = null;
        ObservableField<Boolean> audioPaired = null;
        Boolean audioPairedValue = null;
        boolean audioPairedUnboxed = false;
        boolean audioNotPaired = false;
        boolean pairEnabled = false;
        int linkIcon = 0;
        int pairBackgroundColor = 0;
        int pairTextColor = 0;
        int pairTextRes = 0;
        boolean audioEnableOpenMusicAppValue = false;
        boolean audioEnablePreviousPartValue = false;
        int previousPartIcon = 0;
        String audioDeviceNameSlaveValue = null;
        boolean audioEnablePreviousSoundValue = false;
        int previousSoundIcon = 0;
        int audioSoundVolumeValue = 0;
        Integer audioSoundProgressValue = null;
        boolean audioEnableNextPartValue = false;
        int nextPartIcon = 0;
        boolean audioShowNextSoundValue = false;
        boolean audioShowNextPartValue = false;
        String audioProductCoverSlaveValue = null;
        boolean audioEnableNextSoundValue = false;
        int nextSoundIcon = 0;
        boolean audioSoundPlayingValue = false;
        int playPauseIcon = 0;
        int audioSoundInputSourceIconValue = 0;
        boolean audioSupportPairValue = false;
        int audioSoundChannelDescriptorValue = 0;
        boolean audioShowPreviousSoundValue = false;
        String audioProductCoverValue = null;
        boolean audioSupportAlexaValue = false;

        // Title section: 0xa20030001 covers the four title field bits (0, 16, 17, 29) plus bit 33
        // from setTitle and bit 35 from invalidateAll.
        if ((dirtyFlags & 0xa20030001L) != 0) {
            if ((dirtyFlags & 0xa00020000L) != 0) {
                // read mTitle.dividerName
                ObservableField<Integer> titleDividerName = title != null ? title.getDividerName() : null;
                // updateRegistration moves slot 17's listener onto the current field, or drops it
                // when the field is null, so a model that has been replaced stops notifying this
                // binding.
                updateRegistration(17, titleDividerName);
                if (titleDividerName != null) {
                    titleDividerNameValue = titleDividerName.get();
                }
            }
            // paired is read whenever either name or paired itself changes, because it decides
            // which of the two names tvTitle shows.
            if ((dirtyFlags & 0xa20010001L) != 0) {
                // read mTitle.paired
                ObservableField<Boolean> titlePairedField = title != null ? title.getPaired() : null;
                updateRegistration(29, titlePairedField);
                titlePaired = ViewDataBinding.safeUnbox(titlePairedField != null ? titlePairedField.get() : null);
                // The outcome is recorded as bit 41 (paired) or bit 40 (unpaired), and later only
                // the matching name is read. For example, paired=true reads groupName and never
                // registers deviceName in this pass.
                if (titlePaired) {
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        }

        // Audio section: one check over every audio field bit plus bits 34 and 35 skips the whole
        // block when only title bits are dirty.
        if ((dirtyFlags & 0xddffcfffeL) != 0) {
            // Each sub-mask is bit 35, bit 34 and the field's own bit; for example, 0xc00000002
            // for soundCover in slot 1.
            if ((dirtyFlags & 0xc00000002L) != 0) {
                // read mAudio.soundCover
                ObservableField<String> audioSoundCover = audio != null ? audio.getSoundCover() : null;
                updateRegistration(1, audioSoundCover);
                if (audioSoundCover != null) {
                    audioSoundCoverValue = audioSoundCover.get();
                }
            }
            if ((dirtyFlags & 0xc00000004L) != 0) {
                // read mAudio.deviceName
                ObservableField<String> audioDeviceName = audio != null ? audio.getDeviceName() : null;
                updateRegistration(2, audioDeviceName);
                if (audioDeviceName != null) {
                    audioDeviceNameValue = audioDeviceName.get();
                }
            }
            if ((dirtyFlags & 0xc00000008L) != 0) {
                // read mAudio.soundSourceFullDrawable
                ObservableField<Integer> audioSoundSourceFullDrawable = audio != null ? audio.getSoundSourceFullDrawable() : null;
                updateRegistration(3, audioSoundSourceFullDrawable);
                // A missing value unboxes to 0, and that 0 is later handed to bindDrawable as the
                // resource id.
                audioSoundSourceFullDrawableValue = ViewDataBinding.safeUnbox(audioSoundSourceFullDrawable != null ? audioSoundSourceFullDrawable.get() : null);
            }
            if ((dirtyFlags & 0xc02000010L) != 0) {
                // read mAudio.soundSinger and mAudio.soundAlbum
                ObservableField<String> audioSoundSinger = audio != null ? audio.getSoundSinger() : null;
                ObservableField<String> audioSoundAlbum = audio != null ? audio.getSoundAlbum() : null;
                updateRegistration(4, audioSoundSinger);
                updateRegistration(25, audioSoundAlbum);
                if (audioSoundSinger != null) {
                    audioSoundSingerValue = audioSoundSinger.get();
                }
                if (audioSoundAlbum != null) {
                    audioSoundAlbumValue = audioSoundAlbum.get();
                }
                // Only the album length is tested here; the singer test waits for bit 55, which is
                // set just below when the album is non-empty. Example: album "Blue" and singer ""
                // give albumNotEmpty true and bit 55, then singerNotEmpty false, so singerVisible
                // ends false.
                int albumLength = audioSoundAlbumValue != null ? audioSoundAlbumValue.length() : 0;
                audioAlbumSinger = audioSoundAlbumValue + audioSoundSingerValue;
                albumNotEmpty = albumLength != 0;
                if (albumNotEmpty) {
                    dirtyFlags |= 0x80000000000000L;
                }
                else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0xc00000020L) != 0) {
                // read mAudio.soundChannelDescriptorSlave
                ObservableField<Integer> audioSoundChannelDescriptorSlave = audio != null ? audio.getSoundChannelDescriptorSlave() : null;
                updateRegistration(5, audioSoundChannelDescriptorSlave);
                audioSoundChannelDescriptorSlaveValue = ViewDataBinding.safeUnbox(audioSoundChannelDescriptorSlave != null ? audioSoundChannelDescriptorSlave.get() : null);
            }
            if ((dirtyFlags & 0xc00000040L) != 0) {
                // read mAudio.enableAlexa
                ObservableField<Boolean> audioEnableAlexa = audio != null ? audio.getEnableAlexa() : null;
                updateRegistration(6, audioEnableAlexa);
                boolean audioEnableAlexaValue = ViewDataBinding.safeUnbox(audioEnableAlexa != null ? audioEnableAlexa.get() : null);
                if (audioEnableAlexaValue) {
                    dirtyFlags |= 0x200000000000L | Long.MIN_VALUE;
                }
                else {
                    dirtyFlags |= 0x100000000000L | 0x4000000000000000L;
                }
                // Enabled gives the connected white icon to one view and the connected grey icon
                // to the other; disabled gives the same disconnected grey drawable to both.
                alexaWhiteIcon = audioEnableAlexaValue ? R.drawable.sound_control_alexa_connect_white : R.drawable.sound_control_alexa_disconnect_grey;
                alexaGreyIcon = audioEnableAlexaValue ? R.drawable.sound_control_alexa_connect_grey : R.drawable.sound_control_alexa_disconnect_grey;
            }
            // The mask 0xc00000880 also holds the paired bit, so the upgrade flag is re-read when
            // pairing changes, because the upgrade icons combine both values.
            if ((dirtyFlags & 0xc00000880L) != 0) {
                // read mAudio.enableUpgrade
                ObservableField<Boolean> audioEnableUpgrade = audio != null ? audio.getEnableUpgrade() : null;
                updateRegistration(7, audioEnableUpgrade);
                audioEnableUpgradeValue = ViewDataBinding.safeUnbox(audioEnableUpgrade != null ? audioEnableUpgrade.get() : null);
                // True sets bit 37 and second-word bit 0x20, which later force a read of paired
                // even when paired is not dirty; false sets bit 36 and 0x10.
                if (audioEnableUpgradeValue) {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags_1 |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags_1 |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xc00000200L) != 0) {
                // read mAudio.showPreviousPart
                ObservableField<Boolean> audioShowPreviousPart = audio != null ? audio.getShowPreviousPart() : null;
                updateRegistration(9, audioShowPreviousPart);
                audioShowPreviousPartValue = ViewDataBinding.safeUnbox(audioShowPreviousPart != null ? audioShowPreviousPart.get() : null);
            }
            if ((dirtyFlags & 0xc00000400L) != 0) {
                // read mAudio.soundTitle
                ObservableField<String> audioSoundTitle = audio != null ? audio.getSoundTitle() : null;
                updateRegistration(10, audioSoundTitle);
                if (audioSoundTitle != null) {
                    audioSoundTitleValue = audioSoundTitle.get();
                }
            }
            // Mask 0xc00000900 runs this read when either paired (bit 11) or supportAlexa (bit 8)
            // changes, because the Alexa icon visibility combines the two.
            if ((dirtyFlags & 0xc00000900L) != 0) {
                // read mAudio.paired
                audioPaired = audio != null ? audio.getPaired() : null;
                updateRegistration(11, audioPaired);
                audioPairedValue = audioPaired != null ? audioPaired.get() : null;
                audioPairedUnboxed = ViewDataBinding.safeUnbox(audioPairedValue);
                // The pair button values are needed only when paired itself, setAudio or
                // invalidateAll is dirty. They are skipped when the block ran only because
                // supportAlexa changed.
                if ((dirtyFlags & 0xc00000800L) != 0) {
                    if (audioPairedUnboxed) {
                        dirtyFlags |= 0x8000000000L | 0x2000000000000L | 0x8000000000000L;
                        dirtyFlags_1 |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L | 0x1000000000000L | 0x4000000000000L;
                        dirtyFlags_1 |= 0x4L;
                    }
                }
                // Either bit 61 (paired) here or second-word bit 0x2 (unpaired) below leads to
                // reading supportAlexa, so supportAlexa is fetched whichever way paired falls.
                if (audioPairedUnboxed) {
                    dirtyFlags |= 0x2000000000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000000000L;
                }
                boolean pairedViewsDirty = (dirtyFlags & 0xc00000800L) != 0;
                if (pairedViewsDirty) {
                    // Example: paired=true gives the unlink icon, a shadow_gray background, white
                    // text and the unpair string; paired=false gives the link icon, a white
                    // background, text_black and add_to_pair.
                    linkIcon = audioPairedUnboxed ? R.drawable.sounc_control_unlink : R.drawable.sound_control_link;
                    pairBackgroundColor = audioPairedUnboxed ? R.color.shadow_gray : R.color.white;
                    pairTextColor = audioPairedUnboxed ? R.color.white : R.color.text_black;
                    pairTextRes = audioPairedUnboxed ? R.string.unpair : R.string.add_to_pair;
                }
                audioNotPaired = !audioPairedUnboxed;
                if (audioNotPaired) {
                    dirtyFlags_1 |= 0x2L;
                }
                else {
                    dirtyFlags_1 |= 0x1L;
                }
                if (pairedViewsDirty) {
                    // pairEnabled is the inverse of paired: it enables mboundView27 and
                    // mboundView29 and is given to ivDevice only while the device is unpaired.
                    pairEnabled = audioNotPaired;
                }
            }
            if ((dirtyFlags & 0xc00001000L) != 0) {
                // read mAudio.enableOpenMusicApp
                ObservableField<Boolean> audioEnableOpenMusicApp = audio != null ? audio.getEnableOpenMusicApp() : null;
                updateRegistration(12, audioEnableOpenMusicApp);
                audioEnableOpenMusicAppValue = ViewDataBinding.safeUnbox(audioEnableOpenMusicApp != null ? audioEnableOpenMusicApp.get() : null);
            }
            if ((dirtyFlags & 0xc00002000L) != 0) {
                // read mAudio.enablePreviousPart
                ObservableField<Boolean> audioEnablePreviousPart = audio != null ? audio.getEnablePreviousPart() : null;
                updateRegistration(13, audioEnablePreviousPart);
                audioEnablePreviousPartValue = ViewDataBinding.safeUnbox(audioEnablePreviousPart != null ? audioEnablePreviousPart.get() : null);
                dirtyFlags |= audioEnablePreviousPartValue ? 0x800000000000L : 0x400000000000L;
                // The icon is chosen from the same flag that setEnabled receives, so within a pass
                // the drawable and the enabled state of mboundView16 agree.
                previousPartIcon = audioEnablePreviousPartValue ? R.drawable.sound_control_previous_part_enabled : R.drawable.sound_control_previous_part_disable;
            }
            if ((dirtyFlags & 0xc00004000L) != 0) {
                // read mAudio.deviceNameSlave
                ObservableField<String> audioDeviceNameSlave = audio != null ? audio.getDeviceNameSlave() : null;
                updateRegistration(14, audioDeviceNameSlave);
                if (audioDeviceNameSlave != null) {
                    audioDeviceNameSlaveValue = audioDeviceNameSlave.get();
                }
            }
            if ((dirtyFlags & 0xc00008000L) != 0) {
                // read mAudio.enablePreviousSound
                ObservableField<Boolean> audioEnablePreviousSound = audio != null ? audio.getEnablePreviousSound() : null;
                updateRegistration(15, audioEnablePreviousSound);
                audioEnablePreviousSoundValue = ViewDataBinding.safeUnbox(audioEnablePreviousSound != null ? audioEnablePreviousSound.get() : null);
                dirtyFlags |= audioEnablePreviousSoundValue ? 0x800000000000000L : 0x400000000000000L;
                previousSoundIcon = audioEnablePreviousSoundValue ? R.drawable.sound_control_previous_sound_enabled : R.drawable.sound_control_previous_sound_disable;
            }
            if ((dirtyFlags & 0xc00040000L) != 0) {
                // read mAudio.soundVolume
                ObservableField<Integer> audioSoundVolume = audio != null ? audio.getSoundVolume() : null;
                updateRegistration(18, audioSoundVolume);
                // A null volume unboxes to 0, so sbVolume is set to 0.
                audioSoundVolumeValue = ViewDataBinding.safeUnbox(audioSoundVolume != null ? audioSoundVolume.get() : null);
            }
            if ((dirtyFlags & 0xc00080000L) != 0) {
                // read mAudio.soundProgress
                ObservableField<Integer> audioSoundProgress = audio != null ? audio.getSoundProgress() : null;
                updateRegistration(19, audioSoundProgress);
                if (audioSoundProgress != null) {
                    // progress is kept as a nullable Integer and passed to bindProgress as is;
                    // unlike the other integer fields, it is not unboxed.
                    audioSoundProgressValue = audioSoundProgress.get();
                }
            }
            if ((dirtyFlags & 0xc00100000L) != 0) {
                // read mAudio.enableNextPart
                ObservableField<Boolean> audioEnableNextPart = audio != null ? audio.getEnableNextPart() : null;
                updateRegistration(20, audioEnableNextPart);
                audioEnableNextPartValue = ViewDataBinding.safeUnbox(audioEnableNextPart != null ? audioEnableNextPart.get() : null);
                dirtyFlags |= audioEnableNextPartValue ? 0x20000000000000L : 0x10000000000000L;
                nextPartIcon = audioEnableNextPartValue ? R.drawable.sound_control_next_part_enabled : R.drawable.sound_control_next_part_disable;
            }
            if ((dirtyFlags & 0xc00200000L) != 0) {
                // read mAudio.showNextSound
                ObservableField<Boolean> audioShowNextSound = audio != null ? audio.getShowNextSound() : null;
                updateRegistration(21, audioShowNextSound);
                audioShowNextSoundValue = ViewDataBinding.safeUnbox(audioShowNextSound != null ? audioShowNextSound.get() : null);
            }
            if ((dirtyFlags & 0xc00400000L) != 0) {
                // read mAudio.showNextPart
                ObservableField<Boolean> audioShowNextPart = audio != null ? audio.getShowNextPart() : null;
                updateRegistration(22, audioShowNextPart);
                audioShowNextPartValue = ViewDataBinding.safeUnbox(audioShowNextPart != null ? audioShowNextPart.get() : null);
            }
            if ((dirtyFlags & 0xc00800000L) != 0) {
                // read mAudio.productCoverSlave
                ObservableField<String> audioProductCoverSlave = audio != null ? audio.getProductCoverSlave() : null;
                updateRegistration(23, audioProductCoverSlave);
                if (audioProductCoverSlave != null) {
                    audioProductCoverSlaveValue = audioProductCoverSlave.get();
                }
            }
            if ((dirtyFlags & 0xc01000000L) != 0) {
                // read mAudio.enableNextSound
                ObservableField<Boolean> audioEnableNextSound = audio != null ? audio.getEnableNextSound() : null;
                updateRegistration(24, audioEnableNextSound);
                audioEnableNextSoundValue = ViewDataBinding.safeUnbox(audioEnableNextSound != null ? audioEnableNextSound.get() : null);
                dirtyFlags |= audioEnableNextSoundValue ? 0x80000000000L : 0x40000000000L;
                nextSoundIcon = audioEnableNextSoundValue ? R.drawable.sound_control_next_sound_enabled : R.drawable.sound_control_next_sound_disable;
            }
            if ((dirtyFlags & 0xc04000000L) != 0) {
                // read mAudio.soundPlaying
                ObservableField<Boolean> audioSoundPlaying = audio != null ? audio.getSoundPlaying() : null;
                updateRegistration(26, audioSoundPlaying);
                audioSoundPlayingValue = ViewDataBinding.safeUnbox(audioSoundPlaying != null ? audioSoundPlaying.get() : null);
                dirtyFlags |= audioSoundPlayingValue ? 0x200000000000000L : 0x100000000000000L;
                // Playing selects the pause drawable and not playing selects the play drawable;
                // the raw flag also goes to bindState on mboundView30.
                playPauseIcon = audioSoundPlayingValue ? R.drawable.sound_control_pause : R.drawable.sound_control_play;
            }
            if ((dirtyFlags & 0xc08000000L) != 0) {
                // read mAudio.soundInputSourceIcon
                ObservableField<Integer> audioSoundInputSourceIcon = audio != null ? audio.getSoundInputSourceIcon() : null;
                updateRegistration(27, audioSoundInputSourceIcon);
                audioSoundInputSourceIconValue = ViewDataBinding.safeUnbox(audioSoundInputSourceIcon != null ? audioSoundInputSourceIcon.get() : null);
            }
            if ((dirtyFlags & 0xc10000000L) != 0) {
                // read mAudio.supportPair
                ObservableField<Boolean> audioSupportPair = audio != null ? audio.getSupportPair() : null;
                updateRegistration(28, audioSupportPair);
                audioSupportPairValue = ViewDataBinding.safeUnbox(audioSupportPair != null ? audioSupportPair.get() : null);
            }
            if ((dirtyFlags & 0xc40000000L) != 0) {
                // read mAudio.soundChannelDescriptor
                ObservableField<Integer> audioSoundChannelDescriptor = audio != null ? audio.getSoundChannelDescriptor() : null;
                updateRegistration(30, audioSoundChannelDescriptor);
                audioSoundChannelDescriptorValue = ViewDataBinding.safeUnbox(audioSoundChannelDescriptor != null ? audioSoundChannelDescriptor.get() : null);
            }
            if ((dirtyFlags & 0xc80000000L) != 0) {
                // read mAudio.showPreviousSound
                ObservableField<Boolean> audioShowPreviousSound = audio != null ? audio.getShowPreviousSound() : null;
                updateRegistration(31, audioShowPreviousSound);
                audioShowPreviousSoundValue = ViewDataBinding.safeUnbox(audioShowPreviousSound != null ? audioShowPreviousSound.get() : null);
            }
            // Mask 0xd00000000 is bits 35, 34 and 32.
            if ((dirtyFlags & 0xd00000000L) != 0) {
                // read mAudio.productCover
                ObservableField<String> audioProductCover = audio != null ? audio.getProductCover() : null;
                updateRegistration(32, audioProductCover);
                if (audioProductCover != null) {
                    audioProductCoverValue = audioProductCover.get();
                }
            }
        }

        if ((dirtyFlags & 0x10000000000L) != 0) {
            // read mTitle.deviceName
            ObservableField<String> titleDeviceName = title != null ? title.getDeviceName() : null;
            updateRegistration(0, titleDeviceName);
            if (titleDeviceName != null) {
                titleDeviceNameValue = titleDeviceName.get();
            }
        }
        // This is evaluated after the audio section because bit 55 is set only there. When the
        // album is empty, the result stays false without the singer being examined.
        singerNotEmpty = (dirtyFlags & 0x80000000000000L) != 0 && (audioSoundSingerValue != null ? audioSoundSingerValue.length() : 0) != 0;

        // the upgrade icons also depend on mAudio.paired
        if ((dirtyFlags & 0x2000000000L) != 0 || (dirtyFlags_1 & 0x20L) != 0) {
            // Entered when upgrade is enabled (bit 37 or its mirror 0x20). If only enableUpgrade
            // changed, the paired block above was skipped, so paired is fetched here. The
            // fallbacks to audioPaired and audioPairedValue apply to a null model, where both are
            // still null and safeUnbox gives false.
            ObservableField<Boolean> audioPairedField = audio != null ? audio.getPaired() : audioPaired;
            updateRegistration(11, audioPairedField);
            audioPairedUnboxed = ViewDataBinding.safeUnbox(audioPairedField != null ? audioPairedField.get() : audioPairedValue);
            // The branch bits are set again from this value, so the later checks see the same
            // result they would have if the paired block had run.
            if ((dirtyFlags & 0xc00000800L) != 0) {
                if (audioPairedUnboxed) {
                    dirtyFlags |= 0x8000000000L | 0x2000000000000L | 0x8000000000000L;
                    dirtyFlags_1 |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4000000000L | 0x1000000000000L | 0x4000000000000L;
                    dirtyFlags_1 |= 0x4L;
                }
            }
            if ((dirtyFlags & 0xc00000900L) != 0) {
                if (audioPairedUnboxed) {
                    dirtyFlags |= 0x2000000000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                // audioNotPaired is only needed for the white upgrade icon, which requires bit 37,
                // so it is derived here only under that bit.
                audioNotPaired = !audioPairedUnboxed;
                if ((dirtyFlags & 0xc00000900L) != 0) {
                    if (audioNotPaired) {
                        dirtyFlags_1 |= 0x2L;
                    }
                    else {
                        dirtyFlags_1 |= 0x1L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x20000000000L) != 0) {
            // read mTitle.groupName
            ObservableField<String> titleGroupName = title != null ? title.getGroupName() : null;
            updateRegistration(16, titleGroupName);
            if (titleGroupName != null) {
                titleGroupNameValue = titleGroupName.get();
            }
        }

        // Example: with upgrade enabled and paired, the grey icon's flag is true and the white
        // one's is false; with upgrade enabled and unpaired, it is the reverse; with upgrade
        // disabled, both flags are false whatever paired is.
        long upgradeDirty = dirtyFlags & 0xc00000880L;
        boolean upgradeGreyVisible = false;
        boolean upgradeWhiteVisible = false;
        if (upgradeDirty != 0) {
            upgradeGreyVisible = audioEnableUpgradeValue ? audioPairedUnboxed : false;
            upgradeWhiteVisible = audioEnableUpgradeValue ? audioNotPaired : false;
        }
        long titleTextDirty = dirtyFlags & 0xa20010001L;
        if (titleTextDirty != 0) {
            // Unpaired selects deviceName and paired selects groupName. A null title leaves
            // titlePaired false and deviceName null, so tvTitle receives null.
            titleText = !titlePaired ? titleDeviceNameValue : titleGroupNameValue;
        }
        long albumSingerDirty = dirtyFlags & 0xc02000010L;
        if (albumSingerDirty != 0) {
            // mboundView35 gets true only when both the album and the singer are non-empty.
            singerVisible = albumNotEmpty ? singerNotEmpty : false;
        }
        if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags_1 & 0x2L) != 0) {
            // read mAudio.supportAlexa
            ObservableField<Boolean> audioSupportAlexa = audio != null ? audio.getSupportAlexa() : null;
            updateRegistration(8, audioSupportAlexa);
            audioSupportAlexaValue = ViewDataBinding.safeUnbox(audioSupportAlexa != null ? audioSupportAlexa.get() : null);
        }
        long alexaDirty = dirtyFlags & 0xc00000900L;
        boolean alexaGreyVisible = false;
        boolean alexaWhiteVisible = false;
        if (alexaDirty != 0) {
            // Example: supportAlexa true and paired true give mboundView12 a true flag and
            // mboundView11 false; unpaired reverses them; supportAlexa false makes both flags
            // false.
            alexaGreyVisible = audioPairedUnboxed ? audioSupportAlexaValue : false;
            alexaWhiteVisible = audioNotPaired ? audioSupportAlexaValue : false;
        }

        // batch finished
        if ((dirtyFlags & 0xc00000800L) != 0) {
            // Views are written only after every value has been computed, and each write sits
            // under the same mask as its read, so a view is touched only when one of its inputs
            // changed or on a full invalidation.
            DataBindingCompatKt.bindVisibility(this.ivDevice, pairEnabled);
            DataBindingCompatKt.bindDrawable(this.mboundView25, linkIcon);
            DataBindingCompatKt.bindText(this.mboundView26, pairTextRes);
            DataBindingCompatKt.bindBackgroundRectColor(this.mboundView27, pairBackgroundColor);
            this.mboundView27.setEnabled(pairEnabled);
            this.mboundView29.setEnabled(pairEnabled);
            DataBindingCompatKt.bindTextColor(this.mboundView29, pairTextColor);
            DataBindingCompatKt.bindVisibility(this.mboundView4, audioPairedUnboxed);
        }
        if ((dirtyFlags & 0xc00000020L) != 0) {
            // The integer from the model is used directly as a drawable resource id.
            DataBindingCompatKt.bindDrawable(this.mboundView10, audioSoundChannelDescriptorSlaveValue);
        }
        if ((dirtyFlags & 0xc00000040L) != 0) {
            // Icons and visibility are under separate masks, so a supportAlexa or paired change
            // updates visibility without re-reading enableAlexa.
            DataBindingCompatKt.bindDrawable(this.mboundView11, alexaWhiteIcon);
            DataBindingCompatKt.bindDrawable(this.mboundView12, alexaGreyIcon);
        }
        if (alexaDirty != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView11, alexaWhiteVisible);
            DataBindingCompatKt.bindVisibility(this.mboundView12, alexaGreyVisible);
        }
        if (upgradeDirty != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView13, upgradeWhiteVisible);
            DataBindingCompatKt.bindVisibility(this.mboundView14, upgradeGreyVisible);
        }
        if ((dirtyFlags & 0xc00002000L) != 0) {
            // The enabled state and the icon come from enablePreviousPart, while the visibility of
            // the same view comes separately from showPreviousPart under its own bit.
            this.mboundView16.setEnabled(audioEnablePreviousPartValue);
            DataBindingCompatKt.bindDrawable(this.mboundView16, previousPartIcon);
        }
        if ((dirtyFlags & 0xc00000200L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView16, audioShowPreviousPartValue);
        }
        if ((dirtyFlags & 0xc00008000L) != 0) {
            this.mboundView17.setEnabled(audioEnablePreviousSoundValue);
            DataBindingCompatKt.bindDrawable(this.mboundView17, previousSoundIcon);
        }
        if ((dirtyFlags & 0xc80000000L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView17, audioShowPreviousSoundValue);
        }
        if ((dirtyFlags & 0xc04000000L) != 0) {
            // A single playing flag sets both the play/pause drawable and the state of
            // mboundView30, so the two views change together.
            DataBindingCompatKt.bindDrawable(this.mboundView18, playPauseIcon);
            DataBindingCompatKt.bindState(this.mboundView30, audioSoundPlayingValue);
        }
        if ((dirtyFlags & 0xc01000000L) != 0) {
            this.mboundView19.setEnabled(audioEnableNextSoundValue);
            DataBindingCompatKt.bindDrawable(this.mboundView19, nextSoundIcon);
        }
        if ((dirtyFlags & 0xc00200000L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView19, audioShowNextSoundValue);
        }
        if ((dirtyFlags & 0xc00100000L) != 0) {
            this.mboundView20.setEnabled(audioEnableNextPartValue);
            DataBindingCompatKt.bindDrawable(this.mboundView20, nextPartIcon);
        }
        if ((dirtyFlags & 0xc00400000L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView20, audioShowNextPartValue);
        }
        if ((dirtyFlags & 0xc10000000L) != 0) {
            // mboundView23 and mboundView24 receive the same supportPair flag.
            DataBindingCompatKt.bindVisibility(this.mboundView23, audioSupportPairValue);
            DataBindingCompatKt.bindVisibility(this.mboundView24, audioSupportPairValue);
        }
        if ((dirtyFlags & 0xc08000000L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView28, audioSoundInputSourceIconValue);
        }
        if ((dirtyFlags & 0xc00000002L) != 0) {
            DataBindingCompatKt.bindCover(this.mboundView31, audioSoundCoverValue);
        }
        if ((dirtyFlags & 0xc00000008L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView32, audioSoundSourceFullDrawableValue);
        }
        if (albumSingerDirty != 0) {
            // mboundView33 receives the concatenated album-plus-singer string; mboundView35
            // receives the combined non-empty flag.
            DataBindingCompatKt.bindVisibility(this.mboundView33, audioAlbumSinger);
            DataBindingCompatKt.bindVisibility(this.mboundView35, singerVisible);
        }
        if ((dirtyFlags & 0xc02000000L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the view already shows equal
            // text, so a repeated value causes no relayout.
            TextViewBindingAdapter.setText(this.mboundView34, audioSoundAlbumValue);
        }
        if ((dirtyFlags & 0xc00000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, audioSoundSingerValue);
        }
        if ((dirtyFlags & 0xc00000400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView37, audioSoundTitleValue);
            // soundTitle drives both the text and the visibility of mboundView37 under one bit.
            DataBindingCompatKt.bindVisibility(this.mboundView37, audioSoundTitleValue);
        }
        if ((dirtyFlags & 0xc00001000L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView38, audioEnableOpenMusicAppValue);
        }
        if ((dirtyFlags & 0xc00080000L) != 0) {
            DataBindingCompatKt.bindProgress(this.mboundView39, audioSoundProgressValue);
        }
        if ((dirtyFlags & 0xd00000000L) != 0) {
            // productCover goes to mboundView5 and productCoverSlave to mboundView8, each as a
            // possibly null string under its own bit.
            DataBindingCompatKt.bindUrl(this.mboundView5, audioProductCoverValue);
        }
        if ((dirtyFlags & 0xc00000004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, audioDeviceNameValue);
        }
        if ((dirtyFlags & 0xc40000000L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView7, audioSoundChannelDescriptorValue);
        }
        if ((dirtyFlags & 0xc00800000L) != 0) {
            DataBindingCompatKt.bindUrl(this.mboundView8, audioProductCoverSlaveValue);
        }
        if ((dirtyFlags & 0xc00004000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, audioDeviceNameSlaveValue);
        }
        if ((dirtyFlags & 0xc00040000L) != 0) {
            // SeekBarBindingAdapter.setProgress calls setProgress only when the bar's current
            // progress differs from the new value.
            SeekBarBindingAdapter.setProgress(this.sbVolume, audioSoundVolumeValue);
        }
        if ((dirtyFlags & 0xa00020000L) != 0) {
            // dividerName is passed as a nullable Integer rather than unboxed, so bindText
            // receives null when the title or the field is missing.
            DataBindingCompatKt.bindText(this.tvSubTitle, titleDividerNameValue);
        }
        if (titleTextDirty != 0) {
            // tvTitle is written under the same mask that guarded the paired read, so it changes
            // when either name or the paired flag changes.
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }
}
