/*
 * Waits up to 40 seconds for the device whose ID is core.uuid to appear in LPDeviceManager. A
 * once-per-second poll and a one-shot timeout both notify the same lock, but only the poll posts
 * the device to core.device and sets isConnected. After the wait, a miss is posted to core.log,
 * both subscriptions are disposed and the flag is returned.
 */
package com.dormerio.s1000a.distribute.core.impl

import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.Lock
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.distribute.core.Dispatcher
import com.zentalia.core.app.LPDeviceManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OnlineDispatcher(private val core: Core) : Dispatcher {

    private val TAG = "distribute-online"

    private var isConnected = false
    private val lock = Lock()
    private val disposable = CompositeDisposable()

    //has 40 seconds for the target device to come online
    private val INTERVAL = 40000L

    override fun connect(): Boolean {

        val observable = Observable.interval(0, 1, TimeUnit.SECONDS)
        // The first lookup runs at once and then every second; the poll keeps running, and may
        // notify again, until release disposes it.
        observable.subscribeWithDisposable(disposable) {
            val device = LPDeviceManager.getInstance().deviceForID("${core.uuid.value}")
            device?.let {
                core.device.postValue(device)

                isConnected = true
                lock.synchronizedNotify()
                Logger.t(TAG).v("find target device:${core.uuid.value}")
            }
        }

        val timeoutObservable =
            Observable.just(true).delay(INTERVAL, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
        timeoutObservable.subscribeWithDisposable(disposable) {
            lock.synchronizedNotify()
        }

        Logger.t(TAG).v("waiting ... ")
        lock.synchronizedWait()

        if (!isConnected) core.log.postValue(Log.NO_FOUND_ONLINE_DEVICE)
        release()

        return isConnected
    }

    override fun release() {
        // After dispose, any disposable later added to this CompositeDisposable is disposed at
        // once.
        disposable.dispose()
    }
}
