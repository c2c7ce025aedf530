/*
 * Extension functions send grouping and channel commands for an Audio through the zentalia SDK and
 * report the outcome as a Boolean. Each listener logs the SDK reply under the "api" tag. It then
 * passes true or false through the CompositeDisposable's changeToMain, and the caller's callback
 * runs from there.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Audio
import com.zentalia.core.group.LPMultiroomListener
import com.zentalia.core.group.LPMultiroomManager
import com.zentalia.core.listener.LPDevicePlayerListener
import com.zentalia.core.status.LPPlayChannel
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable

/**
 * Makes this Audio's device the master and the given audio's device its only slave; a failure
 * delivers false and a success delivers true.
 */
fun Audio.pair(disposable: CompositeDisposable, audio: Audio, callback: (result: Boolean) -> Unit) {
    LPMultiroomManager.getInstance().deviceMultiroomWithSlaveDeviceList(
        listOf(audio.device), this.device, object : LPMultiroomListener {
            override fun failed(exception: Exception?) {
                Logger.t("api").e("${deviceName.get()} pair ${audio.deviceName.get()} ,$exception")
                disposable.changeToMain(false) { callback(it) }
            }

            override fun success(message: String?) {
                Logger.t("api").v("${deviceName.get()} pair ${audio.deviceName.get()} ,$message")
                disposable.changeToMain(true) { callback(it) }
            }
        }
    )

}

/**
 * Uses the same grouping call as pair, but with a null master and this device alone in the slave
 * list.
 */
fun Audio.unpair(disposable: CompositeDisposable, callback: (result: Boolean) -> Unit) {
    LPMultiroomManager.getInstance()
        .deviceMultiroomWithSlaveDeviceList(listOf(device), null, object : LPMultiroomListener {
            override fun failed(exception: Exception?) {
                Logger.t("api").e("${deviceName.get()} unpair ${deviceName.get()} ,$exception")
                disposable.changeToMain(false) { callback(it) }
            }

            override fun success(message: String?) {
                Logger.t("api").v("${deviceName.get()} unpair ${deviceName.get()} ,$message")
                disposable.changeToMain(true) { callback(it) }
            }
        })
}

fun Audio.changeChannel(
    disposable: CompositeDisposable,
    channel: LPPlayChannel,
    callback: (result: Boolean) -> Unit
) {

    device.player.setChannel(channel.getStatus(), object : LPDevicePlayerListener {
        override fun onSuccess(message: String?) {
            // The channel is stored locally only after the device accepts it, stamped with the
            // time in whole seconds (12345678 ms gives "12345"). The Audio's fields are then
            // refreshed before the callback runs.
            device.deviceInfo.setPlayChannel(channel, (System.currentTimeMillis() / 1000).toString())
            this@changeChannel.refreshCommonFiled()
            Logger.t("api").v("${deviceName.get()} set channel:$channel ,$message")
            disposable.changeToMain(true) { callback(it) }
        }

        override fun onFailure(exception: Exception?) {
            Logger.t("api").e("${deviceName.get()} set channel:$channel ,$exception")
            disposable.changeToMain(false) { callback(it) }
        }
    })
}
