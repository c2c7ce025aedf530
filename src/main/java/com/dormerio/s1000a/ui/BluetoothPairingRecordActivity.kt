/*
 * Shows a device's Bluetooth pairing records as two lists, current connections and history, and
 * turns user actions on them into record commands sent through the application's client manager.
 * Each queryLiveData emission clears and refills both backing lists, refreshes the connection
 * limits and rebinds the adapters. Switching a current device off, or choosing connect or delete
 * on a history entry, builds a Record from the item's mac and name plus an action code and sends
 * it on a background coroutine. A second observer on the same data closes the page when the
 * feature is limited to Bluetooth input and Bluetooth is not the selected input.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.CurrentPairingRecordAdapter
import com.dormerio.s1000a.adapter.HistoryPairingRecordAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityBluetoothPairingRecordBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.model.CurrentPairingRecordData
import com.dormerio.s1000a.model.HistoryPairingRecordData
import com.dormerio.s1000a.model.v2Model.Record
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.dormerio.s1000a.widget.dialog.BluetoothPairingOperationDialog
import com.dormerio.s1000a.widget.dialog.PromptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BluetoothPairingRecordActivity : BaseActivity<ActivityBluetoothPairingRecordBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BluetoothPairingRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val layoutRes: Int = R.layout.activity_bluetooth_pairing_record
    override val titleRes: Int = R.string.bluetooth_pair_record

    private lateinit var viewModel: DeviceInfoViewModel
    private var currentAdapter: CurrentPairingRecordAdapter? = null
    private var historyAdapter: HistoryPairingRecordAdapter? = null
    /**
     * Set only by the second query observer: true when inputIndex is 1 and selectedIndex is 0.
     */
    private var isBtInput = false
    private var onlyBluetoothEnableList: List<String>? = null
    /**
     * Mirrors multipointConnection.enable == 1; while false, connecting a history device is
     * refused whenever any current device is listed.
     */
    private var multipointConnection = false

    /**
     * Both lists are owned here, passed to the adapters by bindData, and cleared and refilled on
     * every query emission.
     */
    private val currentSource = mutableListOf<CurrentPairingRecordData>()
    private val historySource = mutableListOf<HistoryPairingRecordData>()
    /**
     * Keeps the last operation dialog opened from the history list so that later confirm handlers
     * can dismiss it.
     */
    private var dialog: BluetoothPairingOperationDialog? = null
    /**
     * Stays -1 until query data arrives, or when the record block is absent; then itemCount >=
     * maxConnectCount holds even for 0 items, so every connect attempt shows the limit prompt.
     */
    private var maxConnectCount = -1

    override fun onReady() {
        super.onReady()
        // Uses the application as the ViewModelStoreOwner, so this instance belongs to the
        // application's store and is not cleared when the activity finishes.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[DeviceInfoViewModel::class.java]

        // Only a true event finishes the page; false is ignored.
        viewModel.closeActivityEvent.observe(this) {
            if (it) finish()
        }

        currentAdapter = CurrentPairingRecordAdapter()
        historyAdapter = HistoryPairingRecordAdapter()
        binding.rvCurrentParingRecord.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvCurrentParingRecord.adapter = currentAdapter
        currentAdapter?.bindData(currentSource)


        // Consumes taps on current items without doing anything; the switch below is the only
        // action there.
        currentAdapter?.setOnItemClickListener { _, _, _, _ ->
            return@setOnItemClickListener true
        }

        // Only switching off acts, after confirmation; switching on sends nothing.
        currentAdapter?.setSwitchListener { isChecked, _, item ->
            if (!isChecked) {
                PromptDialog(this@BluetoothPairingRecordActivity).title(R.string.disconnect)
                    .content(R.string.disconnect_tip).setOnConfirmClickListener {
                    // Action 5: disconnect the current device
                    clintSend(
                        SoundEffectWithJson.SoundEffectHelper.startRecord(
                            Record(item!!.mac, item.name, 5)
                        )
                    )
                    dialog?.dismiss()
                }.interceptBackPress(true).show()
            }
        }

        binding.rvHistoryParingRecord.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvHistoryParingRecord.adapter = historyAdapter
        historyAdapter?.bindData(historySource)
        // Each tap creates a fresh operation dialog and overwrites the stored reference.
        historyAdapter?.setOnItemClickListener { data, _, _, _ ->
            if (historySource.isNotEmpty()) {
                dialog = BluetoothPairingOperationDialog(this)
                dialog?.show()
                dialog?.setOnDialogClickListener(object : BluetoothPairingOperationDialog.OnDialogClickListener {
                    override fun onClick(type: BluetoothPairingOperationDialog.Type) {
                        when (type) {
                            BluetoothPairingOperationDialog.Type.CONNECT -> {
                                dialog?.dismiss()
                                // Example: multipoint off and one current device shows the
                                // bluetooth_connect_more_4_tip prompt and sends nothing;
                                // multipoint on, two current devices and maxConnectCount 2 fails
                                // the next check and shows bluetooth_connect_more_3_tip instead.
                                if (currentAdapter!!.itemCount >= 1) {
                                    if (!multipointConnection) {
                                        PromptDialog(this@BluetoothPairingRecordActivity).title(R.string.tip).content(R.string.bluetooth_connect_more_4_tip)
                                            .cancelEnable(false)
                                            .setOnConfirmClickListener {
                                                dialog?.dismiss()
                                            }
                                            .interceptBackPress(true)
                                            .show()
                                        // Returns from onClick only, skipping the send below.
                                        return
                                    }
                                }
                                if (currentAdapter!!.itemCount >= maxConnectCount) {
                                    PromptDialog(this@BluetoothPairingRecordActivity).title(R.string.tip).content(R.string.bluetooth_connect_more_3_tip)
                                        .cancelEnable(false).setOnConfirmClickListener {
                                        dialog?.dismiss()
                                    }
                                        .interceptBackPress(true)
                                        .show()
                                    return
                                }
                                // Action 4: connect the selected history device
                                clintSend(
                                    SoundEffectWithJson.SoundEffectHelper.startRecord(
                                        Record(data!!.mac, data.name, 4)
                                    )
                                )
                                dialog?.dismiss()
                            }

                            BluetoothPairingOperationDialog.Type.DELETE_PAIR_RECORD -> {
                                // Action 6: delete the pairing record
                                clintSend(
                                    SoundEffectWithJson.SoundEffectHelper.startRecord(
                                        Record(data!!.mac, data.name, 6)
                                    )
                                )
                                dialog?.dismiss()
                            }

                            else -> {}
                        }
                    }
                })

                // The name is bound after show(); a null name leaves the dialog without one.
                data?.name?.let { dialog?.bindDevice(it) }
            }
            // The click is reported as handled even when the history list is empty and no dialog
            // opens.
            true
        }
        createObserve()


    }

    private fun createObserve() {
        // Rebuilds both lists from scratch, so anything not in this emission disappears from the
        // screen.
        viewModel.queryLiveData.observe(this) { item ->
            currentSource.clear()
            historySource.clear()
            // A missing bluetoothPairingRecord block resets the limit to -1 rather than keeping
            // the old value.
            maxConnectCount = item.bluetoothPairingRecord?.maxConnectCount ?: -1
            multipointConnection = item.multipointConnection.enable == 1
            item.bluetoothPairingRecord?.records?.let { list ->
                fun isDuplicateInCurrent(name: String, mac: String): Boolean {
                    return currentSource.any { it.name == name && it.mac == mac }
                }

                fun isDuplicateInHistory(name: String, mac: String): Boolean {
                    return historySource.any { it.name == name && it.mac == mac }
                }
                list.forEach { record ->
                    when (record.status) {
                        /**
                         * Status 0 goes to history flagged true, 1 to current, and 2 to history
                         * flagged false; any other status is dropped.
                         */
                        0 -> {
                            if (!isDuplicateInHistory(record.pairName, record.pairMac)) {
                                historySource.add(HistoryPairingRecordData(record.pairName, true, record.pairMac))
                            }
                        }

                        1 -> {
                            if (!isDuplicateInCurrent(record.pairName, record.pairMac)) {
                                currentSource.add(CurrentPairingRecordData(record.pairName, true, record.pairMac))
                            }
                        }

                        2 -> {
                            if (!isDuplicateInHistory(record.pairName, record.pairMac)) {
                                historySource.add(HistoryPairingRecordData(record.pairName, false, record.pairMac))
                            }
                        }
                    }
                }
            }

            // The tips view is visible only with two or more current devices.
            if (currentSource.size > 1) {
                binding.tips.visibility = View.VISIBLE
            } else {
                binding.tips.visibility = View.GONE
            }
            currentAdapter?.bindData(currentSource)
            historyAdapter?.bindData(historySource)
        }

        // Close the page when it is only available on Bluetooth input and another input is selected
        viewModel.queryLiveData.observe(this) {
            // Example: with "bluetoothPairingRecord" in the list, inputIndex 1 and selectedIndex 0
            // keep the page open, while selectedIndex 1 finishes it; a null list or one without
            // that key never closes it.
            onlyBluetoothEnableList = it.onlyBluetoothEnable
            isBtInput = (it.inputSource.inputIndex == 1 && it.inputSource.selectedIndex == 0)
            if (onlyBluetoothEnableList?.contains("bluetoothPairingRecord") == true) {
                if (!isBtInput) finish()
            }
        }
    }


    /**
     * Launched on the IO dispatcher in lifecycleScope, so it is cancelled if the activity is
     * destroyed first; no reply is read here, and the lists change only when queryLiveData emits
     * again.
     */
    private fun clintSend(message: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

}
