/*
 * Shows the device settings screen. Its rows are built from the feature list in each query result
 * of a view model kept in the application's store. Tapping a row opens a sub-screen, shows a
 * confirmation dialog, or sends a command to the connected device. onCreate wires the observers,
 * and onReady sets up the header, the list adapter and the click handlers. Commands go out through
 * clintSend on an IO coroutine, and a successful settings reply after a requested reset closes the
 * screen. Each query result also starts a firmware update lookup, whose link is stored in the view
 * model for the update icon and dialog.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.product_connect.base.BaseData
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.SettingAdapter
import com.dormerio.s1000a.adapter.manager.LinearLayoutManager
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivitySettingBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson
import com.dormerio.s1000a.model.SettingBean
import com.dormerio.s1000a.model.v2Model.FirmwareVersionBean
import com.dormerio.s1000a.ota.OtaRepository
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.utils.AppStoreUtils
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.dormerio.s1000a.widget.dialog.VerifyLoadingDialog
import com.dormerio.s1000a.widget.dialog.WlanOtaDialog
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    /**
     * Rows are rebuilt on every query result. mutableSetOf keeps insertion order, and that order
     * decides how rows sharing an index are placed after sorting.
     */
    private val settingList = mutableSetOf<SettingBean>()
    /**
     * Holds the feature keys that only work on Bluetooth input. It is copied from each query
     * result and compared with a row's onlyBluetoothEnable tag on click. It is null until the
     * first result, so no row is gated before then.
     */
    private var onlyBluetoothEnableList: List<String>? = null
    /**
     * True only when inputIndex is 1 and selectedIndex is 0 in the latest query result's input
     * source.
     */
    private var isBtInput = false
    /**
     * Feature key whose presence in supportedFeatures is posted to resetNameEnable on each query
     * result.
     */
    private val RESET_DEVICE_NAME = "resetDeviceName"
    lateinit var viewModel: DeviceInfoViewModel
    /**
     * Set only when the user confirms a factory restore. The settings reply observer closes the
     * screen only while this is true.
     */
    private var setReset = false
    /**
     * Read once when the activity is constructed, so the cover image reflects the product
     * connected at that moment.
     */
    private val coverUrl = WlanUtils.getInstance().connectedProduct?.productImageLink
    lateinit var adapter: SettingAdapter
    private val settingLayoutRes: Int = R.layout.activity_setting
    override fun getLayoutRes(): Int {
        return settingLayoutRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application is passed as the ViewModelStoreOwner, so this DeviceInfoViewModel lives
        // in the application's store. Any screen asking the same owner gets the same instance, and
        // it outlives this activity.
        viewModel =
            ViewModelProvider(
                application as HomeApplication,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application),
            )[DeviceInfoViewModel::class.java]
        // Must run after viewModel is assigned, because it binds and observes it.
        createObserve()
    }

    override fun onReady() {
        Glide.with(binding.ivProduct)
            .load(coverUrl)
            .into(binding.ivProduct)
        binding.tvTitle.text = getString(R.string.settings)
        binding.tvRightTip.text = getString(R.string.rate_this_app)
        binding.tvRightTip.setOnClickListener {
            XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .asCustom(
                    CommonWarningDialog(this).apply {
                        setTitle(getString(R.string.rate_this_app))
                        setDesc(getString(R.string.write_review_content))
                        setConfirm(getString(R.string.write_review))
                        setConfirmListener {
                            AppStoreUtils.goAppStore()
                        }
                    },
                ).show()
        }
        // The adapter receives the current rows once here. Later query results rebind it only
        // while its data is still empty.
        adapter = SettingAdapter()
        binding.rvSettingList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvSettingList.adapter = adapter
        adapter.bindData(settingList.toMutableList())
        // Rows are matched by display name against localized strings, so each SettingBean name
        // must equal the getString result checked here. Every path returns true, marking the click
        // as handled.
        adapter.setOnItemClickListener { bean, _, _, _ ->
            if (onlyBluetoothEnableList?.contains(bean?.onlyBluetoothEnable) == true && !isBtInput) {
                XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        CommonWarningDialog(this).apply {
                            setTitle(getString(R.string.tip))
                            setDesc(getString(R.string.warm_tips_not_bt))
                            setConfirm(getString(R.string.sure))
                            setConfirmListener {
                            }
                        },
                    ).show()
                return@setOnItemClickListener true
            }
            when (bean?.name) {
                getString(R.string.smart_light) -> {
                    SmartLightActivity.start(this)
                }
                getString(R.string.bluetooth_settings) -> {
                    BluetoothSetupActivity.start(this)
                }
                getString(R.string.hd_audio_codec) -> {
                    HdAudioCodecActivity.start(this)
                }
                getString(R.string.dual_device_connect) -> {
                    DualDeviceConnectActivity.start(this@SettingActivity)
                }
                getString(R.string.prompt_tone) -> {
                    PromptToneActivity.start(this)
                }
                getString(R.string.timed_shutdown) -> {
                    TimedShutdownActivity.start(this)
                }
                getString(R.string.restore_factory) -> {
                    XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asCustom(
                            CommonWarningDialog(this).apply {
                                setTitle(getString(R.string.restore_factory))
                                setDesc(getString(R.string.restore_factory_content_on))
                                setConfirm(getString(R.string.sure))
                                setCancel(getString(R.string.cancel))
                                setConfirmListener {
                                    // Set before the command is sent, so the reply handled in
                                    // createObserve can be tied to this reset.
                                    setReset = true
                                    clintSend(
                                        SoundEffectWithJson.SoundEffectHelper.resetSetting(),
                                    )
                                }
                            },
                        ).show()
                }
                getString(R.string.shutdown) -> {
                    XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asCustom(
                            CommonWarningDialog(this).apply {
                                setTitle(getString(R.string.shutdown))
                                setDesc(getString(R.string.dig_shutdown))
                                setConfirm(getString(R.string.sure))
                                setCancel(getString(R.string.cancel))
                                setConfirmListener {
                                    // Sends the shutdown command without setting setReset, so its
                                    // reply never closes the screen.
                                    clintSend(
                                        SoundEffectWithJson.SoundEffectHelper.shutdown(),
                                    )
                                }
                            },
                        ).show()
                }
                getString(R.string.check_the_authenticity) -> {
                    onQualityProducts()
                }
                getString(R.string.idle_shutdown) -> {
                    IdleShutdownActivity.start(this)
                }
                getString(R.string.bt_connect_log_title) -> {
                    BluetoothPairingRecordActivity.start(this)
                }
                getString(R.string.input_source_setting) -> {
                    SettingInputSourceActivity.start(this)
                }
                getString(R.string.menu_manual) -> {
                    // A null manual link does nothing, while an empty one shows a toast instead of
                    // opening the manual page.
                    WlanUtils.getInstance().connectedProduct?.productManualLink?.let {
                        if (it.isNotEmpty()) {
                            startActivity(
                                ManualActivity::class.java,
                                "BUNDLE_WEB_URL",
                                it,
                                "BUNDLE_TOOLBAR_TITLE",
                                getString(R.string.user_manual),
                                "BUNDLE_TOOLBAR_SUB_TITLE",
                                getString(R.string.support_devices),
                            )
                        } else {
                            toast(R.string.there_is_no_manual_for_this_product)
                        }
                    }
                }
                getString(R.string.control_settings) -> {
                }
            }
            true
        }

        binding.ivRight.setOnClickListener {
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Shows the host of the current client connection, read once when the screen is set up.
        binding.wifiIp.text = HomeApplication.clientManager.client?.host

        binding.ivBinUpdate.setOnClickListener {
            // Opens the update dialog without query data. Confirming sends startOta only if the
            // OTA lookup in createObserve has already stored a firmware link.
            showOTA(true, {
                viewModel.firmwareLinkUrl.value?.let {
                    clintSend(SoundEffectWithJson.SoundEffectHelper.startOta(it))
                }
            }, null)
        }
    }

    /**
     * Created on first use, so the dialog is built only when authenticity verification is
     * requested.
     */
    val loadDia2: VerifyLoadingDialog by lazy {
        VerifyLoadingDialog(this)
    }

    /**
     * Shows a loading dialog, waits a random 0 to 3999 ms off the main thread, then dismisses it
     * and opens the verification screen on the main thread. The previous job is cancelled first,
     * so repeated taps restart the wait instead of opening the screen twice.
     */
    private fun onQualityProducts() {
        loadDia2.showVerifyLoading()
        job?.cancel()
        job =
            lifecycleScopeLaunch(Dispatchers.IO) {
                // Random wait before the verification screen opens
                delay(Random().nextInt(4000).toLong())
                withContext(Dispatchers.Main) {
                    loadDia2.dismissVerifyLoading()
                    VerifyAuthenticityActivity.start(this@SettingActivity)
                }
            }
    }

    private lateinit var gson: Gson
    /**
     * Holds the pending authenticity wait so a new request can cancel it.
     */
    private var job: Job? = null

    /**
     * Registers every observer with this activity as lifecycle owner, so callbacks stop once it is
     * destroyed.
     */
    private fun createObserve() {
        binding.setData(viewModel)
        gson = Gson()
        // The settings reply handler below can lead to true here, which finishes the screen.
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        // Lets the data-bound layout observe LiveData from the view model set just above.
        binding.lifecycleOwner = this
        viewModel.dataLiveData.observe(this) {
            // Gson parses JSON numbers inside a raw Map as Double, hence the Double cast for code.
            // Fields of any other type become null through the safe casts. For example, a reply
            // with id "7", code 0, message "success" and payload "settings" yields code 0.0 and
            // passes the checks below.
            val results = gson.fromJson(it, Map::class.java)
            val messageMsg = results["message"] as? String
            val payloadMsg = results["payload"] as? String
            val code = results["code"] as? Double
            val id = results["id"] as? String
            val connectedProduct = WlanUtils.getInstance().connectedProduct
            // The close-on-reset check runs only for a product with exactly this searchUUID. For
            // any other product the reply is ignored here.
            if (connectedProduct?.searchUUID == "00001701-0000-1000-8000-00805f9b34fb") {
                if (id != null &&
                    code != null &&
                    messageMsg == "success" &&
                    payloadMsg == "settings" &&
                    setReset
                ) {
                    // postValue hands the value over asynchronously rather than finishing the
                    // activity inside this callback.
                    viewModel._closeActivityEvent.postValue(true)
                }
            }
        }
        // Each query result rebuilds the rows from scratch. The manual row comes first with index
        // 0, then one row is added per recognized feature key, and unknown keys are skipped.
        viewModel.queryLiveData.observe(this) {
            viewModel.resetNameEnable.postValue(
                it.supportedFeatures.contains(
                    RESET_DEVICE_NAME,
                ),
            )
            settingList.clear()
            settingList.add(
                SettingBean(
                    R.mipmap.icon_setting_manual,
                    getString(R.string.menu_manual),
                    0,
                    "",
                ),
            )
            // Forwards the fresh device state to an open update dialog on the UI thread.
            if (otaDialog != null) {
                runOnUiThread {
                    (otaDialog as? WlanOtaDialog)?.onUpdateUI?.invoke(it)
                }
            }
            isBtInput = it.inputSource.inputIndex == 1 && it.inputSource.selectedIndex == 0
            // Each row stores the feature key itself as its tag, which the click handler checks
            // against onlyBluetoothEnableList.
            it.supportedFeatures.forEach {
                when (it) {
                    "smartLight" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_smart_light_g,
                                getString(R.string.smart_light),
                                2,
                                it,
                            ),
                        )
                    }

                    "bluetoothPairingRecord" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_ble_record,
                                getString(R.string.bt_connect_log_title),
                                2,
                                it,
                            ),
                        )
                    }

                    "idleShutdown" -> {
                        // Shares index 10 with the factory reset row, so their order follows the
                        // order of the keys in supportedFeatures.
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_power_off,
                                getString(R.string.idle_shutdown),
                                10,
                                it,
                            ),
                        )
                    }

                    "disconnectBluetooth" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_ble_set,
                                getString(R.string.bluetooth_settings),
                                1,
                                it,
                            ),
                        )
                    }

                    "hdAudio" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_hd_audio,
                                getString(R.string.hd_audio_codec),
                                4,
                                it,
                            ),
                        )
                    }

                    "multipointConnection" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_dual_device,
                                getString(R.string.dual_device_connect),
                                5,
                                it,
                            ),
                        )
                    }

                    "notificationSound" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_tone,
                                getString(R.string.prompt_tone),
                                6,
                                it,
                            ),
                        )
                    }

                    "timerShutdown" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_timed_shutdown,
                                getString(R.string.timed_shutdown),
                                7,
                                it,
                            ),
                        )
                    }

                    "resetToFactory" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_reset_factory,
                                getString(R.string.restore_factory),
                                10,
                                it,
                            ),
                        )
                    }

                    "speakerShutdown" -> {
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_power_off,
                                getString(R.string.shutdown),
                                8,
                                it,
                            ),
                        )
                    }

                    "deviceShutdown" -> {
                        // Uses the same label as the speakerShutdown row, so both open the same
                        // shutdown dialog when present.
                        settingList.add(
                            SettingBean(
                                R.mipmap.icon_setting_power_off,
                                getString(R.string.shutdown),
                                9,
                                it,
                            ),
                        )
                    }
                }
            }
            // The authenticity row is added last, with index 12 and an empty tag, only for the
            // China region.
            if (BaseData.isChinaRegion()) {
                settingList.add(
                    SettingBean(
                        R.mipmap.icon_setting_verify,
                        getString(R.string.check_the_authenticity),
                        12,
                        "",
                    ),
                )
            }
            // sortedBy is stable, so equal indexes keep set order. For example, features hdAudio
            // and smartLight give Manual (0), Smart light (2), HD audio codec (4).
            val list = settingList.sortedBy { bean -> bean.index }
            // Only an empty adapter receives the new list, so rows already shown are not replaced
            // by later results.
            if (adapter?.data()?.isEmpty() == true) {
                adapter.bindData(list)
            }
            onlyBluetoothEnableList = it.onlyBluetoothEnable
            // Starts the firmware lookup for this query result on lifecycleScope, so it is
            // cancelled along with the activity.
            lifecycleScope.launch {
                try {
                    val connectedProduct = WlanUtils.getInstance().connectedProduct
                    // Skipped when no product or product id is known, which leaves the update icon
                    // as it was.
                    if (connectedProduct?.id != null) {
                        val response = repository.getOtaUpdate(
                            connectedProduct.id!!,
                            it.deviceInfo.wifiMac,
                            it.deviceInfo.firmwareVersion
                        )
                        if (response.isSuccess()) {
                            val firmwareVersionBean = response.data as FirmwareVersionBean?
                            if (firmwareVersionBean != null) {
                                firmwareVersionBean.upgrade_prompt = firmwareVersionBean.parseOtaUpgradePrompt()
                                if (firmwareVersionBean.firmwareLinkUrl != null) {
                                    // A link means an update exists. The icon is shown, the link
                                    // is stored for the icon's click handler, and the dialog opens
                                    // right away with the current device state.
                                    binding.ivBinUpdate.visibility = View.VISIBLE
                                    viewModel.firmwareLinkUrl.value = firmwareVersionBean.firmwareLinkUrl
                                    showOTA(false, {
                                        viewModel.firmwareLinkUrl.value?.let { link ->
                                            clintSend(SoundEffectWithJson.SoundEffectHelper.startOta(link))
                                        }
                                    }, it)
                                } else {
                                    // A successful response without a link hides the icon.
                                    binding.ivBinUpdate.visibility = View.GONE
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup is logged and swallowed, so the icon keeps its
                    // previous visibility.
                    Log.e(TAG, "getOtaUpdate: ", e)
                }
            }
        }

    }

    /**
     * Sends a raw command string to the connected device on an IO coroutine in the activity's
     * scope. The call returns at once.
     */
    private fun clintSend(message: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(message)
        }
    }

    /**
     * Created on the first OTA lookup.
     */
    private val repository by lazy { OtaRepository() }


    companion object {
        /**
         * No extras are passed; the screen reads its state from the shared view model and
         * WlanUtils.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
