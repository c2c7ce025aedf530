/*
 * Keeps tvBleAddr in step with data.queryLiveData.value.deviceInfo.bluetoothName. Three causes set
 * bits in mDirtyFlags: setData sets bit 1, a value change in the observed LiveData sets bit 0
 * through onFieldChange, and invalidateAll sets bit 2. Each cause then requests a rebind.
 * executeBindings takes a snapshot of the flags and clears them under the lock. It then
 * re-registers the LiveData at local field 0 so that only the current model's LiveData is watched.
 * Finally it walks the property chain, stopping at the first null, and writes the result to the
 * text view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.v2Model.DeviceInfo;
import com.dormerio.s1000a.model.v2Model.queryData;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

/**
 * Shows the Bluetooth name from the view model's query LiveData in the name row of the Bluetooth
 * settings screen.
 */
public class ActivityBluetoothSetupBindingImpl extends ActivityBluetoothSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the bound name text, found by its tag; the rows and header follow by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.llReName, 4);
        sViewsWithIds.put(R.id.llDisconnect, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBluetoothSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 covers the root in slot 0, the tagged name text in slot 1 and the four
        // views mapped by id in slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBluetoothSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: data.queryLiveData at local id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The name text was found by its tag; once mapping is done the tag is no longer needed, so
        // it is cleared along with the root's.
        this.tvBleAddr.setTag(null);
        setRootTag(root);
        // Schedules the first pass. The pass runs even before any model is set, so the text starts
        // cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means a full rebind. The 0x7 mask in executeBindings includes it, so
                // setText runs even when no model or LiveData has changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the flags; the field starts with every
            // bit set, so it is also true before the constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this binding accepts, and it is routed to setData. For
        // example, setVariable(7, vm) returns true, while any other id returns false and changes
        // nothing.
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
        // The model is stored before the flag is set, so the scheduled pass reads the new model.
        // The new model's LiveData is not observed until that pass calls
        // updateLiveDataRegistration.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners registered on this binding that id 7 changed,
        // separately from the view refresh that follows.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registration made, in executeBindings, and only for
                // the query LiveData. That is why the cast is made without a check.
                return onChangeDataQueryLiveData((MutableLiveData<queryData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataQueryLiveData(MutableLiveData<queryData> DataQueryLiveData, int fieldId) {
        // LiveData value changes arrive with fieldId 0. Returning true makes the base class
        // request a rebind; any other fieldId is ignored and returns false.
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
        // Snapshotting and clearing the flags under the lock means a change that arrives during
        // the pass sets its bit again and leads to another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataQueryLiveDataValueDeviceInfoBluetoothName = null;
        MutableLiveData<queryData> dataQueryLiveData = null;
        queryData dataQueryLiveDataValue = null;
        DeviceInfo dataQueryLiveDataValueDeviceInfo = null;
        DeviceInfoViewModel data = mData;

        // Any cause recomputes the whole chain. For example, if only the LiveData posted a new
        // value, dirtyFlags is 0x1, 0x1 & 0x7 is 1, and the block runs.
        if ((dirtyFlags & 0x7L) != 0) {

            if (data != null) {
                // read data.queryLiveData
                dataQueryLiveData = data.getQueryLiveData();
            }
            // Registered even when null, so a replaced or removed view model drops the old
            // observer.
            updateLiveDataRegistration(0, dataQueryLiveData);

            // getValue is null until the LiveData first holds a value; in that case the chain
            // stops here and the name stays null.
            if (dataQueryLiveData != null) {
                // read data.queryLiveData.value
                dataQueryLiveDataValue = dataQueryLiveData.getValue();
            }

            if (dataQueryLiveDataValue != null) {
                // read data.queryLiveData.value.deviceInfo
                dataQueryLiveDataValueDeviceInfo = dataQueryLiveDataValue.getDeviceInfo();
            }

            if (dataQueryLiveDataValueDeviceInfo != null) {
                // read data.queryLiveData.value.deviceInfo.bluetoothName
                dataQueryLiveDataValueDeviceInfoBluetoothName = dataQueryLiveDataValueDeviceInfo.getBluetoothName();
            }
        }
        // This uses the same mask as the first check, so it passes whenever that check passed.
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so repeated
        // passes stay cheap.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null anywhere in the chain clears the text.
            TextViewBindingAdapter.setText(this.tvBleAddr, dataQueryLiveDataValueDeviceInfoBluetoothName);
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
