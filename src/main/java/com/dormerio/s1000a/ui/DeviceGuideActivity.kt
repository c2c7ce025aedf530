/*
 * Shows setup guidance for the product returned by getProduct and controls when the user may move
 * on to device search. The next button (binding.skip) starts grey and disabled. It is enabled only
 * after fine-location permission is granted and location services are on, checked by
 * enablePermission and then enableFunction. When the user returns from the location settings
 * screen, onActivityResult checks again. onNextClick then chooses the BLE finder when the product
 * has a non-blank search UUID, and the older DeviceFinderActivity otherwise.
 */
package com.dormerio.s1000a.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.grantedPermission
import com.dormerio.s1000a.compat.isGpsOPen
import com.dormerio.s1000a.compat.openLocationActivityForResult
import com.dormerio.s1000a.constant.getProduct
import com.dormerio.s1000a.databinding.ActivityDeviceGuideBinding
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.widget.dialog.PromptDialog
import com.selvavia.onpermission.OnPermission
import com.selvavia.onpermission.Permission

class DeviceGuideActivity : BaseActivity<ActivityDeviceGuideBinding>() {
    /**
     * A missing product gives an empty title.
     */
    override val titleStr: String by lazy { getProduct(this)?.productName ?: "" }
    override val layoutRes: Int
        get() = R.layout.activity_device_guide



    override fun onReady() {
        binding.product = getProduct(this)
        enablePermission()

        // Only these two search UUIDs change the tip texts and cover image. Any other UUID, or no
        // product, keeps the layout defaults.
        if (getProduct(this)?.searchUUID == "00001701-0000-1000-8000-00805f9b34fb") {
            binding.tips1.setText(R.string.please_check_if_the_indicator_light_is_air_play)
            binding.tips2.setText(R.string.you_have_seen_the_white_light_air_play)
            binding.deviceGuideCover.setImageResource(R.mipmap.wlan_guide_cover_s300)
        }else if (getProduct(this)?.searchUUID == "00002c01-0000-1000-8000-00805f9b34fb") {
            binding.tips1.setText(R.string.please_check_if_the_indicator_light_is_air_play)
            binding.tips2.setText(R.string.you_have_seen_the_white_light_air_play_es_300)
            binding.deviceGuideCover.setImageResource(R.mipmap.wlan_guide_cover_es300)

        }

    }

    fun onNextClick(view: View) {
        val uuid = getProduct(this)?.searchUUID

        Log.i(TAG, "onNextClick: $uuid")

        // Null, empty or whitespace-only UUIDs fall through. For example "  " trims to "",
        // isNotBlank is false, and DeviceFinderActivity opens instead.
        if (uuid?.trim()?.isNotBlank() == true) {
            DeviceFinderBleActivity.start(this, uuid)
            // The BLE path returns without finish(), so this guide stays on the back stack, unlike
            // the fallback path below.
            return
        }
        startActivity(DeviceFinderActivity::class.java)
        finish()
    }




    private fun enablePermission() {
        // The button is locked before any check, so it cannot be used while a permission prompt is
        // pending.
        binding.skip.setBackgroundRectColor(resources.getColor(R.color.gray))
        binding.skip.setEnabled(false)
        val error = grantedPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        // Any result other than PERMISSION_DENIED counts as granted and goes straight to the
        // location-services check.
        if (error != PackageManager.PERMISSION_DENIED) {
            enableFunction()
        } else {
            PromptDialog(this)
                .title(R.string.network_connect)
                .content(R.string.network_config_need_to_gps_permission)
                .canceledOnTouchOutsideEnable(false)
                .setOnConfirmClickListener {
                    OnPermission(this@DeviceGuideActivity).grant(object : Permission {
                        override fun permissions(): Array<String> {
                            return arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                        }

                        override fun onGranted(permission: Array<String>) {
                            enableFunction()
                        }

                        override fun onDenied(permission: Array<String>) {
                            finish()
                        }
                    })
                }
                .setOnCancelClickListener { finish() }
                .interceptBackPress(true)
                .show()
        }
    }

    internal fun enableFunction() {
        // With location services off, the button stays disabled and confirming opens location
        // settings under FUNCTION_REQUEST_CODE. Cancel or back-press interception ends the screen
        // instead.
        if (!isGpsOPen(this)) {
            PromptDialog(this)
                .title(R.string.network_connect)
                .content(R.string.network_config_need_to_gps_permission)
                .canceledOnTouchOutsideEnable(false)
                .setOnConfirmClickListener { openLocationActivityForResult(this@DeviceGuideActivity, FUNCTION_REQUEST_CODE) }
                .setOnCancelClickListener { finish() }
                .interceptBackPress(true)
                .show()
            binding.skip.setBackgroundRectColor(resources.getColor(R.color.gray))
            binding.skip.setEnabled(false)
        } else {
            binding.skip.setBackgroundRectColor("#FF67ACE4")
            binding.skip.setEnabled(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not inspected. enableFunction re-reads the GPS state and enables the
        // button only if it is now on.
        if (requestCode == FUNCTION_REQUEST_CODE) {
            enableFunction()
        }
    }

    companion object {
        const val FUNCTION_REQUEST_CODE = 105

    }


}
