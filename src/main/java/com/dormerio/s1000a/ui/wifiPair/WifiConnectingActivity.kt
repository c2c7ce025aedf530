/*
 * Shows the progress of the device joining Wi-Fi, driven by messages from the EDBus. onReady
 * registers this activity as a listener and starts in the connecting state with the product's
 * image. When a command with index 147 arrives, its first payload byte switches the bound flags
 * and prompt to connected (3) or failed (4). Back, done and reconnect all close the screen, and
 * only the connected state also opens MasterActivity.
 */
package com.dormerio.s1000a.ui.wifiPair

import android.content.Context
import android.content.Intent
import android.view.View

import com.bumptech.glide.Glide
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.product_connect.utile.EDUtils
import com.dormerio.s1000a.R
import com.dormerio.s1000a.connect.ProductManager
import com.dormerio.s1000a.databinding.ActivityWifiConnectingS300Binding
import com.dormerio.s1000a.ui.MasterActivity
import com.dormerio.s1000a.ui.base.BaseActivity

class WifiConnectingActivity : BaseActivity<ActivityWifiConnectingS300Binding>(), EDBusListener {
    override val layoutRes = R.layout.activity_wifi_connecting_s300
    /**
     * Read once when the activity is constructed, so the title is empty if no product is connected
     * at that moment.
     */
    override var titleStr = ProductManager.instance.connectedProduct?.productName ?: ""
    override fun onReady() {
        // The listener is registered under this class's simple name, so each instance of this
        // screen uses the same key.
        EDBus.instance.setEDBusListener(this, this.javaClass.simpleName)
        // The connecting and connected flags together select one of three layout states: in
        // progress, success or failure.
        binding.connecting = true
        binding.connected = false
        binding.prompt = getString(R.string.connecting_to_wi_fi)
        Glide.with(binding.ivConver)
            .load(ProductManager.instance.connectedProduct?.productImageLink)
            .into(binding.ivConver)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes this screen first; after a successful connection the user
        // is then sent on to MasterActivity rather than back to the pairing flow.
        if (binding.connected == true)
            startActivity(MasterActivity::class.java)
    }

    fun onDoneClick(view: View) {
        startActivity(MasterActivity::class.java)
        onBackPressed()
    }

    /**
     * After a failure, closing this screen returns the user to the previous step to try again.
     */
    fun onReconnectClick(view: View) {
        onBackPressed()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WifiConnectingActivity::class.java))
        }
    }

    override fun commandUpdateListener(commandBean: CommandBean) {
        // Wi-Fi connection status report
        if (commandBean.commandIndex == 147) {
            // Only the first payload byte is read; any value other than 3 or 4 leaves the screen
            // in its current state.
            when (EDUtils.instance.getByteValue(commandBean.payload, 0)) {
                3 -> {
                    //WiFi 帐户密码正确，WiFi 已连接上。
                    binding.connecting = false
                    binding.connected = true
                    binding.prompt = getString(R.string.you_are_now_connected_to_wi_fi)
                }

                4 -> {
                    //WiFi 帐户密码不正确，WiFi 无法连接。
                    binding.connecting = false
                    binding.connected = false
                    binding.prompt = getString(R.string.connected_to_wi_fi_fail)
                }
            }
        }
    }

    override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {

    }

    override fun permissionUpdateListener(permissionBean: PermissionBean) {

    }
}
