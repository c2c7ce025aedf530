/*
 * Icons, name and hasSub stay fixed; only the selection, false by default, is observable.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class LightSource(
    val icon_s: Int,
    val icon_un: Int,
    val name: String,
    val hasSub: Boolean,
    sel: Boolean =false
) {
    val selected = ObservableField(sel)
}
