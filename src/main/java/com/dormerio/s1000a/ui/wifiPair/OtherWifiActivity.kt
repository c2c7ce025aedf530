/*
 * Lets the user type the name of a hidden Wi-Fi network and hands it back as an activity result.
 * onReady turns the toolbar's right-hand tip into a visible, enabled save button and wires the
 * clear icon to empty the input field. Tapping save either shows a warning popup when the field is
 * blank, or puts the typed name into a result intent with RESULT_OK and finishes.
 */
package com.dormerio.s1000a.ui.wifiPair

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.databinding.ActivityModifyDeviceNameBinding
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.selvavia.immersive.getActivity
import com.lxj.xpopup.XPopup

class OtherWifiActivity:BaseActivity<ActivityModifyDeviceNameBinding>() {
    override val titleRes: Int
        get() = R.string.other_wifi
    override val layoutRes: Int
        get() = R.layout.activity_modify_device_name

    override fun onReady() {
        super.onReady()
        // The same tip view is looked up again below to attach the click handler, so both lookups
        // must keep using R.id.tv_right_tip.
        binding.toolBar.findViewById<TextView>(R.id.tv_right_tip).apply {
            text = getString(R.string.save)
            visibility = View.VISIBLE
            isEnabled = true
        }
        binding.cancelIv.setOnClickListener {
            binding.etBluetoothName.setText("")
        }

        binding.toolBar.findViewById<TextView>(R.id.tv_right_tip).setOnClickListener {
            val name = binding.etBluetoothName.text
            // Whitespace-only input such as "   " counts as empty and triggers the popup instead
            // of returning a result.
            if(name.trim().isBlank()){
                XPopup.Builder(this@OtherWifiActivity.getActivity())
                    .dismissOnBackPressed(true)
                    .asCustom(
                        CommonWarningDialog(this@OtherWifiActivity).apply {

                            setTitle(getString(R.string.tip))
                            setDesc(getString(R.string.ble_device_name_empty))
                            setConfirm(getString(R.string.sure))
                            // Confirming does nothing further, because the click handler has
                            // already returned without setting a result.
                            setConfirmListener {

                            }

                        })
                    .show()
                return@setOnClickListener
            }
            val intent = Intent()
            Log.i(TAG, "hide_wifi_name: ${binding.etBluetoothName.text}", )
            // The caller reads the name from the extra key "hide_wifi_name" as a plain String, so
            // the editable text is converted with toString.
            intent.putExtra("hide_wifi_name", binding.etBluetoothName.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, OtherWifiActivity::class.java))
        }
    }
}
