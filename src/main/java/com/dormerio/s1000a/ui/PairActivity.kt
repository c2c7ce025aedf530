/*
 * Shows the audio devices that are not yet paired but support pairing in a three-column grid, and
 * lets the user pick two of the same product as the left and right speakers. The click listener
 * keeps each item's state in step with binding.audioL and binding.audioR. onNextClick then asks
 * for a group name and hands the name and both device UUIDs to PairedActivity.
 */
package com.dormerio.s1000a.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.PairAdapter
import com.dormerio.s1000a.constant.getAudioDevice
import com.dormerio.s1000a.databinding.ActivityPairBinding
import com.dormerio.s1000a.dlna.DeviceManager
import com.dormerio.s1000a.model.Pair
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.widget.dialog.ModifyNameDialog

class PairActivity : BaseActivity<ActivityPairBinding>() {
    override fun onReady() {
        binding.rcView.layoutManager = GridLayoutManager(this, 3)
        binding.rcView.adapter = adapter
        // Flags are compared with == false and == true, so a device whose flag is null is left
        // out.
        adapter.bindData(DeviceManager.audios().filter { it.paired.get() == false }
            .filter { it.supportPair.get() == true }.map { Pair(it) })
        adapter.setOnItemClickListener { pairListener(it!!) }
        // Only the presence of the extra is checked. The item that gets preselected is the one
        // matching getAudioDevice, not the extra's value.
        if (intent.getStringExtra("BUNDLE_AUDIO_UUID") != null) {
            adapter.data()
                .firstOrNull { it.audio.device.upnpUUID == getAudioDevice(this)?.device?.upnpUUID }
                ?.let { pairListener(it) }
        }
    }

    /**
     * 点击设备：state 0 未选中，1 选中，-1 与所选型号不同
     * 最多选中两台同型号设备，分别作为 audioL 和 audioR
     */
    private val pairListener: (Pair) -> Unit =
        listener@{ pair: Pair ->
            var selectCount = 0
            var pairName: String? = null
            // Counts the selected items and records the product name of the last one found.
            adapter.data().forEach {
                if (it.state.get() == 1) {
                    selectCount++
                    pairName = it.audio.productName.get()
                }
            }
            // On the first pick, items of other products are set to -1, which locks them out. The
            // picked device becomes left.
            if (selectCount == 0 && pair.state.get() == 0) {
                adapter.data().filter { it.audio.productName.get() != pair.audio.productName.get() }
                    .forEach { it.state.set(-1) }
                pair.state.set(1)
                binding.audioL = pair.audio
            } else if (selectCount == 1 && pair.state.get() == 1) {
                adapter.data().forEach { it.state.set(0) }
                binding.audioL = null
                binding.audioR = null
            } else {
                // A tap on an item of a different product is ignored. For example, with nothing
                // selected, pairName is null, so a tap on a -1 item returns here.
                if (pairName != pair.audio.productName.get()) return@listener
                if (selectCount >= 2 && pair.state.get() == 0) return@listener
                // Deselecting clears whichever side held the device. Selecting fills left first,
                // then right.
                if (pair.state.get() == 1) {
                    if (binding.audioR == pair.audio) binding.audioR = null else binding.audioL = null
                } else if (binding.audioL == null) binding.audioL = pair.audio else binding.audioR =
                    pair.audio
                pair.state.set(if (pair.state.get() == 0) 1 else 0)
            }
        }

    /**
     * Prefills the name dialog with the left device's name. On confirm, it opens PairedActivity
     * and closes this screen.
     */
    fun onNextClick(view: View) {
        binding.audioL?.let {
            ModifyNameDialog(this)
                .titleRes(R.string.name_the_pair)
                .contentStr(it.deviceName.get()!!)
                .confirmListener { dialog, content->
                    dialog.dismiss()
                    startActivity(PairedActivity::class.java,
                        "BUNDLE_GROUP_NAME", content,
                        "BUNDLE_GROUP_AUDIO_L", binding.audioL!!.device.upnpUUID,
                        "BUNDLE_GROUP_AUDIO_R", binding.audioR!!.device.upnpUUID)
                    finish()
                }.show()
        }
    }

    val adapter = PairAdapter()
    override val titleRes: Int = R.string.select_devices_to_pair_up
    override val layoutRes: Int = R.layout.activity_pair
}
