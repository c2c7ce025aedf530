/*
 * Lists the string identifiers of playback sources, from local inputs such as Bluetooth, line-in
 * and DLNA to streaming services and AirPlay. Each value is lower case and hyphenated where it has
 * several words.
 */
package com.dormerio.s1000a.constant

const val SOUND_SOURCE_BLUETOOTH = "bluetooth"

const val SOUND_SOURCE_LINE_IN = "line-in"

const val SOUND_SOURCE_DLNA = "dlna"

const val SOUND_SOURCE_AMAZON = "amazon"

const val SOUND_SOURCE_PRIME = "prime"
/**
 * A second value under the prime name; a check against SOUND_SOURCE_PRIME alone does not match it.
 */
const val SOUND_SOURCE_PRIME1 = "amazonmusic"

const val SOUND_SOURCE_TIDAL = "tidal"

const val SOUND_SOURCE_SIRIUSXM = "siriusxm"

const val SOUND_SOURCE_PANDORA = "pandora"

const val SOUND_SOURCE_TUNEIN = "tunein"

const val SOUND_SOURCE_AUDIBLE = "audible"

const val SOUND_SOURCE_DEEZER = "deezer"

const val SOUND_SOURCE_I_HEART_RADIO = "iheartradio"

const val SOUND_SOURCE_KINDLE = "kindle"

const val SOUND_SOURCE_SPOTIFY = "spotify"

const val SOUND_SOURCE_AIRPLAY = "airplay"

const val SOUND_SOURCE_RADIO_NETWORK = "radio-network"

const val SOUND_SOURCE_QPLAY = "qplay"

const val SOUND_SOURCE_NAPSTER = "napster"

const val SOUND_SOURCE_ALEXA = "alexa"

const val SOUND_SOURCE_ALL_RPC = "all-rpc"

const val SOUND_SOURCE_THIRD_DLNA = "third-dlna"
