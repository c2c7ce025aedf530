/*
 * Extends FunBean with noise-control data. It overrides the inherited constructor properties and
 * adds a chooseNeither flag, an optional AncType, a min/max range, gain, an ambient-adjust flag
 * and a second image value.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

/**
 * Unlike in FunBean, funNameZh has no default here, so callers must pass it.
 */
class ANCBean(override var funIndex: Int = -1,
              override var funName: String = "",
              override var funValue: Int = -1,
              override var funImageName: Any = "",
              override var isApplied: Boolean = false,
              override var funNameZh: String,
              var chooseNeither: Boolean = false,
              var ancType : AncType? = null
) : FunBean() {

    /**
     * These accessors only store and return the backing field.
     */
    var min: Int = 0
        set(value) {
           field = value
        }
        get() {
            return field
        }
    var max: Int = 0

    var gain: Int = 0

    var isAmbAdjust: Boolean = false

    var otherImgae : Int = 0

    override fun toString(): String {
        // gain, isAmbAdjust, otherImgae and funNameZh are left out of this string.
        return "ANCBean(funIndex=$funIndex, funName='$funName', funValue=$funValue, funImageName='$funImageName', isApplied=$isApplied,ancType=$ancType,chooseNeither=$chooseNeither, min=$min, max=$max)"
    }
}
