/*
 * Lets the user choose the language and country setting of the current audio device, sending HTTP
 * commands to the device's IP address. onReady fills a main language list and one of two
 * other-language lists, then queries the device's country. Only after that query succeeds does
 * getLan query the language, so countryCode is already set when rows are matched. Both replies are
 * kept in fields and used to mark the current row. A click calls setLan, which sets the country
 * and then the language, showing a waiting dialog until both succeed or either fails.
 */
package com.dormerio.s1000a.ui

import android.app.ProgressDialog
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.LanguageAdapter
import com.dormerio.s1000a.adapter.LanguageOtherAdapter
import com.dormerio.s1000a.compat.createLanguages
import com.dormerio.s1000a.compat.createOtherLanguages
import com.dormerio.s1000a.compat.createS100WOtherLanguages
import com.dormerio.s1000a.compat.quitAlexa
import com.dormerio.s1000a.compat.refreshAlexa
import com.dormerio.s1000a.constant.getAudioDevice
import com.dormerio.s1000a.constant.getLanguageFrom
import com.dormerio.s1000a.databinding.ActivityDeviceLanguageBinding
import com.dormerio.s1000a.distribute.DistributeManager
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.Language
import com.dormerio.s1000a.ui.base.BaseActivity
import com.dormerio.s1000a.widget.dialog.PromptDialog
import com.zentalia.network.LPNetworkResponseItem
import com.zentalia.request.LPNetwork
import com.zentalia.request.LPNetworkListener
import com.orhanobut.logger.Logger

class DeviceLanguageActivity : BaseActivity<ActivityDeviceLanguageBinding>() {

    var waitingDialog: ProgressDialog? = null

    @JvmField
    val adapter = LanguageAdapter()

    @JvmField
    val otherAdapter = LanguageOtherAdapter()
    /**
     * Raw body of the country query; it stays empty until that query succeeds and is compared
     * against each row in getLan.
     */
    private var countryCode = ""
    /**
     * Raw body of the language query, compared against each row's core value.
     */
    private var lanCode = ""
    private var isMS50A = false

    override val titleRes = R.string.select_language

    override val layoutRes = R.layout.activity_device_language

    /**
     * Resolved once, on first access; the device IP in every request is read through it.
     */
    private val audio: Audio? by lazy {
        getAudioDevice(this)
    }

    override fun onReady() {
        Logger.t(TAG).v("language:"+audio?.deviceName?.get())
        // 56312: screen opened from the Alexa flow, where the done button logs out
        if (getLanguageFrom(this) == 56312)
        {
            binding?.tvHint?.visibility=View.GONE
            binding?.tbDone?.visibility=View.VISIBLE
        }else
        {
            binding?.tvHint?.visibility=View.VISIBLE
            binding?.tbDone?.visibility=View.GONE
        }
        // Chooses which list is bound to the other-languages adapter further down.
        isMS50A = intent.getBooleanExtra(
            "ISMS50A",
            false
        )
        binding?.rcView?.isNestedScrollingEnabled = false
        binding?.rcView?.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding?.rcView?.adapter = adapter
        adapter.bindData(createLanguages())
        // Clicking an already selected row sends nothing.
        adapter.setOnItemClickListener { data, _, _, _ ->
            if (data?.selected?.get() == false)
                setLan(data, false)
            true
        }

        binding?.recyclerOther?.isNestedScrollingEnabled = false
        binding?.recyclerOther?.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding?.recyclerOther?.adapter = otherAdapter

        if (isMS50A) {
            otherAdapter.bindData(createOtherLanguages())
        } else {
            otherAdapter.bindData(createS100WOtherLanguages())
        }
        // Rows in the other list need confirmation in a prompt before setLan runs, which is called
        // with isOther set to true.
        otherAdapter.setOnItemClickListener { data, _, _, _ ->
            if (data?.selected?.get() == false) {
                PromptDialog(this)
                    .title(R.string.set_language)
                    .content(R.string.set_language_content)
                    .confirm(R.string.ok)
                    .setOnConfirmClickListener { setLan(data, true) }.display()
            }
            true
        }

        // The language query runs from this success callback, so a failed country query leaves
        // only the default selection below.
        val ip = audio?.device?.deviceStatus?.ip
        LPNetwork.getInstance().get(
            String.format("https://%s/httpapi.asp?command=getAlexaCountry", ip),
            null,
            object : LPNetworkListener() {
                override fun onSuccess(msg: LPNetworkResponseItem?) {
                    super.onSuccess(msg)
                    countryCode = msg?.body.toString()
                    Log.e("ceshi1", countryCode)
                    getLan()
                }

                override fun onFailure(e: Exception?) {
                    super.onFailure(e)
                    // Falls back to marking the first main-list row, so that list must not be
                    // empty at this point.
                    adapter.data()[0].selected.set(true)
                    adapter.current(0)

                }
            })

        binding?.tbDone?.setText(if (getLanguageFrom(this) == 56312) R.string.log_out else R.string.done)
    }


