/*
 * Menu item whose selection, false by default, is an ObservableField for binding.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class MonitorMenuBean(val icon_s: Int, val icon_un: Int, val name: String, sel: Boolean = false) {
    var selected = ObservableField(sel)
}
