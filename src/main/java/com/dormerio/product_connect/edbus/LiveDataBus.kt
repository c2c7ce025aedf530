/*
 * Keyed registry of shared MutableLiveData instances, used here to broadcast a one-shot close
 * signal.
 */
package com.dormerio.product_connect.edbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

object LiveDataBus {
    private val bus: MutableMap<LiveDataKeys, MutableLiveData<*>> = mutableMapOf()

    // bus的get方法，如果获取到的是null返回一个新的MutableLiveData，否则直接返回已经存在的MutableLiveData
    fun <T> with(key: LiveDataKeys) = bus.getOrPut(key) { MutableLiveData<T>() } as MutableLiveData<T>

    /**
     * Sets Unit and then null on the main thread, so current observers receive the signal while
     * observers added later see null instead of a replayed Unit; observers must therefore ignore
     * null.
     */
    fun triggerCloseSignal(){
        val liveData = with<Unit>(LiveDataKeys.CLOSE_ACTIVITIES)
        Handler(Looper.getMainLooper()).post {
            liveData.value = Unit
            liveData.value = null
        }
    }

}
