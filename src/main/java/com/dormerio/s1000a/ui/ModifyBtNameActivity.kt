/*
 * Edits the speaker's Bluetooth name. onReady must run in its order: fetch the shared view model,
 * bind it, register the observers, then wire the buttons. A save validates the text, shows the
 * loading dialog and sends the rename on an IO coroutine. The reply comes back later as JSON
 * through dataLiveData, and the handler there clears the buffered id, hides the loading dialog,
 * writes the name into queryLiveData and finishes. closeActivityEvent gives the view model a
 * second way to close the screen.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormerio.s1000a.R
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityModifyBtNameBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 蓝牙设置-->修改蓝牙名称
 * The name field starts with the speaker's Bluetooth name from its last status. Save checks the
 * new name (at most 32 bytes, not empty), sends it as deviceInfo.bluetoothName and, once the
 * speaker answers the message with success, keeps the new name in the shared status (so
 * BluetoothSetupActivity shows it on return) and closes.
 */
class ModifyBtNameActivity : BaseActivity<ActivityModifyBtNameBinding>() {

    override val layoutRes: Int
        get() = R.layout.activity_modify_bt_name
    override val titleRes: Int
        get() = R.string.bluetooth_name

    /**
     * Set first thing in onReady; binding.data and both observers read it.
     */
    private lateinit var viewModel: DeviceInfoViewModel
    private val gson = Gson()
    /**
     * Holds the last text passed to save; the reply handler writes this, not the field's current
     * text, into the status.
     */
    private var updateName: String = ""

    override fun onReady() {
        super.onReady()
        // The store owner is HomeApplication, not this activity, so this is the instance other
        // screens using that owner hold. Its queryLiveData outlives this screen.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DeviceInfoViewModel::class.java]
        // No lifecycle owner: the field is filled once from the current status and the status
        // pushes that follow do not overwrite what the user types.
        binding.data = viewModel
        // Only a true event closes the screen; false is ignored.
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        viewModel.dataLiveData.observe(this) {
            // Gson turns JSON numbers into Double in an untyped map, hence the Double cast on
            // code. A message without an id or a numeric code yields nulls and is skipped.
            val map = gson.fromJson(it, Map::class.java)
            val id = map["id"] as? String
            val code = map["code"] as? Double
            // Only the success answer to the rename this screen sent (its id is still buffered).
            if (id != null && code != null && map["message"] == "success" && map["payload"] == "settings" &&
                SoundEffectWithJson.containsId(id)
            ) {
                // Removing the id means a repeated answer with the same id no longer matches the
                // check above.
                SoundEffectWithJson.delIdToBuffer(id)
                loadDia.dismissVerifyLoading()
                // With no status yet, nothing is stored and the screen still closes.
                val current = viewModel.queryLiveData.value
                current?.deviceInfo?.bluetoothName = updateName
                // The status object is changed in place, then set again so its observers are
                // notified of the new name.
                current?.let { query -> viewModel.queryLiveData.value = query }
                finish()
            }
        }

        // The toolbar's right-hand text view becomes the save button.
        val save = binding.toolBar.findViewById<TextView>(R.id.tv_right_tip)
        save.text = getString(R.string.save)
        save.visibility = View.VISIBLE
        binding.cancelIv.setOnClickListener {
            binding.etBluetoothName.setText("")
        }
        save.setOnClickListener {
            // Kotlin's toByteArray uses UTF-8. Eleven CJK characters make 33 bytes and are
            // refused, while 32 ASCII letters pass.
            updateName = binding.etBluetoothName.text.toString()
            // The limit is on the UTF-8 bytes the speaker stores, not on characters.
            if (updateName.toByteArray().size > 32) {
                warn(R.string.ble_name_error)
                return@setOnClickListener
            }
            // Only the empty string is refused; a name of spaces is sent.
            if (updateName.isEmpty()) {
                warn(R.string.ble_device_name_empty)
                return@setOnClickListener
            }
            // Dismissed only in the dataLiveData handler when the matching success answer arrives.
            loadDia.showVerifyLoading()
            // Sending runs on the IO dispatcher, off the main thread. lifecycleScope cancels it if
            // the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.IO) {
                HomeApplication.clientManager.sendMessage(
                    SoundEffectWithJson.SoundEffectHelper.resetBtName(updateName)
                )
            }
        }
    }

    /**
     * One-button warning with a string-resource message; the confirm listener adds no action of
     * its own.
     */
    private fun warn(desc: Int) {
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .asCustom(
                CommonWarningDialog(this).apply {
                    setTitle(getString(R.string.tip))
                    setDesc(getString(desc))
                    setConfirm(getString(R.string.sure))
                    setConfirmListener {
                    }
                }
            ).show()
    }

    companion object {
        /**
         * Needs no extras; the screen reads everything from the shared view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ModifyBtNameActivity::class.java))
        }
    }
}
