/*
 * Process-wide singleton that holds app settings and shared UI state. Most properties are read
 * through SpManager: each getter reads storage on every access, and each setter writes storage.
 * The backing field is assigned but never read. The remaining members are MutableLiveData or plain
 * vars, kept in memory only and lost when the process ends. Values that must survive a restart
 * have to use the SpManager-backed properties.
 */
package com.dormerio.product_connect.base

import androidx.lifecycle.MutableLiveData
import com.dormerio.product_connect.base.SpManager.KEY
import com.dormerio.product_connect.base.SpManager.getString
import com.dormerio.product_connect.utile.logZD

/**
 * Each read of an SpManager-backed property goes to storage, so code that reads one many times in
 * a loop can store it in a local variable first.
 */
object BaseData {
    /**
     * 登录用户id
     */
    var userId: String = ""
        get() = SpManager.getString(KEY.USERID)
        set(value) {
            // Storage holds the real value; this field is never read back because the getter
            // always asks SpManager.
            field = value
            SpManager.putString(KEY.USERID, value)
        }

    /**
     * 皮肤id
     */
    var skin: Int = 0
        get() = SpManager.getInt(KEY.SKIN)
        set(value) {
            field = value
            SpManager.putInt(KEY.SKIN, value)
        }

    /**
     * true -> 显示睡眠音乐界面 ;false -> 隐藏睡眠音乐界面
     */
    val showSleepMusic = MutableLiveData(false)

    /**
     * 睡眠音乐界面展示模式
     */
    val sleepShowMode = MutableLiveData(false)

    /**
     * Starts as true, while showSleepMusic and sleepShowMode start as false.
     */
    val h180PlusShowMode = MutableLiveData(true)

    var isSupportSleepMusic: Boolean = false
        get() = SpManager.getBoolean(KEY.SLEEP_MUSIC, false)
        set(value) {
            field = value
            // newMusicShowModeLD reads isSupportSleepMusic once, when it is first used. A write
            // here only affects that LiveData if it happens before that first use.
            SpManager.putBoolean(KEY.SLEEP_MUSIC, value)
        }

    /**
     * 音乐播放器界面切换
     */
    val newMusicShowModeLD: MutableLiveData<Boolean> by lazy { MutableLiveData(isSupportSleepMusic) }

    /**
     * 音乐播放器背景名
     */
    val h180PlusMusicBgName = MutableLiveData(-1)


    /** 动效歌词时间戳 */
    var dynamicLyricTime: Long = 0L
        get() = SpManager.getLong(KEY.DYNAMIC_LYRIC_TIME_STAMP, 0L)
        set(value) {
            // Stored as a Long. It reads as 0L when nothing has been saved.
            field = value
            SpManager.putLong(KEY.DYNAMIC_LYRIC_TIME_STAMP, value)
        }

    /**
     * 动效歌词样式选择
     */
    var dynamicLyricStyle: Int = 0
        get() = SpManager.getInt(KEY.DYNAMIC_LYRIC_STYLE)
        set(value) {
            field = value
            SpManager.putInt(KEY.DYNAMIC_LYRIC_STYLE, value)
        }

    /**
     * 音乐播放模式
     */
    var musicPlayMode: Int = 0
        get() = SpManager.getInt(KEY.MUSIC_PLAY_MODE)
        set(value) {
            // getInt is called without a default, so an unsaved value reads as whatever SpManager
            // returns for a missing key.
            field = value
            SpManager.putInt(KEY.MUSIC_PLAY_MODE, value)
        }

    /**
     * 音乐播放列表展示模式
     */
    var newMusicShowMode: Boolean = true
        get() = SpManager.getBoolean(KEY.MUSIC_SHOW_MODE, true)
        set(value) {
            // The default true passed here matches the field initializer, so an unsaved value
            // reads as true.
            field = value
            SpManager.putBoolean(KEY.MUSIC_SHOW_MODE, value)
        }

    /**
     * 音乐播放器天气json数据
     */
    var weatherJson: String = ""
        get() = SpManager.getString(KEY.MUSIC_WEATHER_JSON)
        set(value) {
            field = value
            SpManager.putString(KEY.MUSIC_WEATHER_JSON, value)
        }

    /**
     * 国家城市ID
     */
    val cityIdLD = MutableLiveData("")

    /**
     * Kept apart from the persisted skin. Setting skin does not post to skinLD, so observers only
     * see changes that are posted here directly.
     */
    val skinLD = MutableLiveData(0)

