/*
 * Binds activity_modify_bt_name to a DeviceInfoViewModel so the etBluetoothName edit text shows
 * the Bluetooth name held in the model's query LiveData. setData and LiveData change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * walks data → queryLiveData → value → deviceInfo → bluetoothName, and writes the result. In
 * methods, mDirtyFlags is touched only inside synchronized(this).
 */
package com.dormerio.s1000a.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dormerio.s1000a.R;

public class ActivityModifyBtNameBindingImpl extends ActivityModifyBtNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the cancel image is found by view id, into slot 3; root slot 0, toolbar slot 1 and
        // edit text slot 2 come from binding tags, hence the four slots given to mapBindings.
        sViewsWithIds.put(R.id.cancel_iv, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityModifyBtNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityModifyBtNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observer slot 0 for the query LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.etBluetoothName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the edit text is written even if setData is never called;
        // in that case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the force-all bit 0x4.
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
        // Id 7 matches the id that setData passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (7 == variableId) {
            setData((com.dormerio.s1000a.viewmodel.DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dormerio.s1000a.viewmodel.DeviceInfoViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change in slot 0 sets bit 0x1 in the callee, and a true result makes the base
                // class request a rebind.
                return onChangeDataQueryLiveData((androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataQueryLiveData(androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData> ObjectDataQueryLiveData, int fieldId) {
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
            // Taking and zeroing the flags under the lock lets an update that arrives during this
            // pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataQueryLiveDeviceInfoBluetoothName = null;
        androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData> dataQueryLiveData = null;
        com.dormerio.s1000a.model.v2Model.queryData dataQueryLiveDataGetValue = null;
        com.dormerio.s1000a.model.v2Model.DeviceInfo dataQueryLiveDataDeviceInfo = null;
        com.dormerio.s1000a.viewmodel.DeviceInfoViewModel data = mData;

        // Every bit lies in 0x7, so any cause (0x1 from a LiveData post, 0x2 from setData or 0x4
        // from invalidateAll) re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {


            if (data != null) {
                // read data.queryLiveData
                dataQueryLiveData = data.getQueryLiveData();
            }
            // Registering null removes the observer from a previous LiveData; observation needs a
            // lifecycle owner set on the binding.
            updateLiveDataRegistration(0, dataQueryLiveData);


            if (dataQueryLiveData != null) {
                // read data.queryLiveData.getValue()
                dataQueryLiveDataGetValue = dataQueryLiveData.getValue();
            }


            // Any null link leaves the name null instead of throwing.
            if (dataQueryLiveDataGetValue != null) {
                // read data.queryLiveData.getValue().deviceInfo
                dataQueryLiveDataDeviceInfo = dataQueryLiveDataGetValue.getDeviceInfo();
            }


            if (dataQueryLiveDataDeviceInfo != null) {
                // read data.queryLiveData.getValue().deviceInfo.bluetoothName
                dataQueryLiveDeviceInfoBluetoothName = dataQueryLiveDataDeviceInfo.getBluetoothName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBluetoothName, dataQueryLiveDeviceInfoBluetoothName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.queryLiveData
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
