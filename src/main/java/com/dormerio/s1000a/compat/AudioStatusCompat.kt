/*
 * Extension actions on an Audio speaker. Renaming and resetting go through the device's settings
 * object, while the group-name commands and the update start are HTTPS GET requests to httpapi.asp
 * at the device's IP. Each action that takes a callback first logs its outcome under the "api"
 * tag. It then hands true or false to changeToMain on the caller's CompositeDisposable, and the
 * callback gets the Boolean that changeToMain passes on.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Audio
import com.zentalia.core.device.LPDeviceSettingsListener
import com.zentalia.network.LPNetworkResponseItem
import com.zentalia.request.LPNetwork
import com.zentalia.request.LPNetworkListener
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable

/**
 * The name is sent as given. Both success and failure finish through changeToMain, so callers see
 * only a Boolean, and the message or exception is only logged.
 */
fun Audio.renameDevice(disposable: CompositeDisposable, name: String, callback: (success: Boolean) -> Unit) {
    device.deviceSettings.setDeviceName(name, object : LPDeviceSettingsListener {
        override fun success(msg: String?) {
            Logger.t("api").v("${deviceName.get()} rename device:$name , $msg")
            disposable.changeToMain(true) {
                callback(it)
            }
        }

        override fun failure(error: Exception?) {
            Logger.t("api").e("${deviceName.get()} rename device:$name , $error")
            disposable.changeToMain(false) {
                callback(it)
            }
        }

    })
}

/**
 * Resets the device through its settings, and the outcome reaches the callback the same way as in
 * renameDevice.
 */
fun Audio.restore(disposable: CompositeDisposable, callback: (success: Boolean) -> Unit) {
    device.deviceSettings.resetDeviceWithHandler(object : LPDeviceSettingsListener {
        override fun success(msg: String?) {
            Logger.t("api").v("${deviceName.get()} restore , $msg")
            disposable.changeToMain(true) {
                callback(it)
            }
        }

        override fun failure(error: Exception?) {
            Logger.t("api").e("${deviceName.get()} restore , $error")
            disposable.changeToMain(false) {
                callback(it)
            }
        }
    })
}

fun Audio.renameGroup(disposable: CompositeDisposable, name: String, callback: (success: Boolean) -> Unit) {
    // The IP and the name go into the query as they are, so the name Den yields
    // command=setGroupName:Den.
    val url = "https://%s/httpapi.asp?command=setGroupName:%s".format(device.deviceStatus.ip, name)
    LPNetwork.getInstance().get(url, null, object : LPNetworkListener() {

        override fun onSuccess(response: LPNetworkResponseItem?) {
            Logger.t("api").v("${deviceName.get()} rename group:$name , ${response?.body}")
            disposable.changeToMain(true) { callback(it) }
        }

        override fun onFailure(error: Exception) {
            Logger.t("api").e("${deviceName.get()} rename group:$name , $error")
            disposable.changeToMain(false) { callback(it) }
        }
    })
}

fun Audio.clearGroupName(disposable: CompositeDisposable, callback: (success: Boolean) -> Unit) {
    // Uses the same request path as renameGroup, but this command takes no argument.
    val url = "https://%s/httpapi.asp?command=cleanGroupName".format(device.deviceStatus.ip)
    LPNetwork.getInstance().get(url, null, object : LPNetworkListener() {

        override fun onSuccess(response: LPNetworkResponseItem?) {
            Logger.t("api").v("${deviceName.get()} clear group name , ${response?.body}")
            disposable.changeToMain(true) { callback(it) }
        }

        override fun onFailure(error: Exception) {
            Logger.t("api").e("${deviceName.get()} clear group name , $error")
            disposable.changeToMain(false) { callback(it) }
        }
    })
}

/**
 * Takes no callback, so callers get no result, and the response or error is only logged.
 */
fun Audio.startOTA() {
    val url = "https://%s/httpapi.asp?command=getMvRemoteUpdateStart".format(device.deviceStatus.ip)
    LPNetwork.getInstance().get(url, null, object : LPNetworkListener() {
        override fun onSuccess(response: LPNetworkResponseItem?) {
            Logger.t("api").v("${deviceName.get()} start ota: ${response?.body}")
        }

        override fun onFailure(error: Exception?) {
            Logger.t("api").e("${deviceName.get()} start ota: $error")
        }
    })
}