    /**
     * 设备的mac地址存储
     */
    var deviceMac: String = ""
        get() = SpManager.getString(KEY.PRODUCT_MAC_RECONNECT)
        set(value) {
            // Kept in storage, so the device MAC written here is still readable after the app
            // restarts.
            field = value
            SpManager.putString(KEY.PRODUCT_MAC_RECONNECT, value)
        }

    /**
     * 设备版本号
     */
    var deviceVersion: String = ""
        get() = SpManager.getString(KEY.DEVICE_VERSION)
        set(value) {
            field = value
            SpManager.putString(KEY.DEVICE_VERSION, value)
        }

    /**
     * Memory-only LiveData that starts at 0.
     */
    val whitelistLD = MutableLiveData(0)

    /**
     * 支持设备的mac地址段
     */
    var dormerioMacSegment: String = ""
        get() = SpManager.getString(KEY.SUPPORT_DEVICE_MAC_SEGMENT)
        set(value) {
            field = value
            SpManager.putString(KEY.SUPPORT_DEVICE_MAC_SEGMENT, value)
        }

    /**
     * 失去焦点时的回调
     */
    var onLossFocus: (() -> Unit)? = null

    /**
     * This value, detailAddress, sceneIndex, smartLightType, isInnerMusic and isFmMode are
     * memory-only. They return to their initial values, such as -1 for sceneIndex, when the
     * process restarts.
     */
    var isSupportBattery = false
    var detailAddress:String = ""

    var sceneIndex: Int = -1

    var terminalSID: Long = 0L
        get() = SpManager.getLong(KEY.KEY_SPORT_TERMINAL_SID,0L)
        set(value) {
            // terminalSID and terminalTID are both Longs that read as 0L when nothing has been
            // saved.
            field = value
            SpManager.putLong(KEY.KEY_SPORT_TERMINAL_SID, value)
        }

    var terminalTID: Long = 0L
        get() = SpManager.getLong(KEY.KEY_SPORT_TERMINAL_TID,0L)
        set(value) {
            field = value
            SpManager.putLong(KEY.KEY_SPORT_TERMINAL_TID, value)
        }

    var terminalName: String = ""
        get() = SpManager.getString(KEY.KEY_SPORT_TERMINAL_NAME)
        set(value) {
            field = value
            SpManager.putString(KEY.KEY_SPORT_TERMINAL_NAME, value)
        }

    //智能灯类型，-1:无智能灯
    var smartLightType:Int = -1

    /**
     * 是否播放的是内部音乐
     */
    var isInnerMusic:Boolean = false

    /**
     * 是否是电台模式
     */
    var isFmMode:Boolean = false

    /**
     *  是否支持添加的上一个设备支持diyEQ
     */
    var lastDeviceSupportDiyEq:Boolean = false
        get() = SpManager.getBoolean(KEY.LAST_DEVICE_SUPPORT_DIY_EQ,false)
        set(value) {
            field = value
            SpManager.putBoolean(KEY.LAST_DEVICE_SUPPORT_DIY_EQ,value)
        }

    /**
     *  保存上一个设备的状态：是否是音箱
     */
    var isSpeakerOfLastDevice:Boolean = false
        get() = SpManager.getBoolean(KEY.IS_SPEAKER_OF_LAST_DEVICE,false)
        set(value) {
            field = value
            SpManager.putBoolean(KEY.IS_SPEAKER_OF_LAST_DEVICE,value)
        }

    /**
     * 是否拒绝通知权限
     */
    var isNotifyRefuse:Boolean = false
        get() = SpManager.getBoolean("is_notify_refuse",false)
        set(value) {
            // The key is a string literal instead of a KEY constant. The getter and setter must
            // use the same text, or reads will not see writes.
            field = value
            SpManager.putBoolean("is_notify_refuse",value)
        }

    /**
     * 是否拒绝定位权限
     */
    var isMusicLocationRefuse:Boolean = false
        get() = SpManager.getBoolean("is_music_location_refuse",false)
        set(value) {
            field = value
            SpManager.putBoolean("is_music_location_refuse",value)
        }

    /**
     * 是否中国地区
     */
    fun isChinaRegion() : Boolean{
        // Logs the stored country. The method returns true only when that value equals "中国"
        // exactly; any other value returns false.
        logZD("--> Region country=${getString(KEY.KEY_IP_COUNTRY)},isChinaRegion=${getString(KEY.KEY_IP_COUNTRY) == "中国"}")
        return getString(KEY.KEY_IP_COUNTRY) == "中国"
    }
}
