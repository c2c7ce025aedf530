/*
 * Mutable holder assigning a color int to a light index; equality compares all three fields.
 */
package com.dormerio.product_connect.model

data class ProductLightColorBean(
    var index : Int,
    var color : Int,
    var type : Int //1代表单个灯 2代表对灯
)
