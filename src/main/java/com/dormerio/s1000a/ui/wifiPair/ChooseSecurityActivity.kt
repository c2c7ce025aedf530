/*
 * Shows a fixed vertical list of Wi-Fi security options and, when a row is tapped, returns that
 * option's code to the caller as an activity result and closes. onReady builds the list, binds it
 * to the adapter and installs the click handler, while the three bus callbacks do nothing.
 */
package com.dormerio.s1000a.ui.wifiPair

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.s1000a.adapter.SecurityAdapterWlan
import com.dormerio.s1000a.databinding.ActivityChooseSercuityBinding
import com.dormerio.s1000a.model.v2Model.SecurityDataV2
import com.dormerio.s1000a.ui.base.BaseActivity

class ChooseSecurityActivity : BaseActivity<ActivityChooseSercuityBinding>(), EDBusListener {
    override val layoutRes: Int
        get() = com.dormerio.s1000a.R.layout.activity_choose_sercuity
    override val titleRes: Int
        get() = com.dormerio.s1000a.R.string.security_type

    /**
     * Backing list for the adapter; it stays empty until onReady fills it.
     */
    private val dataSe = mutableListOf<SecurityDataV2>()
    private val seAdapter by lazy { SecurityAdapterWlan() }

    override fun onReady() {
        super.onReady()
        val none = SecurityDataV2(0,"None",true)
        val wEP40 = SecurityDataV2(1,"WEP40")
        val wEP104 = SecurityDataV2(2,"WEP104")
        val wPA = SecurityDataV2(3,"WPA")
        val wPA_WPA2= SecurityDataV2(4,"WPA_WPA2")
        val wPA2 = SecurityDataV2(5,"WPA2")
        val wPA3_SAE =SecurityDataV2(6,"WPA3_SAE")
        val wPA3_SAE_WPA2 =SecurityDataV2(7,"WPA3_SAE_WPA2")
        val eRROR = SecurityDataV2(8,"ERROR")
        // Entries go in by ascending type, so each entry's list position equals its type code,
        // from 0 to 7.
        dataSe.add(none)
        dataSe.add(wEP40)
        dataSe.add(wEP104)
        dataSe.add(wPA)
        dataSe.add(wPA_WPA2)
        dataSe.add(wPA2)
        dataSe.add(wPA3_SAE)
        dataSe.add(wPA3_SAE_WPA2)

        binding.rvTimedShutdown.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        binding.rvTimedShutdown.adapter = seAdapter
        seAdapter.bindData(dataSe)
        // Position 0 is the None entry, the first one added.
        seAdapter.current(0)
        // Any tap ends the screen; the handler returns true after building the result.
        seAdapter.setOnItemClickListener { v, index, row, col ->
            // 设置返回数据
            val intent = android.content.Intent().apply {
                // Returns type + 1, so None (0) yields 1 and WPA3_SAE_WPA2 (7) yields 8. A null item
                // yields 0, one below every listed code.
                putExtra("selected_security", (v?.type?:-1) + 1)
            }
            // The result is set before finish() so the caller's result callback receives the
            // selected_security extra.
            setResult(RESULT_OK, intent)
            finish()
            true
        }
    }

    override fun commandUpdateListener(commandBean: CommandBean) {

    }

    override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {

    }

    override fun permissionUpdateListener(permissionBean: PermissionBean) {

    }

}
