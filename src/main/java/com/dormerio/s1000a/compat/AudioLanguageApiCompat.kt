/*
 * Reads and sets a device's voice-assistant language through LPAlexaManager, logging each result
 * and passing the outcome to changeToMain along with the caller's disposable.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Audio
import com.zentalia.alexa.LPAlexaListener
import com.zentalia.alexa.LPAlexaManager
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable

/**
 * The optional callback receives the reported language on success and null on failure; with a null
 * callBack, the call does nothing beyond logging.
 */
fun Audio.language(disposable: CompositeDisposable, callBack: ((String?) -> Unit)?) {
    LPAlexaManager()
        .getLanguage(this.device, object : LPAlexaListener {
            override fun onSuccess(language: String?) {
                Logger.t("api").v("${this@language.deviceName.get()} language $language")
                changeToMain(disposable, true) { callBack?.invoke(language) }
            }

            override fun onFail(exception: Exception?) {
                Logger.t("api").e("${this@language.deviceName.get()} language $exception")
                changeToMain(disposable, false) { callBack?.invoke(null) }
            }
        })
}

/**
 * A new LPAlexaManager is created for each call, just as in language.
 */
fun Audio.changeLanguage(
    disposable: CompositeDisposable,
    language: String,
    callBack: ((Boolean) -> Unit)?
) {
    LPAlexaManager()
        .setLanguage(this.device, language, object : LPAlexaListener {
            override fun onSuccess(lang: String?) {
                Logger.t("api")
                    .v("${this@changeLanguage.deviceName.get()} change language to $language $lang")
                // The callback gets changeToMain's lambda argument, not the lang value from the
                // device, which is only logged.
                changeToMain(disposable, true) { callBack?.invoke(it) }
            }

            override fun onFail(exception: Exception?) {
                Logger.t("api")
                    .e("${this@changeLanguage.deviceName.get()} change language to $language $exception")
                changeToMain(disposable, false) { callBack?.invoke(it) }
            }
        })
}