    /**
     * Marks rows matching the device's reported language, and for the main list also its country.
     * This is called only after countryCode has been stored.
     */
    fun getLan() {
        val ip = audio?.device?.deviceStatus?.ip
        LPNetwork.getInstance().get(
            String.format("https://%s/httpapi.asp?command=alexaGetLanguage", ip),
            null,
            object : LPNetworkListener() {
                override fun onSuccess(msg: LPNetworkResponseItem?) {
                    super.onSuccess(msg)
                    lanCode = msg?.body.toString()
                    Log.e("cesigetLan", msg?.body.toString())
                    for (position in adapter.data().indices) {
                        val data = adapter.data()[position]
                        // A country reply of "unknown command" matches every country, so only the
                        // language code decides. For example, any row whose core equals lanCode is
                        // then selected, whatever its countryCode.
                        if ((data.countryCode.get()==countryCode || countryCode=="unknown command")&&data.core.get()==lanCode) {
                            data.selected.set(true)
                            adapter.current(position)
                        }
                    }
                    for (index in otherAdapter.data().indices)
                    {
                        // The other list has no such wildcard: both core and countryCode must
                        // equal the replies exactly, and a null value never matches.
                        if (otherAdapter.data().get(index).core.get()?.equals(lanCode) == true && otherAdapter.data().get(index).countryCode.get()?.equals(countryCode) == true) {
                            otherAdapter.data().get(index).selected.set(true)
                            otherAdapter.current(index)
                            binding?.rcView?.layoutManager?.scrollToPosition(index)
                        }
                    }

                }

                override fun onFailure(e: Exception?) {
                    super.onFailure(e)
                    Log.e("cesigetLan", e.toString())
                }
            })
    }

    private fun showWaitingDialog() {
        // Reuses a dialog that is still showing, so repeated clicks do not stack several dialogs.
        if (waitingDialog != null && waitingDialog!!.isShowing) return
        waitingDialog = ProgressDialog.show(this, "", "Setting...")
        waitingDialog!!.setCanceledOnTouchOutside(false)
    }

    fun dismissDialog() {
        waitingDialog?.dismiss()
    }

    /**
     * Sends two requests in sequence, country first and then language. The language is sent only
     * if the country request succeeds, and the selection marks change only after both succeed.
     */
    fun setLan(language: Language?, isOther: Boolean) {
        val countryId = language?.countryCode?.get()
        val lanId = language?.core?.get()
        val ip = audio?.device?.deviceStatus?.ip

        showWaitingDialog()
        LPNetwork.getInstance().get(
            String.format("https://%s/httpapi.asp?command=setAlexaCountry:%s", ip, countryId),
            null,
            object : LPNetworkListener() {
                override fun onSuccess(msg: LPNetworkResponseItem?) {
                    super.onSuccess(msg)
                    val ip1 = audio?.device?.deviceStatus?.ip
                    LPNetwork.getInstance().get(
                        String.format(
                            "https://%s/httpapi.asp?command=alexaSetLanguage:%s",
                            ip1,
                            lanId
                        ), null, object : LPNetworkListener() {
                            override fun onSuccess(msg: LPNetworkResponseItem?) {
                                super.onSuccess(msg)
                                // Selection is matched by name across both lists, so the chosen
                                // row is marked and every other row in either list is cleared.
                                for (it in adapter.data()) {
                                    it.selected.set(it.name==language?.name)
                                }

                                for (it in otherAdapter.data()) {
                                    it.selected.set(it.name==language?.name)
                                }
                                dismissDialog()
                            }

                            // On failure the dialog closes, a toast is shown and the existing
                            // selection marks are left as they were.
                            override fun onFailure(e: Exception?) {
                                super.onFailure(e)
                                dismissDialog()
                                Toast.makeText(this@DeviceLanguageActivity,resources.getString(R.string.alexa_set_lan),Toast.LENGTH_SHORT).show()
                            }

                        })
                }

                // The same handling applies when the country request fails; the language request
                // is then never sent.
                override fun onFailure(e: Exception?) {
                    super.onFailure(e)
                    dismissDialog()
                    Toast.makeText(this@DeviceLanguageActivity,resources.getString(R.string.alexa_set_lan),Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun onRelease() {
        // Runs when the screen is released, whichever way it was closed.
        audio?.refreshAlexa()
    }

    fun onDoneClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Released before either branch, so it happens even when the quit below fails and the
        // screen stays open.
        DistributeManager.release()
        if (getLanguageFrom(this) == 56312) {
            audio?.quitAlexa(disposable) { result ->
                if (result) finish() else toast(R.string.quit_fail)
            }
        } else {
            finish()
        }
    }

    override fun onRightPromptClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Always tries to quit, whatever screen opened this one; if the quit fails, the screen
        // stays open and a toast is shown.
        audio?.quitAlexa(disposable) { result ->
            if (result) finish() else toast(R.string.quit_fail)
        }
    }
}
