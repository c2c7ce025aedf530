/*
 * Builds the settings screen for the current audio device and, when one is paired, its slave
 * device. Every handler looks the device up again through getAudioDevice and returns silently when
 * there is none. Renaming, restoring and unpairing take the activity's disposable and report
 * through a callback, and the result decides whether a dialog closes or a toast appears. Two
 * boolean binding fields, masterShow and slaveShow, start as false in onReady and are flipped by
 * the master and slave click handlers. A successful restore posts RestoreAudioEvent and closes the
 * screen.
 */
package com.dormerio.s1000a.ui

import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.clearGroupName
import com.dormerio.s1000a.compat.currentWifiName
import com.dormerio.s1000a.compat.renameDevice
import com.dormerio.s1000a.compat.renameGroup
import com.dormerio.s1000a.compat.restore
import com.dormerio.s1000a.compat.unpair
import com.dormerio.s1000a.constant.getAudioDevice
import com.dormerio.s1000a.databinding.ActivityDeviceSettingsBinding
import com.dormerio.s1000a.eventbus.EventBus
import com.dormerio.s1000a.eventbus.event.RestoreAudioEvent
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.widget.dialog.ModifyNameDialog
import com.dormerio.s1000a.widget.dialog.PromptDialog
import com.dormerio.s1000a.widget.dialog.UpdateDialog

class DeviceSettingsActivity : BaseActivity<ActivityDeviceSettingsBinding>() {

    override val titleRes: Int = R.string.settings
    override val layoutRes: Int = R.layout.activity_device_settings

    /**
     * Both show flags must be set here before any toggle runs, because onSlaveClick and
     * onMasterClick negate them with !! and would throw on null.
     */
    override fun onReady() {
        binding.masterShow = false
        binding.slaveShow = false
        binding.audio = getAudioDevice(this)
        binding.wifiName = currentWifiName()
    }

