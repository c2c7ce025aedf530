/*
 * Shows the progress of connecting a found device to Wi‑Fi and reacts when it finishes. onReady
 * binds initial flags, then observes the core's log stream, turning each Log state into the
 * binding's connecting, connected and alexaLogged flags plus a prompt string. Both Alexa-result
 * states count as success: they save the passer record in the background through savePwd and, when
 * supportAlexa rejects the title, close the screen at once. The click handlers open Alexa
 * authorization, finish, or restart discovery, and leaving the screen always drops the BLE link.
 */
package com.dormerio.s1000a.ui

import android.view.View
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.PasserAdapter
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.compat.supportAlexa
import com.dormerio.s1000a.compat.toJson
import com.dormerio.s1000a.constant.getCoreId
import com.dormerio.s1000a.databinding.ActivityDeviceConnectingBinding
import com.dormerio.s1000a.distribute.Core
import com.dormerio.s1000a.distribute.DistributeManager
import com.dormerio.s1000a.distribute.Log
import com.dormerio.s1000a.eventbus.EventBus
import com.dormerio.s1000a.eventbus.event.DeviceReconnectionEvent
import com.dormerio.s1000a.model.Passer
import com.dormerio.s1000a.model.PasserLite
import com.dormerio.s1000a.ui.base.BaseActivity
import com.selvavia.dblite.DbLiteFactory
import com.zentalia.core.device.LPDevice
import com.lp.ble.manager.LPBLEManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DeviceConnectingActivity : BaseActivity<ActivityDeviceConnectingBinding>() {
    override val layoutRes: Int = R.layout.activity_device_connecting
    /**
     * Lazily read from the found device's name; if the device or its name is null the title is the
     * empty string, which is also what supportAlexa receives later.
     */
    override val titleStr: String by lazy { core.found.value?.deviceName?.get() ?: "" }
    /**
     * The core is looked up by the id that getCoreId takes from this activity; the non-null
     * assertion throws on first access if DistributeManager holds no core for that id.
     */
    val core: Core by lazy { DistributeManager.get(getCoreId(this))!! }
    val adapter by lazy { PasserAdapter() }
    override fun onReady() {
        // Starts in the "connecting" state so the screen shows progress before the first log value
        // arrives.
        binding.connecting = true
        binding.alexaLogged = false
        binding.connected = false
        binding.device = core.found.value
        binding.prompt = getString(R.string.connecting_to_wi_fi)
        // The observer is bound to this activity's lifecycle, so log updates stop once it is
        // destroyed.
        core.log.observe(this, {
            Logger.t(TAG).v(it.toString())
            when (it) {
                // Early connection steps and a successful BLE link all put the screen back into
                // the connecting state.
                Log.PWD_CONNECTING, Log.A2DP_CONNECTING, Log.BLE_CONNECT_SUCCESS -> {
                    binding.connecting = true
                    binding.alexaLogged = false
                    binding.connected = false
                    binding.prompt = getString(R.string.connecting_to_wi_fi)
                }
                Log.ALEXA_LOGGED -> {
                    binding.connecting = false
                    binding.connected = true
                    binding.alexaLogged = true
                    binding.prompt = getString(R.string.you_are_now_connected_to_wi_fi)
                    savePwd()
                    // For example, if the title yields false from supportAlexa, onDoneClick runs
                    // immediately and the Alexa option is never offered.
                    if (!supportAlexa(titleStr)) onDoneClick(binding.root)
                }
                Log.ALEXA_NOT_LOGGED -> {
                    binding.connecting = false
                    binding.connected = true
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.you_are_now_connected_to_wi_fi)
                    savePwd()
                    if (!supportAlexa(titleStr)) onDoneClick(binding.root)
                }
                Log.CONNECT_AP_NO_SSID -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connect_ap_no_ssid)
                }
                Log.CONNECT_AP_WIFI_TIMEOUT -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connect_ap_wifi_timeout)
                }
                Log.CONNECT_AP_DHCP_TIMEOUT -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connect_ap_dhcp_timeout)
                }
                Log.CONNECT_AP_PASSWORD_ERROR -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connect_ap_password_error)
                }
                Log.CONNECT_AP_NO_SUPPORT_SECRET -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connect_ap_no_support_secret)
                }
                Log.CONNECT_AP_PARAMETER_ERROR -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connect_ap_parameter_error)
                }
                // Leaves the flags and prompt exactly as the previous state set them.
                Log.BLE_WIFI_FAIL -> {
                }
                Log.BLE_CONNECT_FAIL -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connect_wifi_fail)
                }
                Log.CONNECT_WIFI_FAIL -> {
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                    binding.prompt = getString(R.string.connection_failed)
                }
                else -> {
                    // Any other state resets the flags but keeps the current prompt
                    binding.connecting = false
                    binding.connected = false
                    binding.alexaLogged = false
                }
            }
        })
    }

    private fun savePwd() {
        // Does nothing when the core has no passed value.
        core.passed.value?.let { passer ->
            Observable.just(DbLiteFactory.create(PasserLite::class.java)).doOnNext {
                // The first argument to updateOrInsert holds only the passer's name; the second is
                // the full passer from the core.
                val lite = Passer(name = passer.name)
                it.updateOrInsert(lite, passer)
            }.doOnNext {
                // Logs every stored row as JSON after the write; both steps run on the IO
                // scheduler, and the subscription joins the base activity's disposable.
                Logger.t(TAG).v(it.select().toJson())
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribeWithDisposable(disposable) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including the exits from the click handlers below.
        LPBLEManager.getInstance().disConnect()
    }

    fun onAlexaClick(view: View) {
        // Throws if the core has no device or it is not an LPDevice; its upnpUUID is passed under
        // the "BUNDLE_AUDIO_UUID" key.
        startActivity(DeviceAuthorizeActivity::class.java, "BUNDLE_AUDIO_UUID", (core.device.value!! as LPDevice).upnpUUID)
        onBackPressed()
    }

    fun onDoneClick(view: View) {
        onBackPressed()
    }

    /**
     * Posts the reconnection event and opens the finder before releasing this core, then closes
     * the screen; core was already initialized by onReady, so the release does not trigger a new
     * lookup.
     */
    fun onReconnectClick(view: View) {
        EventBus.post(DeviceReconnectionEvent())
        startActivity(DeviceFinderActivity::class.java)
        DistributeManager.release(core)
        onBackPressed()
    }
}
