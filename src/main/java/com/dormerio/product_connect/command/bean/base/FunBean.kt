/*
 * Open base class for one device function entry. It holds an index, names, a value, an image and
 * an applied flag, plus optional query and set commands and nested child functions.
 */
package com.dormerio.product_connect.command.bean.base

import com.dormerio.product_connect.command.CommandBean

open class FunBean( open var funIndex : Int = -1,
               open var funName : String = "",
               open var funValue : Int = -1,
               open var funImageName : Any = 1,
               open var isApplied : Boolean = false,
               open var funNameZh : String = "",
) : BaseBean() {
    var widgetImage : Pair<Int, Int>? = null
    var funQueryCommand : CommandBean? = null
    var funSetCommand : CommandBean? = null
    /**
     * Each instance gets its own list, which starts empty.
     */
    open var childFunArray = arrayListOf<FunBean>()
}