    fun onModifyNameClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        ModifyNameDialog(this)
                .titleRes(R.string.change_name)
                .contentStr(audio.groupName.get()!!)
                .confirmListener { dialog, content ->
                    val targetName = content.trim().run {
                        // Blank or whitespace-only input falls back to the device's ssid. For
                        // example, "  " trims to "" and becomes the ssid, while "Room " becomes
                        // "Room".
                        if (isEmpty()) {
                            return@run audio.device.deviceStatus.ssid
                        }
                        return@run this
                    }
                    // The dialog is dismissed only when the callback reports true. On failure it
                    // stays open behind the toast so the user can edit and confirm again.
                    audio.renameGroup(disposable, targetName) {
                        if (it) {
                            dialog.dismiss()
                        } else {
                            toast(R.string.rename_fail)
                        }
                    }
                }
                .show()
    }

    /**
     * Uses the same flow as onModifyNameClick, but it starts from deviceName and calls
     * renameDevice instead of renameGroup.
     */
    fun onMasterModifyNameClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        ModifyNameDialog(this)
                .titleRes(R.string.change_name)
                .contentStr(audio.deviceName.get()!!)
                .confirmListener { dialog, content ->
                    val targetName = content.trim().run {
                        if (isEmpty()) {
                            return@run audio.device.deviceStatus.ssid
                        }
                        return@run this
                    }
                    audio.renameDevice(disposable, targetName) {
                        if (it) {
                            dialog.dismiss()
                        } else {
                            toast(R.string.rename_fail)
                        }
                    }
                }
                .show()
    }

    fun onSlaveModifyNameClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        // With no slave attached, the handler returns before showing any dialog.
        val audioSlave = audio.audioSlave?.get() ?: return
        ModifyNameDialog(this)
                .titleRes(R.string.change_name)
                .contentStr(audioSlave.deviceName.get()!!)
                .confirmListener { dialog, content ->
                    val targetName = content.trim().run {
                        if (isEmpty()) {
                            // An empty name falls back to the slave's own ssid, not the master's.
                            return@run audioSlave.device.deviceStatus.ssid
                        }
                        return@run this
                    }
                    audioSlave.renameDevice(disposable, targetName) {
                        if (it) {
                            dialog.dismiss()
                        } else {
                            toast(R.string.rename_fail)
                        }
                    }
                }
                .show()
    }

    fun onAlexaClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        // The check ignores case, and a null product name counts as false. For example,
        // "MS50A-Pro" lowercases to "ms50a-pro", so the flag is true.
        val isMS50A = audio.productName.get()?.lowercase()
                ?.contains("ms50a") ?: false
        // When Alexa is enabled, the user goes to language selection, which also gets the fixed
        // value 56312 under BUNDLE_SELECT_LANGUAGE_FROM. Otherwise the user goes to authorization.
        // Both paths pass the device UUID and the product flag.
        if (audio.enableAlexa.get()!!) {
            startActivity(DeviceLanguageActivity::class.java,
                    "BUNDLE_AUDIO_UUID", audio.device.upnpUUID,
                    "BUNDLE_SELECT_LANGUAGE_FROM", 56312,
                    "ISMS50A", isMS50A)
        } else {
            startActivity(DeviceAuthorizeActivity::class.java,
                    "BUNDLE_AUDIO_UUID", audio.device.upnpUUID,
                    "ISMS50A", isMS50A)
        }
    }

    fun onSlaveClick(view: View) {
        binding.slaveShow = !binding.slaveShow!!
    }

    fun onMasterClick(view: View) {
        binding.masterShow = !binding.masterShow!!
    }

    fun onMasterRestoreClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        PromptDialog(this)
                .title(R.string.restore)
                .content(R.string.are_you_sure_restore)
                .setOnConfirmClickListener { _ ->
                    audio.restore(disposable) {
                        if (it) {
                            // The event is posted before finish so that listeners learn of the
                            // restore while this screen closes.
                            EventBus.post(RestoreAudioEvent(audio))
                            toast(R.string.reset_device_successful)
                            finish()
                        } else {
                            toast(R.string.reset_device_fail)
                        }
                    }
                }
                .display()
    }

    fun onMasterManualClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        // A null manual URL returns without feedback, while an empty string shows the no-manual
        // toast.
        val url = audio.productManual?.get() ?: return
        if (url.isEmpty()) {
            toast(R.string.there_is_no_manual_for_this_product)
        } else {
            startActivity(ManualActivity::class.java,
                    "BUNDLE_WEB_URL", url,
                    "BUNDLE_TOOLBAR_TITLE", getString(R.string.user_manual),
                    "BUNDLE_TOOLBAR_SUB_TITLE", getString(R.string.support_devices))
        }
    }


    fun onSlaveRestoreClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        val audioSlave = audio.audioSlave?.get() ?: return
        PromptDialog(this)
                .title(R.string.restore)
                .content(R.string.are_you_sure_restore)
                .setOnConfirmClickListener { _ ->
                    audioSlave.restore(disposable) {
                        if (it) {
                            // The event carries the slave object, so receivers see which device
                            // was reset.
                            EventBus.post(RestoreAudioEvent(audioSlave))
                            toast(R.string.reset_device_successful)
                            finish()
                        } else {
                            toast(R.string.reset_device_fail)
                        }
                    }
                }
                .display()
    }

    fun onSlaveManualClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        // The slave's manual URL comes from productManualSlave on the master object, not from the
        // slave itself.
        val url = audio.productManualSlave?.get() ?: return
        if (url.isEmpty()) {
            toast(R.string.there_is_no_manual_for_this_product)
        } else {
            startActivity(ManualActivity::class.java,
                    "BUNDLE_WEB_URL", url,
                    "BUNDLE_TOOLBAR_TITLE", getString(R.string.user_manual),
                    "BUNDLE_TOOLBAR_SUB_TITLE", getString(R.string.support_devices))
        }
    }

    fun onUnRepairClick(view: View) {
        PromptDialog(this)
                .title(R.string.unpair)
                .content(R.string.unpair_the_stereo)
                .setOnConfirmClickListener {
                    // The device is looked up when the user confirms, not when the dialog opens,
                    // so the action uses whatever device is current at that moment.
                    val audio = getAudioDevice(this) ?: return@setOnConfirmClickListener
                    val audioSlave = audio.audioSlave?.get() ?: return@setOnConfirmClickListener
                    audioSlave.unpair(disposable) {
                        // The unpair callback never reads its result, so the group name is cleared
                        // after any completion. The device is fetched again at that point, and the
                        // clearGroupName callback does nothing.
                        val obj = getAudioDevice(this) ?: return@unpair
                        obj.clearGroupName(disposable) {
                        }
                    }
                }
                .display()
    }

    fun onMasterUpdateClick(view: View) {
        val audio = getAudioDevice(this) ?: return
        // The update dialog opens only when upgrading is exactly false and enableUpgrade is
        // exactly true. A null in either field takes the tip branch, just like an upgrade in
        // progress.
        if (audio.upgrading.get() != false || audio.enableUpgrade.get() != true) {
            toast(R.string.tip_of_upgrading)
        } else {
            UpdateDialog(this, audio).show()
        }
    }

}
