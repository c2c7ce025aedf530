/*
 * Drives the Alexa account flows of an Audio device through LPAlexaManager: logout, the splash
 * page, the login web view and handing over the auth code. Each function gives the device to the
 * manager along with a listener and logs each event under the "api" tag with the device name. It
 * reports the outcome as a Boolean by passing true or false to changeToMain with the caller's
 * CompositeDisposable, and changeToMain's lambda then calls the caller's callback. Only some
 * listener events produce a result, so for the others a caller receives nothing.
 */
package com.dormerio.s1000a.compat

import android.webkit.WebView
import com.dormerio.s1000a.model.Audio
import com.zentalia.alexa.LPAlexaListener
import com.zentalia.alexa.LPAlexaLoginListener
import com.zentalia.alexa.LPAlexaManager
import com.zentalia.alexa.LPAlexaSplashListener
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable

fun Audio.quitAlexa(disposable: CompositeDisposable, callBack: ((Boolean) -> Unit)?) {
    // A new LPAlexaManager is created for each logout, while the other flows use the one the
    // caller passes in.
    LPAlexaManager().logout(device, object : LPAlexaListener {
        override fun onSuccess(result: String?) {
            Logger.t("api").v("${deviceName.get()} quit alexa $result")
            // callBack is nullable, so a caller passing null still gets the log line but no
            // result.
            changeToMain(disposable, true) { callBack?.invoke(it) }

        }

        override fun onFail(e: Exception?) {
            Logger.t("api").e("${deviceName.get()} quit alexa $e")
            changeToMain(disposable, false) { callBack?.invoke(it) }
        }

    })
}

fun Audio.alexaSplash(
    disposable: CompositeDisposable,
    alexa: LPAlexaManager,
    web: WebView,
    callBack: ((Boolean) -> Unit)?
) {
    alexa.initSplashView(device, web, object : LPAlexaSplashListener {
        override fun setupAlexa() {
            Logger.t("api").v("${deviceName.get()} alexa splash setup")
            changeToMain(disposable, true) { callBack?.invoke(it) }
        }

        override fun onFailed(e: Exception?) {
            // Only failures whose text contains "None Page Found" are reported as false; any other
            // exception is dropped without a log or a callback.
            if (e.toString().contains("None Page Found")) {
                Logger.t("api").e("${deviceName.get()} alexa splash fail $e")
                changeToMain(disposable, false) { callBack?.invoke(it) }
            }
        }

        // Skipping the splash is reported as false, the same as a failure.
        override fun skipAlexa() {
            Logger.t("api").e("${deviceName.get()} alexa splash skip")
            changeToMain(disposable, false) { callBack?.invoke(it) }
        }


    })
}

fun Audio.alexaLogin(
    disposable: CompositeDisposable,
    alexa: LPAlexaManager,
    web: WebView,
    callBack: ((Boolean) -> Unit)?
) {
    alexa.initLoginView(device, web, object : LPAlexaLoginListener {
        override fun loginSuccess() {
            Logger.t("api").v("${deviceName.get()} alexa login success")
            changeToMain(disposable, true) { callBack?.invoke(it) }
        }

        // A failed login is only logged; the callback fires only on success or cancel.
        override fun loginFailed(e: Exception?) {
            Logger.t("api").e("${deviceName.get()} alexa login fail $e")
        }

        override fun cancel() {
            Logger.t("api").e("${deviceName.get()} alexa login cancel")
            changeToMain(disposable, false) { callBack?.invoke(it) }
        }

        // The start of the web login is logged and reports nothing to the caller.
        override fun startLogin() {
            Logger.t("api").v("${deviceName.get()} alexa login start")
        }
    })
}

fun Audio.alexaAuth(
    disposable: CompositeDisposable,
    alexa: LPAlexaManager,
    callBack: (Boolean) -> Unit
) {
    // Unlike the other flows, callBack here is non-null and is called on both success and failure.
    alexa.setAuthcode(device, object : LPAlexaListener {
        override fun onSuccess(result: String?) {
            Logger.t("api").v("${deviceName.get()} alexa auth success")
            changeToMain(disposable, true) { callBack(it) }
        }

        override fun onFail(e: Exception?) {
            Logger.t("api").e("${deviceName.get()} alexa auth fail")
            changeToMain(disposable, false) { callBack(it) }
        }
    })
}
