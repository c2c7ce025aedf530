/*
 * Scans for BLE devices that match the searchUUID passed to start, lists them, and connects to the
 * one the user taps. onReady sets the tap handler and runs the permission flow, which ends by
 * starting ConnectService once Bluetooth is on. Each time the screen resumes it clears the list,
 * disconnects, refreshes the device cache and scans again. Each scan result is looked up in stored
 * products on the IO dispatcher, then merged into productsFlow on the main thread and handed to
 * the adapter. EDBus reports connection status back: success opens WifiSettingActivity, and
 * failure shows a toast and refreshes the cache.
 */
package com.dormerio.s1000a.ui

import android.Manifest.permission
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.product_connect.utile.EDUtils
import com.dormerio.product_connect.utile.isBtGPSOpen
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.ProductDAdapterV2
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.ble.ConnectService
import com.dormerio.s1000a.compat.openBluetoothActivityForResult
import com.dormerio.s1000a.connect.ConnectManager
import com.dormerio.s1000a.connect.ble.BLEManager
import com.dormerio.s1000a.databinding.ActivityDeviceFinderBinding
import com.dormerio.s1000a.helper.showToast
import com.dormerio.s1000a.model.FindScanResultWrapper
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.dormerio.s1000a.model.ScanResultWrapper
import com.dormerio.s1000a.model.WifiInfoBean
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.wifiPair.WifiSettingActivity
import com.dormerio.s1000a.widget.dialog.LoadDia
import com.dormerio.s1000a.widget.dialog.PromptDialog
import com.selvavia.dblite.DbLiteFactory
import com.selvavia.onpermission.OnPermission
import com.selvavia.onpermission.Permission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

class DeviceFinderBleActivity : BaseActivity<ActivityDeviceFinderBinding>(), EDBusListener {
    private var loadDia2: LoadDia? = null
    /**
     * Set from the intent each time a scan starts; while it is empty, updateProducts adds nothing,
     * so the list stays empty.
     */
    private var findUUid = ""
    override val layoutRes: Int
        get() = R.layout.activity_device_finder

