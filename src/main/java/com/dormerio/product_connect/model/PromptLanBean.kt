/*
 * Mutable holder choosing a prompt language within a mode.
 */
package com.dormerio.product_connect.model

data class PromptLanBean(
    var swMode : Int,//第几个模式（swMode数据类型）
    var lanArrayIndex : Int,//第几个数组
    var lan : Int//第几个提示语言
) {

    var SM_INSIDE : Int = 0
        private set

    val SM_OTA : Int = 1
    fun isInside () : Boolean {
        // True only when swMode is 0, because SM_INSIDE has no setter outside this class.
        return swMode == SM_INSIDE
    }

}
