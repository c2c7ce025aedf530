/*
 * Holds one adjustable function with int min and max bounds; nested SeekBeans form a tree through
 * childFun.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

data class SeekBean(
    override var funIndex: Int = -1,
    override var funName: String = "",
    var min: Int = 0,
    var max: Int = 0
) : FunBean() {
    var childFun: ArrayList<SeekBean> = ArrayList()
}
