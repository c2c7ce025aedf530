/*
 * Describes a setting function with its value, applied flag, funNameZh, description and nested
 * child settings. funNameZh has no default, so every construction must supply it.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

/**
 * @param  chooseNeither 是否命中none。
 */
data class SettingFuncStatusBean(
    override var funIndex: Int = -1,
    override var funName: String = "",
    override var funValue: Int = -1,
    override var isApplied: Boolean = false,
    override var funNameZh: String,
    var isDisabledAction: Boolean = false,
    var funDesc: String = "",
    var chooseNeither: Boolean = false
) : FunBean() {
    /**
     * isVisible and childFun sit outside the constructor, so equals, hashCode and copy ignore
     * them, and copy() starts with a fresh empty childFun.
     */
    var isVisible: Boolean = true
    var childFun: ArrayList<SettingFuncStatusBean> = ArrayList()

    /**
     * Omits funNameZh and isDisabledAction, and prints childFun recursively through each child's
     * toString.
     */
    override fun toString(): String {
        return "SettingFuncStatusBean(funIndex=$funIndex, funName='$funName', funValue=$funValue, isApplied=$isApplied, funDesc='$funDesc', chooseNeither=$chooseNeither, isVisible=$isVisible, childFun=$childFun)"
    }
}
