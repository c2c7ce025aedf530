/*
 * Names 25 sound sources; ordinals follow declaration order, so reordering the constants changes
 * any ordinal-based value.
 */
package com.dormerio.s1000a.model

enum class SoundSource {
    UNKNOWN, SPOTIFY, LINE_IN,
    ALEXA, ALEXA_I_HEART_RADIO, ALEXA_TUNEIN, ALEXA_PANDORA, ALEXA_DEEZER, ALEXA_KINDLE,
    ALEXA_AUDIBLE, ALEXA_PRIME, ALEXA_SIRIUSXM, NAPSTER, TIDAL, I_HEART_RADIO, AIRPLAY, QPLAY, THIRD_DLNA,TUNEIN,BLUETOOTH,
    DEEZER, PANDORA, KINDLE, AUDIBLE, SIRIUSXM
}
