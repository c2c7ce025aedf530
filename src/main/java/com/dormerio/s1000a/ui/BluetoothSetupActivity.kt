/*
 * Shows the Bluetooth settings of the connected device: the current Bluetooth name, a disconnect
 * action behind a confirmation popup, and a link to the rename screen. All state comes from a
 * DeviceInfoViewModel kept by the application instead of this activity, so other screens can share
 * the same query data. onReady builds the view model and then registers observers on it. The
 * observers close the screen when the view model fires its close event, or when the query data
 * lists disconnectBluetooth and the input is not Bluetooth. Outgoing commands are plain strings
 * handed to the client manager on a background coroutine.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormerio.s1000a.R
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityBluetoothSetupBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.model.v2Model.queryData
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BluetoothSetupActivity : BaseActivity<ActivityBluetoothSetupBinding>() {
    override val layoutRes: Int
        get() = R.layout.activity_bluetooth_setup
    override val titleRes: Int
        get() = R.string.bluetooth_settings

    override fun onResume() {
        super.onResume()
        // Reads the view model's current value directly instead of waiting for an observer update,
        // so the label matches the shared data each time the screen comes back to the foreground;
        // missing data leaves the text empty.
        binding.tvBleAddr.text = viewModel.queryLiveData.value?.deviceInfo?.bluetoothName
    }

    private lateinit var viewModel: DeviceInfoViewModel

    override fun onReady() {
        super.onReady()
        // The application is passed as the ViewModelStoreOwner, so the view model outlives this
        // activity and is the same instance for every screen that asks for it this way.
        viewModel =
            ViewModelProvider(
                application as HomeApplication,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(
                DeviceInfoViewModel::class.java
            )
        // Must run after viewModel is assigned, because createObserve reads it right away.
        createObserve()


        binding.llDisconnect.setOnClickListener {
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .asCustom(
                    CommonWarningDialog(this).apply {
                        setTitle(getString(R.string.disconnect_bluetooth))
                        setDesc(getString(R.string.dig_dis_a2dp_content))
                        setConfirm(getString(R.string.sure))
                        setCancel(getString(R.string.cancel))
                        setConfirmListener {
                            // Only the confirm button sends the command; nothing on this screen is
                            // changed or closed here.
                            clintSend(SoundEffectWithJson.SoundEffectHelper.disconnectBluetooth())
                        }
                    }
                ).show()

        }

        binding.llReName.setOnClickListener {
            ModifyBtNameActivity.start(this)
        }

    }
    private var onlyBluetoothEnableList: List<String>? = null
    private var isBtInput = false

    private fun createObserve() {
        // A false value is ignored; only true finishes the screen.
        viewModel.closeActivityEvent.observe(this) { isTimeout ->
            if (isTimeout) {
                finish()
            }
        }

        binding.data = viewModel
        binding.lifecycleOwner = this
        viewModel.queryLiveData.observe(this) { data: queryData ->
            onlyBluetoothEnableList = data.onlyBluetoothEnable
            val inputIndex: Int? = data.inputSource.inputIndex
            // Bluetooth counts as the input only when inputIndex is 1 and selectedIndex is 0, for
            // example 1 and 0 gives true, while 1 and 2 or a null inputIndex gives false.
            isBtInput = inputIndex == 1 && data.inputSource.selectedIndex == 0
            Log.i(TAG, "createObserve:" + onlyBluetoothEnableList + "  isBtInput:" + isBtInput)
            // A null list or one without disconnectBluetooth keeps the screen open whatever the
            // input is.
            if (onlyBluetoothEnableList != null && onlyBluetoothEnableList!!.contains("disconnectBluetooth")) {
                if (!isBtInput) {
                    finish()
                }
            }
        }


    }

    fun clintSend(message: String) {
        // Uses the IO dispatcher so the send stays off the main thread; lifecycleScope cancels it
        // if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BluetoothSetupActivity::class.java))
        }
    }
}
