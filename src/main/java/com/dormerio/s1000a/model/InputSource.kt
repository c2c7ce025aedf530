/*
 * Selectable entry holding an icon, a name and a source string, with an observable selected flag.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class InputSource(val icon:Int, val name:String,  val source: String, sel: Boolean = false){
    val selected = ObservableField(sel)
}
