package com.dormerio.s1000a.model

/**
 * One choice of an HD audio codec list: id is the index sent to the device for that codec
 * (ldacSelectedIndex / lhdcSelectedIndex), codec names the list ("LDAC" or "LHDC").
 */
data class HdAudioCodecSource(
    val id: Int,
    val codec: String,
    val title: String,
    val subtitle: String
)
