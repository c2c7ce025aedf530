/*
 * Lets the user pick a Wi-Fi network, its security type and a password for the connected product,
 * then sends these settings as a device command and opens the connecting screen. Both pickers
 * return through one shared result launcher. It fills either wifiInfo for a scanned network or
 * hideWifiName for a hidden one, and setting one clears the other. refreshPasser fills the
 * password field from a local store keyed by the shown network name, and a text watcher recolours
 * the next button by password length. onReady must run first, because it registers the launcher,
 * and onNextClick checks the name and password before anything is sent.
 */
package com.dormerio.s1000a.ui.wifiPair

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.command.CommandManager
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.PasserAdapter
import com.dormerio.s1000a.adapter.SecurityAdapterWlan
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.compat.toJson
import com.dormerio.s1000a.connect.ProductManager
import com.dormerio.s1000a.databinding.ActivityWifiSettingBinding
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.event.DeviceReconnectionEvent
import com.dormerio.s1000a.helper.sendCmd
import com.dormerio.s1000a.model.Passer
import com.dormerio.s1000a.model.PasserLite
import com.dormerio.s1000a.model.WifiInfoBean
import com.dormerio.s1000a.model.v2Model.SecurityDataV2
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.ui.dialog.CommonWarningSingerDialog
import com.selvavia.dblite.DbLiteFactory
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Registers itself as an EDBus listener under its simple class name in onReady, and the three
 * listener callbacks below do nothing.
 */
class WifiSettingActivity : BaseActivity<ActivityWifiSettingBinding>(), EDBusListener {

    override val layoutRes: Int = R.layout.activity_wifi_setting
    /**
     * A DeviceReconnectionEvent arriving on the app event bus closes this screen.
     */
    override val busEvent = Event(DeviceReconnectionEvent::class.java) {
        finish()
    }

    private val adapter by lazy { PasserAdapter() }

    private val seAdapter by lazy { SecurityAdapterWlan() }

    /**
     * Set only when the picker returns a hidden network name, and while it is non-null onNextClick
     * sends the hidden-network command.
     */
    private var hideWifiName : String? = null

    override var titleStr: String = ""

    /**
     * Security options indexed by the integer the security picker returns, so securityData holds a
     * list position, not the code stored in the entry.
     */
    private var dataSe: MutableList<SecurityDataV2> = ArrayList()


    /**
     * The title is the connected product's name, read once when the activity object is built, or
     * empty when no product is connected.
     */
    init {
        titleStr = ProductManager.instance.connectedProduct?.productName ?: ""
    }

    /**
     * Set only by the password watcher, and true only when the trimmed password has at least eight
     * characters.
     */
    private var isEnabled: Boolean = false

