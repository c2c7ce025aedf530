/*
 * Holds an audio item's name, audio URL and image URL, all nullable.
 */
package com.dormerio.lib_room.table

import java.io.Serializable

data class DrainageAudio(
    val name: String?,
    val audio_url: String?,
    val image_url: String?,
):Serializable
