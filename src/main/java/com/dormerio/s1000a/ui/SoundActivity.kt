/*
 * Screen for controlling the audio device returned by getAudioDevice() and, when stereo pairing is
 * active, its slave speaker. onReady binds the device to the layout and wires the volume slider.
 * The click handlers send playback, pairing, channel, input, settings and update actions to the
 * device, each call tied to the shared disposable. The screen closes itself when a
 * RestoreAudioEvent arrives for the same device.
 */
package com.dormerio.s1000a.ui

import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.changeChannel
import com.dormerio.s1000a.compat.clearGroupName
import com.dormerio.s1000a.compat.delayToMain
import com.dormerio.s1000a.compat.nextPart
import com.dormerio.s1000a.compat.nextSound
import com.dormerio.s1000a.compat.onChange
import com.dormerio.s1000a.compat.previousPart
import com.dormerio.s1000a.compat.previousSound
import com.dormerio.s1000a.compat.refreshAlexa
import com.dormerio.s1000a.compat.changeState
import com.dormerio.s1000a.compat.unpair
import com.dormerio.s1000a.compat.volume
import com.dormerio.s1000a.constant.getAudioDevice
import com.dormerio.s1000a.databinding.ActivitySoundBinding
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.event.RestoreAudioEvent
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.widget.dialog.InputSourceDialog
import com.dormerio.s1000a.widget.dialog.PromptDialog
import com.dormerio.s1000a.widget.dialog.UpdateDialog
import com.zentalia.core.status.LPPlayChannel.LP_CHANNEL_LEFT
import com.zentalia.core.status.LPPlayChannel.LP_CHANNEL_RIGHT

class SoundActivity : BaseActivity<ActivitySoundBinding>() {

    override val layoutRes: Int = R.layout.activity_sound

    /**
     * Finishes only when the event's audio equals the current device by ==, so events for other
     * devices leave this screen open.
     */
    override val busEvent: Event<*> = Event(RestoreAudioEvent::class.java, {
        if (it.audio == getAudioDevice()) finish()
    })

    override fun onReady() {
        binding.title = getAudioDevice()
        binding.audio = getAudioDevice()

        // The same slider value goes to the main device and, only when paired is true, also to the
        // slave, so both speakers stay at one level.
        binding.sbVolume.onChange { volume ->
            getAudioDevice()?.volume(disposable, volume) {}
            if (getAudioDevice()?.paired?.get() == true)
                getAudioDevice()?.audioSlave?.get()?.volume(disposable, volume) {}
        }

        // The image changes only when the extra is present and its lowercase form lacks "ms50a"; a
        // missing extra keeps the layout's default image.
        intent.getStringExtra("Device_Model")?.takeIf { !it.lowercase().contains("ms50a") }?.let {
            binding.ivDevice.setImageResource(R.drawable.dormerio_s1000w_device_sound)
        }
    }

    fun onPairClick(view: View) {
        // When paired, confirming the dialog unpairs through the slave, and only in that call's
        // callback clears the main device's group name and shows the toast; when not paired,
        // PairActivity opens only if the device has a UUID.
        if (getAudioDevice()?.paired?.get() == true) {
            PromptDialog(context = this).title(R.string.unpair).content(R.string.unpair_the_stereo)
                .setOnConfirmClickListener {
                    getAudioDevice()?.audioSlave?.get()?.unpair(disposable) {
                        getAudioDevice()?.clearGroupName(disposable) {}
                        toast(R.string.cancel_stereo_group_successfully)
                    }
                }
                .display()
        } else {
            getAudioDevice()?.device?.upnpUUID?.let {
                startActivity(PairActivity::class.java, "BUNDLE_AUDIO_UUID", it)
            }
        }
    }

    fun onPreviousSoundClick(view: View) {
        getAudioDevice()?.previousSound(disposable) {}
    }

    fun onNextSoundClick(view: View) {
        getAudioDevice()?.nextSound(disposable) {}
    }

    fun onPreviousPartClick(view: View) {
        getAudioDevice()?.previousPart(disposable) {}
    }

    fun onNextPartClick(view: View) {
        getAudioDevice()?.nextPart(disposable) {}
    }

    fun onPlayClick(view: View) {
        getAudioDevice()?.changeState(disposable) {}
    }

    fun onInputClick(view: View) {
        getAudioDevice()?.let {
            InputSourceDialog(context = this, audio = it).show()
        }
    }

    fun onSettingsClick(view: View) {
        getAudioDevice()?.let {
            startActivity(
                DeviceSettingsActivity::class.java, "BUNDLE_AUDIO_UUID", it.device.upnpUUID
            )
        }
    }

    fun onSwitchChannelClick(view: View) {
        var sound = getAudioDevice()?.soundChannel?.get()
        // Worked example: current LEFT gives main RIGHT and slave LEFT; current RIGHT, null or any
        // other value gives main LEFT and slave RIGHT.
        sound = if (sound == LP_CHANNEL_LEFT) LP_CHANNEL_RIGHT else LP_CHANNEL_LEFT
        val slave = if (sound == LP_CHANNEL_LEFT) LP_CHANNEL_RIGHT else LP_CHANNEL_LEFT
        // The order depends on the target: moving the main device to LEFT changes it first,
        // otherwise the slave goes first, and in both cases the second device changes 1500 ms
        // after the first call's callback.
        if (sound == LP_CHANNEL_LEFT) {
            getAudioDevice()?.changeChannel(disposable, sound) {
                delayToMain(disposable, 1500) {
                    getAudioDevice()?.audioSlave?.get()?.changeChannel(disposable, slave) {}
                }
            }
        } else {
            getAudioDevice()?.audioSlave?.get()?.changeChannel(disposable, slave) {
                delayToMain(disposable, 1500) {
                    getAudioDevice()?.changeChannel(disposable, sound) {}
                }
            }
        }
    }

    /**
     * Calls refreshAlexa on the current device each time onRestore runs; without a device it does
     * nothing.
     */
    override fun onRestore() {
        getAudioDevice()?.refreshAlexa()
    }

    fun onDeviceUpdateClick(view: View) {
        getAudioDevice()?.let {
            // The dialog opens only when upgrading is exactly false and enableUpgrade is exactly
            // true; a null in either field shows the toast.
            if (it.upgrading.get() == false && it.enableUpgrade.get() == true) {
                UpdateDialog(context = this, audio = it).show()
            } else {
                toast(R.string.tip_of_upgrading)
            }
        }
    }

    fun onOpenMusicAppClick(view: View) {
        startActivity(SpotifyActivity::class.java)
    }

    fun onSpotifyClick(view: View) {

    }
}
