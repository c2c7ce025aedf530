/*
 * A plain class rather than a data class, so it compares by identity; each bean nests children in
 * childFun and may carry a SmartLightType.
 */
package com.dormerio.product_connect.command.bean.`fun`

class SmartLightBean (
    var funIndex :Int = -1,
    var funName :String ="",
    var funNameZh :String ="",
    var funValue :Int = -1,
    var childFun :ArrayList<SmartLightBean> = ArrayList(),
    var type: SmartLightType? = null
    )
