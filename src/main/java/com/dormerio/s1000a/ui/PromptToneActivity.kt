/*
 * Shows the device's notification-sound entries as a switch list and sends the whole updated entry
 * list back to the device when a switch is toggled. onReady fills the label list first, then gets
 * the view model and subscribes, then wires the adapter. Each query result replaces soundIndex and
 * valueCache, which the switch callback later reads. The screen finishes when the view model
 * signals closure, or when notification sound is Bluetooth-only and the current input is not
 * Bluetooth.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.PromptToneAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityPromptToneBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.model.PromptToneSource
import com.dormerio.s1000a.model.v2Model.Value
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromptToneActivity : BaseActivity<ActivityPromptToneBinding>() {

    private var adapter: PromptToneAdapter? = null
    private lateinit var viewModel: DeviceInfoViewModel
    /**
     * Stays -1 until the first query result arrives.
     */
    private var soundIndex = -1
    private val soundIndex1List: MutableList<String> = mutableListOf()
    /**
     * Replaced wholesale by each query result; row positions match its indices because rows are
     * built from them in order.
     */
    private var valueCache = mutableListOf<Value>()
    // 当前输入源
    private var isBtInput = false
    private var onlyBluetoothEnableList: List<String>? = null

    override fun getTitleRes(): Int = R.string.prompt_tone

    override fun getLayoutRes(): Int = R.layout.activity_prompt_tone

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PromptToneActivity::class.java))
    }

    override fun onReady() {
        super.onReady()
        initItemName()
        // The owner is the application object, so this view model lives in the application's store
        // and outlives this screen.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DeviceInfoViewModel::class.java]
        createObserve()

        adapter = PromptToneAdapter()
        binding.rvPromptTone.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvPromptTone.adapter = adapter

        // Changes the cached entry at the row position, then sends every entry. For example,
        // turning on row 1 sets valueCache[1].enable to 1 and sends all entries with the current
        // soundIndex.
        adapter?.itemSwitchButtonListener = { pos, isChecked ->
            valueCache[pos].enable = if (isChecked) 1 else 0
            lifecycleScope.launch {
                clintSend(SoundEffectWithJson.SoundEffectHelper.notificationSound(soundIndex, valueCache))
            }
        }
    }

    /**
     * App向设备发送消息
     */
    private fun clintSend(message: String) {
        // The send runs on the IO dispatcher and belongs to lifecycleScope, so it is cancelled
        // with the activity.
        lifecycleScope.launch(Dispatchers.IO) { HomeApplication.clientManager.sendMessage(message) }
    }

    private fun initItemName() {
        soundIndex1List.add(getString(R.string.beep_bt))
        soundIndex1List.add(getString(R.string.beep_bt_max))
    }

    /**
     * Labels exist only for soundIndex 1, where index 0 gives the first string and 1 the second;
     * any other soundIndex gives an empty label.
     */
    private fun getItemName(soundIndex: Int, index: Int) = when (soundIndex) {
        1 -> soundIndex1List[index]                          // 蓝牙音响类型
        else -> ""
    }

    private fun createObserve() {
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }

        binding.data = viewModel
        binding.lifecycleOwner = this
        viewModel.queryLiveData.observe(this) { result ->
            soundIndex = result.notificationSound.soundIndex
            val promptToneSourceList = arrayListOf<PromptToneSource>()
            valueCache = result.notificationSound.value.toMutableList()
            // 初始化数据
            valueCache.indices.forEach {
                promptToneSourceList.add(
                    PromptToneSource(
                        getItemName(soundIndex, it), valueCache[it].enable == 1, valueCache[it].index
                    )
                )
            }
            adapter?.bindData(promptToneSourceList)

            // 处理 onlyBluetoothEnable ，输入源
            viewModel.queryLiveData.observe(this) { query ->
                onlyBluetoothEnableList = query.onlyBluetoothEnable
                val inputIndex = query.inputSource.inputIndex
                // True only when inputIndex is 1 and selectedIndex is 0; inputIndex 1 with
                // selectedIndex 2 gives false.
                isBtInput = inputIndex == 1 && query.inputSource.selectedIndex == 0
                // 仅蓝牙输入可用且当前不是蓝牙输入时关闭页面
                if (onlyBluetoothEnableList?.contains("notificationSound") == true && !isBtInput) {
                    finish()
                }
            }
        }

    }


}
