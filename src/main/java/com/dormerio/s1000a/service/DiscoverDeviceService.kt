/*
 * Android service that repeatedly scans for BLE devices while it runs and prompts the user about
 * newly found ones. Scan results are filtered by name, by which activities are open and by
 * address. Each address is recorded in container with a timestamp. An address seen for the first
 * time is bound to a single shared DiscoverDeviceDialog on the current activity. Subscriptions
 * share one CompositeDisposable, which onDestroy disposes.
 */
package com.dormerio.s1000a.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.compat.mainSubscribe
import com.dormerio.s1000a.model.Device
import com.dormerio.s1000a.ui.DeviceAuthorizeActivity
import com.dormerio.s1000a.ui.DeviceConnectingActivity
import com.dormerio.s1000a.ui.DeviceFinderActivity
import com.dormerio.s1000a.ui.DeviceGuideActivity
import com.dormerio.s1000a.ui.DevicePasserActivity
import com.dormerio.s1000a.widget.dialog.DiscoverDeviceDialog
import com.lp.ble.entity.LPBluetoothDevice
import com.lp.ble.manager.LPBLEManager
import com.lp.ble.manager.LPBLEScanListener
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class DiscoverDeviceService : Service(),LPBLEScanListener {

    /**
     * Holds the periodic scan ticker and every per-result subscription, so disposing it stops
     * both.
     */
    val disposable = CompositeDisposable()
    /**
     * Keyed by Bluetooth address. Entries are never removed, so only the first sighting of an
     * address during the service's life reaches the dialog.
     */
    val container = mutableMapOf<String, Dev>()
    /**
     * Only one dialog exists at a time. It is cleared on dismiss so that the next new device opens
     * a fresh one.
     */
    var dialog: DiscoverDeviceDialog? = null
    override fun onCreate() {
        super.onCreate()
        Log.i("DiscoverDeviceService", "onCreate: ")
        // Init must come before startScan. This cast throws if the application is not a
        // HomeApplication.
        LPBLEManager.getInstance().init(applicationContext as HomeApplication)
        LPBLEManager.getInstance().startScan(this)
        // Restart the scan every 30 seconds and stop it again after 10 seconds
        Observable.interval(0,30,TimeUnit.SECONDS)
            .mainSubscribe(disposable) {
                Logger.t("scan-device").v("scan")
                // The scan is stopped before restarting so each tick begins a new scan. With ticks
                // at 0, 30 and 60 s, scanning runs during 0–10 s, 30–40 s and 60–70 s.
                LPBLEManager.getInstance().stopScan()
                LPBLEManager.getInstance().startScan(this@DiscoverDeviceService)
                Handler(Looper.getMainLooper()).postDelayed({
                    LPBLEManager.getInstance().stopScan()
                }, 10_000)
            }
    }

    override fun LPBLEScanFinish() {
        Logger.t("scan-device").v("scan finish")
    }

    override fun LPBLEScanFailed(code: Int) {
        Logger.t("scan-device").v("scan failed")
    }

    override fun LPBLEScanResult(device: LPBluetoothDevice) {
        Observable.just(device)
            .mainSubscribe(disposable) {
                val name = device.bluetoothDevice.name
                Logger.t("scan-device").v("find:${name}")

                // Only names containing "dormerio" in any case pass, and a null name is skipped.
                if (name?.contains("dormerio", true) != true) return@mainSubscribe
                val application = this@DiscoverDeviceService.application as HomeApplication
                // Results are dropped while any of these five activities is reported by
                // containActivity.
                if (application
                        .containActivity(
                            DeviceAuthorizeActivity::class,
                            DeviceConnectingActivity::class,
                            DeviceFinderActivity::class,
                            DeviceGuideActivity::class,
                            DevicePasserActivity::class
                        )) return@mainSubscribe

                if (device.bluetoothDevice.address==null) return@mainSubscribe
                if (container.containsKey(device.bluetoothDevice.address)){
                    val dev = container[device.bluetoothDevice.address]!!
                    // 30*60*1000 = 1,800,000 ms. Older entries only get a new timestamp here, and
                    // no dialog is shown.
                    if (System.currentTimeMillis()-dev.time>30*60*1000L){
                        container[device.bluetoothDevice.address] = Dev(device,System.currentTimeMillis())
                    }
                } else {
                    container[device.bluetoothDevice.address] = Dev(device,System.currentTimeMillis())
                    // If there is no current activity, the address is still recorded but never
                    // prompted, because later sightings take the branch above.
                    if (dialog==null){
                        if (application.currentActivity()!=null){
                            dialog = DiscoverDeviceDialog(application.currentActivity()!!)
                            dialog!!.show()
                        }
                    }
                    // An open dialog receives each new device, and its dismiss listener is set
                    // again each time.
                    dialog?.apply {
                        bindDevice(Device(device))
                        setOnDismissListener {
                            dialog = null
                        }
                    }
                }
            }
    }

    override fun onDestroy() {
        LPBLEManager.getInstance().stopScan()
        disposable.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
    class Dev(val device: LPBluetoothDevice,val time:Long)

    /**
     * The system will not recreate this service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return  START_NOT_STICKY
    }
}
