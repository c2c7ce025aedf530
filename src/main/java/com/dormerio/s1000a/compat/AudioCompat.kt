/*
 * Chooses the drawable for an Audio's input-source indicator from its pairing state and its
 * lowercased play medium.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.Audio
import com.zentalia.core.status.LPInputSource
import java.util.Locale

fun Audio.inputSourceIcon(): Int {
    val playMedium = device.deviceInfo.playMedium.lowercase(Locale.getDefault())
    val mediums = listOf(
        LPInputSource.LPWiFi.mode.lowercase(Locale.getDefault()),
        LPInputSource.LPBluetooth.mode.lowercase(Locale.getDefault())
    )
    // Any medium other than the Wi-Fi or Bluetooth modes falls back to Wi-Fi, so only a Bluetooth
    // match gives the Bluetooth icon.
    val medium = if (mediums.contains(playMedium)) playMedium else LPInputSource.LPWiFi.mode.lowercase(
        Locale.getDefault())
    return if (this.paired.get() == true) R.drawable.sound_control_input_white else
        if (medium == LPInputSource.LPWiFi.mode.lowercase(Locale.getDefault())) R.drawable.sound_control_input_wifi else R.drawable.sound_control_input_bluetooth
}
