/*
 * Runs the device search screen: it checks Bluetooth permissions and whether the adapter is on,
 * then starts a connection through a core object made by DistributeManager and reacts to the log
 * values that core publishes. The RecyclerView adapter is refreshed through a callback stored in
 * core.finder. Tapping a row puts that device into core.found and shows a loading dialog. The
 * connection log is observed forever from startScan and unobserved in onRelease. A success log
 * closes the dialog and opens DevicePasserActivity with the core id. A DeviceReconnectionEvent on
 * the bus closes the screen.
 */
package com.dormerio.s1000a.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.product_connect.utile.isBtGPSOpen
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.DeviceAdapter
import com.dormerio.s1000a.compat.openBluetoothActivityForResult
import com.dormerio.s1000a.databinding.ActivityDeviceFinderBinding
import com.dormerio.s1000a.distribute.DistributeManager
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.event.DeviceReconnectionEvent
import com.dormerio.s1000a.helper.showToast
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.widget.dialog.LoadDia
import com.dormerio.s1000a.widget.dialog.PromptDialog
import com.selvavia.onpermission.OnPermission
import com.selvavia.onpermission.Permission
import com.orhanobut.logger.Logger

class DeviceFinderActivity : BaseActivity<ActivityDeviceFinderBinding>() {
    val adapter = DeviceAdapter()

    override val layoutRes: Int = R.layout.activity_device_finder

    /**
     * Any DeviceReconnectionEvent received while this screen is registered closes it.
     */
    override val busEvent: Event<DeviceReconnectionEvent> = Event(DeviceReconnectionEvent::class.java) {
        finish()
    }
    /**
     * Lazy, so one core is created on first use and then shared by the click handler, the finder
     * callback, startScan and onRelease.
     */
    private val core by lazy { DistributeManager.createCore() }


    override fun onReady() {

        binding.rcView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rcView.adapter = adapter
        binding.ivBack.setOnClickListener { finish() }

        // 2.设备列表加载点击事件
        adapter.setOnItemClickListener {
            // The selected device is handed to the core; the dialog stays up until the log
            // observer reports success or failure.
            core.found.value = it!!
            loadDia2 = LoadDia(this@DeviceFinderActivity, it.deviceName.get()!!).apply { show() }

        }

        // The core calls this with the position of each newly found device so only that row is
        // inserted.
        core.finder.value = {
            adapter.notifyItemInserted(it)
        }


        requestBtPermission()


    }
    private fun requestBtPermission() {
        // A closed Bluetooth/GPS state only shows a toast; the permission flow still continues.
        if (!isBtGPSOpen) {
            "蓝牙未打开".showToast()
        }
        // If every permission is already granted, the prompt is skipped. Otherwise an explanation
        // dialog runs the runtime request, and a denial or cancel closes the screen.
        if (checkBluetoothPermissions()) {
            onPermissionGranted()
        }else {
            PromptDialog(this)
                .title(R.string.search_device)
                .content(R.string.permission_bt_tips)
                .canceledOnTouchOutsideEnable(false)
                .setOnConfirmClickListener {
                    OnPermission(this@DeviceFinderActivity).grant(object : Permission {
                        override fun permissions(): Array<String> {
                            return permissionList
                        }

                        override fun onGranted(permission: Array<String>) {
                            onPermissionGranted()
                        }

                        override fun onDenied(permission: Array<String>) {
                            finish()
                        }
                    })
                }
                .setOnCancelClickListener { finish() }
                .interceptBackPress(true)
                .show()

        }
    }

    /**
     * True only if every entry in permissionList is granted. On API 31+ that means five checks,
     * below it two.
     */
    fun checkBluetoothPermissions(): Boolean {
        return permissionList.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }


    private fun onPermissionGranted(){
        android.util.Log.w(TAG, "---onPermissionGranted--")
        // With Bluetooth off, confirming opens the enable-Bluetooth screen with request code 105.
        // onActivityResult then reruns the whole permission check, so startScan is reached only
        // once the adapter reports enabled.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            PromptDialog(this)
                .title(R.string.network_connect)
                .content(R.string.network_config_need_to_open_bluetooth)
                .canceledOnTouchOutsideEnable(false)
                .setOnConfirmClickListener {
                    openBluetoothActivityForResult(
                        105
                    )
                }
                .setOnCancelClickListener { finish() }
                .interceptBackPress(true)
                .show()


        } else {
            startScan()
        }
    }

    private fun startScan() {
        // observeForever is not tied to the lifecycle, which is why onRelease must remove this
        // observer.
        core.log.observeForever(logObserver)
        Logger.t("distribute-dis-ac").v("connect()函数进来了  这里点击开始连接")
        DistributeManager.connect(core)
    }

    /**
     * Both Alexa states end this screen. Connect success and failure both close the loading
     * dialog, which is null-safe because no row may have been tapped yet.
     */
    private val logObserver = Observer<Log> {
        Logger.t(TAG).w("$it")
        when (it) {
            Log.ALEXA_NOT_LOGGED -> {
                finish()
            }
            Log.ALEXA_LOGGED -> {
                finish()
            }
            Log.BLE_CONNECT_SUCCESS -> {
                loadDia2?.dismiss()
                startActivity(DevicePasserActivity::class.java, "BUNDLE_CORE_ID", core.id)
            }
            Log.BLE_CONNECT_FAIL -> {
                loadDia2?.dismiss()
            }

            else -> {

            }
        }
    }

    override fun onRelease() {
        core.log.removeObserver(logObserver)
    }

    /**
     * Set when a device row is tapped and dismissed by the log observer.
     */
    private var loadDia2: LoadDia? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Bluetooth-enable request is handled, and the result code is ignored: the
        // adapter state is simply checked again.
        if (requestCode == 105) {
            requestBtPermission()
        }
    }


    /**
     * On API 31 (S) and above, the newer Bluetooth scan, connect and advertise permissions are
     * requested together with the legacy ones. Older versions request only BLUETOOTH and
     * BLUETOOTH_ADMIN.
     */
    internal val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADVERTISE
        )
    }else {
        arrayOf(
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH
        )
    }
}
