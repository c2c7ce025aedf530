/*
 * Shows the device's timed-shutdown choices and sends the user's pick to the device. Its state
 * comes from DeviceInfoViewModel. One queryLiveData observer caches the timer settings and
 * rebuilds the list. A second observer closes the screen when this setting is Bluetooth-only and
 * the input is not Bluetooth. A click rebinds the list, sends a command on the IO dispatcher and
 * patches the cached query value.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.TimedShutdownAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityTimedShutdownBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.model.TimedShutdownSource
import com.dormerio.s1000a.model.v2Model.TimerShutdown
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimedShutdownActivity : BaseActivity<ActivityTimedShutdownBinding>() {
    private lateinit var viewModel: DeviceInfoViewModel
    private var adapter: TimedShutdownAdapter? = null
    /**
     * Set by the first queryLiveData observer. The click handler can read it because the list has
     * no rows to click until that observer has bound data.
     */
    private lateinit var timedCache : TimerShutdown
    private var onlyBluetoothEnableList: List<String>? = null
    private var isBtInput = false

    override fun getTitleRes(): Int {
        return R.string.timed_shutdown
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_timed_shutdown
    }

    override fun onReady() {
        super.onReady()
        createObserve()
        adapter = TimedShutdownAdapter()
        binding.rvTimedShutdown.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvTimedShutdown.adapter = adapter
        adapter?.setOnItemClickListener { bean, _, _, _ ->
            if (bean != null) {
                // Rebinds at once so the checked row follows the click. timerIndex comes from the
                // cache, so the set of offered rows stays the same.
                adapter?.bindData(timedShutdownSource(timedCache.timerIndex,bean.min))
                clintSend(SoundEffectWithJson.SoundEffectHelper.timerShutdown(timedCache.timerIndex,bean.min,timedCache.timeRemaining))
                // Changed in place without setValue, so no observer runs. The cached value matches
                // what was sent until the next update replaces it.
                val queryData = viewModel.queryLiveData.value
                queryData?.timerShutdown?.timeShutdown = bean.min
                val value = viewModel.queryLiveData.value
                value?.timerShutdown?.timeRemaining = timedCache.timeRemaining
            }
            true
        }
    }

    private fun createObserve() {
        // The application is the owner, so every screen that asks this way gets the same
        // DeviceInfoViewModel instance.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DeviceInfoViewModel::class.java]

        //判断连接状态
        viewModel.closeActivityEvent.observe(this) { isDisConnection ->
            if (isDisConnection) {
                this.finish()
            }
        }
        viewModel.queryLiveData.observe(this) {
            timedCache = it.timerShutdown
         adapter?.bindData(timedShutdownSource(timedCache.timerIndex,timedCache.timeShutdown))

        }

        // A second observer on the same LiveData. Both run on each update, in the order they were
        // registered.
        viewModel.queryLiveData.observe(this) {
            onlyBluetoothEnableList = it.onlyBluetoothEnable
            // True only when inputIndex is 1 and selectedIndex is 0.
            isBtInput = it.inputSource.inputIndex == 1 && it.inputSource.selectedIndex == 0
            if (onlyBluetoothEnableList?.contains(
                    "timerShutdown"
                ) == true && !isBtInput
            ) {
                finish()
            }
        }
    }

    private fun clintSend(message: String) {
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, TimedShutdownActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * A row is checked when its value equals timerShutdown. Example: timerIndex 1 with
     * timerShutdown 0x0F gives six rows with the third checked. Any other timerIndex gives only
     * the "never" row, checked only when timerShutdown is 0.
     */
    private fun timedShutdownSource(timerIndex: Int,timerShutdown:Int): MutableList<TimedShutdownSource> {
        val list = mutableListOf<TimedShutdownSource>()
        if (timerIndex == 0x01){
            list.add(TimedShutdownSource(getString(R.string.never),timerShutdown == 0x00,0,0x00))
            list.add(TimedShutdownSource(getString(R.string.timer_5),timerShutdown == 0x05,1,0x05))
            list.add(TimedShutdownSource(getString(R.string.timer_15),timerShutdown == 0x0F,2,0x0F))
            list.add(TimedShutdownSource(getString(R.string.timer_30),timerShutdown == 0x1E,3,0x1E))
            list.add(TimedShutdownSource(getString(R.string.timer_60),timerShutdown == 0x3C,4,0x3C))
            list.add(TimedShutdownSource(getString(R.string.timer_3h),timerShutdown == 0xB4,5,0xB4))
        }else{
            list.add(TimedShutdownSource(getString(R.string.never),timerShutdown == 0x00,0,0x00))
        }

        return list
    }
}
