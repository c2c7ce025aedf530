/*
 * Describes one equalizer option as a FunBean, adding bgId and an optional EQType; only funNameZh
 * has no default.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

data class EqBean(
    override var funIndex: Int=-1,
    override var funName: String="",
    override var funValue: Int=-1,
    override var funImageName:Any = "",
    override var isApplied: Boolean = false,
    override var funNameZh: String,
    var bgId:Int = 0,
    var eqType:EQType?=null
) : FunBean()
