/*
 * Holds one control setting as two integer indices plus an optional extra value that may be null.
 */
package com.dormerio.product_connect.model

data class ControlSettingBean(
    var funcCombineIndex: Int,
    var funcIndex: Int,
    var extra: Int?
)
