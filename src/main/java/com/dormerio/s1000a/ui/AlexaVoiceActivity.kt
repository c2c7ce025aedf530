/*
 * Shows an Alexa setup page for the audio device that getAudioDevice resolves for this activity.
 * The device's friendly name fills a tip, and the confirm button moves on to
 * DeviceLanguageActivity with the device's UUID. The other links open the Alexa app if it is
 * installed, or open web pages.
 */
package com.dormerio.s1000a.ui

import android.text.Html
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.existApp
import com.dormerio.s1000a.compat.openApp
import com.dormerio.s1000a.compat.openUrl
import com.dormerio.s1000a.constant.getAudioDevice
import com.dormerio.s1000a.databinding.ActivityAlexaVoiceBinding
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.ui.base.BaseActivity
import com.selvavia.immersive.MODE

class AlexaVoiceActivity : BaseActivity<ActivityAlexaVoiceBinding>() {
    override val statusEmbed = true
    override val stateMode = MODE.WHITE
    override val layoutRes: Int = R.layout.activity_alexa_voice
    /**
     * Resolved lazily, so getAudioDevice runs once, on first access in onReady.
     */
    val audio: Audio? by lazy { getAudioDevice(this) }

    override fun onReady() {
        if (audio == null) finish()

        // Html.fromHtml renders the markup held in the string resource.
        binding.tvEndPage.text =
            Html.fromHtml(resources.getString(R.string.amazon_alexa_end_of_page_open))
        // A null anywhere in the device-status chain puts an empty string in the format
        // placeholder.
        binding.tvTip3Content1.text =
            String.format(getString(R.string.tip3_content_1), audio?.device?.deviceStatus?.friendlyName?:"")

        binding.tbConfirm.setOnClickListener {
            // Finishing after the start keeps this page off the back stack.
            startActivity(DeviceLanguageActivity::class.java, "BUNDLE_AUDIO_UUID", audio!!.device.upnpUUID)
            finish()
        }

        binding.tvEndPage.setOnClickListener {
            // The app is opened directly when installed; otherwise the store page for the same
            // package opens.
            if (existApp(ALEXA_APP_PACKAGE))
                openApp(ALEXA_APP_PACKAGE)
            else
                openUrl(alexaURL)
        }

        binding.leanMoreSpeaker.setOnClickListener {
            openUrl(LEARN_MODE_SPEAKER)
        }

        binding.leanMoreRoom.setOnClickListener {
            openUrl(LEARN_MODE_ROOM)
        }
    }

    companion object {
        private const val alexaURL = "https://play.google.com/store/apps/details?id=com.amazon.dee.app"
        const val LEARN_MODE_ROOM = "https://www.amazon.com/gp/help/customer/display.html/ref=vnid_GZ5U38E9GGBBWEM8?nodeId=GZ5U38E9GGBBWEM8"
        const val LEARN_MODE_SPEAKER = "https://www.amazon.com/gp/help/customer/display.html?nodeId=GKLJNKYFKRRT3FEQ"
        const val ALEXA_APP_PACKAGE = "com.amazon.dee.app"
    }
}
