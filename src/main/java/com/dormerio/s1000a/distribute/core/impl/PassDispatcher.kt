/*
 * Requests the Wi-Fi access point list over BLE and waits until a network is chosen through
 * core.passed, or until a timeout or a failed request ends the wait. connect attaches the passer
 * and passed observers, arms the timeout, then asks LPBLEManager for the list. Each returned
 * ApItem is stored in devices and sent to the current core.passer callback, and a newly set
 * callback gets every stored item replayed. If nothing was chosen, BLE_WIFI_FAIL is posted to
 * core.log, and release then detaches both observers.
 */
package com.dormerio.s1000a.distribute.core.impl

import androidx.lifecycle.Observer
import com.dormerio.s1000a.compat.changeToMain
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.Lock
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.distribute.core.Dispatcher
import com.dormerio.s1000a.model.Passer
import com.lp.ble.manager.ApItem
import com.lp.ble.manager.LPBLEAPListListener
import com.lp.ble.manager.LPBLEManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PassDispatcher(private val core: Core) : Dispatcher {

    companion object {

        private const val TAG = "distribute-passer"
        /**
         * 80 × 3 = 240 seconds before the timeout fires.
         */
        private const val INTERVEL = 80L * 3 // seconds
    }

    private var isConnected = false
    /**
     * Set only by onSuccess; once a list has arrived, neither the timeout nor onFailed notifies,
     * so only a choice through passed ends the wait.
     */
    private var received = false

    private val lock = Lock()
    private val disposable = CompositeDisposable()

    private val devices = mutableListOf<ApItem>()

    private val passer = Observer<(ApItem) -> Unit> {
        for (ap in devices) it.invoke(ap)
    }

    private val passed = Observer<Passer> {
        isConnected = true
        lock.synchronizedNotify()
    }

    override fun connect(): Boolean {

        changeToMain(disposable, passer) { core.passer.observeForever(it) }
        changeToMain(disposable, passed) { core.passed.observeForever(it) }

        val observable =
            Observable.just(true).delay(INTERVEL, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
        observable.subscribeWithDisposable(disposable) {
            if (!received) lock.synchronizedNotify()
        }
        searchWifi()

        Logger.t(TAG).v("lock.synchronizedWait()  前")
        lock.synchronizedWait()
        Logger.t(TAG).v("lock.synchronizedWait()  后")
        // Reached with isConnected false when the timeout or a failed request notified before any
        // list came back.
        if (!isConnected) core.log.postValue(Log.BLE_WIFI_FAIL)

        release()

        return isConnected
    }

    private fun searchWifi() {

        val listener = object : LPBLEAPListListener {
            override fun onFailed(p0: Exception) {
                Logger.t(TAG).v("searchWifi fail   这里错了  received=$received")
                if (!received) lock.synchronizedNotify()
            }

            override fun onSuccess(p0: MutableList<ApItem>?) {
                received = true
                Logger.t(TAG).v("searchWifi success   这里错了  received=$received")

                p0?.let {
                    for (ap in it) {
                        // Items are not checked for duplicates, and devices is never emptied, so a
                        // second connect on the same instance adds the new list after the old one.
                        devices.add(ap)
                        core.passer.value?.invoke(ap)
                        Logger.t(TAG).v("find:${ap.displaySSID}   ${ap.encry}")
                    }
                }
            }
        }

        LPBLEManager.getInstance().getWLANList(listener)
        Logger.t(TAG).v("scanning ...")

        // When lock.notified() returns true, searchWifi blocks for 3000 ms before connect goes on
        // to wait.
        if (lock.notified()) Thread.sleep(3_000)
    }

    override fun release() {
        // clear keeps the CompositeDisposable usable, so the changeToMain calls below can still
        // add to it.
        disposable.clear()

        changeToMain(disposable, passer) { core.passer.removeObserver(it) }
        changeToMain(disposable, passed) { core.passed.removeObserver(it) }

        Logger.t(TAG).v("release")
    }
}
