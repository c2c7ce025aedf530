/*
 * Mutable holder locating one beep value by array indices; equality compares all three fields.
 */
package com.dormerio.product_connect.model

data class InnerBeepBean(
    var beepArrayIndex : Int,//第几个提示音
    var funArrayIndex : Int,//音量增大或减小
    var beepValue : Int//第几个值
)
