/*
 * Works out which sound source an Audio is playing from and picks the matching icon resource.
 * playSource joins the device's media type, track source and play medium into one lower-cased key.
 * soundSource() runs substring tests on that key in a fixed order and returns the first match. The
 * two drawable functions switch on that result, one for full-size and one for short icons.
 * soundSourceIsAlexa() repeats the Alexa/Amazon test on its own.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.R
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.SoundSource

// Lower-cased "mediaType-trackSource-playMedium" key used to detect the sound source
val Audio.playSource: String
    get() = "${device.mediaInfo.mediaType}-${device.mediaInfo.trackSource}-${device.deviceInfo.playMedium}".lowercase()



/**
 * Each test returns at once, so the order of checks settles keys that match several names. For
 * example, "alexa-spotify-x" gives SPOTIFY, because spotify is checked before the Alexa group. A
 * key that matches nothing falls through to UNKNOWN.
 */
fun Audio.soundSource(): SoundSource {
    // The key is read once here, so the getter does not rebuild and lower-case the string for
    // every test below.
    val source = playSource

    if (source.contains("spotify")) {
        return SoundSource.SPOTIFY
    }

    // Line-in comes before the Alexa group, so a key holding both "line-in" and "amazon" gives
    // LINE_IN.
    if (source.contains("line-in")) {
        return SoundSource.LINE_IN
    }

    // The Alexa-qualified services come before the plain ALEXA branch and the standalone service
    // branches. So "amazon-tunein-x" gives ALEXA_TUNEIN rather than TUNEIN. Within the group the
    // first listed service wins: a key with both iheartradio and tunein gives ALEXA_I_HEART_RADIO.
    if ((source.contains("alexa") || source.contains("amazon")) && source.contains("iheartradio")) {
        return SoundSource.ALEXA_I_HEART_RADIO
    }
    if ((source.contains("alexa") || source.contains("amazon")) && source.contains("tunein")) {
        return SoundSource.ALEXA_TUNEIN
    }
    if ((source.contains("alexa") || source.contains("amazon")) && source.contains("pandora")) {
        return SoundSource.ALEXA_PANDORA
    }
    if ((source.contains("alexa") || source.contains("amazon")) && source.contains("deezer")) {
        return SoundSource.ALEXA_DEEZER
    }
    if ((source.contains("alexa") || source.contains("amazon")) && source.contains("kindle")) {
        return SoundSource.ALEXA_KINDLE
    }
    if ((source.contains("alexa") || source.contains("amazon")) && source.contains("audible")) {
        return SoundSource.ALEXA_AUDIBLE
    }
    // Either "prime" or "amazonmusic" leads to ALEXA_PRIME. A key containing "amazonmusic" meets
    // both halves of the condition on its own.
    if ((source.contains("alexa") || source.contains("amazon")) && (source.contains("prime") || source.contains(
            "amazonmusic"
        ))
    ) {
        return SoundSource.ALEXA_PRIME
    }
    if ((source.contains("alexa") || source.contains("amazon")) && source.contains("siriusxm")) {
        return SoundSource.ALEXA_SIRIUSXM
    }
    // Every remaining key with alexa or amazon stops here, so the standalone branches below only
    // ever see non-Alexa keys.
    if ((source.contains("alexa") || source.contains("amazon"))) {
        return SoundSource.ALEXA
    }
    // The standalone services are matched in this order. For example, a key with both "airplay"
    // and "bluetooth" gives AIRPLAY.
    if (source.contains("napster")) {
        return SoundSource.NAPSTER
    }
    if (source.contains("tidal")) {
        return SoundSource.TIDAL
    }
    if (source.contains("iheartradio")) {
        return SoundSource.I_HEART_RADIO
    }
    if (source.contains("airplay")) {
        return SoundSource.AIRPLAY
    }
    if (source.contains("qplay")) {
        return SoundSource.QPLAY
    }
    if (source.contains("third-dlna")) {
        return SoundSource.THIRD_DLNA
    }
    if (source.contains("tunein")) {
        return SoundSource.TUNEIN
    }
    if (source.contains("bluetooth")) {
        return SoundSource.BLUETOOTH
    }
    if (source.contains("deezer")) {
        return SoundSource.DEEZER
    }
    if (source.contains("pandora")) {
        return SoundSource.PANDORA
    }
    if (source.contains("kindle")) {
        return SoundSource.KINDLE
    }
    if (source.contains("audible")) {
        return SoundSource.AUDIBLE
    }
    if (source.contains("siriusxm")) {
        return SoundSource.SIRIUSXM
    }
    // Reached only when none of the substrings above appear in the key.
    return SoundSource.UNKNOWN
}

/**
 * Maps the detected source to a full-size icon id. The when has no else branch, so it must name
 * every SoundSource value to compile, and a new constant needs a branch here and in
 * shortSoundSourceDrawable.
 */
