/*
 * Shows a bottom sheet that lists discovered devices in a horizontal snapping carousel and
 * connects to the one in view. Devices arrive through bindDevice, and the arrow buttons, the
 * scroll listener and bindDevice all set the previous/next arrow visibility from the first visible
 * position. Tapping connect, or any item, starts a connection on a lazily created Core, shows a
 * LoadDia labelled with the device name and publishes the device to core.found. Results come back
 * through core.log: success closes both dialogs and opens DevicePasserActivity with the core id,
 * while failure closes only the loading dialog.
 */
package com.dormerio.s1000a.widget.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.SnapLayoutManager
import com.dormerio.s1000a.adapter.DiscoverDeviceAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.DialogDeviceDiscoverBinding
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.DistributeManager
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.model.Device
import com.dormerio.s1000a.ui.DevicePasserActivity
import com.dormerio.s1000a.widget.dialog.base.BaseBottomDialog
import com.orhanobut.logger.Logger

class DiscoverDeviceDialog(context: Context) : BaseBottomDialog<DialogDeviceDiscoverBinding>(context) {

    val adapter = DiscoverDeviceAdapter()
    val manager = SnapLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private var loadDia: LoadDia? = null

    /**
     * Lazy, so the Core is created on first use, which is the observer registration in onReady;
     * the same core's id is later handed to DevicePasserActivity.
     */
    private val core: Core by lazy { DistributeManager.createCore() }

    override fun onReady() {

        // observeForever delivers events regardless of lifecycle; this observer closes the loading
        // dialog on connect success or failure, until the dialog is dismissed.
        core.log.observeForever(logObserver)

        binding.rcView.layoutManager = manager
        binding.rcView.adapter = adapter

        binding.nextDevice.setOnClickListener {
            var currentPosition = manager.findFirstVisibleItemPosition()
            // Arrow visibility is set from the target position straight away, without waiting for
            // the smooth scroll to finish. For example, with 3 devices at position 1, 2 < 3 so it
            // scrolls to 2, and since 2 equals size - 1 the next arrow hides and the previous
            // arrow shows.
            if (currentPosition + 1 < adapter.data().size) {
                binding.rcView.smoothScrollToPosition(currentPosition + 1)
                currentPosition++
            }
            if (currentPosition < adapter.data().size - 1) {
                binding.nextDevice.visibility = View.VISIBLE
            } else {
                binding.nextDevice.visibility = View.GONE
            }
            if (currentPosition > 0) {
                binding.previousDevice.visibility = View.VISIBLE
            } else {
                binding.previousDevice.visibility = View.GONE
            }
        }

        binding.previousDevice.setOnClickListener {
            var currentPosition = manager.findFirstVisibleItemPosition()
            // At position 0 nothing scrolls, the position stays 0 and the previous arrow is
            // hidden.
            if (currentPosition - 1 >= 0) {
                binding.rcView.smoothScrollToPosition(currentPosition - 1)
                currentPosition--
            }
            if (currentPosition < adapter.data().size - 1) {
                binding.nextDevice.visibility = View.VISIBLE
            } else {
                binding.nextDevice.visibility = View.GONE
            }
            if (currentPosition > 0) {
                binding.previousDevice.visibility = View.VISIBLE
            } else {
                binding.previousDevice.visibility = View.GONE
            }
        }

        binding.tvConnect.setOnClickListener {
            // The device to connect is whichever item is first visible, which the snapping layout
            // keeps as the one on screen.
            val currentPosition = manager.findFirstVisibleItemPosition()
            val device = adapter.data(currentPosition)
            (context.applicationContext as HomeApplication).currentActivity()?.let {
                // 开始连接
                Logger.t("distribute-dis-dialog").v("connect()函数进来了  这里点击开始连接") 
                DistributeManager.connect(core)
                // The loading dialog is built on the current activity and kept in loadDia so
                // logObserver can dismiss it when the connection result arrives.
                loadDia = LoadDia(it, device.deviceName.get()!!)
                loadDia?.show()
                core.found.value = device
            }
        }

        // Tapping an item behaves like the connect button, so it connects to the first visible
        // device rather than reading the tapped position.
        adapter.setOnItemClickListener { binding.tvConnect.performClick() }

        setCanceledOnTouchOutside(true)

        // 设置滑动监听
        binding.rcView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // -1 means no item is visible, as with an empty list; clamping it to 0 hides both
                // arrows, since 0 < -1 and 0 > 0 are both false.
                val currentPosition = manager.findFirstVisibleItemPosition().let {
                    if (-1 == it) 0
                    else it
                }
                if (currentPosition < adapter.data().size - 1) {
                    binding.nextDevice.visibility = View.VISIBLE
                } else {
                    binding.nextDevice.visibility = View.GONE
                }
                if (currentPosition > 0) {
                    binding.previousDevice.visibility = View.VISIBLE
                } else {
                    binding.previousDevice.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Devices are matched by MAC address, so a device reported again is not added a second time.
     * The arrows are then recomputed as the list grows: the first device leaves both arrows
     * hidden, and a second one makes the next arrow appear while position 0 is in view.
     */
    fun bindDevice(device: Device) {
        var exist = false
        adapter.data().forEach {
            if (it.deviceMac.get() == device.deviceMac.get()) {
                exist = true
            }
        }
        if (!exist) {
            adapter.notifyItemInserted(device)
        }
        val currentPosition = manager.findFirstVisibleItemPosition().let {
            if (-1 == it) 0
            else it
        }
        if (currentPosition < adapter.data().size - 1) {
            binding.nextDevice.visibility = View.VISIBLE
        } else {
            binding.nextDevice.visibility = View.GONE
        }
        if (currentPosition > 0) {
            binding.previousDevice.visibility = View.VISIBLE
        } else {
            binding.previousDevice.visibility = View.GONE
        }
    }

    override fun attachLayoutRes(): Int = R.layout.dialog_device_discover

    /** The service opens a new dialog after this one closes, so its observer goes with it. */
    override fun onDismiss() {
        super.onDismiss()
        core.log.removeObserver(logObserver)
    }

    /**
     * A single stored instance, so the removeObserver call in onDismiss removes the same object
     * that onReady registered.
     */
    private val logObserver = Observer<Log> {
        Logger.t("DiscoverDeviceDialog").w(it.toString())
        when (it) {
            Log.BLE_CONNECT_SUCCESS -> {
                // 点击连接关闭loading动画 连接passer并关闭发现设备页面
                if (loadDia?.isShowing == true && context is Activity && !(context as Activity).isFinishing) {
                    loadDia?.dismiss()
                    dismiss()
                }
                (context.applicationContext as HomeApplication).currentActivity()?.let { currentActivity ->
                    val intent = Intent(currentActivity, DevicePasserActivity::class.java)
                    intent.putExtra("BUNDLE_CORE_ID", core.id)
                    currentActivity.startActivity(intent)
                }
            }
            // On failure this sheet stays open so another device can be chosen.
            Log.BLE_CONNECT_FAIL -> {
                if (loadDia?.isShowing == true && context is Activity && !(context as Activity).isFinishing) {
                    loadDia?.dismiss()
                }
            }
            else -> {}
        }
    }
}
