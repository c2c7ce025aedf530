/*
 * Pairs the group's left and right devices and reports progress on screen. The steps run as nested
 * callbacks, so each starts only after the previous one reports back. The order is: pair L with R,
 * set L to the left channel, wait 1500 ms, set R to the right channel, then rename the group
 * through L. If pairing fails, the chain stops and the failure text is shown.
 */
package com.dormerio.s1000a.ui

import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.buildBoldSpannable
import com.dormerio.s1000a.compat.changeChannel
import com.dormerio.s1000a.compat.pair
import com.dormerio.s1000a.compat.renameGroup
import com.dormerio.s1000a.compat.delayToMain
import com.dormerio.s1000a.constant.getGroupAudioL
import com.dormerio.s1000a.constant.getGroupAudioR
import com.dormerio.s1000a.constant.getGroupName
import com.dormerio.s1000a.databinding.ActivityPairedBinding
import com.dormerio.s1000a.ui.base.BaseActivity
import com.zentalia.core.status.LPPlayChannel

class PairedActivity : BaseActivity<ActivityPairedBinding>() {
    override fun onReady() {
        // The bold span 0–13 covers exactly "Connecting...".
        binding.promptBold.text = buildBoldSpannable("Connecting...\nit takes one minute", 0, 13)
        binding.connecting = true
        getGroupAudioL().pair(disposable, getGroupAudioR()) {
            if (!it) {
                binding.connecting = false
                binding.connected = false
                // The bold span runs from 0 to the group name's length, so only the name is bold.
                binding.promptBold.text = buildBoldSpannable("${getGroupName()} failed!", 0, getGroupName().length)
                binding.done.setText(R.string.click_to_reconnect)
                return@pair
            }
            getGroupAudioL().changeChannel(disposable, LPPlayChannel.LP_CHANNEL_LEFT) {
                // The delay separates the two channel changes.
                delayToMain(disposable, 1500) {
                    getGroupAudioR().changeChannel(disposable, LPPlayChannel.LP_CHANNEL_RIGHT) {
                        getGroupAudioL().renameGroup(disposable, getGroupName()) {
                            binding.connecting = false
                            binding.connected = true
                            binding.done.setText(R.string.done)
                            binding.promptBold.text = buildBoldSpannable("${getGroupName()} has been successfully added!", 0, getGroupName().length)
                        }
                    }
                }
            }
        }
    }

    /**
     * This only closes the screen; the success or failure state shown does not change what it
     * does.
     */
    fun onDoneClick(view: View) {
        finish()
    }

    override val layoutRes: Int = R.layout.activity_paired
}
