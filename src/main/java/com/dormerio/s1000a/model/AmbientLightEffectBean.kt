/*
 * Pairs two icon resource ids and a name with an observable selection flag, seeded from sel.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField

class AmbientLightEffectBean (val icon_s :Int, val icon_un : Int, val name : String, sel : Boolean = false){
    /**
     *氛围灯Item的选中状态
     */
    val selected = ObservableField(sel)
}
