/*
 * Shows the device's input sources as a single-choice vertical list and sends the user's pick to
 * the device. The shared DeviceInfoViewModel feeds the screen: each queryLiveData emission
 * rebuilds the list and its selected row, and closeActivityEvent closes the page. A tap moves the
 * selected flag to the tapped row, sends a set message through HomeApplication.clientManager and
 * redraws the list.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.SettingInputSourceAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityInputSourceBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 设置-->输入源
 *  选择其中一项输入源
 *
 */
class SettingInputSourceActivity : BaseActivity<ActivityInputSourceBinding>() {

    private lateinit var viewModel: DeviceInfoViewModel

    private var adapter: SettingInputSourceAdapter? = null

    override val layoutRes: Int
        get() = R.layout.activity_input_source
    override val titleRes: Int
        get() = R.string.input_source_setting

    override fun onReady() {
        super.onReady()
        // The owner is the HomeApplication instance, so every screen that asks this way gets the
        // same DeviceInfoViewModel and its LiveData.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(DeviceInfoViewModel::class.java)
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        binding.lifecycleOwner = this
        adapter = SettingInputSourceAdapter()
        binding.rvInputSource.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvInputSource.adapter = adapter
        // The listener gets the tapped item, the currently selected index and the tapped position,
        // and returns true in every branch.
        adapter?.setOnItemClickListener { data, selectIndex, position, _ ->
            if (position == selectIndex) {
                // Tapping the row that is already selected sends nothing.
                return@setOnItemClickListener true
            }
            // 取消之前选中项
            if (selectIndex != -1) {
                // The old row is cleared first so only one row is flagged; -1 means no row was
                // selected, so there is nothing to clear.
                val adapterData = adapter?.data(selectIndex)
                adapterData?.selected?.set(false)
            }
            data?.selected?.set(true)
            // The tapped position is the value sent, with 1 fixed as the first argument. For
            // example, tapping row 2 while row 0 is selected clears row 0, flags row 2 and builds
            // the message from (1, 2).
            val inputSourceSetMessage =
                SoundEffectWithJson.SoundEffectHelper.inputSourceSetMessage(1, position)
            clintSend(inputSourceSetMessage)
            adapter?.notifyDataSetChanged()
            true
        }

        viewModel.queryLiveData.observe(this) {
            // A null index falls back to -1, and each emission replaces the whole list.
            adapter?.bindData(viewModel.settingInputSource(it.inputSource.inputIndex ?: -1))
            adapter?.selectItemAt(it.inputSource.selectedIndex ?: -1)

        }
    }

    /**
     * Sends on the IO dispatcher without waiting or checking a result; the job belongs to
     * lifecycleScope and is cancelled when the activity is destroyed.
     */
    private fun clintSend(message: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, SettingInputSourceActivity::class.java)
            )
        }
    }
}