fun Audio.fullSoundSourceDrawable(): Int {
    return when (soundSource()) {
        SoundSource.ALEXA -> R.drawable.sound_control_full_icon_alexa
        SoundSource.ALEXA_I_HEART_RADIO -> R.drawable.sound_control_full_icon_alexa_i_heart_radio
        SoundSource.ALEXA_TUNEIN -> R.drawable.sound_control_full_icon_alexa_tunein
        SoundSource.ALEXA_PANDORA -> R.drawable.sound_control_full_icon_alexa_pandora
        SoundSource.ALEXA_DEEZER -> R.drawable.sound_control_full_icon_alexa_deezer
        SoundSource.ALEXA_KINDLE -> R.drawable.sound_control_full_icon_alexa_kindle
        SoundSource.ALEXA_AUDIBLE -> R.drawable.sound_control_full_icon_alexa_audible
        SoundSource.ALEXA_PRIME -> R.drawable.sound_control_full_icon_alexa_prime
        SoundSource.ALEXA_SIRIUSXM -> R.drawable.sound_control_full_icon_alexa_siriusxm
        SoundSource.NAPSTER -> R.drawable.sound_control_full_icon_napster
        SoundSource.SPOTIFY -> R.drawable.sound_control_full_icon_spotify
        SoundSource.TIDAL -> R.drawable.sound_control_full_icon_tidal
        SoundSource.I_HEART_RADIO -> R.drawable.sound_control_full_icon_i_heart_radio
        SoundSource.AIRPLAY -> R.drawable.sound_control_full_icon_airplay
        SoundSource.QPLAY -> R.drawable.sound_control_full_icon_qplay
        SoundSource.THIRD_DLNA -> R.drawable.sound_control_full_icon_third_dlna
        SoundSource.TUNEIN -> R.drawable.sound_control_full_icon_tunein
        SoundSource.LINE_IN -> R.drawable.sound_control_full_icon_online_radio
        SoundSource.BLUETOOTH -> R.drawable.sound_control_full_icon_bluetooth
        // These sources have no full icon of their own and share R.drawable.empty with UNKNOWN.
        SoundSource.UNKNOWN, SoundSource.DEEZER, SoundSource.PANDORA, SoundSource.KINDLE, SoundSource.AUDIBLE, SoundSource.SIRIUSXM -> R.drawable.empty
    }
}

/**
 * Uses the same mapping as the full icons, except that the Alexa-service cases also depend on
 * enableAlexa.
 */
fun Audio.shortSoundSourceDrawable(): Int {
    return when (soundSource()) {
        SoundSource.ALEXA -> R.drawable.sound_control_short_icon_alexa_1
        // The comparison with true means that both null and false pick alexa_2, and only an
        // explicit true picks alexa_1. Plain ALEXA always uses alexa_1 whatever enableAlexa holds.
        SoundSource.ALEXA_I_HEART_RADIO -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.ALEXA_TUNEIN -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.ALEXA_PANDORA -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.ALEXA_DEEZER -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.ALEXA_KINDLE -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.ALEXA_AUDIBLE -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.ALEXA_PRIME -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.ALEXA_SIRIUSXM -> if (enableAlexa.get() == true) R.drawable.sound_control_short_icon_alexa_1 else R.drawable.sound_control_short_icon_alexa_2
        SoundSource.NAPSTER -> R.drawable.sound_control_short_icon_napster
        SoundSource.SPOTIFY -> R.drawable.sound_control_short_icon_spotify
        SoundSource.TIDAL -> R.drawable.sound_control_short_icon_tidal
        SoundSource.I_HEART_RADIO -> R.drawable.sound_control_short_icon_i_heart_radio
        SoundSource.AIRPLAY -> R.drawable.sound_control_short_icon_airplay
        SoundSource.QPLAY -> R.drawable.sound_control_short_icon_qplay
        SoundSource.THIRD_DLNA -> R.drawable.sound_control_short_icon_third_dlna
        SoundSource.TUNEIN -> R.drawable.sound_control_short_icon_tunein
        SoundSource.LINE_IN -> R.drawable.sound_control_short_icon_online_radio
        SoundSource.BLUETOOTH -> R.drawable.sound_control_short_icon_bluetooth
        // Same empty fallback as the full-size mapping.
        SoundSource.UNKNOWN, SoundSource.DEEZER, SoundSource.PANDORA, SoundSource.KINDLE, SoundSource.AUDIBLE, SoundSource.SIRIUSXM -> R.drawable.empty
    }
}

/**
 * Uses the same alexa/amazon test as soundSource(), but without the earlier branches. So a key
 * with both "spotify" and "amazon" makes this true, while soundSource() returns SPOTIFY.
 */
fun Audio.soundSourceIsAlexa(): Boolean {
    // The playSource getter runs twice here, and each call rebuilds and lower-cases the key.
    return playSource.contains("alexa") || playSource.contains("amazon")
}
