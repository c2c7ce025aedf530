/*
 * Keeps one shared LiveDataManager whose event LiveData fields are reached through static getters
 * in the companion object. Each getter creates the shared instance on first use if init has not
 * run, then returns the requested field, so callers anywhere observe and post to the same objects.
 * init returns the instance already set and otherwise builds it inside a lock on the class.
 */
package com.dormerio.s1000a.adapter.livedata

import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * liveData统一管理
 */
class LiveDataManager {

    /**
     * Each field is an EventMutableLiveData; getters typed as MutableLiveData hand it out through
     * that base type.
     */
    private val isAbroadNetLiveData = EventMutableLiveData<Boolean>()
    private val inviteCodeChangeLiveData = EventMutableLiveData<String>()
    private val wechatCallbackLive = EventMutableLiveData<String>()
    private val registerGuideChangeLiveData = EventMutableLiveData<Int>()
    private val startPairWindowLiveData = EventMutableLiveData<Boolean>()
    private val openLocationLiveData = EventMutableLiveData<Boolean>()

    companion object {
        private var sData: LiveDataManager? = null
        fun init(context: Context): LiveDataManager? {
            return if (sData == null) {
                synchronized(LiveDataManager::class.java) {
                    sData = LiveDataManager()
                    return sData
                }
            } else sData
        }

        fun getLiveDataOfAbroadNetLiveData(): MutableLiveData<Boolean> {
            if (sData == null) sData = LiveDataManager()
            return sData!!.isAbroadNetLiveData
        }

        fun getInviteCodeChangeLive(): EventMutableLiveData<String> {
            if (sData == null) sData = LiveDataManager()
            return sData!!.inviteCodeChangeLiveData
        }

        fun getWechatCallbackLive(): EventMutableLiveData<String> {
            if (sData == null) sData = LiveDataManager()
            return sData!!.wechatCallbackLive
        }

        /**
         * 打开位置信息服务
         */
        fun getLiveDataOfOpenLocationLogin(): MutableLiveData<Boolean> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.openLocationLiveData
        }


        /**
         * 跳转引导界面
         */
        fun getLiveDataOfRegisterGuideChange(): MutableLiveData<Int> {
            if (sData == null) {
                sData = LiveDataManager()
            }
            return sData!!.registerGuideChangeLiveData
        }
    }

}
