/*
 * Drives the S300 drawer layout from two variables: a Boolean switch that opens or closes the
 * drawer and picks its arrow icon, and an int device size that sets the drawer's content height.
 * Each setter sets its own bit in the dirty mask and requests a rebind. executeBindings copies and
 * clears the mask, then runs only the adapter calls whose bits are set. No observable fields are
 * tracked, so the only changes come from setters or invalidateAll.
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormerio.s1000a.R;

public class IncludeMusicFragmentS300BindingImpl extends IncludeMusicFragmentS300Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both mapped views are bound, so no view is listed by id alone.
        sViewsWithIds = null;
    }

    public IncludeMusicFragmentS300BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 2-slot array: the drawer in slot 0 and the image view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludeMusicFragmentS300BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means updateRegistration is never used, which is why
        // onFieldChange only returns false.
        super(bindingComponent, root, 0
            , (com.dormerio.s1000a.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.s300Drawer.setTag(null);
        this.s300Show.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and is part of both masks, 0x6 and 0x5.
                mDirtyFlags = 0x4L;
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
        // The value for id 10 must be a non-null Integer, because the setter takes an int.
        if (10 == variableId) {
            setDeviceSize((java.lang.Integer) variable);
        }
        else if (25 == variableId) {
            setSwitchDrawerV2((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSize(int DeviceSize) {
        this.mDeviceSize = DeviceSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSwitchDrawerV2(@Nullable java.lang.Boolean SwitchDrawerV2) {
        this.mSwitchDrawerV2 = SwitchDrawerV2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock keeps any change made during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        int deviceSize = mDeviceSize;
        java.lang.Boolean switchDrawerV2 = mSwitchDrawerV2;
        boolean switchDrawerV2Value = false;
        int arrowIcon = 0;

        // 0x6 is 0x2 (switchDrawerV2 changed) or 0x4 (full invalidate). Here true selects
        // arrow_down_white and false or null selects arrow_up_white.
        if ((dirtyFlags & 0x6L) != 0) {

                // read switchDrawerV2
                switchDrawerV2Value = safeUnbox(switchDrawerV2);
            if((dirtyFlags & 0x6L) != 0) {
                if(switchDrawerV2Value) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read switchDrawerV2 ? arrow_down_white : arrow_up_white
                arrowIcon = ((switchDrawerV2Value) ? (R.drawable.arrow_down_white) : (R.drawable.arrow_up_white));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindSwitchDrawer(this.s300Drawer, switchDrawerV2Value);
            com.dormerio.s1000a.compat.DataBindingCompatKt.bindDrawable(this.s300Show, arrowIcon);
        }
        // Example: setDeviceSize(3) sets only 0x1, so 0x1 & 0x6 is 0 and 0x1 & 0x5 is 1, and only
        // the content height is rewritten, to 3.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dormerio.s1000a.compat.DataBindingCompatKt.bindContentHeight(this.s300Drawer, deviceSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): deviceSize
        flag 1 (0x2L): switchDrawerV2
        flag 2 (0x4L): null
        flag 3 (0x8L): switchDrawerV2 false
        flag 4 (0x10L): switchDrawerV2 true
    flag mapping end*/
}
