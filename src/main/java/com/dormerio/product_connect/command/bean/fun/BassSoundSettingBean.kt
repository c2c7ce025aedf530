/*
 * Holds an index that defaults to -1, plus minimum and maximum dB values that both default to 0.
 */
package com.dormerio.product_connect.command.bean.`fun`

class BassSoundSettingBean(var index: Int = -1, var minDBBean : Int = 0, var maxDBBean : Int = 0) {
}
