/*
 * Connects over BLE to the device in core.found and reports the outcome both in core.log and as
 * the return value of connect. connect starts a 30-second timer and the LPBLEManager connection
 * together. The timer and the success and failure callbacks call synchronizedNotify on the Lock
 * that connect then waits on. Only onConnectSuccess sets isConnected, which connect reads after
 * the wait to choose BLE_CONNECT_SUCCESS or BLE_CONNECT_FAIL.
 */
package com.dormerio.s1000a.distribute.core.impl

import android.bluetooth.BluetoothGatt
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.Lock
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.distribute.core.Dispatcher
import com.lp.ble.manager.LPBLEManager
import com.lp.ble.manager.LPConnectBLEListener
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * ble 蓝牙分发处理器
 */
class BleDispatcher(private val core: Core) : Dispatcher {
    companion object {
        // 30秒
        private const val INTERNAL: Long = 30
        private const val TAG = "distribute-ble"
    }

    /**
     * Starts false and nothing here resets it, so after one success on an instance, later connect
     * calls on it also report success.
     */
    private var isConnected: Boolean = false
    private val lock = Lock()
    private val disposable = CompositeDisposable()

    override fun connect(): Boolean {
        Observable.just(true)
            .delay(INTERNAL, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .subscribeWithDisposable(disposable) {
                lock.synchronizedNotify()
            }

        core.log.postValue(Log.A2DP_CONNECTING)
        // core.found.value must be non-null here, or the !! throws before any connect attempt,
        // with the timer already started.
        LPBLEManager.getInstance().connectBLE(
            core.found.value!!.device,
            object : LPConnectBLEListener {
                override fun onStartConnect() {

                }

                override fun onConnectFail(exception: Exception?) {
                    Logger.t(TAG).v("fail")
                    lock.synchronizedNotify()
                }

                override fun onConnectSuccess(gatt: BluetoothGatt?, status: Int) {
                    isConnected = true
                    Logger.t(TAG).v("success")
                    // Runs on the callback's thread and delays the notify by 1000 ms after a
                    // success.
                    Thread.sleep(1000)
                    lock.synchronizedNotify()
                }

                override fun onFailed(state: Int, des: String?) {
                    Logger.t(TAG).v("fail state:$state , des:$des")
                    lock.synchronizedNotify()
                }

                // Only logs; a disconnect does not call synchronizedNotify.
                override fun onDisConnected(p0: Boolean, p1: BluetoothGatt?, p2: Int) {
                    Logger.t(TAG).v("onDisConnected p0:$p0 , p1:$p1 , p2:$p2")
                }
            })

        Logger.t(TAG).v("connecting ...")
        lock.synchronizedWait()

        if (!isConnected) {
            core.log.postValue(Log.BLE_CONNECT_FAIL)
        } else {
            core.log.postValue(Log.BLE_CONNECT_SUCCESS)
        }

        release()

        // 将结果告知
        return isConnected
    }

    override fun release() {
        // clear, unlike dispose, leaves the composite usable for the next connect.
        disposable.clear()
        Logger.t(TAG).v("release")
    }
}
