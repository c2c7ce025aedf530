package com.lp.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.lp.ble.config.BleScanConfig;
import com.lp.ble.config.DeviceFilter;
import com.lp.ble.entity.LPBluetoothDevice;
import com.lp.ble.statistic.BleStatistic;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.BLEUtil;
import com.lp.ble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/*  BLE搜索设备操作类
*/
public class BLEScanner {

  private static final BLEScanner instance = new BLEScanner();
  private static final String OnlineBLETAG =" OnlineBLE ";
  public static BLEScanner getInstance() {
    if (BLEManager.getInstance().getContext() == null) {
      throw new RuntimeException("not call LPBLEManager.getInstance().init()");
    }
    return instance;
  }

  //Ble自定义过滤和搜索配置类
  private BleScanConfig mScanConfig = new BleScanConfig.Builder().build();

  private BLEScanListener mScanListener;

  private BLEScanListener mScanOnlineListener;
  private boolean mScanning;
  private boolean mOnlineBleScanning;
  private ScanCallback mScanCallback;
  private ScanCallback mOnlineScanCallback;
  private BluetoothAdapter.LeScanCallback mLeScanCallback;
  private BluetoothAdapter.LeScanCallback mOnlineLeScanCallback;
  private DeviceFilter mDeviceFilter = new DeviceFilter() {
    @Override
    public boolean match(LPBluetoothDevice device) {
      return device != null;
    }
  };

  private BLEScanner() {
  }

  //引用方若要修改Ble搜索配置等信息，可调用以下接口更改
  public void setScanConfig(BleScanConfig scanConfig) {
    if (scanConfig != null) {
      this.mScanConfig = scanConfig;
    }
  }

