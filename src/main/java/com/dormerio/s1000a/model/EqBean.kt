/*
 * Bundles resource ids and a name for a selectable item whose selection state data binding can
 * observe.
 */
package com.dormerio.s1000a.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.databinding.ObservableField

data class EqBean(
    @DrawableRes val icon_s: Int,
    @DrawableRes val icon_un: Int,
    @ColorRes val bg_s: Int,
    @ColorRes val bg_un: Int,
    val name: String,
    val sel: Boolean = false
) {
    /**
     * Starts from sel but then changes on its own, and because it sits outside the constructor it
     * is left out of equals, hashCode and copy.
     */
    val selected = ObservableField(sel)

}
