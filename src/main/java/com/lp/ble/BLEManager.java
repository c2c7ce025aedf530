/*
 * Holds process-wide BLE settings behind a single static instance: the application context, the
 * gap between two outgoing packets, and an optional statistics sink. init must run before
 * checkBLE, which throws otherwise; it stores the context once and starts FastBle with it.
 * checkBLE returns the code of the first failing check, so isBluetoothEnable is true only when
 * every check passes. addModule forwards to the statistics callback only while one is set.
 */
package com.lp.ble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.clj.fastble.BleManager;
import com.lp.ble.statistic.StatisticCallback;

/*
* BLE管理类, 多种BLE策略的封装 API, 总体API
* */
public class BLEManager {
  public static final String TAG = "LPBLEServiceManager";

  //默认两个包之间的间隔为200
  private static final int DEFAULT_INTERVAL_BETWEEN_TWO_PACKAGES = 200;
  /*
  * 两个包之间的间隔,
  * 默认为200,
  * */
  private int intervalBetweenTwoPackage = DEFAULT_INTERVAL_BETWEEN_TWO_PACKAGES;
  private Context context;
  private StatisticCallback statisticCallback;

  /**
   * Builds a log prefix from the calling thread's id, so lines logged from scan callbacks on
   * different threads can be told apart.
   */
  static String logThreadID() {
    return "[Thread ID:" + Thread.currentThread().getId() + "] ";
  }

  public Context getContext() {
    return this.context;
  }

  private static final String BLE_API
      = "Github FastBle API";

  private static final BLEManager instance = new BLEManager();

  public static BLEManager getInstance() {
    return instance;
  }

  //application不能为null，否则抛出异常；只在首次调用时生效
  public void init(Application application) {

    if (application == null) throw new IllegalArgumentException("init application null");
    // Later calls keep the first context and do not initialise FastBle again, even with a
    // different application.
    if (context == null) {
      context = application;
      BleManager.getInstance().init(application);//FastBle
    }
  }

  public void destroy() {
    BleManager.getInstance().destroy();
    // After this, addModule does nothing until setStatisticCallback is called again.
    setStatisticCallback(null);
  }

  /***
   * 获取发包通道的时间间隔
   *
   * @return
   */
  public int getIntervalBetweenTwoPackage() {
    return intervalBetweenTwoPackage;
  }

  /***
   * 该操作不是必须的，如果需要更改 下面的参数可以调用
   * 设置发包通道的时间间隔，时间间隔需要大于0
   *
   * @param intervalBetweenTwoPackage
   */
  public void setIntervalBetweenTwoPackages(int intervalBetweenTwoPackage) {
    // Zero or negative values are ignored, e.g. passing 0 leaves the interval at 200 or its last
    // valid value.
    if (intervalBetweenTwoPackage > 0) {
      this.intervalBetweenTwoPackage = intervalBetweenTwoPackage;
    }
  }

  @SuppressLint("NewApi")
  /* 检查蓝牙: 0 可用, 1 不支持BLE, 2 无蓝牙服务, 3 蓝牙未开启, 4 系统版本过低
   */
  int checkBLE() {
    if (getContext() == null) {
      throw new RuntimeException("not call LPBLEManager.getInstance().init()");
    }
    // The first failing check wins, e.g. a BLE-capable phone with Bluetooth switched off passes
    // the first three checks and returns 3.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return 4;
    }
    if (!getContext().getPackageManager()
        .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
      return 1;
    }
    final BluetoothManager mBluetoothManager =
        (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
    if (mBluetoothManager == null) {
      return 2;
    }
    final BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
    // A missing adapter and a disabled one both give 3.
    if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
      return 3;
    }
    return 0;
  }

  //检测蓝牙是否可用
  public boolean isBluetoothEnable() {
    return checkBLE() == 0;
  }

  public void setStatisticCallback(StatisticCallback statisticCallback) {
    this.statisticCallback = statisticCallback;
  }

  public void addModule(String moduleName, String last, String today) {
    if (statisticCallback != null) {
      statisticCallback.addModule(moduleName, last, today);
    }
  }
}
