/*
 * Describes a selectable function entry with its value, its applied flag and two icon values.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

@Suppress("JoinDeclarationAndAssignment")
data class SelectStatusBean(
    override var funIndex: Int = -1,
    override var funName: String = "",
    override var funValue: Int = -1,
    override var isApplied: Boolean = false
) : FunBean() {
    /**
     * The icons are declared outside the constructor, so data-class equals, hashCode and copy
     * ignore them.
     */
    var selectIcon: Int = 0
    var unSelectIcon: Int = 0
}
