/*
 * Describes a light switch option as a FunBean whose childFun list can nest further options.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

class LightSwitchBean(
    override var funIndex: Int=-1,
    override var funName: String="",
    override var funValue: Int=-1,
    override var funImageName:Any = "",
    var otherImgae:Int = 0,
    var type : Int = 0,
    override var isApplied: Boolean = false,
    var chooseNeither: Boolean = false
) : FunBean() {

    /**
     * Starts empty and is set outside the constructor.
     */
    var childFun = arrayListOf<LightSwitchBean>()

    /**
     * Prints only name, index, value and type; images, flags and children are omitted.
     */
    override fun toString(): String {
        return "funName:$funName,funIndex:$funIndex,funValue:$funValue,type:$type"
    }
}
