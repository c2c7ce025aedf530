/*
 * Lists the Wi-Fi networks a connected device reports and hands the chosen one back to the caller.
 * onReady registers this activity on the event bus, shows the refresh spinner and sends a
 * nearby-network query. Each reply with command index 148 is decoded by parseWifiData into a
 * WifiInfoBean and added to the list on a lifecycle coroutine, which also stops the spinner.
 * Pull-to-refresh clears the list and sends the query again. A tapped row, or an OK result from
 * OtherWifiActivity, becomes this screen's result and the screen finishes.
 */
package com.dormerio.s1000a.ui.wifiPair

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.command.CommandManager
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.product_connect.utile.EDUtils
import com.dormerio.s1000a.adapter.WifiSecurityAdapter
import com.dormerio.s1000a.databinding.ActivityChooseWifiBinding
import com.dormerio.s1000a.helper.sendCmd
import com.dormerio.s1000a.model.WifiInfoBean
import com.dormerio.s1000a.ui.base.BaseActivity
import java.io.Serializable
import java.nio.charset.Charset
import kotlinx.coroutines.launch

class ChooseWifiSecurityActivity : BaseActivity<ActivityChooseWifiBinding>(), EDBusListener {
    override val layoutRes: Int
        get() = com.dormerio.s1000a.R.layout.activity_choose_wifi
    override val titleRes: Int
        get() = com.dormerio.s1000a.R.string.wi_fi_network_configuration

    /**
     * Created in onReady; until then every adapter?. call does nothing.
     */
    private var adapter: WifiSecurityAdapter? = null
    /**
     * Assigned in onReady; launching before that throws UninitializedPropertyAccessException.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    override fun onReady() {
        super.onReady()
        EDBus.instance.setEDBusListener(this, javaClass.simpleName)
        adapter = WifiSecurityAdapter()
        binding.rvTimedShutdown.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvTimedShutdown.adapter = adapter
        adapter?.bindData(null)
        adapter?.setOnItemClickListener { v, index, row, col ->
            // 设置返回数据
            val intent = android.content.Intent().apply {
                // The cast is to a nullable type, so a null item is passed on as null.
                putExtra("selected_wifi", v as Serializable?)
            }
            setResult(RESULT_OK, intent)
            finish()
            true
        }

        // Only a 148 reply clears the spinner, so it keeps turning if no reply arrives.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The list is cleared first so replies to the new query do not sit beside the old
            // rows.
            adapter?.clear()
            CommandManager.instance.queryNearbyWifiList().sendCmd()
        }
        //获取用户设备WIFI列表
        CommandManager.instance.queryNearbyWifiList().sendCmd()

        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            Log.i(TAG, "resultLauncher: "+result.resultCode)
            // Only an OK result is forwarded, and whatever data OtherWifiActivity returned becomes
            // this screen's result.
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }

        binding.startHideWifi.setOnClickListener {
            val intent = Intent(this, OtherWifiActivity::class.java)
            resultLauncher.launch(intent)
        }

    }


    override fun commandUpdateListener(commandBean: CommandBean) {
        // Every other command index is ignored.
        when (commandBean.commandIndex) {
            148 -> {
                Log.w(TAG, "收到消息了1234=${EDUtils.instance.bytes2HexString(commandBean.payload)}")
                val data = commandBean.payload
                val wifiInfo = parseWifiData(data)
                // lifecycleScope uses the main dispatcher, so the adapter and spinner are touched
                // on the UI thread whichever thread delivered the command.
                lifecycleScope.launch {
                    adapter?.notifyItemInserted(wifiInfo)
                    binding.swipeRefreshLayout.isRefreshing = false
                }

            }
        }
    }


    /**
     * The payload is one length byte L, then L-9 SSID bytes, signal, group and type bytes, and six
     * MAC bytes, L+1 bytes in all. With L=20, the SSID is indices 1 to 11, signal is 12, group 13
     * and type 14, and the MAC is 15 to 20. L=9 gives an empty SSID. An L below 9 makes
     * copyOfRange throw, and so does a payload shorter than L+1.
     */
    private fun parseWifiData(data: ByteArray): WifiInfoBean {
        var index = 0

        // 长度字节，表示其后的数据长度
        val ssidLength = data[index++].toInt() and 0xFF
        val end = ssidLength + 1

        // SSID 之后还有 9 个字节：信号强度、安全类别、安全类型和 6 字节 MAC 地址
        val ssidEnd = end - 9

        // 读取 SSID
        val ssidAr = data.copyOfRange(index, ssidEnd)
        println(
            "SSID in hex: ${ssidAr.joinToString("") { "%02X".format(it) }}"
        )

        // The SSID bytes are decoded in reverse order, so the last byte received becomes the first
        // character. ssidAr keeps the order as received.
        val reversed = data.copyOfRange(index, ssidEnd).reversedArray()
        index = ssidEnd

        val ssid = String(reversed, Charset.forName("UTF-8"))

        // 信号强度
        val signalStrength =  data[index++].toInt() and 0xFF

        // 安全类别
        val securityGroup =  data[index++].toInt() and 0xFF
        Log.i(TAG, "parseWifiData:  securityGroup=${securityGroup}" )
        // 安全类型
        val securityType =  data[index++].toInt() and 0xFF
        Log.i(TAG, "parseWifiData:  security=${securityType}" )


        //解析安全类型
        val signalType = when (securityType and 0xFF) {
            0x00 -> "NONE"
            0x01 -> "WEP40"
            0x02 -> "WEP104"
            0x03 -> "WPA"
            0x04 -> "WPA2"
            0x05 -> "WPA_WPA2"
            0x06 -> "WPA3_SAE"
            0x07 -> "WPA3_SAE_WPA2"
            0x08 -> "ERROR"
            else -> "UNKNOWN"
        }
        // MAC 地址
        val macAddress = data.copyOfRange(index, index + 6)
        index += 6

        //解析路由MAC地址
        val reversedMac = data.copyOfRange(index-6, index).reversedArray()

        val macString = StringBuilder()
        for (i in reversedMac.indices) {
            if (i > 0) macString.append(":")
            // 将字节转换为正数并格式化为两位大写十六进制字符串
            macString.append(String.format("%02X", reversedMac[i].toInt() and 0xFF))
        }

        // The bean carries both the raw and the decoded form of the SSID and of the MAC.
        return WifiInfoBean(
            len = ssidLength.toByte(),
            ssid = ssidAr,
            ssidAfter = ssid,
            signalStrength,
            securityGroup,
            securityType,
            securityText = signalType,
            macAddress,//mac地址
            macString.toString()//mac地址
        )

    }


    companion object {
        /**
         * This uses a plain startActivity, so no selection result comes back to the caller's
         * context.
         */
        fun start(context: Context, wifiListInfo: List<WifiInfoBean>) {
            val starter = Intent(context, ChooseWifiSecurityActivity::class.java)
            context.startActivity(starter)
        }
    }


    /**
     * Opens another instance of this same screen on top of the current one.
     */
    fun onShowWifiListClick(view: View) {
        startActivity(android.content.Intent(this, ChooseWifiSecurityActivity::class.java))
    }

    /**
     * Connection and permission updates arrive through the bus but are not acted on.
     */
    override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {

    }

    override fun permissionUpdateListener(permissionBean: PermissionBean) {

    }

}
