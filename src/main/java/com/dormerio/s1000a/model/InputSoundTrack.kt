/*
 * Named track whose selected flag is observable, so data-bound views react when it changes.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class InputSoundTrack(val name:String, sel: Boolean = false){
    val selected = ObservableField(sel)
}
