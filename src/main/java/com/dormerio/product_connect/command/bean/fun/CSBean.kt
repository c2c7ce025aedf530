/*
 * Describes one selectable function entry. It extends FunBean with selection rules and nested
 * child entries of the same type. The six constructor properties act as its identity: equals and
 * hashCode compare only those. Two entries that differ only in selection counts, children,
 * externalDataType or isMulitSelected therefore count as equal.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

import java.util.ArrayList

/**
 * cs功能 可选单功能 数组
 */
data class CSBean(
    /**
     * 功能索引
     */
    override var funIndex: Int = -1,
    /**
     * 功能名字
     */
    override var funName: String = "",
    /**
     * 默认值
     */
    override var funValue: Int = -1,
    /**
     * 能否点击
     */
    override var isApplied: Boolean = false,
    /**
     * 功能中文名字
     */
    override var funNameZh: String,
    /**
     * 可能没有选项
     */
    var chooseNeither: Boolean = false

) : FunBean() {
    /**
     * 多选ui
     */
    var isMulitSelected: Boolean = false

    /**
     * Both limits default to 0, and nothing in this class checks them against the size of
     * childFun.
     */
    var minSelectCount = 0
    var maxSelectCount = 0

    var childFun = ArrayList<CSBean>()

    /**
     *  外部数据类型定义
     */
    var externalDataType: ExternalDataType? = null

    /**
     * Leaves out funNameZh, externalDataType and isMulitSelected, and prints the children
     * recursively.
     */
    override fun toString(): String {
        return "CSBean(funIndex=$funIndex, funName='$funName', funValue=$funValue, isApplied=$isApplied, chooseNeither=$chooseNeither, minSelectCount=$minSelectCount, maxSelectCount=$maxSelectCount, childFun=$childFun)"
    }

    /**
     * Replaces the data-class equality. For example, two entries with funIndex 3 but different
     * childFun lists still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CSBean) return false

        if (funIndex != other.funIndex) return false
        if (funName != other.funName) return false
        if (funValue != other.funValue) return false
        if (isApplied != other.isApplied) return false
        if (funNameZh != other.funNameZh) return false
        if (chooseNeither != other.chooseNeither) return false

        return true
    }

    /**
     * Combines the same six fields as equals using the multiplier 31, so entries that are equal
     * always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = funIndex.hashCode()
        result = 31 * result + funName.hashCode()
        result = 31 * result + funValue.hashCode()
        result = 31 * result + isApplied.hashCode()
        result = 31 * result + funNameZh.hashCode()
        result = 31 * result + chooseNeither.hashCode()
        return result
    }
}
