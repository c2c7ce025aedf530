/*
 * Connects by BLE scanning for nearby devices and waiting until one is picked through core.found.
 * connect attaches the finder and found observers to core's LiveData, starts repeating scans and
 * then waits on lock. Each scan result becomes a Device, is kept once in devices and is handed to
 * the current core.finder callback. The found observer sets isConnected and notifies the lock,
 * after which release stops the scan and detaches both observers.
 */
package com.dormerio.s1000a.distribute.core.impl

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.dormerio.s1000a.compat.changeToMain
import com.dormerio.s1000a.compat.mainSubscribe
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.Lock
import com.dormerio.s1000a.distribute.core.Dispatcher
import com.dormerio.s1000a.model.Device
import com.lp.ble.entity.LPBluetoothDevice
import com.lp.ble.manager.LPBLEManager
import com.lp.ble.manager.LPBLEScanListener
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class FinderDispatcher(private val core: Core) : Dispatcher, LPBLEScanListener {

    private val TAG = "distribute-finder"

    private var isConnected = false
    private val lock = Lock()
    private val disposable = CompositeDisposable()
    private val devices = mutableListOf<Device>()

    /**
     * A callback newly set on core.finder first gets every device collected so far, so a consumer
     * that registers late still sees earlier results.
     */
    private val finder = Observer<(Device) -> Unit> {
        for (device in devices) it.invoke(device)
    }

    private val found = Observer<Device> {
        isConnected = true
        Logger.t(TAG).v("choose:${it.deviceName.get()}")
        lock.synchronizedNotify()
    }

    override fun connect(): Boolean {

        // After a successful pick, later calls return true at once without scanning again.
        if (isConnected) return isConnected

        changeToMain(disposable, finder) { core.finder.observeForever(it) }
        changeToMain(disposable, found) { core.found.observeForever(it) }

        searchDevice()
        lock.synchronizedWait()

        release()

        return isConnected
    }

    //scan devices each 30 seconds and the scan last 10 seconds
    private fun searchDevice() {
        // Ticks fire at 0 s, 30 s, 60 s and so on, and each scan is stopped 10000 ms after it
        // starts, so the radio scans for 10 of every 30 seconds.
        val observable = Observable.interval(0, 30L, TimeUnit.SECONDS)
        observable.mainSubscribe(disposable) {
            Logger.t("scan-device").v("scan")
            LPBLEManager.getInstance().stopScan()
            LPBLEManager.getInstance().startScan(this@FinderDispatcher)
            Handler(Looper.getMainLooper()).postDelayed({
                LPBLEManager.getInstance().stopScan()
            }, 10000L)
        }
    }

    override fun release() {
        Logger.t(TAG).v("release")

        // clear, unlike dispose, leaves the CompositeDisposable usable, so the changeToMain calls
        // below and a later connect can still add to it.
        disposable.clear()
        LPBLEManager.getInstance().stopScan()

        changeToMain(disposable, finder) { core.finder.removeObserver(it) }
        changeToMain(disposable, found) { core.found.removeObserver(it) }
    }

    override fun LPBLEScanFinish() {
        Logger.t(TAG).v("scan finish")
    }

    override fun LPBLEScanFailed(p0: Int) {
        Logger.t(TAG).v("scan fail")
    }

    override fun LPBLEScanResult(p0: LPBluetoothDevice) {
        val device = Device(p0)
        // Duplicates are judged by Device equality, so a device reported again by a later scan is
        // neither stored twice nor sent again.
        if (devices.contains(device)) return
        devices.add(device)

        // With no callback set yet, the device is still kept in devices and is replayed by the
        // finder observer once one arrives.
        core.finder.value?.invoke(device)

        Logger.t(TAG).v("find:${p0.bluetoothDevice.name}")
    }
}
