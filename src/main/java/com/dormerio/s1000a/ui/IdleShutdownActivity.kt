/*
 * Keeps the idle-shutdown switch in step with the shared DeviceInfoViewModel. queryLiveData writes
 * idleShutdownLive, whose observer sets the switch without firing its listener, and only a user's
 * flip is sent through clintSend. A closeActivityEvent of true, or a status that limits the
 * feature to Bluetooth input while another input is selected, finishes the screen.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormerio.s1000a.R
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityIdleShutdownBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设置-->待机关机
 * One switch: whether the speaker turns itself off when left idle. It follows idleShutdown.enable
 * of the speaker's status; a flip by the user is sent as the "idleShutdown" setting and shows
 * again from the next status.
 */
class IdleShutdownActivity : BaseActivity<ActivityIdleShutdownBinding>() {

    override val layoutRes: Int
        get() = R.layout.activity_idle_shutdown
    override val titleRes: Int
        get() = R.string.idle_shutdown

    private lateinit var viewModel: DeviceInfoViewModel

    override fun onReady() {
        super.onReady()
        // Built on the application as its store, so the same instance and its last status are
        // shared with the other settings screens.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DeviceInfoViewModel::class.java]
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        // LiveData replays its last value to a new observer, so the last known setting shows at
        // once.
        viewModel.idleShutdownLive.observe(this) {
            // Only the user's flips are sent, so the status is shown without firing the listener.
            binding.sbIdleShutdown.setCheckedNoEvent(it)
        }
        viewModel.queryLiveData.observe(this) {
            // A status without idleShutdown leaves the switch as it is.
            it.idleShutdown?.let { idle ->
                viewModel.idleShutdownLive.value = idle.enable == 1
            }
            // Closes when the feature is limited to Bluetooth input and another input is selected.
            val isBtInput = it.inputSource.inputIndex == 1 && it.inputSource.selectedIndex == 0
            // Example: with "idleShutdown" in onlyBluetoothEnable, inputIndex 0 closes the screen
            // whatever selectedIndex is.
            if (it.onlyBluetoothEnable.contains("idleShutdown") && !isBtInput) {
                finish()
            }
        }

        binding.sbIdleShutdown.setOnCheckedChangeListener { _, isChecked ->
            clintSend(SoundEffectWithJson.SoundEffectHelper.idleShutDown(isChecked))
        }
    }

    private fun clintSend(message: String) {
        // Sends on the IO dispatcher so the main thread does not wait on the connection.
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IdleShutdownActivity::class.java))
        }
    }
}
