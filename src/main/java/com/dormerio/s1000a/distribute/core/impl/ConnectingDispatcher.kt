/*
 * Sends Wi-Fi credentials from core.passed to the device over the BLE link through LPBLEManager
 * and reports the outcome. connect starts a 120-second timer, posts PWD_CONNECTING, then makes one
 * of two connectWLAN calls: a ConnectBLEInfo with a hex-encoded SSID when the network is hidden,
 * or the plain name and password otherwise. Both listeners handle results the same way: success
 * stores the device UUID in core.uuid and sets isConnected, each named failure status stores a Log
 * code in state, and each handled callback calls synchronizedNotify on the Lock that connect then
 * waits on. After the wait, connect posts state on failure, calls release, which also disconnects
 * BLE, and returns isConnected.
 */
package com.dormerio.s1000a.distribute.core.impl

import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.Lock
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.distribute.core.Dispatcher
import com.lp.ble.manager.BLEConnectApResult
import com.lp.ble.manager.ConnectBLEInfo
import com.lp.ble.manager.LPBLEManager
import com.lp.ble.manager.LPConnectWiFiListener
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Connecting 分发处理器
 */
class ConnectingDispatcher(
    private val core: Core
) : Dispatcher {
    /**
     * Timer delay in seconds: 120 s, against 30 s in BleDispatcher and 8000 ms in AlexaDispatcher.
     */
    private val INTERVAL: Long = 120
    private val TAG = "distribute-dis"
    private val disposable = CompositeDisposable()
    private val lock = Lock()
    /**
     * Set only by an LP_CONNECT_AP_SUCCESS result and never reset, so it stays true on later
     * connect calls of the same instance.
     */
    private var isConnected: Boolean = false

    override fun connect(): Boolean {
        Logger.t(TAG).v("connect()函数进来了")
        Observable.just(true)
            .delay(INTERVAL, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .subscribeWithDisposable(disposable) {
                lock.synchronizedNotify()
            }

        core.log.postValue(Log.PWD_CONNECTING)
        Logger.t(TAG).v("connecting ... info ConnectingDispatcher 这里执行了")
        // Default failure code; it stays CONNECT_WIFI_FAIL when the timer fires first, when
        // LPConnectFailed runs, or on LP_CONNECT_AP_OTHER_ERROR, since those paths do not assign
        // state.
        var state = Log.CONNECT_WIFI_FAIL

        // core.passed.value must be non-null; each !! below re-reads it and throws if it is null.
        if (core.passed.value!!.isHide) {//如果是隐藏网络的情况
            val info = ConnectBLEInfo()
            info.auth = core.passed.value!!.auth
            info.encry = core.passed.value!!.encry
            info.password = core.passed.value!!.pass
            // The hidden-network SSID is sent hex-encoded through toHexString; a null name leaves
            // ssid null.
            info.ssid = core.passed.value!!.name?.let { toHexString(it) }
            info.setbOtherNetwork(true)
            Logger.t(TAG).v("connecting ... info:$info")

            LPBLEManager.getInstance().connectWLAN(
                info,
                object : LPConnectWiFiListener {
                    override fun LPConnectFailed(e: Exception?) {
                        Logger.t(TAG).v("Wifi连接失败   fail")
                        lock.synchronizedNotify()
                    }

                    override fun LPConnectResult(status: BLEConnectApResult?, string: String?) {
                        Logger.t(TAG).v("status ， json:$status")
                        // A null status, or any status not listed, falls to else, which neither
                        // sets state nor calls synchronizedNotify.
                        when (status) {
                            BLEConnectApResult.LP_CONNECT_AP_SUCCESS -> {
                                // The success payload must be a JSON object whose UUID is a
                                // String; if parsing or the cast throws, this branch reaches no
                                // synchronizedNotify and only the timer is left to call it.
                                val json = JSONObject(string)
                                val upnpUUID = json["UUID"] as String
                                Logger.t(TAG).v("success upnpUUID:$upnpUUID ， json:$string")
                                isConnected = true
                                core.uuid.postValue(upnpUUID)
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_NO_SSID -> {
                                state = Log.CONNECT_AP_NO_SSID
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_WIFI_TIMEOUT -> {
                                state = Log.CONNECT_AP_WIFI_TIMEOUT
                                lock.synchronizedNotify()

                            }

                            BLEConnectApResult.LP_CONNECT_AP_DHCP_TIMEOUT -> {
                                state = Log.CONNECT_AP_DHCP_TIMEOUT
                                lock.synchronizedNotify()

                            }

                            BLEConnectApResult.LP_CONNECT_AP_PASSWORD_ERROR -> {
                                state = Log.CONNECT_AP_PASSWORD_ERROR
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_NO_SUPPORT_SECRET -> {
                                state = Log.CONNECT_AP_NO_SUPPORT_SECRET
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_PARAMETER_ERROR -> {
                                state = Log.CONNECT_AP_PARAMETER_ERROR
                                lock.synchronizedNotify()

                            }

                            BLEConnectApResult.LP_CONNECT_AP_OTHER_ERROR -> {
                                Logger.t(TAG).v("fail state:$status ,des:$string")
                                lock.synchronizedNotify()
                            }

                            else -> {}
                        }
                    }
                }
            )
        } else {
            Logger.t(TAG).v("普通配网方式  connecting ... info:false")

            // Here name and pass must both be non-null, or the !! throws before the call; unlike
            // the hidden path, the name is sent unencoded.
            LPBLEManager.getInstance().connectWLAN(
                core.passed.value!!.name!!,
                core.passed.value!!.pass!!,
                null,
                null,
                object : LPConnectWiFiListener {
                    override fun LPConnectFailed(e: Exception?) {
                        Logger.t(TAG).v("Wifi连接失败   fail:false$e")
                        lock.synchronizedNotify()
                    }

                    override fun LPConnectResult(status: BLEConnectApResult?, string: String?) {
                        Logger.t(TAG).v(" json:$status")

                        when (status) {
                            BLEConnectApResult.LP_CONNECT_AP_SUCCESS -> {
                                val json = JSONObject(string)
                                val upnpUUID = json["UUID"] as String
                                Logger.t(TAG).v("success upnpUUID:$upnpUUID ， json:$string")
                                isConnected = true
                                core.uuid.postValue(upnpUUID)
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_NO_SSID -> {
                                state = Log.CONNECT_AP_NO_SSID
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_WIFI_TIMEOUT -> {
                                state = Log.CONNECT_AP_WIFI_TIMEOUT
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_DHCP_TIMEOUT -> {
                                state = Log.CONNECT_AP_DHCP_TIMEOUT
                                lock.synchronizedNotify()
                            }

                            // As in the hidden-network path, a password error here ends the wait
                            // at once.
                            BLEConnectApResult.LP_CONNECT_AP_PASSWORD_ERROR -> {
                                state = Log.CONNECT_AP_PASSWORD_ERROR
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_NO_SUPPORT_SECRET -> {
                                state = Log.CONNECT_AP_NO_SUPPORT_SECRET
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_PARAMETER_ERROR -> {
                                state = Log.CONNECT_AP_PARAMETER_ERROR
                                lock.synchronizedNotify()
                            }

                            BLEConnectApResult.LP_CONNECT_AP_OTHER_ERROR -> {
                                Logger.t(TAG).v("fail state:$status ,des:$string")
                                lock.synchronizedNotify()
                            }

                            else -> {}
                        }
                    }
                }
            )
        }


        // 设置等待
        lock.synchronizedWait()
        Logger.t(TAG).v("release : $state")

        // 将结果告知
        if (!isConnected) {
            // state is written by listener callbacks and read here after the wait; a success posts
            // nothing to core.log, only the UUID to core.uuid.
            core.log.postValue(state)
        }

        release()

        return isConnected
    }

    override fun release() {
        disposable.clear()
        Logger.t(TAG).v("release")
        // Each connect ends here, so the BLE link to the device is disconnected whether or not
        // Wi-Fi setup succeeded.
        LPBLEManager.getInstance().disConnect()
    }


    /**
     * Concatenates the lowercase hex of each UTF-16 char code with no padding or separator: "Ab"
     * gives 41 and 62, so "4162"; a tab (code 9) adds the single digit "9", and a char with code
     * 0x4E2D adds "4e2d", so the width per character varies.
     */
    fun toHexString(asciiStr: String): String {
        var hexStr = ""
        for (i in 0 until asciiStr.length) {
            val strTmp: String = Integer.toHexString(asciiStr[i].code)
            hexStr = hexStr + strTmp
        }
        return hexStr
    }
}
