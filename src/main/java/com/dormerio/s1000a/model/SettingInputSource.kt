/*
 * Named input choice whose selection, false by default, is observable for binding.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class SettingInputSource(val name: String, sel: Boolean = false) {
    val selected = ObservableField(sel)
}
