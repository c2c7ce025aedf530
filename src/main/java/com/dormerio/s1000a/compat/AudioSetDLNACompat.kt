/*
 * Lookup and list helpers treat two Audios as the same when their devices share a upnpUUID, and
 * lookups return the first match.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.model.Audio
import com.zentalia.core.device.LPDevice

@Synchronized
fun List<Audio>.queryAudioByUUID(upnpUUID: String): Audio? {
    forEach { if (it.device.upnpUUID == upnpUUID) return it }
    return null
}

fun List<Audio>.queryAudioByDevice(device: LPDevice): Audio? {
    forEach { if (it.device.upnpUUID == device.upnpUUID) return it }
    return null
}


fun List<Audio>.exitsAudioByUUID(upnpUUID: String): Boolean {
    forEach { if (it.device.upnpUUID == upnpUUID) return true }
    return false
}

fun List<Audio>.exitsAudioByDevice(device: LPDevice): Boolean {
    forEach { if (it.device.upnpUUID == device.upnpUUID) return true }
    return false
}

fun List<Audio>.exitsAudioInAllByDevice(device: LPDevice): Boolean {
    forEach { if (it.device.upnpUUID == device.upnpUUID) return true else if (it.slaves.exitsAudioByDevice(device)) return true; }
    return false
}

/**
 * If an entry exists, its device object is swapped and its fields are refreshed; otherwise a new
 * Audio is appended, so this call adds no second entry for a known UUID.
 */
fun MutableList<Audio>.obtain(dev: LPDevice): Audio {
    forEach {
        if (it.device.upnpUUID == dev.upnpUUID) {
            it.device = dev
            it.refreshAllFiled()
            return it
        }

    }
    val audio = Audio(dev)
    this.add(audio)
    return audio
}

fun MutableList<Audio>.removeAudioByDevice(device: LPDevice): Boolean {
    // Matches are gathered first and removed afterwards, so the list is not modified while it is
    // being iterated; the result is true if anything was removed.
    val devices = mutableListOf<Audio>()
    forEach {
        if (it.device.upnpUUID == device.upnpUUID) devices.add(it)
    }
    return this.removeAll(devices)
}

fun Audio.equalAny(any: Any?): Boolean {
    if (any == null) return false
    if (any !is Audio) return false
    return device.upnpUUID == any.device.upnpUUID
}
