/*
 * Collects Wi-Fi credentials for the device held by the shared Core and passes them on to the
 * connecting screen. onReady fills the binding defaults and wires up the scan-result list, which
 * Core feeds through core.passer, the fixed security-type list and a password watcher that gates
 * the Next button. refreshPasser looks up a saved password for the chosen SSID on an io thread and
 * writes it back on the main thread. onNextClick builds a Passer, stores it in core.passed and
 * starts DeviceConnectingActivity. The log observer added in onReady must be removed in onRelease;
 * ALEXA log states and reconnection events close the screen.
 */
package com.dormerio.s1000a.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.PasserAdapter
import com.dormerio.s1000a.adapter.SecurityAdapter
import com.dormerio.s1000a.compat.currentWifiName
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.compat.toJson
import com.dormerio.s1000a.constant.coreId
import com.dormerio.s1000a.databinding.ActivityDevicePasserBinding
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.DistributeManager
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.eventbus.Event
import com.dormerio.s1000a.eventbus.event.DeviceReconnectionEvent
import com.dormerio.s1000a.model.Device
import com.dormerio.s1000a.model.Passer
import com.dormerio.s1000a.model.PasserLite
import com.dormerio.s1000a.model.SecurityData
import com.dormerio.s1000a.ui.base.BaseActivity
import com.selvavia.dblite.DbLiteFactory
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DevicePasserActivity : BaseActivity<ActivityDevicePasserBinding>() {
    /**
     * Falls back to an empty title when core.found does not hold a Device.
     */
    override val titleStr: String by lazy {
        (core.found.value as? Device)?.productName?.get() ?: ""
    }

    override val layoutRes: Int = R.layout.activity_device_passer

    /**
     * Any DeviceReconnectionEvent on the bus closes this screen.
     */
    override val busEvent: Event<DeviceReconnectionEvent>? = Event(DeviceReconnectionEvent::class.java) { finish() }


    /**
     * The !! throws if DistributeManager has no Core registered under coreId.
     */
    private val core: Core by lazy { DistributeManager.get(coreId)!! }
    private val adapter: PasserAdapter by lazy { PasserAdapter() };
    /**
     * Holds the four fixed security options; their isSelect flags are what onNextClick reads for
     * hidden networks.
     */
    private var dataSe: MutableList<SecurityData> = ArrayList();
    private val seAdapter: SecurityAdapter by lazy { SecurityAdapter() }


    override fun onReady() {
        binding.device = core.found.value as? Device
        binding.showWifiList = false
        binding.showPasser = false
        binding.isHideWifi = false
        binding.showSe = false
        binding.seTypeName = "";
        binding.wifiPass = ""
        binding.edtPasser.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.wifiName = currentWifiName()
        binding.rcView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rcView.adapter = adapter
        adapter.setOnItemClickListener {
            binding.wifiName = it?.displaySSID ?: ""
            refreshPasser()
            binding.showWifiList = false
        }
        // Core calls this with an index, and the list only reports an insertion at that position
        // to the RecyclerView.
        core.passer.value = { adapter.notifyItemInserted(it) }
        // observeForever is not tied to the lifecycle, so the observer stays attached until
        // onRelease removes it.
        core.log.observeForever(logObserver)
        binding.edtPasser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {


            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Reads binding.wifiPass rather than s and trims it, so "  abc1234  " counts as 7
                // characters and keeps Next disabled.
                if (binding.wifiPass == null || binding.wifiPass!!.trim().length < 8) {
                    binding.next.setBackgroundRectColor("#666666");
                    binding.next.isEnabled = false
                } else {
                    binding.next.setBackgroundRectColor(Color.parseColor("#67ACE4"));
                    binding.next.isEnabled = true
                }
            }

        })


        binding.recyclerSe.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerSe.adapter = seAdapter

        // Each option pairs the text shown with the type string that onNextClick later copies into
        // the Passer for a hidden network.
        var no = SecurityData("None","OPEN")
        var wep = SecurityData("WEP","WEP")
        var wpa = SecurityData("WPA","WPAPSK")
        var wpa2 = SecurityData("WPA2","WPA2PSK");

        dataSe.add(no);
        dataSe.add(wep);
        dataSe.add(wpa);
        dataSe.add(wpa2);

        seAdapter.bindData(dataSe)
        seAdapter.setOnItemClickListener{
            if(it != null){
                binding.showSe = false
                binding.seTypeName = it.type;
                // Keeps exactly one option selected by clearing every other flag, so onNextClick
                // finds a single match.
                for (securityDataHidden in dataSe) {
                    securityDataHidden.isSelect = securityDataHidden == it
                }
            }
        }

        // Loads any saved password for the Wi-Fi name set from currentWifiName above.
        refreshPasser()

    }

    private fun refreshPasser() {
        // Cleared first because an SSID with no saved entry never reaches the subscriber, which
        // would otherwise leave the previous network's password in place.
        binding.wifiPass = ""
        Observable.just(DbLiteFactory.create(PasserLite::class.java))
            .map { it.select(Passer(binding.wifiName)) }
            .doOnNext { Logger.t(TAG).v("pass:${it.toJson()}") }
            .filter {
                // An empty query result ends the chain here, so no first() is called on an empty
                // list.
                it.isNotEmpty()
            }
            .map { it.first() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable, {
                binding.wifiPass = it.pass?.trim()
            })
    }


    fun onShowWifiListClick(view: View) {
        // Toggling is ignored while there are no scan results to show.
        if (adapter.data().isEmpty()) return
        binding.showWifiList = !binding.showWifiList!!
    }

    fun isHideWifi(view: View){
        binding.isHideWifi = !binding.isHideWifi!!
    }

    fun onShowSe(view: View){
        binding.showSe = !binding.showSe!!
    }


    fun onEyeClick(view: View) {
        binding.showPasser = !binding.showPasser!!
        binding.edtPasser.transformationMethod =
            if (binding.showPasser!!) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Changing the transformation method resets the caret, so it is moved back to the end of
        // the text.
        binding.edtPasser.setSelection(binding.edtPasser.text.length)
    }

    fun onNextClick(view: View) {
        // The !! throws if wifiName is null, for example when currentWifiName returned null.
        val ssid = ssidHandler(binding.wifiName!!);
        // A hidden network needs a security type to have been picked; otherwise the click silently
        // does nothing.
        if(binding.isHideWifi!!){
            if(TextUtils.isEmpty(binding.seTypeName)){
                return;
            }
            // Only one option can be selected, because the item listener clears the rest, so this
            // loop yields at most one typeName.
            var type = "";
            for(sd in dataSe){
                if(sd.isSelect){
                    type = "${sd.typeName}"
                }
            }
            // Auth comes from the picked security option, encryption still comes from a scan entry
            // with the same displaySSID if one exists, and the final flag is true for the hidden
            // path.
            core.passed.value = Passer(ssid, binding.wifiPass!!.trim(),type,
                adapter.data().firstOrNull { it.displaySSID == binding.wifiName }?.encry ?: "",true)
        }else{
            // Auth and encryption both come from the first scan entry whose displaySSID equals the
            // typed name; with no match both become empty strings.
            core.passed.value = Passer(ssid, binding.wifiPass!!.trim(),adapter.data().firstOrNull { it.displaySSID == binding.wifiName }?.auth ?: "",
                adapter.data().firstOrNull { it.displaySSID == binding.wifiName }?.encry ?: ""
                ,false)
        }
        Logger.t(TAG).v("next:${core.passed.value?.toJson()}")
        startActivity(DeviceConnectingActivity::class.java, "BUNDLE_CORE_ID", coreId)
    }

    fun ssidHandler(ssid: String): String? {
        // Only the FastOOBE branch changes the format: match() returning false and a null device
        // both fall through to the plain unquoted SSID. For example, "ab" becomes bytes 0x61 0x62
        // and then "6162".
        return if ((core.found.value as? Device)?.device?.match() == false) {
            ssid.makeSSIDNoneQuoted()
        }else if ((core.found.value as? Device)?.device?.isAndroid14FastOOBE() == true) {
            // these devices expect the SSID as lowercase hex of its UTF-8 bytes
            val ssidEncode = ssid.makeSSIDNoneQuoted()!!.toByteArray()
            return ssidEncode.bytes2HexString(false)
        } else {
            ssid.makeSSIDNoneQuoted()
        }
    }

    /**
     * Either ALEXA login state ends this screen; every other log value is only written to the
     * logger.
     */
    private val logObserver = androidx.lifecycle.Observer<Log> {
        Logger.t(TAG).v("$it")
        if (it == Log.ALEXA_NOT_LOGGED || it == Log.ALEXA_LOGGED) {
            finish()
        }
    }

    override fun onRelease() {
        core.log.removeObserver(logObserver)
    }


    /**
     * Removes one leading quote and then trims characters <= ' ' from both ends, and repeats the
     * same for one trailing quote; null gives "". Example: "\" My Net \"" becomes " My Net \"",
     * then "My Net \"", then "My Net ", then "My Net".
     */
    fun String?.makeSSIDNoneQuoted(): String? {
        if (this == null) return ""
        var noneQuotedSSID: String = this

        var processQuote: Boolean
        var start: Int
        var end: Int
        var pos: Int

        if (noneQuotedSSID.startsWith("\"")) {
            noneQuotedSSID = noneQuotedSSID.substring(1)

            // trim whitespace left around the text after dropping the quote
            processQuote = true
            start = 0
            end = noneQuotedSSID.length -1
            pos = 0
            while (processQuote && pos <= end) {
                // While start is 0 the scan moves pos forward past leading blanks; after the first
                // visible character it moves end backward.
                val currentPos = if (start == 0) pos else end
                val mark = noneQuotedSSID[currentPos]
                val outOfRangeChar = mark <= ' '

                when (start) {
                    0 -> {
                        when {
                            outOfRangeChar -> {
                                pos++;
                            }
                            else -> {
                                start++;
                            }
                        }
                    }
                    else -> {
                        when {
                            outOfRangeChar -> {
                                end--;
                            }
                            else -> {
                                processQuote = false;
                            }
                        }
                    }
                }
            }
            // If every character is blank, pos ends at end + 1 and the substring is empty; a lone
            // quote gives end = -1, and substring(0, 0) is also empty.
            noneQuotedSSID = noneQuotedSSID.substring(pos, end + 1)
        }

        // Applied even when there was no leading quote, so a value with only a trailing quote is
        // also stripped and trimmed.
        if (noneQuotedSSID.endsWith("\"")) {
            noneQuotedSSID = noneQuotedSSID.substring(0, noneQuotedSSID.length -1)

            processQuote = true
            start = 0
            end = noneQuotedSSID.length -1
            pos = 0
            while (processQuote && pos <= end) {
                val currentPos = if (start == 0) pos else end
                val mark = noneQuotedSSID[currentPos]
                val outOfRangeChar = mark <= ' '

                when (start) {
                    0 -> {
                        when {
                            outOfRangeChar -> {
                                pos++;
                            }
                            else -> {
                                start++;
                            }
                        }
                    }
                    else -> {
                        when {
                            outOfRangeChar -> {
                                end--;
                            }
                            else -> {
                                processQuote = false;
                            }
                        }
                    }
                }
            }
            noneQuotedSSID = noneQuotedSSID.substring(pos, end + 1)
        }

        return noneQuotedSSID
    }

    /**
     * Indexed by a nibble value from 0 to 15.
     */
    private val HEX_DIGITS_UPPER = charArrayOf(
        '0', '1', '2', '3', '4', '5'
        , '6', '7', '8', '9', 'A', 'B'
        , 'C', 'D', 'E', 'F'
    )

    private val HEX_DIGITS_LOWER = charArrayOf(
        '0', '1', '2', '3', '4', '5'
        , '6', '7', '8', '9', 'a', 'b'
        , 'c', 'd', 'e', 'f'
    )

    /**
     * Writes two characters per byte, high nibble first, into an array twice the byte count. The
     * "and 0x0f" after the shift drops sign extension: byte -1 gives toInt() -1, shr 4 gives -1,
     * and the mask gives 15, so it becomes 'f' in lowercase.
     */
    fun ByteArray?.bytes2HexString(isUpperCase: Boolean): String {
        if (this == null) return ""
        val hexDigits =
            if (isUpperCase) HEX_DIGITS_UPPER else HEX_DIGITS_LOWER
        val len = this.size
        if (len <= 0) return ""
        val ret = CharArray(len shl 1)
        var i = 0
        var j = 0
        while (i < len) {
            ret[j++] = hexDigits[this[i].toInt() shr 4 and 0x0f]
            ret[j++] = hexDigits[this[i].toInt() and 0x0f]
            i++
        }
        return String(ret)
    }
}
