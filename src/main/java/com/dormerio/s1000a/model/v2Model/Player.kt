/*
 * Holds player state as a kotlinx-serializable value: integer volume, control and status fields,
 * plus optional song and lyric text.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

/**
 * Only lyric and song have defaults, so decoding fails when any integer field is absent.
 */
@Serializable
data class Player(
    val lyric: String? = null,
    val maxVolume: Int,
    val minVolume: Int,
    val next: Int,
    val nextEnable: Int,
    val playEnable: Int,
    val playMode: Int,
    val playerStatus: Int,
    val previous: Int,
    val previousEnable: Int,
    val song: String? = null,
    val volume: Int
)
