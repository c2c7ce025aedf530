/*
 * Describes one timer function entry with its index, names, default value and flags, and nests
 * more entries of the same type in childFun to form a tree.
 */
package com.dormerio.product_connect.command.bean.`fun`

import java.util.ArrayList

class AmbientTimerSettingBean {
    /**
     * 功能索引
     */
    var funIndex: Int = -1
    /**
     * 功能名字
     */
    var funName: String = ""
    /**
     * 功能中文名字
     */
    var funNameZh: String = ""
    /**
     * 默认值
     */
    var funValue: Int = -1
    /**
     * 能否点击
     */
    var isApplied = false

    /**
     * 子fun
     */
    var childFun: ArrayList<AmbientTimerSettingBean> = ArrayList()

    /**
     * 一直开启
     */
    var isAlwaysOn = false
}
