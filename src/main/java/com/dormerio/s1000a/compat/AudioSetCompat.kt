/*
 * Recomputes the manager's summary from all audios: the online count, whether any is playing, the
 * cover URLs, and how many audios have no slaves versus some.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.dlna.DeviceManager

fun DeviceManager.refreshAudioFiled() {
    var count = 0
    var playIn = false
    var alones = 0
    var pairs = 0
    val imgUrlsList: MutableList<String> = mutableListOf()

    DeviceManager.audios().forEach {
        // Turns true once any audio reports soundPlaying as true and then stays true; a null value
        // counts as not playing.
        playIn = if (!playIn && it.soundPlaying.get() != true) {
            false
        } else {
            true
        }
        // A null cover is added as the text "null".
        imgUrlsList += "${it.soundCover.get()}"
        count++
        if (it.slaves.isEmpty()) alones++ else pairs++
    }
    deviceOnLine.set(count)
    soundPlaying.set(playIn)
    // only replace the cover list when it actually changed
    val currentUrls = imgUrls.get()
    if (currentUrls == null || !currentUrls.equal(imgUrlsList.toTypedArray())) {
        imgUrls.set(imgUrlsList.toTypedArray())
    }
    devicePlaying.set(alones)
    devicePairPlaying.set(pairs)
}
