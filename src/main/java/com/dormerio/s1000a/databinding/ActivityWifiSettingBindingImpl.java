/*
 * Implements the settings-layout binding. Eight setters store values, and six of them also set a
 * dirty bit and request a rebind; executeBindings snapshots the bits and refreshes only views
 * whose inputs changed. The password field is two-way: an inverse listener copies each edit back
 * through setWifiPass, whose rebind writes the same text to the field, where
 * TextViewBindingAdapter.setText skips unchanged text. A full invalidate (bit 0x100) refreshes
 * every view and is the only case that installs the text watcher, which the constructor triggers
 * once.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ActivityWifiSettingBindingImpl extends ActivityWifiSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions go in slots 9 to 16, after the bound views at 0 to 8.
        // That is why mapBindings gets 17 slots, enough to fit index 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivProduct, 9);
        sViewsWithIds.put(R.id.tvHint, 10);
        sViewsWithIds.put(R.id.re_pwd, 11);
        sViewsWithIds.put(R.id.re_name, 12);
        sViewsWithIds.put(R.id.ivWifiNext, 13);
        sViewsWithIds.put(R.id.re_hide, 14);
        sViewsWithIds.put(R.id.iv_show_se, 15);
        sViewsWithIds.put(R.id.next, 16);
    }
    /**
     * Bound views without ids, kept privately: slot 0 is the root, 3 shows wifiName, 4 is colored
     * by isHideWifi and 7 shows seTypeName.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Inverse binding for edtPasser's text. It reads the current string and calls setWifiPass,
     * which sets bit 0x10, notifies id 28 and requests a rebind.
     */
    private androidx.databinding.InverseBindingListener edtPasserandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of wifiPass
            //         is wifiPass = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtPasser);
            // wifiPass
            java.lang.String wifiPass = mWifiPass;
            ActivityWifiSettingBindingImpl impl = ActivityWifiSettingBindingImpl.this;
            if (impl != null) {
                impl.setWifiPass(callbackArg_0);
            }
        }
    };

    public ActivityWifiSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots from the root view tree, and the private constructor casts
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityWifiSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: edtPasser 1, ivPassEye 2,
        // ivProduct 9, ivSelect 5, ivShowSe 15, ivWifiNext 13, next 16, rcView 8, reHide 14,
        // reName 12, rePwd 11, reSe 6, tvHint 10.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.dormerio.s1000a.widget.TextButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Only views with expressions have their tags cleared; the id-only views in slots 9 to 16
        // are left as they are.
        this.edtPasser.setTag(null);
        this.ivPassEye.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rcView.setTag(null);
        this.reSe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 alone is enough, because every view-updating mask in executeBindings
                // includes it and the watcher block tests nothing else.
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
        // Property ids: 27 wifiName, 8 device, 14 isHideWifi, 21 showSe, 28 wifiPass, 22
        // showWifiList, 19 seTypeName, 20 showPasser. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (27 == variableId) {
            setWifiName((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setDevice((com.dormerio.s1000a.model.Device) variable);
        }
        else if (14 == variableId) {
            setIsHideWifi((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setShowSe((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setWifiPass((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setShowWifiList((java.lang.Boolean) variable);
        }
        else if (19 == variableId) {
            setSeTypeName((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setShowPasser((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiName(@Nullable java.lang.String WifiName) {
        this.mWifiName = WifiName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDevice(@Nullable com.dormerio.s1000a.model.Device Device) {
        // Stores only, with no bit or rebind; no view in executeBindings reads device.
        this.mDevice = Device;
    }
    @Override
    public void setIsHideWifi(@Nullable java.lang.Boolean isHideWifi) {
        this.mIsHideWifi = isHideWifi;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShowSe(@Nullable java.lang.Boolean ShowSe) {
        // Stores only: executeBindings never reads showSe, so setting it changes no view.
        this.mShowSe = ShowSe;
    }
    @Override
    public void setWifiPass(@Nullable java.lang.String WifiPass) {
        this.mWifiPass = WifiPass;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setShowWifiList(@Nullable java.lang.Boolean showWifiList) {
        this.mShowWifiList = showWifiList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSeTypeName(@Nullable java.lang.String seTypeName) {
        this.mSeTypeName = seTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowPasser(@Nullable java.lang.Boolean showPasser) {
        this.mShowPasser = showPasser;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the bits under the lock, so setters called during this pass, including
        // the inverse listener, schedule a new pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wifiName = mWifiName;
        java.lang.Boolean isHideWifi = mIsHideWifi;
        java.lang.String wifiPass = mWifiPass;
        java.lang.Boolean showWifiList1 = mShowWifiList;
        boolean showWifiList = false;
        int reSeVISIBLEGONE = 0;
        boolean showPasser = false;
        java.lang.String seTypeName = mSeTypeName;
        int ivPassEyeViewDrawableDrawableId = 0;
        int ivSelectViewDrawableDrawableId = 0;
        boolean isHideWifi1 = false;
        int mboundView4TextColorId = 0;
        java.lang.Boolean showPasser1 = mShowPasser;

        // Mask 0x104 is isHideWifi or full invalidate. A null isHideWifi unboxes to false, giving
        // the unselect icon, the second color resource and reSe GONE. True gives the select icon,
        // the first color resource and VISIBLE.
        if ((dirtyFlags & 0x104L) != 0) {

                // read isHideWifi
                isHideWifi1 = androidx.databinding.ViewDataBinding.safeUnbox(isHideWifi);
                if((dirtyFlags & 0x104L) != 0) {
                    if(isHideWifi1) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read isHideWifi ? @color/c_FF67ACE4 : @color/c_FF3C4147
                mboundView4TextColorId = ((isHideWifi1) ? (R.color.c_FF67ACE4) : (R.color.c_FF3C4147));
                // read isHideWifi ? @mipmap/icon_security_select : @mipmap/icon_security_unselect
                ivSelectViewDrawableDrawableId = ((isHideWifi1) ? (R.mipmap.icon_security_select) : (R.mipmap.icon_security_unselect));
                // read isHideWifi ? View.VISIBLE : View.GONE
                reSeVISIBLEGONE = ((isHideWifi1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showWifiList is read only when its bit 0x20 or full invalidate is set, and null counts
        // as false.
        if ((dirtyFlags & 0x120L) != 0) {

                // read showWifiList
                showWifiList = androidx.databinding.ViewDataBinding.safeUnbox(showWifiList1);
        }
        // showPasser (bit 0x80) picks eye_open when true and eye_close when false or null.
        if ((dirtyFlags & 0x180L) != 0) {

                // read showPasser
                showPasser = androidx.databinding.ViewDataBinding.safeUnbox(showPasser1);
                if((dirtyFlags & 0x180L) != 0) {
                    if(showPasser) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read showPasser ? @drawable/eye_open : @drawable/eye_close
                ivPassEyeViewDrawableDrawableId = ((showPasser) ? (R.drawable.eye_open) : (R.drawable.eye_close));
        }
        // Writes wifiPass into the field. setText returns early when the text already matches, so
        // a value just copied from the field by the inverse listener does not reset it or loop
        // back.
        if ((dirtyFlags & 0x110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPasser, wifiPass);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Installs only the after-change inverse listener, once per full invalidate, so
            // ordinary property changes do not add it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPasser, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasserandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.ivPassEye, ivPassEyeViewDrawableDrawableId);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.ivSelect, ivSelectViewDrawableDrawableId);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindTextColor(this.mboundView4, mboundView4TextColorId);
            // GONE takes reSe out of the layout entirely rather than leaving blank space.
            this.reSe.setVisibility(reSeVISIBLEGONE);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Mask 0x101 is the wifiName bit or full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, wifiName);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, seTypeName);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // rcView gets the showWifiList flag unboxed above.
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindVisibility(this.rcView, showWifiList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiName
        flag 2 (0x4L): isHideWifi
        flag 4 (0x10L): wifiPass
        flag 5 (0x20L): showWifiList
        flag 6 (0x40L): seTypeName
        flag 7 (0x80L): showPasser
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): showPasser is false
        flag 10 (0x400L): showPasser is true
        flags 11, 13, 15 (0x800L, 0x2000L, 0x8000L): isHideWifi is false
        flags 12, 14, 16 (0x1000L, 0x4000L, 0x10000L): isHideWifi is true
    flag mapping end*/
}