    val adapter = ProductDAdapterV2()
    /**
     * On Android 12 and above the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions are
     * included; the same array drives both checkBluetoothPermissions and the grant request, so an
     * entry added here is checked and requested.
     */
    val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            permission.BLUETOOTH_SCAN,
            permission.BLUETOOTH_CONNECT,
            permission.BLUETOOTH_ADMIN,
            permission.BLUETOOTH,
            permission.BLUETOOTH_ADVERTISE
        )
    } else {
        arrayOf(permission.BLUETOOTH_ADMIN, permission.BLUETOOTH)
    }

    private var wifiListInfo: List<WifiInfoBean> = ArrayList()


    /**
     * Holds the listed devices; onResume resets it to empty and only updateProducts adds to it.
     */
    private val _productsFlow = MutableStateFlow<List<FindScanResultWrapper>>(emptyList())
    val productsFlow: StateFlow<List<FindScanResultWrapper>> = _productsFlow.asStateFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rcView.adapter = adapter
        binding.rcView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        EDBus.getInstance().setEDBusListener(this, this.javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // The list, the connection and the device cache are reset before every new scan, including
        // when the user comes back from WifiSettingActivity.
        _productsFlow.value = emptyList()
        ConnectManager.getInstance().disConnect()
        BLEManager.getInstance.refreshDeviceCache()
        startScanForDevices()
    }

    override fun onPause() {
        // Only the adapter is cleared here; the flow keeps its items until onResume empties it.
        adapter.clear()
        super.onPause()

    }

    private fun startScanForDevices() {
        findUUid = intent.getStringExtra("DeviceFinderBleUUID") ?: ""
        Log.i(TAG, "startScanForDevices: $findUUid")
        BLEManager.getInstance.setResultDeviceListener { result ->
            lifecycleScope.launch(Dispatchers.IO) {
                val foundItem = findProductByUuid(result.uuid)
                // A device not found in storage gets a new Product named by the hex of
                // manufacturer bytes 10 and 11, keyed by the scanned uuid.
                val product = foundItem?.copy() ?: Product(
                    productName = getLastTwoBytesAsHexString(result.manufacturerData),
                    searchUUID = result.uuid
                )
                // On the main thread, so results found together do not overwrite each other's.
                withContext(Dispatchers.Main) {
                    updateProducts(
                        product, getLastTwoBytesAsHexString(result.manufacturerData), result
                    )
                    // The adapter is given the whole current list on every result, not just the
                    // new item.
                    adapter.bindData(productsFlow.value)
                }
            }
        }
        BLEManager.getInstance.startScan(this)
    }

    /**
     * Loads every stored ProductLite row and returns the first whose searchUUID equals uuid
     * exactly, including case; null if none matches.
     */
    suspend fun findProductByUuid(uuid: String): Product? = withContext(Dispatchers.IO) {
        val listBase = DbLiteFactory.create<Product>(ProductLite::class.java).select()
        return@withContext listBase.firstOrNull { item ->
            val searchUUID = item.searchUUID
            searchUUID == uuid
        }
    }

    /**
     * A result is skipped if an entry already has the same searchUUID and a name containing
     * macName, ignoring case; with an empty macName, any entry with the same searchUUID counts as
     * a match.
     */
    fun updateProducts(product: Product, macName: String, result: ScanResultWrapper) {
        val currentProducts = _productsFlow.value
        val exists = currentProducts.any { item ->
            val isMatch = item.product?.searchUUID == product.searchUUID
            isMatch && (item.product?.productName?.contains(macName, true) == true)
        }
        if (!exists) {
            // The suffix tells apart devices that share a searchUUID, for example a stored name
            // "S1000" and bytes 0x1A 0x2B give "S1000 1A2B".
            val mProduct = product.copy(productName = "${product.productName ?: ""} $macName".trim())
            // Only devices whose searchUUID equals findUUid, ignoring case, are added; others are
            // dropped.
            if (findUUid.isNotEmpty() && mProduct.searchUUID?.lowercase(Locale.getDefault()) == findUUid.lowercase(Locale.getDefault())) {
                _productsFlow.value = (_productsFlow.value + FindScanResultWrapper(
                    mProduct,
                    result.device,
                    result.manufacturerId,
                    result.manufacturerData,
                    result.uuid
                )).distinctBy {
                    // If two entries share both searchUUID and name, distinctBy keeps the earlier
                    // one.
                    Pair(it.product?.searchUUID ?: "", it.product?.productName ?: "")
                }
            }
        }
    }

    // Formats bytes 10 and 11 of the manufacturer data as upper-case hex.
    fun getLastTwoBytesAsHexString(manufacturerData: ByteArray?): String {
        // Null data or fewer than 12 bytes gives an empty string, for example an 11-byte array
        // returns "".
        if (manufacturerData != null && manufacturerData.size >= 12) {
            val lastTwoBytes = manufacturerData.copyOfRange(10, 12)
            return lastTwoBytes.joinToString("") { "%02X".format(it) }
        }
        return ""
    }


    /**
     * Name and list position (the third argument) of the item tapped last.
     */
    var checkName: String = ""
    var checkIndex: Int = -1
    override fun onReady() {
        super.onReady()
        // A null item or null manufacturerData throws inside the try; the exception is only
        // logged, and because connect is called first, no loading dialog appears.
        adapter.onItemClickListener = { any, i, i2, view ->
            try {
                BLEManager.getInstance.refreshDeviceCache()
                BLEManager.getInstance.checkAndConnectDevice(
                    any!!.device, any.manufacturerId ?: 0x07E0, any.manufacturerData!!, any.uuid
                )

                checkName = any.product?.productName ?: ""
                checkIndex = i2
                loadDia2 = LoadDia(this, any.product?.productName ?: "")
                // This dialog stays until connectionStatusCodeUpdateListener reports success or
                // failure.
                loadDia2!!.show()
            } catch (e: Exception) {
                Log.e(TAG, "onReady: ", e)
            }
            true
        }
        requestBtPermission()
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun requestBtPermission() {
        // Only a warning; the permission flow still continues.
        if (!this.isBtGPSOpen) {
            "蓝牙未打开".showToast()
        }
        // Cancelling the prompt or denying any permission closes the screen; back press is
        // intercepted so the prompt cannot be dismissed otherwise.
        if (checkBluetoothPermissions()) {
            onPermissionGranted()
        } else {
            PromptDialog(this).title(R.string.search_device)
                .content(R.string.permission_bt_tips).canceledOnTouchOutsideEnable(false)
                .setOnConfirmClickListener {
                    OnPermission(this@DeviceFinderBleActivity).grant(object : Permission {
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
                }.setOnCancelClickListener {
                    finish()
                }.interceptBackPress(true).show()
        }
    }

    fun onPermissionGranted() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        Log.w(TAG, "---onPermissionGranted--")
        // With Bluetooth off, the user is asked to turn it on; cancelling closes the screen.
        if (!bluetoothAdapter.isEnabled) {
            PromptDialog(this).title(R.string.network_connect)
                .content(R.string.network_config_need_to_open_bluetooth)
                .canceledOnTouchOutsideEnable(false).setOnConfirmClickListener {
                    // The result is handled in onActivityResult with request code 105.
                    this@DeviceFinderBleActivity.openBluetoothActivityForResult(105)
                }.setOnCancelClickListener {
                    finish()
                }.interceptBackPress(true).show()
        } else {
            // If the application context is null, the method returns without starting the service.
            ConnectService.startConnect(HomeApplication.context ?: return)
        }
    }

    override fun commandUpdateListener(commandBean: CommandBean) {
        Log.w(
            TAG, "收到消息了 commandBean=" + EDUtils.getInstance()
                .bytes2HexString(commandBean.payload)
        )

    }

    override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {
        Log.i(TAG, "connectionStatusCodeUpdateListener: $connectionStatusCode")
        // Status codes other than ConnectSuccess and ConnectFailed are only logged.
        if (connectionStatusCode == ConnectionStatusCode.ConnectSuccess) {
            loadDia2?.dismiss()
            wifiListInfo = ArrayList()
            // Runs on the main dispatcher of lifecycleScope, so it is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                WifiSettingActivity.start(this@DeviceFinderBleActivity)
            }
        } else if (connectionStatusCode == ConnectionStatusCode.ConnectFailed) {
            loadDia2?.dismiss()
            Toast.makeText(this, "连接失败请重新尝试", Toast.LENGTH_SHORT).show()
            BLEManager.getInstance.refreshDeviceCache()
        }
    }

    fun checkBluetoothPermissions(): Boolean {
        // Returns false at the first permission not granted; true only when all are granted.
        for (permission in permissionList) {
            if (ContextCompat.checkSelfPermission(
                    this, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult:requestCode${requestCode}, resultCode${resultCode}")
        // Whatever the result code, the whole permission and Bluetooth check runs again, so the
        // enable prompt reappears if Bluetooth is still off.
        if (requestCode == 105) {
            requestBtPermission()
        }
    }

    override fun permissionUpdateListener(permissionBean: PermissionBean) {

    }

    companion object {
        /**
         * searchUUID becomes the DeviceFinderBleUUID extra that startScanForDevices reads as
         * findUUid.
         */
        fun start(context: Context, searchUUID: String) {
            val intent = Intent(context, DeviceFinderBleActivity::class.java)
            intent.putExtra("DeviceFinderBleUUID", searchUUID)
            context.startActivity(intent)
        }
    }
}
