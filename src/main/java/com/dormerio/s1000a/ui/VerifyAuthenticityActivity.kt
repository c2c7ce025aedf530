/*
 * Shows an authenticity screen for the connected product, with its name, Wi-Fi MAC and image, and
 * swaps in the English badge image when the language is not Chinese. DeviceInfoViewModel comes
 * from a ViewModelProvider owned by the HomeApplication instance, so this screen shares that model
 * with every other screen that fetches it the same way. Name, image and MAC are read once in
 * onReady. After that, only the queryLiveData observer reacts, and it closes the screen when the
 * device marks this feature as Bluetooth-only and the current input does not qualify.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.bumptech.glide.Glide
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.s1000a.R
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityVerifyAuthenticityBinding
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.utils.LanguageUtil
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel

class VerifyAuthenticityActivity : BaseActivity<ActivityVerifyAuthenticityBinding>(),
    EDBusListener {

    override val layoutRes = R.layout.activity_verify_authenticity

    override val titleRes = R.string.dormerio_uppercase

    private lateinit var viewModel: DeviceInfoViewModel

    /**
     * Holds the latest onlyBluetoothEnable list from queryLiveData. It stays null until the first
     * emission.
     */
    private var onlyBluetoothEnableList: List<String>? = null

    /**
     * Set by the observer to inputIndex == 1 && selectedIndex == 0. When true, the screen stays
     * open even if the feature is Bluetooth-only.
     */
    private var isBtInput = false

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VerifyAuthenticityActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onReady() {
        super.onReady()
        // The application-owned store keeps this model alive beyond the activity.
        viewModel = ViewModelProvider(application as HomeApplication, AndroidViewModelFactory.getInstance(application))[DeviceInfoViewModel::class.java]

        if (!LanguageUtil.isZh()) {
            binding.ivVerify.setImageResource(R.mipmap.verify_authenticity_official_certification_en)
        }
        binding.tvVerifyAuthenticityName.text = String.format(
            getString(R.string.product_name),
            WlanUtils.getInstance().connectedProduct?.productName
                ?: ""
        )

        // Reads only the current value, so null is passed if no query has arrived yet. This text
        // is not refreshed when queryLiveData emits later.
        binding.tvVerifyAuthenticityMac.text = String.format(
            getString(R.string.mac_identifier),
            viewModel.queryLiveData.value?.deviceInfo?.wifiMac
        )
        val product = WlanUtils.getInstance().connectedProduct
        Glide.with(binding.ivProductImg).load(product?.productImageLink).into(binding.ivProductImg)

        // Closes the screen only when the list contains "VerifyAuthenticity" and isBtInput is
        // false. For example, inputIndex 2 finishes the activity, while inputIndex 1 with
        // selectedIndex 0 keeps it open.
        viewModel.queryLiveData.observe(this) {
            onlyBluetoothEnableList = it.onlyBluetoothEnable
            val inputSource = it.inputSource.inputIndex
            isBtInput =
                (inputSource == 1) && (it.inputSource.selectedIndex == 0)
            if (onlyBluetoothEnableList != null && onlyBluetoothEnableList?.contains("VerifyAuthenticity") == true && !isBtInput) {
                finish()
            }
        }

    }

    /**
     * These bus callbacks are empty, so the screen reacts only through queryLiveData.
     */
    override fun commandUpdateListener(commandBean: CommandBean) {

    }

    override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {

    }

    override fun permissionUpdateListener(permissionBean: PermissionBean) {

    }
}
