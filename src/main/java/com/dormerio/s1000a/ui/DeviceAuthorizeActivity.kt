/*
 * Runs Alexa sign-in for the current audio device inside a WebView, in one of two passes chosen by
 * whether getAlexaManager returns a manager. With a manager, login runs and then authorization,
 * and success of both opens AlexaVoiceActivity with the device UUID. Without one, a splash page is
 * shown, and on success this same activity is started again with the manager as JSON and the
 * device UUID. Each pass finishes the current instance once its final callback arrives, whether it
 * succeeded or not. A progress bar follows the page load.
 */
package com.dormerio.s1000a.ui

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.alexaAuth
import com.dormerio.s1000a.compat.alexaLogin
import com.dormerio.s1000a.compat.alexaSplash
import com.dormerio.s1000a.compat.toJson
import com.dormerio.s1000a.constant.getAlexaManager
import com.dormerio.s1000a.constant.getAudioDevice
import com.dormerio.s1000a.databinding.ActivityDeviceAuthorizeBinding
import com.dormerio.s1000a.ui.base.BaseActivity
import com.selvavia.immersive.setStatusBarColorResource
import com.zentalia.alexa.LPAlexaManager
import com.orhanobut.logger.Logger

class DeviceAuthorizeActivity : BaseActivity<ActivityDeviceAuthorizeBinding>() {
    override val statusColor = R.color.default_alexa_color
    override val layoutRes = R.layout.activity_device_authorize
    /**
     * Resolved on first use inside onReady; if getAlexaManager gives null, a new LPAlexaManager is
     * created, and that fresh manager is what the splash pass serializes.
     */
    private val alexa by lazy {
        getAlexaManager(this) ?: LPAlexaManager()
    }

    override fun onReady() {
        Logger.t(TAG).v("authorize:${getAudioDevice(this)?.device?.deviceStatus?.friendlyName}")
        binding.web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.lpb.curProgress = newProgress
                // The bar is hidden once loading reaches 100 and shows again when a new page
                // starts below that.
                binding.lpb.isVisible = newProgress < 100
            }
        }
        // Calls getAlexaManager again instead of reading the lazy value, since that value is never
        // null and can't pick the pass.
        if (getAlexaManager(this) != null) {
            // Without an audio device this block is skipped and no web flow starts.
            getAudioDevice(this)?.run {
                alexaLogin(disposable, alexa, binding.web) {
                    if (it) {
                        getAudioDevice(this@DeviceAuthorizeActivity)?.run {
                            // Authorization starts only after login reports success; this inner it
                            // is the authorization result, not the login one.
                            alexaAuth(disposable, alexa) {
                                if (it) {
                                    startActivity(
                                        AlexaVoiceActivity::class.java,
                                        "BUNDLE_AUDIO_UUID",
                                        getAudioDevice(this@DeviceAuthorizeActivity)!!.device.upnpUUID
                                    )
                                }
                                // Finishes after authorization whatever its result, so a failed
                                // authorization just closes the screen.
                                finish()
                            }
                        }
                    } else {
                        finish()
                    }
                }
            }

        } else {
            // The splash pass uses a second status bar color instead of statusColor.
            setStatusBarColorResource(R.color.default_alexa_color_2)
            getAudioDevice(this)?.run {
                alexaSplash(disposable, alexa, binding.web) {
                    if (it) {
                        startActivity(
                            DeviceAuthorizeActivity::class.java,
                            "BUNDLE_ALEXA_MANAGER",
                            alexa.toJson(),
                            "BUNDLE_AUDIO_UUID",
                            getAudioDevice(this@DeviceAuthorizeActivity)!!.device.upnpUUID
                        )

                    }
                    // Finishes whether or not the splash succeeded; on success the new instance
                    // carries on.
                    finish()
                }
            }
        }
    }
}
