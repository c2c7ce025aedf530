/*
 * Selectable entry holding two icon ids and a name, with an observable selected flag.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class InputSourceNew(val icon_s:Int, val icon_un: Int, val name:String, sel: Boolean = false){
    val selected = ObservableField(sel)
}
