/*
 * Describes one selectable function as a FunBean with minimum and maximum selection counts, and
 * nests child options of the same type to form a tree.
 */
package com.dormerio.product_connect.model

import com.dormerio.product_connect.command.bean.base.FunBean

data class CSBean(
    override var funIndex: Int = -1,
    override var funName: String = "",
    override var funValue: Int = -1,
    override var isApplied: Boolean = false,
    /**是否允许一个都不选*/
    var chooseNeither: Boolean= false
): FunBean() {
    /**最少选择数量*/
    var minSelectCount = 0
    /**最多选择数量*/
    var maxSelectCount = 0
    /**
     * Child options start empty for each instance. As a body field it is left out of data-class
     * equals and copy, though toString includes it.
     */
    var childFun= arrayListOf<CSBean>()

    override fun toString(): String {
        return "CSBean(funIndex=$funIndex, funName='$funName', funValue=$funValue, isApplied=$isApplied, " +
                "chooseNeither=$chooseNeither, minSelectCount=$minSelectCount, maxSelectCount=$maxSelectCount, " +
                "childFun=$childFun)"
    }
}
