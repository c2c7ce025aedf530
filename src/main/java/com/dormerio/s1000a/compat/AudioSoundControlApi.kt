/*
 * Sends playback commands to an Audio's device and reports each outcome as a Boolean: next,
 * previous, pause, play and volume go through device.player, while the two seek functions go
 * through device.deviceSpotifySettings. Every command passes a listener whose success or failure
 * branch logs under the "api" tag and then calls changeToMain with the disposable and true or
 * false. The block given to changeToMain forwards the value it receives to the optional callback.
 * changeState is the only function that picks a command, choosing pause or play from soundPlaying.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Audio
import com.zentalia.core.listener.LPDevicePlayerListener
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable

fun Audio.nextSound(disposable: CompositeDisposable,callBack: ((Boolean) -> Unit)?){
    device.player.next(object :LPDevicePlayerListener{
        override fun onSuccess(result:String) {
            // The raw result string is only logged; the caller learns just true, not what the
            // device returned.
            Logger.t("api").v("${deviceName.get()} next sound $result")
            // The callback receives the value changeToMain passes into this block, not the literal
            // true directly.
            changeToMain(disposable,true){
                callBack?.invoke(it)
            }
        }

        // Failures are not rethrown; the exception only reaches the error log, and the caller gets
        // false.
        override fun onFailure(error: Exception) {

            Logger.t("api").e("${deviceName.get()} next sound $error")
            // A null callback is skipped by the safe call, but logging and changeToMain still run.
            changeToMain(disposable,false){
                callBack?.invoke(it)
            }
        }
    })
}

fun Audio.previousSound(disposable: CompositeDisposable, callBack: ((Boolean) -> Unit)?){
    device.player.previous(object :LPDevicePlayerListener{
        override fun onSuccess(result:String) {
            Logger.t("api").v("${deviceName.get()} previous sound $result")
            changeToMain(disposable,true){
                callBack?.invoke(it)
            }
        }

        override fun onFailure(error: Exception) {

            Logger.t("api").e("${deviceName.get()} previous sound $error")
            changeToMain(disposable,false){
                callBack?.invoke(it)
            }
        }
    })
}

fun Audio.pauseSound(disposable: CompositeDisposable, callBack: ((Boolean) -> Unit)?){
    device.player.pause(object :LPDevicePlayerListener{
        override fun onSuccess(result:String) {
            Logger.t("api").v("${deviceName.get()} pause sound $result")
            changeToMain(disposable,true){
                callBack?.invoke(it)
            }

        }

        override fun onFailure(error: Exception) {

            Logger.t("api").e("${deviceName.get()} pause sound $error")
            changeToMain(disposable,false){
                callBack?.invoke(it)
            }
        }
    })
}

fun Audio.playSound(disposable: CompositeDisposable, callBack: ((Boolean) -> Unit)?){
    device.player.play(object :LPDevicePlayerListener{
        override fun onSuccess(result:String) {
            Logger.t("api").v("${deviceName.get()} play sound $result")
            changeToMain(disposable,true){
                callBack?.invoke(it)
            }
        }

        override fun onFailure(error: Exception) {

            Logger.t("api").e("${deviceName.get()} play sound $error")
            changeToMain(disposable,false){
                callBack?.invoke(it)
            }
        }
    })
}

fun Audio.changeState(disposable: CompositeDisposable, callBack: ((Boolean) -> Unit)?){
    // The !! throws if soundPlaying holds null. For example, true means pause and false means
    // play. The flag is read once here and is not updated by this function.
    if(soundPlaying.get()!!){
        pauseSound(disposable,callBack)
    }else{
        playSound(disposable, callBack)
    }
}

fun Audio.volume(disposable: CompositeDisposable, vol :Int, callBack: ((Boolean) -> Unit)?){
    // vol is forwarded unchanged, with no range check in this function, and is repeated in both
    // log lines so each outcome can be matched to the requested level.
    device.player.setVolume(vol,object :LPDevicePlayerListener{
        override fun onSuccess(result:String) {
            Logger.t("api").v("${deviceName.get()} set vol:$vol ,$result")
            changeToMain(disposable,true){
                callBack?.invoke(it)
            }
        }

        override fun onFailure(error: Exception) {

            Logger.t("api").e("${deviceName.get()} set vol:$vol ,$error")
            changeToMain(disposable,false){
                callBack?.invoke(it)
            }
        }
    })
}

fun Audio.previousPart(disposable: CompositeDisposable, callBack: ((Boolean) -> Unit)?){
    device.deviceSpotifySettings.spotifySeekBackward(object :LPDevicePlayerListener{
        // This listener declares nullable parameters, so result or error may be logged as the text
        // "null".
        override fun onSuccess(result: String?) {
            Logger.t("api").v("${deviceName.get()} previous part $result")
            changeToMain(disposable,true){
                callBack?.invoke(it)
            }
        }

        override fun onFailure(error: Exception?) {
            Logger.t("api").e("${deviceName.get()} previous part $error")
            changeToMain(disposable,false){
                callBack?.invoke(it)
            }
        }
    })
}
fun Audio.nextPart(disposable: CompositeDisposable, callBack: ((Boolean) -> Unit)?){
    // This mirrors previousPart, but declares non-null parameter types for the listener callbacks.
    device.deviceSpotifySettings.spotifySeekForward(object : LPDevicePlayerListener {
        override fun onSuccess(result:String) {
            Logger.t("api").v("${deviceName.get()} next part $result")
            changeToMain(disposable,true){
                callBack?.invoke(it)
            }
        }

        override fun onFailure(error: Exception) {
            Logger.t("api").e("${deviceName.get()} next part $error")
            changeToMain(disposable,false){
                callBack?.invoke(it)
            }
        }
    })
}
