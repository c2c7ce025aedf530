/*
 * Turns five inputs into the state of the connecting screen. Each setter stores its value, sets
 * its own dirty bit and asks for a rebind. A change inside the device's observable product cover
 * arrives through onFieldChange and sets bit 0x1. executeBindings takes and clears the dirty bits
 * under the lock, derives the unboxed flags and the drawable once, then touches only the views
 * whose inputs are in the taken mask. Bit 0x40, the full invalidation, is in every mask, so the
 * first pass writes all of them.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.model.Device;
import com.dormerio.s1000a.widget.TextButton;

/**
 * Binds the Wi-Fi connecting screen: the device cover, a progress indicator while connecting, the
 * result icon, the prompt, and the Alexa, done and reconnect buttons, each shown for its state.
 */
public class ActivityDeviceConnectingBindingImpl extends ActivityDeviceConnectingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are the bound views, found by tag; the header follows by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ProgressBar mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextButton mboundView5;
    @NonNull
    private final TextButton mboundView6;
    @NonNull
    private final TextButton mboundView7;

    public ActivityDeviceConnectingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, seven bound views and the two id-mapped header views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceConnectingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: device.productCover at local id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because it may schedule executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone gives a full pass, because every mask tested in executeBindings
                // includes it. It also makes the cover lookup under 0x49 register an observer for
                // the current device.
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
        // Each id is the one the matching setter passes to notifyPropertyChanged. An id not listed
        // leaves variableSet false, which tells the caller the variable is not in this layout. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (18 == variableId) {
            setPrompt((String) variable);
        }
        else if (5 == variableId) {
            setConnected((Boolean) variable);
        }
        else if (6 == variableId) {
            setConnecting((Boolean) variable);
        }
        else if (1 == variableId) {
            setAlexaLogged((Boolean) variable);
        }
        else if (8 == variableId) {
            setDevice((Device) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrompt(@Nullable String Prompt) {
        this.mPrompt = Prompt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        // Several setter calls made before the next frame are merged into one executeBindings pass
        // that carries all their bits.
        super.requestRebind();
    }
    @Override
    public void setConnected(@Nullable Boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // 0x8 is part of mask 0x49, so setting a new device rereads the cover and moves the
            // observer to that device's cover.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAlexaLogged(@Nullable Boolean AlexaLogged) {
        this.mAlexaLogged = AlexaLogged;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setConnecting(@Nullable Boolean Connecting) {
        this.mConnecting = Connecting;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; it is registered in executeBindings through
        // updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceProductCover((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceProductCover(ObservableField<String> DeviceProductCover, int fieldId) {
        // An ObservableField reports 0 when its value is set. Returning true marks the binding
        // dirty and makes the superclass schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String prompt = mPrompt;
        Boolean connected = mConnected;
        Boolean connecting = mConnecting;
        Boolean alexaLogged = mAlexaLogged;
        Device device = mDevice;
        ObservableField<String> deviceProductCover = null;
        String deviceProductCoverGet = null;
        boolean connectedUnboxed = false;
        boolean connectingUnboxed = false;
        boolean alexaLoggedUnboxed = false;
        int connectedDrawable = 0;
        boolean connectedAndNotAlexaLogged = false;
        boolean notConnectingAndNotConnected = false;

        // Mask 0x49 = full (0x40) | device (0x8) | cover (0x1); the cover string is reread only
        // when one of these changed.
        if ((dirtyFlags & 0x49L) != 0) {

            if (device != null) {
                // read device.productCover
                deviceProductCover = device.getProductCover();
            }
            // This runs even when the cover is null, so a null or new device unregisters the cover
            // observed before.
            updateRegistration(0, deviceProductCover);

            if (deviceProductCover != null) {
                // read device.productCover.get()
                deviceProductCoverGet = deviceProductCover.get();
            }
        }
        // Mask 0x74 = full | connecting (0x20) | alexaLogged (0x10) | connected (0x4). All three
        // are unboxed together because the derived flags mix them. Example: connected=true and
        // alexaLogged=null give connectedAndNotAlexaLogged true and notConnectingAndNotConnected
        // false.
        if ((dirtyFlags & 0x74L) != 0) {
            // read safeUnbox(connected), safeUnbox(connecting), safeUnbox(alexaLogged); null
            // counts as false
            connectedUnboxed = ViewDataBinding.safeUnbox(connected);
            connectingUnboxed = ViewDataBinding.safeUnbox(connecting);
            alexaLoggedUnboxed = ViewDataBinding.safeUnbox(alexaLogged);
            // read connected ? @drawable/checked : @drawable/dischecked
            connectedDrawable = connectedUnboxed ? R.drawable.checked : R.drawable.dischecked;
            // read connected && !alexaLogged
            connectedAndNotAlexaLogged = connectedUnboxed && !alexaLoggedUnboxed;
            // read !connecting && !connected
            notConnectingAndNotConnected = !connectingUnboxed && !connectedUnboxed;
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // bindUrl is called even when device or cover is null; in that case it receives null.
            DataBindingCompatKt.bindUrl(this.mboundView1, deviceProductCoverGet);
        }
        // 0x60 = full | connecting. The progress bar and the result icon swap, so exactly one of
        // them is visible.
        if ((dirtyFlags & 0x60L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView2, connectingUnboxed);
            DataBindingCompatKt.bindVisibility(this.mboundView3, !connectingUnboxed);
        }
        // 0x44 = full | connected. The icon drawable and mboundView6 follow connected alone; a
        // null connected gives the dischecked drawable and hides mboundView6.
        if ((dirtyFlags & 0x44L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView3, connectedDrawable);
            DataBindingCompatKt.bindVisibility(this.mboundView6, connectedUnboxed);
        }
        // 0x42 = full | prompt. A null prompt is passed to setText as it is.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, prompt);
        }
        // 0x54 = full | alexaLogged | connected. mboundView5 is visible only when connected is
        // true and mAlexaLogged is not true.
        if ((dirtyFlags & 0x54L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView5, connectedAndNotAlexaLogged);
        }
        // 0x64 = full | connecting | connected. mboundView7 is visible only when neither is true,
        // for example when both are false or both are still null.
        if ((dirtyFlags & 0x64L) != 0) {
            DataBindingCompatKt.bindVisibility(this.mboundView7, notConnectingAndNotConnected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device.productCover
        flag 1 (0x2L): prompt
        flag 2 (0x4L): connected
        flag 3 (0x8L): device
        flag 4 (0x10L): alexaLogged
        flag 5 (0x20L): connecting
        flag 6 (0x40L): null
    flag mapping end*/
}
