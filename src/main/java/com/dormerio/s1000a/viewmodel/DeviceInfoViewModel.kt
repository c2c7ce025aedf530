/*
 * Exposes a set of LiveData fields that callers write and observe, a heartbeat watchdog that runs
 * on the main thread, and builders for fixed option lists. The watchdog is a Runnable on a
 * main-looper Handler that posts itself again each time it runs. startHeartbeatChecker begins it,
 * onHeartbeatReceived clears the miss count, and a tick that finds three misses already counted
 * stops the chain and sets the close event to true. The list builders hold no state and make a new
 * list on every call. Those that take a selector return an empty list when its value is not one
 * they handle.
 */
package com.dormerio.s1000a.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dormerio.product_connect.edbus.SingleLiveEvent
import com.dormerio.s1000a.R
import com.dormerio.s1000a.helper.getResString
import com.dormerio.s1000a.model.AmbientLightEffectBean
import com.dormerio.s1000a.model.InputSoundTrack
import com.dormerio.s1000a.model.InputSourceNew
import com.dormerio.s1000a.model.LightSource
import com.dormerio.s1000a.model.MonitorMenuBean
import com.dormerio.s1000a.model.MonitorSubMenuBean
import com.dormerio.s1000a.model.v2Model.queryData

class DeviceInfoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Counts ticks since the last heartbeat. The checker Runnable increments it and only
     * onHeartbeatReceived sets it back to 0. Neither start nor stop resets it, so a restarted
     * checker continues from the old count.
     */
    private var missedHeartbeats = 0
    /**
     * Set by startHeartbeatChecker and cleared only by stopHeartbeatChecker, which the Runnable
     * also calls on timeout.
     */
    private var isChecking = false // Ensure we only start one checker

    val queryLiveData = MutableLiveData<queryData>()

    /** 更新上一曲按钮的可用状态 */
    val enablePreviousSound = MutableLiveData<Boolean>()
    /** 更新正在播放状态 */
    val soundPlaying = MutableLiveData<Int>()
    /** 更新下一曲按钮的可用状态 */
    val enableNextSound = MutableLiveData<Boolean>()
    /** 暂停播放按钮状态 */
    val enablePlay = MutableLiveData<Boolean>()
    /** 更新音量*/
    val soundVolume = MutableLiveData<Int>()

    /** 获取的全部数据*/
    val dataLiveData = MutableLiveData<String>()

    /** title */
    val title = MutableLiveData<String>()

    /** song */
    val song = MutableLiveData<String>()

    /** lyric */
    val lyric = MutableLiveData<String>()

    val resetNameEnable = MutableLiveData<Boolean>()

    val dualDeviceIndex = MutableLiveData<Int>()

    val dualDeviceSwitch = MutableLiveData<Boolean>()

    val idleShutdownLive = MutableLiveData<Boolean>()

    val errorCode = SingleLiveEvent<Pair<String, Double>>()

    /**
     * Bound to the main Looper, so the Runnable runs on the main thread, where LiveData.value may
     * be set. The checker is its only user, which lets stopHeartbeatChecker clear everything with
     * a null token.
     */
    private val heartBeatHandler = Handler(Looper.getMainLooper())

    /**
     * Log tag for the three heartbeat methods, whose messages start with "heart" and print the
     * current miss count.
     */
    val TAG: String = "DeviceInfoViewModel"
    // 最大心跳丢失次数
    private val maxMissedHeartbeats = 3

    /**
     * Written by both stop and the timeout path. closeActivityEvent below returns this same
     * object, typed as read-only LiveData for observers.
     */
    val _closeActivityEvent = MutableLiveData<Boolean>()
    val closeActivityEvent: LiveData<Boolean> get() = _closeActivityEvent

    /** 启动心跳定时器 **/
    fun startHeartbeatChecker() {
        // Returning here keeps repeated calls from stacking a second Runnable chain, which would
        // increment the counter twice per interval.
        if (isChecking) return // Don't start if already running
        isChecking = true
        // The first tick fires 5000 ms after the call, and each tick posts itself again for
        // another 5000 ms. From a count of 0 with no heartbeat, ticks at 5, 10 and 15 s raise it
        // to 3 and the tick at 20 s closes. A heartbeat at 12 s resets it, so ticks at 15, 20 and
        // 25 s count again and the close moves to 30 s.
        heartBeatHandler.postDelayed(object : Runnable {
            override fun run() {
                Log.i(TAG, "heart startHeartbeatChecker missedHeartbeats: $missedHeartbeats")
                // The check comes before the increment, so closing needs a tick that finds three
                // misses already counted.
                if (missedHeartbeats >= maxMissedHeartbeats) {
                    // stop removes pending posts and sets the event to false, and the next line
                    // sets it to true, so the last value observers get is true. The return skips
                    // postDelayed, so the chain ends here.
                    stopHeartbeatChecker()
                    _closeActivityEvent.value = true
                    return
                }
                missedHeartbeats++
                heartBeatHandler.postDelayed(this, 5000)
            }
        }, 5000)
    }

    /** 收到心跳时重置计数器 **/
    fun onHeartbeatReceived() {
        // Only sets the count to 0. It neither starts the checker nor removes pending ticks, so
        // the next tick counts up from 0 again.
        Log.i(TAG, "heart onHeartbeatReceived missedHeartbeats: $missedHeartbeats")
        missedHeartbeats = 0
    }

    /** 停止心跳定时器 **/
    fun stopHeartbeatChecker() {
        Log.i(TAG, "heart stopHeartbeatChecker missedHeartbeats: $missedHeartbeats")
        // A null token removes every pending callback and message on this Handler, which here is
        // only the checker Runnable.
        heartBeatHandler.removeCallbacksAndMessages(null)
        isChecking = false
        // Emits false, so an explicit stop also notifies closeActivityEvent observers. On timeout
        // the Runnable overwrites this with true right after.
        _closeActivityEvent.value = false
    }

    /**
     * Only inputType 1 yields entries, four of them in a fixed order, and any other value returns
     * an empty list. Each entry pairs an _s and an _un mipmap with a label read through
     * getResString.
     */
    fun settingInputSource(inputType: Int): MutableList<InputSourceNew> {
        val list = mutableListOf<InputSourceNew>()
        if (inputType == 1) {
            list.add(InputSourceNew(R.mipmap.input_ble_s,R.mipmap.input_ble_un,getResString(R.string.bluetooth)))
            list.add(InputSourceNew(R.mipmap.input_aux_s,R.mipmap.input_aux_un,getResString(R.string.input_source_aux)))
            list.add(InputSourceNew(R.mipmap.input_shengka_s,R.mipmap.input_shengka_un, getResString(R.string.input_source_usb_audio_streaming)))
            list.add(InputSourceNew(R.mipmap.input_airplay_s,R.mipmap.input_airplay_un, getResString(R.string.input_source_airplay)))
        }

        return list
    }

    /**
     * Always three entries, in the order left, all, right by resource name, so a caller's position
     * 0, 1 or 2 maps to that order.
     */
    fun settingInputSoundTrack(): MutableList<InputSoundTrack> {
        val list = mutableListOf<InputSoundTrack>()
        list.add(InputSoundTrack(getResString(R.string.sound_track_left)))
        list.add(InputSoundTrack(getResString(R.string.sound_track_all)))
        list.add(InputSoundTrack(getResString(R.string.sound_track_right)))
        return list
    }

    /**
     * A null ambTypeStatus or any value other than 1 gives an empty list, and 1 gives three
     * entries.
     */
    fun addAmbList(ambTypeStatus: Int?): MutableList<AmbientLightEffectBean> {// 灯效列表
        val list = mutableListOf<AmbientLightEffectBean>()
        if (ambTypeStatus != null && ambTypeStatus == 1) {
            list.add(AmbientLightEffectBean(R.mipmap.amb_effect_1_s, R.mipmap.amb_effect_1_n, getResString(R.string.amb_effect_csjg)))
            list.add(AmbientLightEffectBean(R.mipmap.amb_effect_2_s, R.mipmap.amb_effect_2_n, getResString(R.string.amb_effect_fwhx)))
            list.add(AmbientLightEffectBean(R.mipmap.amb_effect_1_s, R.mipmap.amb_effect_3_n, getResString(R.string.amb_effect_sgls)))
        }
        return list
    }

    /**
     * lightMode 1 gives five entries, each created with its boolean set to false. Any other value
     * gives an empty list.
     */
    fun settingLightSource(lightMode: Int): MutableList<LightSource> {
        val list = mutableListOf<LightSource>()
        if (lightMode == 1) {
            list.add(LightSource(R.mipmap.icon_light_csjg_s,R.mipmap.icon_light_csjg_u,getResString(R.string.light_csjg),false))
            list.add(LightSource(R.mipmap.icon_light_dtdx_s,R.mipmap.icon_light_dtdx_u,getResString(R.string.light_dtdx),false))
            list.add(LightSource(R.mipmap.icon_light_cshx_s,R.mipmap.icon_light_cshx_u,getResString(R.string.light_cshx),false))
            list.add(LightSource(R.mipmap.icon_light_ysjb_s,R.mipmap.icon_light_ysjb_u,getResString(R.string.light_ysjb),false))
            list.add(LightSource(R.mipmap.icon_light_hccx_s,R.mipmap.icon_light_hccx_u,getResString(R.string.light_hccx),false))
        }
        return list
    }

    /**
     * Six entries, whose positions 0 to 5 match the index range getSubMenuList handles. Only the
     * first is created with its boolean true.
     */
    fun getMonitorMenuList(): MutableList<MonitorMenuBean> {
        val list = mutableListOf<MonitorMenuBean>()
        list.add(MonitorMenuBean(R.mipmap.icon_menu_pic_selected, R.mipmap.icon_menu_pic_unselected, getResString(R.string.menu_pic_mode),true))
        list.add(MonitorMenuBean(R.mipmap.icon_menu_lyric_selected, R.mipmap.icon_menu_lyric_unselected, getResString(R.string.menu_lyric_mode),false))
        list.add(MonitorMenuBean(R.mipmap.icon_menu_pinpu_selected, R.mipmap.icon_menu_pinpu_unselected, getResString(R.string.menu_pinpu_mode),false))
        list.add(MonitorMenuBean(R.mipmap.icon_menu_computer_selected, R.mipmap.icon_menu_computer_unselected, getResString(R.string.menu_computer_mode),false))
        list.add(MonitorMenuBean(R.mipmap.icon_menu_clock_selected, R.mipmap.icon_menu_clock_unselected, getResString(R.string.menu_clock_mode),false))
        list.add(MonitorMenuBean(R.mipmap.icon_menu_yinxiang_selected, R.mipmap.icon_menu_yinxiang_unselected, getResString(R.string.menu_yinxiang_mode),false))
        return list
    }

    /**
     * Builds the sub-options for one menu position: 0 gives 5 entries, 1 gives 4 when lyricType is
     * 1 and 5 otherwise, 2 gives 3, 3 gives 4, 4 gives 5 and 5 gives 23. Any other index returns
     * an empty list. lyricType is read only for index 1 and defaults to 1.
     */
    fun getSubMenuList(index: Int,lyricType: Int = 1) : MutableList<MonitorSubMenuBean> {
        val list = mutableListOf<MonitorSubMenuBean>()
        when (index) {
            0 ->{
                // In this branch the fourth argument is true for the first three entries only, and
                // the fifth is false throughout.
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,true ,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,true ,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,true ,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,false ,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,false ,false))
            }
            1 -> {
                if (lyricType == 1) {
                    list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,true ,false))
                    list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,true ,false))
                    // Here the third of four entries takes a true fifth argument. In branches 2, 3
                    // and 4 and in the other lyricType branch, the last entry is the one that
                    // does.
                    list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,true ,true))
                    list.add(MonitorSubMenuBean(R.mipmap.icon_, "", false,false ,false))
                } else {
                    list.add(MonitorSubMenuBean(R.mipmap.icon_test1, "动效一", false, true,false))
                    list.add(MonitorSubMenuBean(R.mipmap.icon_test1, "动效二", false,true ,false))
                    list.add(MonitorSubMenuBean(R.mipmap.icon_test1, "动效三", false,true ,false))
                    list.add(MonitorSubMenuBean(R.mipmap.icon_test1, "动效四", false, false,false))
                    list.add(MonitorSubMenuBean(R.mipmap.icon_test1, "动效五", false, false,true))
                }
            }
            2 -> {
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true ,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,true))
            }
            3 -> {
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,true))
            }
            4 -> {
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式三", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,true))
            }
            5 -> {
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式四", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式一", false,true,false))
                // In this 23-entry branch the only true fifth argument is on this eleventh entry,
                // at position 10.
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,true))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式五", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
                list.add(MonitorSubMenuBean(R.mipmap.icon_, "样式二", false,true,false))
            }
        }
        return list
    }

    /** 固件链接 */
    var firmwareLinkUrl = MutableLiveData<String>()

}
