/*
 * Sub-menu item whose selected and used flags, both false by default, are ObservableFields for
 * binding.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class MonitorSubMenuBean(
    val icon_s: Int,
    val name: String,
    sel: Boolean = false,
    isDefault: Boolean,
    isUse: Boolean = false
) {
    var selected = ObservableField(sel)
    var used = ObservableField(isUse)
}
