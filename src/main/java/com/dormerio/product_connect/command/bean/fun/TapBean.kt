/*
 * Extends FunBean with a minimum and maximum select count, both 0 by default.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

class TapBean : FunBean() {
    var minSelectCount: Int = 0
    var maxSelectCount: Int = 0
}