  //开始搜索
  public void startScan(BLEScanListener listener) {
    this.mScanListener = listener;
    //检查蓝牙模块状态
    int status = BLEManager.getInstance().checkBLE();
    if (status > 0) {
      if (mScanListener != null) {
        mScanListener.onScanFailed(status);
      }
      return;
    }
    if (mScanning) {
      return;
    }

    BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + "start BLE Scan");
    mScanning = true;
    BLEManager.getInstance().addModule("startSearch", "INFO",
        BleStatistic.getPayload(System.currentTimeMillis()));
    if (mScanConfig.isFastBleScan()) {
      BleScanRuleConfig.Builder builder =
          new BleScanRuleConfig.Builder().setScanTimeOut(Integer.MAX_VALUE);
      if (!TextUtils.isEmpty(mScanConfig.getServiceUUID())) {
        builder.setServiceUuids(new UUID[] { UUID.fromString(mScanConfig.getServiceUUID()) });
      }
      BleManager.getInstance().initScanRule(builder.build());
      BleManager.getInstance().scan(getFastBleScanCallback());
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        startScan();
      } else {
        startLeScan();
      }
    }
  }

  //开始在线搜索
  public void startOnlineScan(BLEScanListener listener) {
    this.mScanOnlineListener = listener;
    //检查蓝牙模块状态
    int status = BLEManager.getInstance().checkBLE();
    if (status > 0) {
      if (mScanOnlineListener != null) {
        mScanOnlineListener.onScanFailed(status);
      }
      return;
    }
    if (mOnlineBleScanning) {
      return;
    }
    BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + OnlineBLETAG + " start BLE Scan");
    mOnlineBleScanning = true;
    if (mScanConfig.isFastBleScan()) {
      BleScanRuleConfig.Builder builder =
          new BleScanRuleConfig.Builder().setScanTimeOut(Integer.MAX_VALUE);
      if (!TextUtils.isEmpty(mScanConfig.getServiceUUID())) {
        builder.setServiceUuids(new UUID[] { UUID.fromString(mScanConfig.getServiceUUID()) });
      }
      BleManager.getInstance().initScanRule(builder.build());
      BleManager.getInstance().scan(getFastBleOnlineScanCallback());
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        startOnlineScan();
      } else {
        startOnlineLeScan();
      }
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void startScan() {
    if (mScanCallback == null) {
      mScanCallback = getScanCallback();
    }
    BluetoothLeScanner bluetoothLeScanner = getBluetoothLEScanner();
      BLELog.i(BLEManager.TAG,
          BLEManager.logThreadID() + "BleScanConfig.SCAN_MODE " + mScanConfig.getScanMode());

    if (null != bluetoothLeScanner) {
        bluetoothLeScanner.startScan(buildScanFilters(),
            buildScanSettings(),
            mScanCallback);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void startOnlineScan() {
    if (mOnlineScanCallback == null) {
      mOnlineScanCallback = getOnlineScanCallback();
    }
    BluetoothLeScanner bluetoothLeScanner = getBluetoothLEScanner();
    BLELog.i(BLEManager.TAG,
            BLEManager.logThreadID() + OnlineBLETAG+"BleScanConfig.SCAN_MODE " + mScanConfig.getScanMode());

    if (null != bluetoothLeScanner) {
      bluetoothLeScanner.startScan(buildScanFilters(),
              buildScanSettings(),
              mOnlineScanCallback);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private ScanCallback getScanCallback() {
    return new ScanCallback() {
      @Override
      public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + "onBatchScanResults");
      }

      @Override
      public void onScanResult(int callbackType, ScanResult result) {
        LPBluetoothDevice lpBluetoothDevice =
            scanResult2LPBluetoothDevice("onScanResult", result.getDevice(), result.getRssi(),
                result.getScanRecord().getBytes());
        if (null != mScanListener && null != lpBluetoothDevice) {
          mScanListener.onScanResult(lpBluetoothDevice);
        }
      }

      @Override
      public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + "onScanFailed:" + errorCode);
        mScanning = false;
        if (mScanListener != null) {
          mScanListener.onScanFailed(errorCode);
        }
      }
    };
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private ScanCallback getOnlineScanCallback() {
    return new ScanCallback() {
      @Override
      public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + OnlineBLETAG +"getScanCallback:onBatchScanResults");
      }

      @Override
      public void onScanResult(int callbackType, ScanResult result) {
        LPBluetoothDevice lpBluetoothDevice =
            scanResult2LPBluetoothDevice("onScanResult", result.getDevice(), result.getRssi(),
                result.getScanRecord().getBytes());
        if (null != mScanOnlineListener && null != lpBluetoothDevice) {
          mScanOnlineListener.onScanResult(lpBluetoothDevice);
        }
      }

      @Override
      public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + OnlineBLETAG +"getScanCallback:onScanFailed:" + errorCode);
        mOnlineBleScanning = false;
        if (mScanOnlineListener != null) {
          mScanOnlineListener.onScanFailed(errorCode);
        }
      }
    };
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private List<ScanFilter> buildScanFilters() {
    List<ScanFilter> scanFilters = new ArrayList<>();
    //配置了服务UUID时只按该UUID过滤
    if (!TextUtils.isEmpty(mScanConfig.getServiceUUID())) {
      ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(
          new ParcelUuid(UUID.fromString(mScanConfig.getServiceUUID()))).build();

      scanFilters.add(scanFilter);
    }
    return scanFilters;
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private ScanSettings buildScanSettings() {
    ScanSettings.Builder builder = new ScanSettings.Builder();
    builder.setScanMode(mScanConfig.getScanMode());
    return builder.build();
  }

  @SuppressLint("NewApi")
  private BluetoothAdapter getBluetoothAdapter() {
    final BluetoothManager bluetoothManager =
        (BluetoothManager) BLEManager.getInstance().getContext().getSystemService(Context.BLUETOOTH_SERVICE);
    if (bluetoothManager == null) {
      BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + "bluetoothManager null");
      return null;
    }
    return bluetoothManager.getAdapter();
  }

  @SuppressLint("NewApi")
  private BluetoothLeScanner getBluetoothLEScanner() {
    BluetoothAdapter mBluetoothAdapter = getBluetoothAdapter();
    if (mBluetoothAdapter == null) {
      BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + "bluetoothAdapter null");
      return null;
    }
    BluetoothLeScanner mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
    if (null == mBluetoothLeScanner) {
      BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + "bluetoothLeScanner null");
      return null;
    }
    return mBluetoothLeScanner;
  }

  @SuppressLint("NewApi")
  private void startLeScan() {
    BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();

    if (bluetoothAdapter == null) {
      BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + "bluetoothAdapter null");
      return;
    }
    if (mLeScanCallback == null) {
      mLeScanCallback = getLpLeScanCallback();
    }

    bluetoothAdapter.startLeScan(
        !TextUtils.isEmpty(mScanConfig.getServiceUUID()) ? new UUID[] {
            UUID.fromString(mScanConfig.getServiceUUID()) } : null, mLeScanCallback);
  }

  @SuppressLint("NewApi")
  private void startOnlineLeScan() {
    BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();

    if (bluetoothAdapter == null) {
      BLELog.e(BLEManager.TAG, BLEManager.logThreadID() + OnlineBLETAG +"bluetoothAdapter null");
      return;
    }
    if (mOnlineLeScanCallback == null) {
      mOnlineLeScanCallback = getOnlineLpLeScanCallback();
    }

    bluetoothAdapter.startLeScan(
            !TextUtils.isEmpty(mScanConfig.getServiceUUID()) ? new UUID[] {
                    UUID.fromString(mScanConfig.getServiceUUID()) } : null, mOnlineLeScanCallback);
  }

  @SuppressLint("NewApi")
  private BluetoothAdapter.LeScanCallback getLpLeScanCallback() {
    return new BluetoothAdapter.LeScanCallback() {
      @Override
      public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        LPBluetoothDevice lpBluetoothDevice =
            scanResult2LPBluetoothDevice("onLeScan", device, rssi, scanRecord);
        if (null != mScanListener && null != lpBluetoothDevice) {
          mScanListener.onScanResult(lpBluetoothDevice);
        }
      }
    };
  }

  @SuppressLint("NewApi")
  private BluetoothAdapter.LeScanCallback getOnlineLpLeScanCallback() {
    return new BluetoothAdapter.LeScanCallback() {
      @Override
      public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        LPBluetoothDevice lpBluetoothDevice =
            scanResult2LPBluetoothDevice("onLeScan", device, rssi, scanRecord);
        if (null != mScanOnlineListener && null != lpBluetoothDevice) {
          mScanOnlineListener.onScanResult(lpBluetoothDevice);
        }
      }
    };
  }

  private BleScanCallback getFastBleScanCallback() {
    return new BleScanCallback() {
      @Override
      public void onScanFinished(List<BleDevice> scanResultList) {
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + "onScanFinished");
        mScanning = false;
        if (mScanListener != null) {
          mScanListener.onScanFinished();
        }
      }

      @Override
      public void onScanStarted(boolean success) {
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + "onScanStarted: " + success);
        if (!success) {
          mScanning = false;
        }
      }

      @Override
      public void onScanning(BleDevice bleDevice) {
        LPBluetoothDevice lpBluetoothDevice =
            scanResult2LPBluetoothDevice("onScanning", bleDevice.getDevice(), bleDevice.getRssi(),
                bleDevice.getScanRecord());
        if (null != mScanListener && null != lpBluetoothDevice) {
          mScanListener.onScanResult(lpBluetoothDevice);
        }
      }
    };
  }
  private BleScanCallback getFastBleOnlineScanCallback() {
    return new BleScanCallback() {
      @Override
      public void onScanFinished(List<BleDevice> scanResultList) {
        mOnlineBleScanning=false;
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + OnlineBLETAG +"onScanFinished");
        if (mScanOnlineListener != null) {
          mScanOnlineListener.onScanFinished();
        }
      }

      @Override
      public void onScanStarted(boolean success) {
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + OnlineBLETAG +"onScanStarted: " + success);
      }

      @Override
      public void onScanning(BleDevice bleDevice) {
        LPBluetoothDevice lpBluetoothDevice =
                scanResult2LPBluetoothDevice("onScanning", bleDevice.getDevice(), bleDevice.getRssi(),
                        bleDevice.getScanRecord());
        if (null != mScanOnlineListener && null != lpBluetoothDevice) {
          mScanOnlineListener.onScanResult(lpBluetoothDevice);
        }
      }
    };
  }

  /* 设置设备自定义匹配规则,引用方接口方便自定义 */

  public void setDeviceFilter(DeviceFilter filter) {
    if (filter == null) {
      return;
    }
    this.mDeviceFilter = filter;
  }

  /*对BLE底层协议(设备UUID,宣传包数据解析,MAC地址,设备名称)进行解析，并回调给上层,
  * 基本设备类型分为 2.0BLE, 1.0BLE, 和 Google BLE
  * */
  private LPBluetoothDevice scanResult2LPBluetoothDevice(String tag, BluetoothDevice device,
      int rssi, byte[] scanRecord) {
    BLELog.i(BLEManager.TAG,
        device.getName() + "  scanResult:" + HexUtil.byte2HexStr(scanRecord));
    byte[] manufacturerSpecificData = BLEUtil.getManufacturerSpecificData(scanRecord);
    byte[] serviceUUID = BLEUtil.getServiceUUID(scanRecord);
    LPBluetoothDevice lpBluetoothDevice = new LPBluetoothDevice.Builder().setBluetoothDevice(device)
        .setIdentification(device.getAddress())
        .setSpecificData(manufacturerSpecificData)
        .build();

    if (serviceUUID != null && serviceUUID.length > 0 && TextUtils.equals(HexUtil.byte2HexStr(serviceUUID), "1218")) {
      String name=device.getName();
      if (!TextUtils.isEmpty(name) && name.contains("LP RC")) {
        return null;
      }
      if(manufacturerSpecificData!=null && manufacturerSpecificData.length==2 && Integer.parseInt(HexUtil.byte2HexStr(manufacturerSpecificData),16)==19536
              && !TextUtils.isEmpty(name) && name.toUpperCase().contains(("WiiM").toUpperCase())){
        lpBluetoothDevice.setRemoteControl(true);
        return lpBluetoothDevice;
      }
    }
    // 2.0 BLE Device
    if (lpBluetoothDevice.match() && mDeviceFilter.match(lpBluetoothDevice)) {
      BLELog.i(BLEManager.TAG,  BLEManager.logThreadID() + tag
          + "  BLE protocol 2.0 " + device.getName() + "  " + lpBluetoothDevice.getMac() + "  rssi:"+rssi);
      return lpBluetoothDevice;
    }

    String brandName = BLEUtil.getBLEBrandName(scanRecord);
    if (!TextUtils.isEmpty(device.getName())
        && !TextUtils.isEmpty(brandName)
        && (brandName.contains("linkp") || brandName.contains("e\u0006inkp"))) {
      //1.0 BLE Device  BLE品牌名包含指定前缀
      // BLE搜索到的宣传包
      lpBluetoothDevice = new LPBluetoothDevice.Builder().setBluetoothDevice(device)
          .setIdentification(device.getAddress())
          .setScanRecord(scanRecord)
          .setRssi(rssi)
          .build();
      BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + tag
          +  "  BLE protocol 1.0 " + device.getName() + "  " + device.getAddress() + "  rssi:"+rssi);
      return lpBluetoothDevice;
    }

    //1.0新版本
    String specificDataHex = BLEUtil.bytesToHexString(manufacturerSpecificData);
    if (!TextUtils.isEmpty(specificDataHex) && specificDataHex.toUpperCase()
        .startsWith("0f6da118".toUpperCase())) {
      //1.0 BLE Device   BLE 宣传包数据开头有 0f6da118
      lpBluetoothDevice = new LPBluetoothDevice.Builder().setBluetoothDevice(device)
          .setIdentification(specificDataHex)
          .setScanRecord(scanRecord)
          .setRssi(rssi)
          .build();

      BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + tag
          +  "  BLE protocol 1.0 " + device.getName() + "  " + specificDataHex+ "  rssi:"+rssi);
      return lpBluetoothDevice;
    }

    //Google BLE广播，优先识别2.0和1.0设备
    if (serviceUUID != null
        && serviceUUID.length >= 2
        && TextUtils.equals(HexUtil.byte2HexStr(serviceUUID), "A0FE")) {
      if (mScanConfig != null && mScanConfig.isbSearchGoogleBLE()) {
        lpBluetoothDevice = new LPBluetoothDevice.Builder().setBluetoothDevice(device)
                .setIdentification(device.getAddress())
            .setScanRecord(scanRecord)
            .setRssi(rssi)
            .setGoogle(true)
            .build();
        BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + tag
                + "  BLE google protocol "+ device.getName() + "  " + device.getAddress()+ "  rssi:"+rssi);
        return lpBluetoothDevice;
      }
    }
    return null;
  }

  public void stopScan() {
    if (!mScanning) {
      return;
    }
    BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + "stop BLE Scan");
    mScanning = false;
    if (mScanConfig.isFastBleScan()) {
      BleManager.getInstance().cancelScan();
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        scanStop();
      } else {
        leScanStop();
      }
    }
  }

  @SuppressLint("NewApi")
  private void scanStop() {
    BluetoothLeScanner mBluetoothLeScanner = getBluetoothLEScanner();

    if (mScanCallback != null) {
      if (mBluetoothLeScanner != null) {
        mBluetoothLeScanner.stopScan(mScanCallback);
      }
      mScanCallback = null;
      if (mScanListener != null) {
        mScanListener.onScanFinished();
      }
    }
  }
  public void stopOnlineScan() {
    if (!mOnlineBleScanning) {
      return;
    }
    BLELog.i(BLEManager.TAG, BLEManager.logThreadID() + OnlineBLETAG +"stop BLE Scan");
    mOnlineBleScanning= false;
    if (mScanConfig.isFastBleScan()) {
      BleManager.getInstance().cancelScan();
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        scanOnlineStop();
      } else {
        leOnlineScanStop();
      }
    }
  }

  @SuppressLint("NewApi")
  private void scanOnlineStop() {
    BluetoothLeScanner mBluetoothLeScanner = getBluetoothLEScanner();

    if (mOnlineScanCallback != null) {
      if (mBluetoothLeScanner != null) {
        mBluetoothLeScanner.stopScan(mOnlineScanCallback);
      }
      mOnlineScanCallback = null;
      if (mScanOnlineListener != null) {
        mScanOnlineListener.onScanFinished();
      }
    }
  }
  @SuppressLint("NewApi")
  private void leScanStop() {
    BluetoothAdapter mBluetoothAdapter = getBluetoothAdapter();
    if (mLeScanCallback != null) {
      if (mBluetoothAdapter != null) {
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
      }
      mLeScanCallback = null;
      if (mScanListener != null) {
        mScanListener.onScanFinished();
      }
    }
  }
  @SuppressLint("NewApi")
  private void leOnlineScanStop() {
    BluetoothAdapter mBluetoothAdapter = getBluetoothAdapter();
    if (mOnlineLeScanCallback != null) {
      if (mBluetoothAdapter != null) {
        mBluetoothAdapter.stopLeScan(mOnlineLeScanCallback);
      }
      mOnlineLeScanCallback = null;
      if (mScanOnlineListener != null) {
        mScanOnlineListener.onScanFinished();
      }
    }
  }
}
