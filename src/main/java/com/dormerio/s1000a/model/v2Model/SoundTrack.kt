/*
 * Serializable data holder pairing a track index with a selected index, both mutable.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class SoundTrack(
    var trackIndex: Int,
    var selectedIndex: Int,
)
