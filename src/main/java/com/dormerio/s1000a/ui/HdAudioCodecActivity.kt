/*
 * Shows the LDAC and LHDC quality options that the connected device reports, and sends the user's
 * changes back to the device. onReady sets up two RecyclerView adapters and then calls
 * createObserve, which gets a DeviceInfoViewModel scoped to the application and observes it. The
 * first queryLiveData emission builds the option lists from hdAudio.hdIndex, binds them and stores
 * the device's current selections in defLDACSelect and defLHDCSelect. The Save button, the back
 * arrow and system back compare those defaults with the adapters' positions; if anything differs
 * they open a save dialog instead of finishing. Confirming sets setHd and sends commands through
 * clintSend, and a later "settings" success reply on dataLiveData posts closeActivityEvent, whose
 * observer finishes the screen.
 */
package com.dormerio.s1000a.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.HdAudioCodecAdapter
import com.dormerio.s1000a.app.HomeApplication
import com.dormerio.s1000a.databinding.ActivityHdAudioCodecBinding
import com.dormerio.s1000a.dns.SoundEffectWithJson.SoundEffectHelper
import com.dormerio.s1000a.model.HdAudioCodecSource
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.ui.dialog.CommonWarningDialog
import com.dormerio.s1000a.utils.LanguageUtil
import com.dormerio.s1000a.utils.WlanUtils
import com.dormerio.s1000a.viewmodel.DeviceInfoViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HdAudioCodecActivity : BaseActivity<ActivityHdAudioCodecBinding>() {
    override val layoutRes: Int = R.layout.activity_hd_audio_codec

    override val titleRes: Int = R.string.hd_audio_codec

    /**
     * -1 means no value was recorded from the device. It stays -1 for a codec whose option list is
     * null, for example LDAC when hdIndex is 1 or 2, and setHdAudioSetting then never sends a
     * command for that codec.
     */
    private var defLDACSelect = -1
    private var defLHDCSelect = -1
    /**
     * Becomes true only when the user confirms a save, so a "settings" success reply that arrives
     * before any save does not close the screen.
     */
    private var setHd = false

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HdAudioCodecActivity::class.java))
        }
    }

    override fun onReady() {
        super.onReady()
        binding.tvRightTip.text = getString(R.string.save)
        adapterLDAC = HdAudioCodecAdapter()
        adapterLHDC = HdAudioCodecAdapter()
        binding.rvHdAudioCodecLhdc.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvHdAudioCodec.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvHdAudioCodec.adapter = adapterLDAC
        binding.rvHdAudioCodecLhdc.adapter = adapterLHDC
        adapterLDAC?.setOnItemClickListener { beans ->
        }
        adapterLHDC?.setOnItemClickListener { beans ->
        }
        // If the selections are unchanged, this simply finishes; otherwise it opens the dialog
        // with the save wording (isSave = true).
        binding.tvRightTip.setOnClickListener {
            if (checkSettingChange()) {
                showSaveDialog(true)
            } else {
                finish()
            }
        }
        binding.ivBack.setOnClickListener {
            if (checkSettingChange()) {
                showSaveDialog()
            } else {
                finish()
            }
        }
        // The callback is enabled from the start, so system back follows the same rule as the back
        // arrow and never finishes while there are unsaved changes without asking first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (checkSettingChange()) {
                    showSaveDialog()
                } else {
                    finish()
                }
            }
        })
        // Must run after the adapters are created, because the query observer binds data to them
        // and may fire at once if the ViewModel already holds a value.
        createObserve()
    }

    private var sourceLDAC: MutableList<HdAudioCodecSource>? = null
    private var sourceLHDC: MutableList<HdAudioCodecSource>? = null
    private var adapterLDAC: HdAudioCodecAdapter? = null
    private var adapterLHDC: HdAudioCodecAdapter? = null
    private lateinit var gson: Gson
    private lateinit var viewModel: DeviceInfoViewModel


    private fun createObserve() {
        gson = Gson()
        // The ViewModelStoreOwner is the application, so this ViewModel and its LiveData outlive
        // the activity, and values posted earlier are delivered as soon as each observer is added.
        viewModel = ViewModelProvider(
            application as HomeApplication,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(DeviceInfoViewModel::class.java)
        viewModel.closeActivityEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        binding.lifecycleOwner = this
        viewModel.dataLiveData.observe(this) {
            // Gson parses into a Map with JSON numbers read as Double, which is why code is cast
            // to Double; a field of any other type becomes null through as?.
            val data = gson.fromJson(it, Map::class.java)
            val message = data["message"] as? String
            val payload = data["payload"] as? String
            val code = data["code"] as? Double
            val id = data["id"] as? String
            val connectedProduct = WlanUtils.getInstance().connectedProduct
            // Closing on reply happens only for a product whose searchUUID equals this exact
            // string; with any other product, a save leaves the screen open.
            if (connectedProduct?.searchUUID == "00001701-0000-1000-8000-00805f9b34fb") {
                if (id != null && code != null && message == "success") {
                    if (payload == "settings") {
                        if (setHd) {
                            // Goes through the private mutable event so the closeActivityEvent
                            // observer above calls finish.
                            viewModel._closeActivityEvent.postValue(true)
                        }
                    }
                }
            }
        }
        viewModel.queryLiveData.observe(this) {
            // Picks which codec name replaces "LDAC/LHDC" in both tips: hdIndex 0 gives LDAC and 1
            // gives LHDC. For 3, the tip helper maps 3 to null, and 2 has no branch, so in both
            // cases the tips keep their text.
            when (it.hdAudio.hdIndex) {
                0 -> {
                    adjustAudioCodecTip(binding.tips1, 1)
                    adjustAudioCodecTip(binding.tips2, 1)
                }

                1 -> {
                    adjustAudioCodecTip(binding.tips1, 2)
                    adjustAudioCodecTip(binding.tips2, 2)
                }

                3 -> {
                    adjustAudioCodecTip(binding.tips1, 3)
                    adjustAudioCodecTip(binding.tips2, 3)
                }
            }
            // Lists by hdIndex: 0 gives three LDAC options and no LHDC; 1 gives three LHDC options
            // and no LDAC; 2 gives four LHDC options; 3 gives both lists (three LDAC, four LHDC).
            sourceLDAC = hdAudioCodecSourceLDAC(it.hdAudio.hdIndex, it.hdAudio.ldacSelectedIndex)
            sourceLHDC = hdAudioCodecSourceLHDC(it.hdAudio.hdIndex, it.hdAudio.lhdcSelectedIndex)
            // Only the first emission binds the lists and records the defaults. Later emissions
            // rebuild the lists but leave the adapters alone, so a pending choice and the baseline
            // for checkSettingChange stay as they are.
            if (isInit) {
                if (sourceLDAC != null) {
                    adapterLDAC?.bindData(sourceLDAC!!)
                    defLDACSelect = it.hdAudio.ldacSelectedIndex
                    adapterLDAC?.setCurPosition(it.hdAudio.ldacSelectedIndex)
                    binding.ldacLayout.visibility = View.VISIBLE
                }
                if (sourceLHDC != null) {
                    adapterLHDC?.bindData(sourceLHDC!!)
                    defLHDCSelect = it.hdAudio.lhdcSelectedIndex
                    adapterLHDC?.setCurPosition(it.hdAudio.lhdcSelectedIndex)
                    binding.lhdcLayout.visibility = View.VISIBLE
                }

            }
            isInit = false
        }
        viewModel.errorCode.observe(this) {
            Log.i(TAG, "errorCode:${it} ")
            // When errorCodeDialog returns false, the screen closes, but only while it is in the
            // foreground.
            if (!errorCodeDialog(it)) {
                if (isForeground) {
                    finish()
                }
            }
        }
        // A second observer on the same LiveData closes the screen when "hdAudio" is listed as
        // Bluetooth-only and the input is not Bluetooth, meaning inputIndex 1 with selectedIndex
        // 0.
        viewModel.queryLiveData.observe(this) {
            onlyBluetoothEnableList = it.onlyBluetoothEnable
            isBtInput = it.inputSource.inputIndex == 1 && it.inputSource.selectedIndex == 0
            if (onlyBluetoothEnableList?.contains("hdAudio") == true && !isBtInput) {
                finish()
            }
        }
    }

    /**
     * Set in onResume and cleared in onPause; read by the errorCode observer.
     */
    private var isForeground = false
    private var onlyBluetoothEnableList: List<String>? = null
    private var isBtInput = false
    private var isInit = true
    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    /**
     * Replaces the "LDAC/LHDC" placeholder in the view's current text: 1 gives LDAC, 2 gives LHDC,
     * and any other value returns without change. After the first replacement no placeholder is
     * left, so later query emissions leave the tip unchanged.
     */
    private fun adjustAudioCodecTip(tv: TextView, value: Int) {
        val str = when (value) {
            1 -> {
                "LDAC"
            }

            2 -> {
                "LHDC"
            }

            else -> {
                null
            }
        }
        if (str == null) {
            return
        } else {
            if (LanguageUtil.isZh()) {
                tv.text = tv.text.toString().replace("LDAC/LHDC", str)
            } else {
                tv.text = tv.text.toString().replace("LDAC/LHDC", str)
            }
        }
    }

    /**
     * Used to build the exclusion warning text. It reads hdIndex from the latest query value: 0
     * gives LDAC, 1 or 2 give LHDC, and any other value or no value returns the text unchanged.
     */
    private fun adjustAudioCodecTip(text: String): String {
        val str = when (viewModel.queryLiveData.value?.hdAudio?.hdIndex) {
            0 -> {
                "LDAC"
            }

            1 -> {
                "LHDC"
            }

            2 -> {
                "LHDC"
            }

            else -> {
                null
            }
        }
        if (str == null) {
            return text
        } else {
            return text.replace("LDAC/LHDC", str)
        }
    }

    /**
     * Whether the selected LDAC or LHDC option differs from the one reported by the device.
     */
    private fun checkSettingChange(): Boolean {
        // Compares against the values from the first query, so moving a selection away and then
        // back counts as no change.
        return adapterLHDC?.curPosition != defLHDCSelect || adapterLDAC?.curPosition != defLDACSelect
    }

    private fun setHdAudioSetting() {
        // If either codec is unchanged, or either has no recorded default, a separate command is
        // sent for each codec that changed and has a default; for example, LDAC moved from 2 to 1
        // sends only timeHdAudioLDAC(1). Only when both changed and both have defaults is one
        // combined timeHdAudio(ldac, lhdc) command sent.
        if (adapterLDAC?.curPosition == defLDACSelect || adapterLHDC?.curPosition == defLHDCSelect || defLDACSelect == -1 || defLHDCSelect == -1) {
            if (adapterLHDC?.curPosition != defLHDCSelect && defLHDCSelect != -1) {
                // The adapters are assigned in onReady, before any dialog that leads here can be
                // shown.
                clintSend(SoundEffectHelper.timeHdAudioLHDC(adapterLHDC!!.curPosition))
            }
            if (adapterLDAC?.curPosition != defLDACSelect && defLDACSelect != -1) {
                clintSend(SoundEffectHelper.timeHdAudioLDAC(adapterLDAC!!.curPosition))
            }
        } else {
            clintSend(
                SoundEffectHelper.timeHdAudio(
                    adapterLDAC!!.curPosition, adapterLHDC!!.curPosition
                )
            )
        }

    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    /**
     * The send runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the activity
     * is destroyed first. Its outcome is not checked here; success shows up later as a reply on
     * dataLiveData.
     */
    private fun clintSend(content: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            HomeApplication.clientManager.sendMessage(content)
        }
    }

    /**
     * 高清音质目前的筛选条件
     */
    private fun hdAudioCodecSourceLDAC(
        hdIndex: Int, selectedIndex: Int
    ): MutableList<HdAudioCodecSource>? {
        // hdIndex 0 or 3 gives LDAC entries with values 2, 1 and 0 in that order. Index 2 returns
        // null early, and any other index also returns null because temp is never assigned.
        var temp: MutableList<HdAudioCodecSource>? = null
        when (hdIndex) {
            0, 3 -> {
                temp = mutableListOf()
                temp.add(
                    HdAudioCodecSource(
                        2,
                        "LDAC",
                        getString(R.string.setting_96k),
                        getString(R.string.setting_focus_on_audio_quality_tips)
                    )
                )
                temp.add(
                    HdAudioCodecSource(
                        1,
                        "LDAC",
                        getString(R.string.setting_44_or_48),
                        getString(R.string.setting_focus_on_signal_connection_quality_tips)
                    )
                )
                temp.add(
                    HdAudioCodecSource(
                        0,
                        "LDAC",
                        getString(R.string.setting_disable_ldac),
                        getString(R.string.setting_use_default_audio_codec_tips)
                    )
                )
            }

            2 -> {
                return null
            }
        }
        return temp

    }

    /**
     * 高清音质目前的筛选条件
     */
    private fun hdAudioCodecSourceLHDC(
        hdIndex: Int, selectedIndex: Int
    ): MutableList<HdAudioCodecSource>? {
        // hdIndex 0 gives null; 2 or 3 give four LHDC entries with values 3 down to 0, including
        // the 192k option; 1 gives three entries, 2 down to 0, without 192k; any other index gives
        // null.
        var temp: MutableList<HdAudioCodecSource>? = null
        when (hdIndex) {
            0 -> {
                return null
            }

            2, 3 -> {
                temp = mutableListOf()
                temp.add(
                    HdAudioCodecSource(
                        3,
                        "LHDC",
                        getString(R.string.setting_192k),
                        getString(R.string.setting_excellent_audio_quality)
                    )
                )
                temp.add(
                    HdAudioCodecSource(
                        2,
                        "LHDC",
                        getString(R.string.setting_96k),
                        getString(R.string.setting_focus_on_audio_quality_tips)
                    )
                )
                temp.add(
                    HdAudioCodecSource(
                        1,
                        "LHDC",
                        getString(R.string.setting_44_or_48),
                        getString(R.string.setting_focus_on_signal_connection_quality_tips)
                    )
                )
                temp.add(
                    HdAudioCodecSource(
                        0,
                        "LHDC",
                        getString(R.string.setting_disable_lhdc),
                        getString(R.string.setting_use_default_audio_codec_tips)
                    )
                )
            }

            1 -> {
                temp = mutableListOf()
                temp.add(
                    HdAudioCodecSource(
                        2,
                        "LHDC",
                        getString(R.string.setting_96k),
                        getString(R.string.setting_focus_on_audio_quality_tips)
                    )
                )
                temp.add(
                    HdAudioCodecSource(
                        1,
                        "LHDC",
                        getString(R.string.setting_44_or_48),
                        getString(R.string.setting_focus_on_signal_connection_quality_tips)
                    )
                )
                temp.add(
                    HdAudioCodecSource(
                        0,
                        "LHDC",
                        getString(R.string.setting_disable_ldac),
                        getString(R.string.setting_use_default_audio_codec_tips)
                    )
                )
            }
        }

        return temp

    }

    private fun showSaveDialog(isSave: Boolean = false) {
        // Function 1 in exclusionFunctions sends confirmation through the exclusion warning first.
        // When there is no query value, exclusion is null and confirming sends at once.
        val exclusion = viewModel.queryLiveData.value?.exclusionFunctions?.contains(1)
        XPopup.Builder(this).dismissOnBackPressed(true).asCustom(CommonWarningDialog(this).apply {
            setTitle(getString(R.string.tip))
            setDesc(getString(if (isSave) R.string.save_setting_2 else R.string.save_setting_new))
            setConfirm(getString(if (isSave) R.string.sure else R.string.save))
            setCancel(getString(R.string.cancel))
            // When exclusion is not true, confirming sends the setting at once, without the
            // exclusion warning.
            setConfirmListener {
                if (exclusion == true) {
                    showWaringSaveDialog()
                    dismiss()
                } else {
                    setHd = true
                    setHdAudioSetting()
                    dismiss()
                }
            }
            // Cancel moves both adapters back to the device's values, which discards the pending
            // choice, and leaves the screen open.
            setCancelListener {
                adapterLHDC?.setCurPosition(defLHDCSelect)
                adapterLDAC?.setCurPosition(defLDACSelect)

            }
        }).show()
    }

    fun showWaringSaveDialog() {
        // deviceActionIndex 0 selects the first exclusion tip; any other value, including the -1
        // used when there is no value, selects the second. Either text then goes through
        // adjustAudioCodecTip to fill in the codec name.
        val playAndPause = viewModel.queryLiveData.value?.multipointConnection?.deviceActionIndex ?: -1
        XPopup.Builder(this).dismissOnBackPressed(true).asCustom(CommonWarningDialog(this).apply {
            setTitle(getString(R.string.tip))
            setDesc(
                adjustAudioCodecTip(
                    getString(
                        if (playAndPause == 0) R.string.save_setting_exclusion_tip
                        else R.string.save_setting_exclusion_tip_2
                    )
                )
            )
            setConfirm(getString(R.string.sure))
            setCancel(getString(R.string.cancel))
            // Confirming sends the setting with setHd set, so the screen closes once the matching
            // "settings" reply arrives.
            setConfirmListener {
                setHd = true
                setHdAudioSetting()
            }
            setCancelListener {
                adapterLHDC?.setCurPosition(defLHDCSelect)
                adapterLDAC?.setCurPosition(defLDACSelect)
            }
        }).show()

    }


}
