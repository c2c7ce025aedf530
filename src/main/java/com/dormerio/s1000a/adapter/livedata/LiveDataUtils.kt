/*
 * Sets values on a MutableLiveData from any thread. setValue writes at once when called on the
 * main thread and otherwise passes to postValue. postValue queues a runnable on a Handler bound to
 * the main looper, and the runnable writes the value when it runs.
 */
package com.dormerio.s1000a.adapter.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * 仿写 LiveData 流
 */
object LiveDataUtils {
    private var sMainHandler: Handler? = null

    /**
     * 在主线程中 设置 数据
     */
    fun <T> setValue(data: MutableLiveData<T>, d: T) {
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            data.value = d
        } else {
            postValue(data, d)
        }
    }

    /**
     * 在异步ui中 设置 数据
     */
    fun <T> postValue(data: MutableLiveData<T>, d: T) {
        if (sMainHandler == null) {
            sMainHandler = Handler(Looper.getMainLooper())
        }
        // Each call posts its own runnable, so values posted in a row are each set in order
        // instead of only the last one surviving.
        sMainHandler?.post(SetValueRunnable.createRunnable(data, d))
    }

    private class SetValueRunnable<T>(var liveData: MutableLiveData<T>?, var data: T) : Runnable {
        private var mLiveData: MutableLiveData<T>? = liveData
        private var mData: T = data

        override fun run() {
            mLiveData?.value = mData
        }

        companion object {
            fun <T> createRunnable(liveData: MutableLiveData<T>, data: T): SetValueRunnable<T> {
                return SetValueRunnable(liveData, data)
            }
        }

    }
}
