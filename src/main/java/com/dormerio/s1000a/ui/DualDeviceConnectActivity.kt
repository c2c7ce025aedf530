/*
 * Wires the shared DeviceInfoViewModel to one switch. Each status from queryLiveData updates
 * dualDeviceIndex and dualDeviceSwitch for the layout and sets the switch quietly, while only a
 * user's flip reaches clintSend. Either a closeActivityEvent of true or a status that rules the
 * feature out for the current input finishes the screen.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormerio.s1000a.R
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityDualDeviceConnectBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设置-->多点连接
 * One switch: lets the speaker keep two Bluetooth sources connected at once. The switch and the
 * tip under it follow the speaker's status (multipointConnection.enable / deviceActionIndex); a
 * flip by the user is sent as the "multipointconnection" setting and shows again from the next
 * status.
 */
class DualDeviceConnectActivity : BaseActivity<ActivityDualDeviceConnectBinding>() {

    override val layoutRes: Int
        get() = R.layout.activity_dual_device_connect
    override val titleRes: Int
        get() = R.string.dual_device_connect

    /**
     * Set in onReady before any observer is added.
     */
    private lateinit var viewModel: DeviceInfoViewModel

    override fun onReady() {
        super.onReady()
        // Application-scoped, like every family B screen: one status shared by all of them.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DeviceInfoViewModel::class.java]
        // Only a true value closes the screen; false is ignored.
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        binding.data = viewModel
        // Needed so the LiveData bound in the layout updates as the view model's values change.
        binding.lifecycleOwner = this

        viewModel.queryLiveData.observe(this) {
            // Feeds the tip under the switch through the layout binding.
            viewModel.dualDeviceIndex.value = it.multipointConnection.deviceActionIndex
            viewModel.dualDeviceSwitch.value = it.multipointConnection.enable == 1
            // Only the user's flips are sent, so the status is shown without firing the listener.
            binding.sbDualDevice.setCheckedNoEvent(it.multipointConnection.enable == 1)
            // Closes when the feature is limited to Bluetooth input and another input is selected.
            val isBtInput = it.inputSource.inputIndex == 1 && it.inputSource.selectedIndex == 0
            // Example: with "multipointConnection" in onlyBluetoothEnable, inputIndex 1 and
            // selectedIndex 2 give isBtInput false, so the screen closes; with selectedIndex 0 it
            // stays open.
            if (it.onlyBluetoothEnable.contains("multipointConnection") && !isBtInput) {
                finish()
            }
        }

        binding.sbDualDevice.setOnCheckedChangeListener { _, isChecked ->
            clintSend(SoundEffectWithJson.SoundEffectHelper.dualDeviceSet(isChecked))
        }
    }

    private fun clintSend(message: String) {
        // The send runs on the IO dispatcher, off the main thread, and is launched in this
        // screen's lifecycle scope.
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    companion object {
        /**
         * Needs no extras, since the screen reads everything from the shared view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DualDeviceConnectActivity::class.java))
        }
    }
}
