/*
 * Builds the device's input-source list with the active entry marked, switches the input over
 * HTTP, and normalizes the reported play medium. inputSource reads plm_support bits to choose the
 * entries that follow the fixed Wi-Fi entry, then matches them against the medium from
 * inputSourceCore.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.InputSource
import com.zentalia.network.LPNetworkResponseItem
import com.zentalia.request.LPNetwork
import com.zentalia.request.LPNetworkListener
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

/**
 * Returns a fresh list on each call with exactly one entry flagged selected; the order in which
 * entries are added below also decides which source wins a substring match.
 */
fun Audio.inputSource(): List<InputSource> {
    val medium = this.inputSourceCore()

    // Each bit of plm_support flags one supported input
    val plm = this.device.deviceStatus.plm_support
    // Bit indices 1 to 10 and 13 are read; indices 11 and 12 are not, so those bits never add an
    // entry.
    val aux = if (bitValue(plm, 1) == 1) 1 else 0
    val bluetooth = if (bitValue(plm, 2) == 1) 1 else 0
    val usb = if (bitValue(plm, 3) == 1) 1 else 0
    val optical = if (bitValue(plm, 4) == 1) 1 else 0
    val rca = if (bitValue(plm, 5) == 1) 1 else 0
    val coaxial = if (bitValue(plm, 6) == 1) 1 else 0
    val fm = if (bitValue(plm, 7) == 1) 1 else 0
    val line_in_2 = if (bitValue(plm, 8) == 1) 1 else 0
    val xlr = if (bitValue(plm, 9) == 1) 1 else 0
    val hdmi = if (bitValue(plm, 10) == 1) 1 else 0
    val tfcard = if (bitValue(plm, 13) == 1) 1 else 0

    val sources = arrayListOf(
        InputSource(R.drawable.audio_sources_wifi, "Wi-Fi", "wifi")
    )
    if (bluetooth == 1) {
        sources.add(InputSource(R.drawable.audio_sources_bluetooth, "Bluetooth",
            "bluetooth"))
    }
    if (aux == 1) {
        sources.add(InputSource(R.drawable.audio_sources_line_in, "LINE-IN",
            "line-in"))
    }
    // LINE-IN2 comes after LINE-IN, so a medium of line-in2 falls back to LINE-IN by substring
    // when bit 8 is clear but bit 1 is set.
    if (line_in_2 == 1) {
        sources.add(InputSource(R.drawable.audio_sources_line_in, "LINE-IN2",
            "line-in2"))
    }
    if (usb == 1) {
        sources.add(InputSource(R.drawable.audio_sources_udisk, "USB", "udisk"))
    }
    if (optical == 1) {
        sources.add(InputSource(R.drawable.audio_sources_optical, "OPTICAL",
            "optical"))
    }
    if (rca == 1) {
        sources.add(InputSource(R.drawable.audio_sources_rca, "RCA",
            "RCA"))
    }
    if (coaxial == 1) {
        sources.add(InputSource(R.drawable.audio_sources_co_axial, "CO_AXIAL",
            "co-axial"))
    }
    if (fm == 1) {
        sources.add(InputSource(R.drawable.audio_sources_fm, "FM",
            "FM"))
    }
    if (xlr == 1) {
        sources.add(InputSource(R.drawable.audio_sources_xlr, "XLR",
            "xlr"))
    }
    if (hdmi == 1) {
        sources.add(InputSource(R.drawable.audio_sources_hdmi, "HDMI",
            "HDMI"))
    }
    if (tfcard == 1) {
        sources.add(InputSource(R.drawable.audio_sources_tf, "TFcard",
            "TFcard"))
    }

    // An exact match on the normalized medium wins; otherwise matches by substring, so the first
    // source in list order wins; Wi-Fi is first, so any medium containing "wifi" selects it.
    val selected = sources.firstOrNull {
        medium == it.name.lowercase(Locale.getDefault())
    } ?: sources.firstOrNull {
        medium.contains(it.name.lowercase(Locale.getDefault()))
    }
    // Index 0 is always the Wi-Fi entry, so when nothing matches, for example a medium of hdmi
    // while bit 10 is clear, Wi-Fi is selected.
    if (selected == null) sources[0].selected.set(true) else selected.selected.set(true)
    return sources
}

/**
 * Both outcomes finish through changeToMain with the same disposable and callback, passing true
 * from onSuccess and false from onFailure.
 */
fun Audio.switchInputSource(
    disposable: CompositeDisposable,
    source: String,
    callback: (Boolean) -> Unit
) {
    // The request goes to the device's current deviceStatus.ip; the response body is only logged
    // and never inspected, so any response that reaches onSuccess reports true.
    LPNetwork.getInstance()
        .get(
            String.format(
                "https://%s/httpapi.asp?command=setPlayerCmd:switchmode:%s",
                this.device.deviceStatus.ip,
                source
            ),
            null,
            object : LPNetworkListener() {
                override fun onSuccess(responseItem: LPNetworkResponseItem?) {
                    Logger.t("api")
                        .v("${this@switchInputSource.deviceName.get()} input source change($source):${responseItem?.body}")
                    changeToMain(disposable, true, callback)
                }

                override fun onFailure(exception: Exception?) {
                    Logger.t("api")
                        .e("${this@switchInputSource.deviceName.get()} input source change($source)")
                    changeToMain(disposable, false, callback)
                }

            })
}

/**
 * Checks run in order and the first contained substring wins: unknown becomes wifi, secord_linein
 * becomes line-in2, co_axial becomes co-axial, and anything else is returned just lowercased, so
 * LINE-IN becomes line-in.
 */
fun Audio.inputSourceCore(): String {
    var medium = this.device.deviceInfo.playMedium.lowercase(Locale.getDefault())
    if (medium.contains("unknown")) {
        medium = "wifi"
    } else if (medium.contains("secord_linein")) {
        medium = "line-in2"
    } else if (medium.contains("co_axial")) {
        medium = "co-axial"
    }
    return medium
}
