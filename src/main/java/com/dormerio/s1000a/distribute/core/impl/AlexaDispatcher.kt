/*
 * Checks whether the device in core.device is logged in to Alexa and reports the answer through
 * core.log. connect starts an 8-second timer and the LPAlexaManager query together. The timer and
 * both listener callbacks call synchronizedNotify on the Lock that connect then waits on. connect
 * always returns true, so callers read the answer from core.log.
 */
package com.dormerio.s1000a.distribute.core.impl

import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.Lock
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.distribute.core.Dispatcher
import com.zentalia.alexa.LPAlexaListener
import com.zentalia.alexa.LPAlexaManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *  识别设备是否登录Alexa
 * @param core
 */
class AlexaDispatcher(private val core: Core) : Dispatcher {
    companion object {
        private const val TAG = "distribute-login"

        /**
         * Delay of the timeout timer, in milliseconds: 8 * 1000 = 8000 ms.
         */
        private const val INTERVAL: Long = 8 * 1000
    }

    private val lock = Lock()
    private val disposable = CompositeDisposable()

    override fun connect(): Boolean {
        Observable.just(true)
            .delay(INTERVAL, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .subscribeWithDisposable(disposable) {
                // On timeout the device is reported as logged in, the same as on a failed query.
                Logger.t(TAG).v("获取登录信息超时 ")
                core.log.postValue(Log.ALEXA_LOGGED)
                lock.synchronizedNotify()
            }

        LPAlexaManager().isAlexaLogin(
            core.device.value,

            object : LPAlexaListener {
                override fun onSuccess(result: String?) {
                    // A null result makes the safe call yield null, and null == true is false, so
                    // it posts ALEXA_NOT_LOGGED; any text containing "1", such as "1" or "10",
                    // counts as logged in.
                    if (result?.contains("1") == true) {
                        core.log.postValue(Log.ALEXA_LOGGED)
                        Logger.t(TAG).v("设备已经登录Alexa")
                    } else {
                        core.log.postValue(Log.ALEXA_NOT_LOGGED)
                        Logger.t(TAG).v("设备未登录Alexa")
                    }
                    // 锁释放
                    lock.synchronizedNotify()
                }

                override fun onFail(e: Exception) {
                    Logger.t(TAG).v("获取登录信息失败 ... ")
                    core.log.postValue(Log.ALEXA_LOGGED)
                    // 锁释放
                    lock.synchronizedNotify()
                }
            }
        )

        Logger.t(TAG).v("waiting ... ")
        // 等待
        lock.synchronizedWait()
        release()
        return true
    }

    override fun release() {
        // dispose, unlike clear, makes the composite dispose anything added later, so a second
        // connect on this instance gets no live timer.
        disposable.dispose()
        Logger.t(TAG).v("release ... ")
    }
}
