/*
 * Shows a centered XPopup dialog that guides the user through a Wi-Fi firmware upgrade. It
 * displays the connected product's image, and it sets the button, texts and circular progress from
 * a queryData status. The caller sets confirmListener to start the upgrade, then sends later
 * status through updateOtaSt or onUpdateUI. Status 0 offers the update, 1 to 3 show it running,
 * and 4 shows it finished with a button that closes the dialog. onCreate must run before status
 * updates can reach the views.
 */
package com.dormerio.s1000a.widget.dialog

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.v2Model.queryData
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.widget.CircularProgressBar
import com.dormerio.s1000a.widget.TextButton
import com.lxj.xpopup.core.CenterPopupView

class WlanOtaDialog(context: Context, val queryData: queryData?) : CenterPopupView(context) {

    var ivCover: ImageView? = null
    var confirm: TextButton? = null
    var cancel: ImageView? = null
    var progress: CircularProgressBar? = null
    var confirmListener: (() -> Unit)? = null
    var tvDescription: TextView? = null
    var editContent: TextView? = null
    var warningIcon: ImageView? = null
    val TAG = "WlanOtaDialog"
    var onUpdateUI:((queryData)-> Unit)? = null
    /**
     * Until this runs, every view field is null, so the ?. calls elsewhere in this class do
     * nothing.
     */
    override fun onCreate() {
        confirm = findViewById(R.id.tv_confirm)
        cancel = findViewById(R.id.cancel)
        progress = findViewById(R.id.progress)
        ivCover = findViewById(R.id.ivCover)
        warningIcon = findViewById(R.id.warning_icon)
        tvDescription = findViewById(R.id.tvDescription)
        editContent = findViewById(R.id.edit_content)
        // Glide.with throws IllegalStateException for a destroyed Activity. Catching it lets the
        // dialog open without the cover image.
        try {
            if (null != ivCover) {
                Glide.with(context).load(WlanUtils.getInstance().connectedProduct?.productImageLink).into(ivCover!!)
            }

        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        cancel?.setOnClickListener {
            dismiss()
        }
        // The confirm click handler is set here; status 4 later replaces it with a dismiss-only
        // handler.
        updateConfirm()

        // The status given at construction is applied at once. onUpdateUI stays null until this
        // line, so invoking it earlier runs nothing.
        queryData?.let { updateOtaSt(it) }
        this.onUpdateUI = {
            updateOtaSt(it)
        }
    }

    private fun updateConfirm() {
        // The click moves the UI into the upgrading look at once, before any status arrives: the
        // button is disabled and cancel is removed from the layout.
        confirm?.setOnClickListener {
            confirmListener?.invoke()
            confirm?.setText(R.string.firmware_upgrade)
            confirm?.isEnabled = false
            cancel?.visibility = GONE
            confirm?.setBackgroundRectColor(resources.getColor(R.color.gray_c3c5c6, null))
        }
    }

    fun updateOtaSt( data: queryData) {
        Log.i(TAG, "updateOtaSt: " + data.firmwareUpgrade.progress)
        (context as? Activity)?.runOnUiThread {
            val progress = findViewById<CircularProgressBar?>(R.id.progress)
            progress?.setProgress(data.firmwareUpgrade.progress)
            // A status outside 0 to 4 only updates the progress.
            when (data.firmwareUpgrade.status) {
                // new firmware available
                0 -> {
                    cancel?.setVisibility(VISIBLE)
                    confirm?.text = StringUtils.getString(R.string.ota_update)
                    confirm?.isEnabled = true
                    tvDescription?.text = StringUtils.getString(R.string.ensure_product_is_fully_charged_spkr_a)
                    editContent?.text = StringUtils.getString(R.string.new_firmware_available)
                    confirm?.setBackgroundRectColor(resources.getColor(R.color.black_3c4147, null))
                    warningIcon?.setVisibility(VISIBLE)
                }
                // upgrade in progress
                1, 2, 3 -> {
                    // INVISIBLE hides cancel but keeps its space in the layout. The click in
                    // updateConfirm uses GONE instead.
                    cancel?.setVisibility(INVISIBLE)
                    confirm?.text = StringUtils.getString(R.string.firmware_upgrade)
                    editContent?.text = StringUtils.getString(R.string.firmware_upgrade_spk)
                    confirm?.setBackgroundRectColor(resources.getColor(R.color.gray_c3c5c6, null))
                    tvDescription?.text = StringUtils.getString(R.string.ensure_product_is_fully_charged_spkr)
                    warningIcon?.setVisibility(VISIBLE)
                }
                // upgrade finished
                4 -> {

                    confirm?.setText(R.string.finish)
                    confirm?.isEnabled = true
                    cancel?.setVisibility(VISIBLE)
                    warningIcon?.setVisibility(GONE)
                    editContent?.text = StringUtils.getString(R.string.firmware_upgraded_tip)
                    tvDescription?.text = StringUtils.getString(R.string.ensure_product_is_fully_charged_spkr_s)
                    confirm?.setBackgroundRectColor(resources.getColor(R.color.black_3c4147, null))
                    // Replacing the listener means tapping Finish only closes the dialog and
                    // cannot call confirmListener again.
                    confirm?.setOnClickListener {
                        dismiss()
                    }
                }

            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ota_start
    }

}
