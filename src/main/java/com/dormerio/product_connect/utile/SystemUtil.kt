/*
 * Two independent checks for an ongoing call, one from the telephony call state and one from the
 * audio mode; each answers false when its system service is unavailable.
 */
package com.dormerio.product_connect.utile

import android.content.Context
import android.media.AudioManager
import android.telephony.TelephonyManager

/**
 * Phone state checks used before sending commands to the device.
 */
object SystemUtil {

    /**
     * True while a cellular call rings or is off hook. Without the phone-state permission the
     * system refuses the query, which counts as no call.
     */
    @JvmStatic
    fun isTelephonyCalling(context: Context): Boolean {
        return try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return false
            @Suppress("DEPRECATION")
            telephonyManager.callState != TelephonyManager.CALL_STATE_IDLE
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * True while the audio system is in a call or a VoIP conversation.
     */
    @JvmStatic
    fun isAudioCallActive(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return false
        val mode = audioManager.mode
        // MODE_RINGTONE and MODE_NORMAL count as no call, so a ringing call is caught only by
        // isTelephonyCalling.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
    }
}
