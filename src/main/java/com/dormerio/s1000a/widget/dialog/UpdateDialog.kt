/*
 * Shows a firmware-update dialog for one Audio device and runs an over-the-air update through
 * LPDeviceOTA, with this dialog as its LPOTAListener. The first tap on the update button locks the
 * dialog, marks the audio as upgrading and starts the update. The otaStatusUpdated, otaSuccess and
 * otaFailed callbacks then move the progress bar and restore the button. A later tap dismisses the
 * dialog.
 */
package com.dormerio.s1000a.widget.dialog

import android.content.Context
import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.DialogUpdateBinding
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.widget.dialog.base.BaseDialog
import com.zentalia.core.device.LPDevice
import com.zentalia.ota2.model.LPOTAConfiguration
import com.zentalia.ota2.model.OTAStatus
import com.zentalia.ota2.presenter.LPDeviceOTA
import com.zentalia.ota2.presenter.LPOTAListener

class UpdateDialog(
    context: Context,
    val audio: Audio
) : BaseDialog<DialogUpdateBinding>(context), LPOTAListener {

    /**
     * Built at construction from audio.device, so every update started here targets that one
     * device.
     */
    private val ota = LPDeviceOTA(audio.device)

    override fun attachLayoutRes(): Int = R.layout.dialog_update

    override fun onReady() {
        binding.audio = audio

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tbUpdate.setOnClickListener {
            // isSelected acts as a one-way flag: the first tap sets it, and any later tap
            // dismisses. A later tap can only happen after a success or failure callback
            // re-enables the button.
            if (!binding.tbUpdate.isSelected) {
                binding.tbUpdate.isSelected = true
                // Disabling the button and blocking cancel stop a second update from starting, and
                // stop the dialog from closing while the update runs.
                binding.tbUpdate.isEnabled = false
                setCancelable(false)
                binding.tbUpdate.setBackgroundRectColor(context.resources.getColor(R.color.gray))
                binding.tbUpdate.setText(R.string.updating)
                audio.upgrading.set(true)
                ota.firmwareStartUpdate(LPOTAConfiguration.parseConfiguraion(context), this)
            } else {
                dismiss()
            }
        }

        // A maximum of 300 matches the 0, 100 and 200 stage offsets used in otaStatusUpdated.
        binding.progress.max = 300
        binding.progress.progress = 0
    }

    override fun otaSuccess(p0: LPDevice?) {
        // Success and failure both fill the bar; only the button text shows which one happened.
        binding.progress.progress = 300
        binding.tbUpdate.isEnabled = true
        binding.tbUpdate.setBackgroundRectColor(context.resources.getColor(R.color.text_black))
        binding.tbUpdate.setText(R.string.update_complete)
    }

    override fun otaFailed(p0: OTAStatus?) {
        binding.progress.progress = 300
        binding.tbUpdate.isEnabled = true
        binding.tbUpdate.setBackgroundRectColor(context.resources.getColor(R.color.text_black))
        binding.tbUpdate.setText(R.string.update_fail)
    }

    // Progress runs 0..300: three stages of 100 each.
    override fun otaStatusUpdated(p0: OTAStatus) {
        // For example, status 3 with updatePercent 40 sets the bar to 140. Any status other than
        // 1, 3, 6 or 8 leaves the bar unchanged.
        when (p0.status) {
            1 -> {
                binding.progress.progress = 0 + p0.progress
            }
            3 -> {
                binding.progress.progress = 100 + p0.updatePercent
            }
            6 -> {
                binding.progress.progress = 200 + p0.rebootPercent
            }
            8 -> {
                binding.progress.progress = 300
            }
        }
    }
}
