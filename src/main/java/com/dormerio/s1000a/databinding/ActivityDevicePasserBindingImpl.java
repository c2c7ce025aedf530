/*
 * Keeps the device password screen in step with eight bindable values and with one observed field,
 * the device's productCover. Each value has one bit in mDirtyFlags: 0x1 productCover, 0x2
 * wifiName, 0x4 device, 0x8 isHideWifi, 0x10 showSe, 0x20 wifiPass, 0x40 showWifiList, 0x80
 * seTypeName and 0x100 showPasser, while 0x200 means rebind everything. Every setter sets its bit,
 * notifies listeners and requests a rebind. executeBindings then updates only the views whose mask
 * meets a set bit. Text typed into edtPasser flows back into wifiPass through an inverse listener.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.model.Device;

public class ActivityDevicePasserBindingImpl extends ActivityDevicePasserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 16 hold views that have an id but no expression. Slots 0 to 12 hold the
        // views used in executeBindings, for 17 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_pwd, 13);
        sViewsWithIds.put(R.id.re_name, 14);
        sViewsWithIds.put(R.id.re_hide, 15);
        sViewsWithIds.put(R.id.next, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtPasserandroidTextAttrChanged = new InverseBindingListener() {
        // executeBindings installs this listener as edtPasser's text watcher on a full rebind.
        // From then on, each edit calls setWifiPass, which raises bit 0x20, and the next pass sets
        // that same text on edtPasser again.
        @Override
        public void onChange() {
            // push the text typed into edtPasser back into wifiPass
            String text = TextViewBindingAdapter.getTextString(edtPasser);
            setWifiPass(text);
        }
    };
    public ActivityDevicePasserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityDevicePasserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field slot 0, which updateRegistration later fills with the
        // device's productCover.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.dormerio.s1000a.widget.TextButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            );
        this.edtPasser.setTag(null);
        this.ivShowSe.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rcView.setTag(null);
        this.reSe.setTag(null);
        this.recyclerSe.setTag(null);
        setRootTag(root);
        // Forces the first pass, so every view gets its initial state and edtPasser gets its
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so the pass that follows
                // refreshes all views.
                mDirtyFlags = 0x200L;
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
        // Each id here is the same number its setter passes to notifyPropertyChanged, for example
        // 27 for wifiName. An unknown id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (27 == variableId) {
            setWifiName((String) variable);
        }
        else if (8 == variableId) {
            setDevice((Device) variable);
        }
        else if (14 == variableId) {
            setIsHideWifi((Boolean) variable);
        }
        else if (21 == variableId) {
            setShowSe((Boolean) variable);
        }
        else if (28 == variableId) {
            setWifiPass((String) variable);
        }
        else if (22 == variableId) {
            setShowWifiList((Boolean) variable);
        }
        else if (19 == variableId) {
            setSeTypeName((String) variable);
        }
        else if (20 == variableId) {
            setShowPasser((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiName(@Nullable String WifiName) {
        // All eight setters follow one pattern: store the value, OR in their own bit under the
        // lock, notify listeners of their id, and schedule a rebind. Here the bit is 0x2 and the
        // id is 27.
        this.mWifiName = WifiName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x4 also makes the next pass read productCover again and move the observer to
            // the new device's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setIsHideWifi(@Nullable Boolean IsHideWifi) {
        this.mIsHideWifi = IsHideWifi;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowSe(@Nullable Boolean ShowSe) {
        this.mShowSe = ShowSe;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setWifiPass(@Nullable String WifiPass) {
        this.mWifiPass = WifiPass;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setShowWifiList(@Nullable Boolean ShowWifiList) {
        this.mShowWifiList = ShowWifiList;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSeTypeName(@Nullable String SeTypeName) {
        this.mSeTypeName = SeTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowPasser(@Nullable Boolean ShowPasser) {
        this.mShowPasser = ShowPasser;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. It is the productCover field registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceProductCover((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceProductCover(androidx.databinding.ObservableField<java.lang.String> DeviceProductCover, int fieldId) {
        // ObservableField reports set() with field id 0. That raises bit 0x1 so the next pass
        // reloads the cover image, and returning true tells the caller that a rebind is needed.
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
        // The bits are copied and cleared together under the lock. A setter running during the
        // pass then marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all views in one pass see the same values even
        // if a setter runs in between.
        String wifiName = mWifiName;
        Device device = mDevice;
        Boolean isHideWifi = mIsHideWifi;
        Boolean showSe = mShowSe;
        String wifiPass = mWifiPass;
        Boolean showWifiList = mShowWifiList;
        String seTypeName = mSeTypeName;
        Boolean showPasser = mShowPasser;
        String deviceProductCoverGet = null;
        int hideWifiTextColor = 0;
        int hideWifiImage = 0;
        int reSeVisibility = 0;
        boolean safeUnboxShowSe = false;
        int ivShowSeImage = 0;
        boolean safeUnboxShowWifiList = false;
        int wifiListArrowImage = 0;
        int passerEyeImage = 0;

        // 0x205 combines full rebind, device and productCover. For example, after setDevice the
        // flags hold 0x4, and 0x4 & 0x205 = 0x4, so this block runs.
        if ((dirtyFlags & 0x205L) != 0) {
                // read device != null ? device.productCover : null
                ObservableField<String> deviceProductCover = ((device) != (null) ? device.getProductCover() : null);
            // This moves observer slot 0 to the current field. When device is null the field is
            // null, so nothing is observed and deviceProductCoverGet stays null.
            updateRegistration(0, deviceProductCover);
                if (deviceProductCover != null) {
                    deviceProductCoverGet = deviceProductCover.get();
                }
        }
        if ((dirtyFlags & 0x208L) != 0) {
                // safeUnbox turns null into false. A null isHideWifi therefore gives the
                // c_FF3C4147 color, img_noselect and a GONE reSe.
                boolean safeUnboxIsHideWifi = ViewDataBinding.safeUnbox(isHideWifi);

                if (safeUnboxIsHideWifi) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }

                hideWifiTextColor = safeUnboxIsHideWifi ? R.color.c_FF67ACE4 : R.color.c_FF3C4147;
                hideWifiImage = safeUnboxIsHideWifi ? R.drawable.img_select : R.drawable.img_noselect;
                // reSe is visible only while isHideWifi is true.
                reSeVisibility = safeUnboxIsHideWifi ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x210L) != 0) {
                safeUnboxShowSe = ViewDataBinding.safeUnbox(showSe);

                if (safeUnboxShowSe) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                // For example, with showSe null or false, ivShowSe gets arrow_down_black and
                // recyclerSe gets false from bindVisibility.
                ivShowSeImage = safeUnboxShowSe ? R.drawable.arrow_up_black : R.drawable.arrow_down_black;
        }
        if ((dirtyFlags & 0x240L) != 0) {
                safeUnboxShowWifiList = ViewDataBinding.safeUnbox(showWifiList);

                if (safeUnboxShowWifiList) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                wifiListArrowImage = safeUnboxShowWifiList ? R.drawable.arrow_up_black : R.drawable.arrow_down_black;
        }
        if ((dirtyFlags & 0x300L) != 0) {
                boolean safeUnboxShowPasser = ViewDataBinding.safeUnbox(showPasser);

                if (safeUnboxShowPasser) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                passerEyeImage = safeUnboxShowPasser ? R.drawable.eye_open : R.drawable.eye_close;
        }
        // Each update block below repeats the mask of the block that computed its values. Without
        // that, the zero defaults above would reach the views as resource ids.
        if ((dirtyFlags & 0x220L) != 0) {
            TextViewBindingAdapter.setText(this.edtPasser, wifiPass);
        }
        // The watcher is installed only on a full rebind (bit 0x200), not each time wifiPass
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPasser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            DataBindingCompatKt.bindDrawable(this.ivShowSe, ivShowSeImage);
            DataBindingCompatKt.bindVisibility(this.recyclerSe, safeUnboxShowSe);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // A missing device or cover passes null to bindUrl.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindUrl(this.mboundView1, deviceProductCoverGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView3, passerEyeImage);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // Set when wifiName changes (0x2) or on a full rebind.
            TextViewBindingAdapter.setText(this.mboundView4, wifiName);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            DataBindingCompatKt.bindDrawable(this.mboundView5, wifiListArrowImage);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.rcView, safeUnboxShowWifiList);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            DataBindingCompatKt.bindTextColor(this.mboundView6, hideWifiTextColor);
            DataBindingCompatKt.bindDrawable(this.mboundView7, hideWifiImage);
            // reSe uses the platform setVisibility directly with View.VISIBLE or View.GONE, while
            // the RecyclerViews go through bindVisibility with a boolean.
            this.reSe.setVisibility(reSeVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Set when seTypeName changes (0x80) or on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, seTypeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
