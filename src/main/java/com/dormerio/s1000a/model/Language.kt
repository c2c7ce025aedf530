/*
 * Wraps each of the five constructor values in an ObservableField, so data-bound views refresh
 * when any of them changes.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class Language(name: String, core: String, res: Int, countryCode: String, selected: Boolean) {
    val name = ObservableField(name)
    val res = ObservableField(res)
    val core = ObservableField(core)
    val selected = ObservableField(selected)
    val countryCode = ObservableField(countryCode)
}
