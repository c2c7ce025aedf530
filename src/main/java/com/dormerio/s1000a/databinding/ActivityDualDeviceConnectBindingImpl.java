/*
 * Drives one text view from a view model's LiveData. setData stores the model and flags it.
 * executeBindings reads data.dualDeviceIndex, registers that LiveData as local field 0, and passes
 * its unboxed value together with mboundView1 to bindDualDeviceTips. When the LiveData emits,
 * onFieldChange sets the index bit so the read and update run again. The back button, title and
 * switch are only handed up as fields.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.compat.DataBindingCompatKt;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Picks the dual device tip from the view model's dualDeviceIndex LiveData; the switch is left to
 * the screen.
 */
public class ActivityDualDeviceConnectBindingImpl extends ActivityDualDeviceConnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array mapBindings fills. Slots 0 and 1, the root and the
        // tip text, are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.sbDualDevice, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityDualDeviceConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 tip text, 2 back, 3 title, 4 switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDualDeviceConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: data.dualDeviceIndex at local id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Only views with expressions carry binding tags, and those tags are cleared once the
        // views are mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because both checks in executeBindings use mask 0x7 and so
                // run on a full invalidate.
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
        // Returns false for any other id, so callers can tell this layout has no such variable.
        if (7 == variableId) {
            setData((DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DeviceInfoViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Marks the model itself as changed; the LiveData inside it is fetched again in the
            // next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered field, so any other id is ignored.
                return onChangeDataDualDeviceIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataDualDeviceIndex(MutableLiveData<Integer> DataDualDeviceIndex, int fieldId) {
        // Only fieldId 0 sets the bit; returning true lets the base class schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null and 0, so when data is null the registration below is dropped and 0
        // reaches the tip.
        MutableLiveData<Integer> dataDualDeviceIndex = null;
        Integer dataDualDeviceIndexValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxDataDualDeviceIndexValue = 0;
        DeviceInfoViewModel data = mData;

        // Example: when the LiveData emits, dirtyFlags is 0x1, 0x7 & 0x1 is non-zero, and the
        // index is read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (data != null) {
                // read data.dualDeviceIndex
                dataDualDeviceIndex = data.getDualDeviceIndex();
            }
            // Called even with null. It moves the observer onto the current LiveData or removes
            // it, so a replaced view model no longer drives the tip.
            updateLiveDataRegistration(0, dataDualDeviceIndex);

            if (dataDualDeviceIndex != null) {
                // read data.dualDeviceIndex.value
                dataDualDeviceIndexValue = dataDualDeviceIndex.getValue();
            }

            // A missing index unboxes to 0, which shows the first tip.
            androidxDatabindingViewDataBindingSafeUnboxDataDualDeviceIndexValue = ViewDataBinding.safeUnbox(dataDualDeviceIndexValue);
        }
        // Same mask as the read above, so the tip is set every time the index was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingCompatKt.bindDualDeviceTips(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxDataDualDeviceIndexValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.dualDeviceIndex
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
