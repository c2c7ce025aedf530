/*
 * Binds the settings layout to a DeviceInfoViewModel, copying device details from its query
 * LiveData into five text views. setData stores the model and sets a dirty bit, a change in the
 * observed LiveData sets another bit, and invalidateAll sets a third; each of these leads to a
 * rebind request. executeBindings takes and clears the flags under the lock, then walks from the
 * view model to the LiveData value to its DeviceInfo, stopping at the first null. It writes the
 * airplay name, wifi name, prefixed firmware version, Bluetooth address and wifi address, while
 * views found only by id are just exposed as fields.
 */
package com.dormerio.s1000a.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.s1000a.R;
import com.dormerio.s1000a.model.v2Model.DeviceInfo;
import com.dormerio.s1000a.model.v2Model.queryData;
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 6 to 15; slots 0 to 5 hold the root and the five text views that take
    // data, all found by their binding tags.
    sViewsWithIds.put(R.id.toolBar, 6);
    sViewsWithIds.put(R.id.ivBack, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.tvRightTip, 9);
    sViewsWithIds.put(R.id.ivRight, 10);
    sViewsWithIds.put(R.id.ivProduct, 11);
    sViewsWithIds.put(R.id.resetName, 12);
    sViewsWithIds.put(R.id.wifi_ip, 13);
    sViewsWithIds.put(R.id.ivBinUpdate, 14);
    sViewsWithIds.put(R.id.rvSettingList, 15);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView tvAirplayName;
  @NonNull
  private final TextView tvWifiName;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 16 covers slots 0 through 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is reserved: slot 0, for the observed query LiveData.
    super(bindingComponent, root, 1
        , (ImageView) bindings[7]
        , (ImageView) bindings[14]
        , (ImageView) bindings[11]
        , (ImageView) bindings[10]
        , (ImageView) bindings[12]
        , (RecyclerView) bindings[15]
        , (Toolbar) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvAirplayName = (TextView) bindings[1];
    this.tvAirplayName.setTag(null);
    this.tvWifiName = (TextView) bindings[2];
    this.tvWifiName.setTag(null);
    this.tvBinVer.setTag(null);
    this.tvBleAddr.setTag(null);
    // Only views found through binding tags have their tags cleared; views mapped by id keep
    // theirs.
    this.tvWIFIAddr.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full refresh, 0x1 a LiveData change and 0x2 a new view model, so the 0x7
        // mask in executeBindings covers all three.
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
      // As a worked case, a new model sets 0x2; executeBindings then finds 0x2 & 0x7 nonzero,
      // registers the current LiveData again and rewrites all five labels.
      mDirtyFlags |= 0x2L;
    }
    // Id 7 is the same id that setVariable routes to setData.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared in one locked step, so a change that arrives during the
      // pass sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String wifiMac = null;
    String dataQueryDeviceInfoFirmwareVersion = null;
    DeviceInfoViewModel data = mData;
    MutableLiveData<queryData> dataQueryLiveData = null;
    queryData dataQueryValue = null;
    String firmwareVersion = null;
    String wifiName = null;
    String airplayName = null;
    String bluetoothMac = null;
    DeviceInfo dataQueryDeviceInfo = null;

    if ((dirtyFlags & 0x7L) != 0) {
            if (data != null) {
                // read data.queryLiveData
                dataQueryLiveData = data.getQueryLiveData();
            }
        // Registering on slot 0 replaces any earlier LiveData with the current one, and passing
        // null when there is no model drops the old observer.
        updateLiveDataRegistration(0, dataQueryLiveData);

            if (dataQueryLiveData != null) {
                // read data.queryLiveData.value
                dataQueryValue = dataQueryLiveData.getValue();
            }

            if (dataQueryValue != null) {
                // read data.queryLiveData.value.deviceInfo
                dataQueryDeviceInfo = dataQueryValue.getDeviceInfo();
            }

            if (dataQueryDeviceInfo != null) {
                // read data.queryLiveData.value.deviceInfo.wifiMac
                wifiMac = dataQueryDeviceInfo.getWifiMac();
                // read data.queryLiveData.value.deviceInfo.firmwareVersion
                firmwareVersion = dataQueryDeviceInfo.getFirmwareVersion();
                // read data.queryLiveData.value.deviceInfo.wifiName
                wifiName = dataQueryDeviceInfo.getWifiName();
                // read data.queryLiveData.value.deviceInfo.airplayName
                airplayName = dataQueryDeviceInfo.getAirplayName();
                // read data.queryLiveData.value.deviceInfo.bluetoothMac
                bluetoothMac = dataQueryDeviceInfo.getBluetoothMac();
            }

            // read ("V") + (data.queryLiveData.value.deviceInfo.firmwareVersion)
            dataQueryDeviceInfoFirmwareVersion = ("V") + (firmwareVersion);
    }
        // The labels are written from the values gathered above; a firmware version of 2.1 appears
        // as V2.1.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvAirplayName, airplayName);
            TextViewBindingAdapter.setText(this.tvWifiName, wifiName);
            TextViewBindingAdapter.setText(this.tvBinVer, dataQueryDeviceInfoFirmwareVersion);
            TextViewBindingAdapter.setText(this.tvBleAddr, bluetoothMac);
            TextViewBindingAdapter.setText(this.tvWIFIAddr, wifiMac);
        }
    }
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the query LiveData, is observed; any other slot reports no change.
      switch (localFieldId) {
         case 0 :
            return onChangeDataQueryLiveData((MutableLiveData<queryData>) object, fieldId);
      }
      return false;
    }
    private boolean onChangeDataQueryLiveData(MutableLiveData<queryData> DataQueryLiveData, int fieldId) {
      switch (fieldId) {
        // For field id 0 from the LiveData, this sets bit 0x1 and returns true, so the library
        // schedules a rebind; any other id returns false and is ignored.
        case 0: {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
      }
      return false;
    }
}