    override fun onReady() {
        EDBus.instance.setEDBusListener(this, this::class.java.simpleName)
        // Position 0 holds code 9 with an empty name, so position n carries code n-1 for n from 1
        // to 9; for example, a picker result of 5 shows WPA_WPA2.
        dataSe.add(SecurityDataV2(9, ""))
        dataSe.add(SecurityDataV2(0, "None"))
        dataSe.add(SecurityDataV2(1, "WEP40"))
        dataSe.add(SecurityDataV2(2, "WEP104"))
        dataSe.add(SecurityDataV2(3, "WPA"))
        dataSe.add(SecurityDataV2(4, "WPA_WPA2"))
        dataSe.add(SecurityDataV2(5, "WPA2"))
        dataSe.add(SecurityDataV2(6, "WPA3_SAE"))
        dataSe.add(SecurityDataV2(7, "WPA3_SAE_WPA2"))
        dataSe.add(SecurityDataV2(8, "ERROR"))

        //连接的设备的通用Image
        Glide.with(binding.ivProduct).load(ProductManager.instance.connectedProduct?.productImageLink)
            .into(binding.ivProduct)
        // Starting state: list and security panels hidden, password masked, hidden mode off, and
        // the name showing the placeholder text that onNextClick later compares against.
        binding.showWifiList = false
        binding.showPasser = false
        binding.isHideWifi = false
        binding.showSe = false
        binding.seTypeName = "None"
        binding.wifiPass = ""
        binding.edtPasser.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.wifiName = getString(R.string.please_select_add_wifi)
        binding.rcView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter
        // Choosing a scanned entry replaces the shown name and reloads any stored password for
        // that name.
        adapter.setOnItemClickListener {
            //选中某个Wifi名，更新密码框
            binding.wifiName = it?.displaySSID ?: ""
            refreshPasser()
            binding.showWifiList = false
        }
        binding.reSe.setOnClickListener {
            //加密模式框的显示
            onShowSe()
        }
        binding.edtPasser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads binding.wifiPass rather than the editable. A value that is empty, blank or
            // shorter than eight characters after trimming turns the button grey; for example, "
            // abc1234 " trims to seven characters and stays disabled.
            override fun afterTextChanged(editable: Editable?) {
                if (binding.wifiPass.isNullOrEmpty() || binding.wifiPass?.trim()?.isEmpty() == true) {
                    binding.next.setBackgroundRectColor("#666666")
                    isEnabled = false
                    return
                }
                if (binding.wifiPass!!.trim().length < 8) {
                    binding.next.setBackgroundRectColor("#666666")
                    isEnabled = false
                } else {
                    binding.next.setBackgroundRectColor(Color.parseColor("#67ACE4"))
                    isEnabled = true
                }
            }
        })
        // Looks up a saved password for the placeholder name shown at start.
        refreshPasser()
        // Registered inside onReady before any picker can be launched; resultLauncher is lateinit,
        // so both picker methods depend on this step having run.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A returned scanned network drops any hidden name, so only the scanned branch
                    // of onNextClick will run.
                    val info =
                        result.data?.getSerializableExtra("selected_wifi") as? WifiInfoBean

                    if (info != null) {
                        wifiInfo = info
                        hideWifiName = null
                        binding.wifiName = info.ssidAfter
                    }
                    // getIntExtra falls back to 0 when the extra is absent, so any result carrying
                    // data updates the security index; resultSe is null only when no data came
                    // back at all.
                    val resultSe = result.data?.getIntExtra("selected_security", 0)

                    if (resultSe != null) {
                        binding.seTypeName = dataSe[resultSe].typeName
                        securityData = resultSe
                    }
                    // A hidden name clears the scanned network, turns hidden mode on and resets
                    // the shown label to None without changing securityData.
                    val hideWifiNameStr = result.data?.getStringExtra("hide_wifi_name")
                    Log.i(TAG, "resultLauncher: "+hideWifiNameStr)
                    if(hideWifiNameStr!=null){
                        hideWifiName = hideWifiNameStr
                        wifiInfo = null
                        binding.wifiName = hideWifiName
                        binding.isHideWifi = true
                        binding.seTypeName = "None"
                    }
                }
            }
    }

    /**
     * Clears the password first, so the field stays empty when no stored entry matches. The store
     * is queried by the current name on the IO scheduler, and empty results are filtered out so
     * nothing is emitted. Otherwise the first match's trimmed password is set on the main thread,
     * and the subscription is tracked through disposable.
     */
    private fun refreshPasser() {
        binding.wifiPass = ""
        val observable = Observable.just(
            DbLiteFactory.create(
                PasserLite::class.java
            )
        )
            .map {
                it.select(Passer(binding.wifiName))
            }
            .doOnNext {
                Logger.t(TAG).v("pass:${it.toJson()}")
            }
            .filter {
                it.isNotEmpty()
            }
            .map {
                it.first()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithDisposable(disposable) {
            binding.wifiPass = it.pass?.trim()
        }
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var wifiInfo: WifiInfoBean? = null
    /**
     * Security index from the picker. It starts at 1, so onNextClick's greater-than-1 check does
     * not ask for a password until another type is chosen.
     */
    private var securityData = 1
    //点击wifiname的选择按钮
    fun onShowWifiListClick(view: View) {
        val intent = Intent(this, ChooseWifiSecurityActivity::class.java)
        resultLauncher.launch(intent)
    }

    //点击隐藏wifi的选择按钮
    fun isHideWifi(view: View) {
        // Flips hidden-network mode; the !! relies on onReady having set isHideWifi.
        binding.isHideWifi = !binding.isHideWifi!!
    }

    //加密方式
    fun onShowSe() {
        val intent = Intent(this, ChooseSecurityActivity::class.java)
        resultLauncher.launch(intent)
    }

    //眼睛的切换
    fun onEyeClick(view: View) {
        // Switches between plain and masked text, then puts the cursor back at the end of the
        // field.
        binding.showPasser = !binding.showPasser!!
        binding.edtPasser.transformationMethod =
            if (binding.showPasser!!) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        binding.edtPasser.setSelection(binding.edtPasser.text.length)
    }

    //点击下一步的点击事件
    fun onNextClick(view: View) {
        Log.i(TAG, "onNextClick: wifiName" + (binding.wifiName == getString(R.string.please_select_add_wifi)))
        Log.i(TAG, "onNextClick: wifiPass" + (binding.wifiPass == null || binding.wifiPass?.isEmpty() == true))
        Log.i(TAG, "onNextClick: hideWifiName" + hideWifiName)
        Log.i(TAG, "onNextClick: securityData" + securityData)

        //未选择WIFI名时弹出提示
        if (binding.wifiName == getString(R.string.please_select_add_wifi)) {
            CommonWarningSingerDialog(this).apply {
                setTitle(getString(R.string.tip))
                setDesc(getString(R.string.please_select_add_wifi))
                setConfirm(getString(R.string.sure))
                setConfirmListener {
                    dismiss()
                }
                XPopup.Builder(this@WifiSettingActivity)
                    .dismissOnBackPressed(true)
                    .asCustom(this)
                    .show()
            }
            return
        }

        //密码为空时弹出提示
        if ((binding.wifiPass == null || binding.wifiPass?.isEmpty() == true) && securityData > 1) {
            CommonWarningDialog(this).apply {
                setTitle(getString(R.string.tip))
                setDesc(getString(R.string.psd_input_tip))
                setConfirm(getString(R.string.sure))
                setConfirmListener {
                    dismiss()
                }
                XPopup.Builder(this@WifiSettingActivity)
                    .dismissOnBackPressed(true)
                    .asCustom(this)
                    .show()
            }
            return
        }

        // At most one branch runs on one tap: picking a scanned network clears any hidden name,
        // and returning a hidden name clears the scanned network.
        if (wifiInfo != null) {
            //选择的wifi 不为空的时候
            CommandManager
                .instance.setDeviceWifi(
                    1,
                    wifiInfo!!.ssid,
                    wifiInfo!!.rssi,
                    wifiInfo!!.securityGroup,
                    wifiInfo!!.security,
                    wifiInfo!!.mac,
                    binding.wifiPass!!
                )
                .sendCmd()
            // Opens the connecting screen but leaves this screen on the back stack, whereas the
            // hidden branch below finishes it.
            WifiConnectingActivity.start(this)
        }

        if (hideWifiName != null) {
            // The hidden SSID is sent as its UTF-8 bytes in reversed order, with signal 0, group
            // 1, a six-byte MAC filled with zeros and the chosen security index.
            val ssidOld = hideWifiName!!.toByteArray().reversedArray()
            // ssidAfter is taken from the password field and replaced by an empty string when
            // securityData is 1.
            val ssidAfter = binding.wifiPass.toString();
            val macOne = ByteArray(6) { i ->
                0
            }
            CommandManager
                .instance.setDeviceWifi(3, ssidOld, 0, 1, securityData, macOne, if (securityData == 1) "" else ssidAfter )
                .sendCmd();
            WifiConnectingActivity.start(this)
            finish()
        }

    }


    /**
     * Callbacks required by EDBusListener; none of them react to commands, connection status or
     * permission changes here.
     */
    override fun commandUpdateListener(commandBean: CommandBean) {
    }

    override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {

    }

    override fun permissionUpdateListener(permissionBean: PermissionBean) {

    }

    companion object {
        private const val WIFI_LIST = "wifi_list"
        private const val HIDE_WIFI_NAME = "hide_wifi_name"
        /**
         * Starts this screen with no extras, so it opens in its starting state.
         */
        fun start(context: Context) {
            Log.i("WifiSettingActivity", "start: ")
            context.startActivity(Intent(context, WifiSettingActivity::class.java))
        }
    }

}
