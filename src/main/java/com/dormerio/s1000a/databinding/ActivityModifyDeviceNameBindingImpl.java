/*
 * Keeps the etBluetoothName edit text of activity_modify_device_name in step with the airplayName
 * found through a DeviceInfoViewModel's query LiveData. setData and LiveData change callbacks set
 * bits in mDirtyFlags and ask for a rebind. executeBindings takes the bits, walks data →
 * queryLiveData → value → deviceInfo → airplayName, and writes the result. Methods touch
 * mDirtyFlags only inside synchronized(this), since it is reached both from callers and from the
 * binding pass.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dormerio.s1000a.R;

public class ActivityModifyDeviceNameBindingImpl extends ActivityModifyDeviceNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 3 is found by view id; the root (0), toolbar (1) and edit text (2) come from binding
    // tags, giving the four slots passed to mapBindings.
    sViewsWithIds.put(R.id.cancel_iv, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityModifyDeviceNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityModifyDeviceNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: observer slot 0, used for the query LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.etBluetoothName.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolBar.setTag(null);
    // Tags the root so this binding can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the force-all flag; any bit in 0x7 makes executeBindings refresh the edit text.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after any setData call
      // or LiveData change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (7 == variableId) {
      setData((com.dormerio.s1000a.viewmodel.DeviceInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.dormerio.s1000a.viewmodel.DeviceInfoViewModel data) {
    this.mData = data;
    synchronized(this) {
      // Bit 0x2 marks a new view model, so the next pass re-registers its LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataQueryLiveData((androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataQueryLiveData(androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData> ObjectDataQueryLiveData, int fieldId) {
    // Returns true only for fieldId 0, after setting bit 0x1, which lets the base class schedule a
    // rebind.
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
    java.lang.String dataQueryLiveDeviceInfoAirplayName = null;
    androidx.lifecycle.MutableLiveData<com.dormerio.s1000a.model.v2Model.queryData> dataQueryLiveData = null;
    com.dormerio.s1000a.model.v2Model.queryData dataQueryLiveDataGetValue = null;
    com.dormerio.s1000a.model.v2Model.DeviceInfo dataQueryLiveDataDeviceInfo = null;
    com.dormerio.s1000a.viewmodel.DeviceInfoViewModel data = mData;

    if ((dirtyFlags & 0x7L) != 0) {


      if (data != null) {
        // read data.queryLiveData
        dataQueryLiveData = data.getQueryLiveData();
      }
      // Moves the observer on slot 0 to the current LiveData, or removes it when the model or its
      // LiveData is null.
      updateLiveDataRegistration(0, dataQueryLiveData);


      if (dataQueryLiveData != null) {
        // read data.queryLiveData.getValue()
        dataQueryLiveDataGetValue = dataQueryLiveData.getValue();
      }


      if (dataQueryLiveDataGetValue != null) {
        // read data.queryLiveData.getValue().deviceInfo
        dataQueryLiveDataDeviceInfo = dataQueryLiveDataGetValue.getDeviceInfo();
      }


      // With any null link the name stays null, and the edit text is set with null instead of
      // failing.
      if (dataQueryLiveDataDeviceInfo != null) {
        // read data.queryLiveData.getValue().deviceInfo.airplayName
        dataQueryLiveDeviceInfoAirplayName = dataQueryLiveDataDeviceInfo.getAirplayName();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.etBluetoothName, dataQueryLiveDeviceInfoAirplayName);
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
