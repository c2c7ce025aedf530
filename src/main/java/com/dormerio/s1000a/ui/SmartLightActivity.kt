/*
 * Shows the smart light options for the device and sends the chosen one back. Both queryLiveData
 * observers run on each emission. One caches the smartLight state and rebuilds the list from its
 * type and index. The other closes the page when "smartLight" is marked bluetooth-only and the
 * input is not bluetooth. A tap rebuilds the list around the tapped row, sends a SmartLight built
 * from the cached index and the row's index, and writes that index into the stored state.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.SmartLightAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityTimedShutdownBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.model.SmartLightBean
import com.dormerio.s1000a.model.v2Model.SmartLight
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 灯光设置界面
 */
class SmartLightActivity : BaseActivity<ActivityTimedShutdownBinding>() {

    override val layoutRes: Int
        get() = R.layout.activity_timed_shutdown
    override val titleRes: Int
        get() = R.string.smart_light

    private lateinit var viewModel: DeviceInfoViewModel
    private var adapter: SmartLightAdapter? = null

    /**
     * Holds the last smartLight from queryLiveData; the tap handler reads its index to rebuild the
     * list and build the message.
     */
    private lateinit var cache: SmartLight
    private var onlyBluetoothEnableList: List<String>? = null
    private var isBtInput: Boolean = false

    override fun onReady() {
        super.onReady()
        createObserve()
        adapter = SmartLightAdapter()
        binding.rvTimedShutdown.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvTimedShutdown.adapter = adapter
        adapter?.setOnItemClickListener { data, _, _, _ ->
            if (data != null) {
                // The list is rebuilt with the clicked row selected, using the cached index.
                adapter?.bindData(getSource(data.index, cache.index ?: -1))
                val smartLight = SmartLight(cache.index, data.index)
                val smartLightMessage = SoundEffectWithJson.SoundEffectHelper.smartLight(smartLight)
                clintSend(smartLightMessage)
                // The type is changed in place without setting a new value, so observers are not
                // notified, but later reads of the stored state match the new choice.
                viewModel.queryLiveData.value?.smartLight?.type = data.index
            }
            true
        }
    }

    private fun createObserve() {
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(DeviceInfoViewModel::class.java)
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        viewModel.queryLiveData.observe(this) {
            it.smartLight?.let { smartLight ->
                cache = smartLight
                adapter?.bindData(getSource(cache.type ?: -1, cache.index ?: -1))
            }
        }

        // 仅蓝牙输入可用时，非蓝牙输入则关闭页面
        viewModel.queryLiveData.observe(this) {
            onlyBluetoothEnableList = it.onlyBluetoothEnable
            // Bluetooth input means inputIndex 1 with selectedIndex 0; for example, inputIndex 1
            // with selectedIndex 2 does not count.
            isBtInput = it.inputSource.inputIndex == 1 && it.inputSource.selectedIndex == 0
            // A null list makes the check false, so the page stays open.
            if (onlyBluetoothEnableList?.contains("smartLight") == true && !isBtInput) {
                finish()
            }
        }
    }

    /**
     * Fire-and-forget send on the IO dispatcher, cancelled with the activity's lifecycleScope.
     */
    private fun clintSend(message: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    /**
     * index picks which rows are shown and selectIndex marks the selected one; each bean's last
     * value is the index sent back on tap. For example, index 1 with selectIndex 1 gives a hands
     * row (not selected, 0) and an on row (selected, 1); any other index gives a single never row,
     * selected only when selectIndex is 0.
     */
    private fun getSource(selectIndex: Int, index: Int): MutableList<SmartLightBean> {
        val lightSources = mutableListOf<SmartLightBean>()
        if (index == 1) {
            lightSources.add(
                SmartLightBean(
                    getString(R.string.smart_light_hands),
                    selectIndex == 0,
                    0
                )
            )
            lightSources.add(SmartLightBean(getString(R.string.smart_light_on), selectIndex == 1, 1))
        } else {
            lightSources.add(SmartLightBean(getString(R.string.never), selectIndex == 0, 0))
        }
        return lightSources
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, SmartLightActivity::class.java)
            )
        }
    }
}
