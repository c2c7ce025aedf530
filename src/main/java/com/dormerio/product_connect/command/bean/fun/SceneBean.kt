/*
 * Describes one scene option as a FunBean with bgId, a 3D support flag and an optional SceneType;
 * funNameZh must be given.
 */
package com.dormerio.product_connect.command.bean.`fun`

import com.dormerio.product_connect.command.bean.base.FunBean

data class SceneBean(
    override var funIndex: Int=-1,
    override var funName: String="",
    override var funValue: Int=-1,
    override var funImageName:Any = "",
    override var isApplied: Boolean = false,
    override var funNameZh: String,
    var bgId:Int = 0,
    var is3dSupport: Boolean = false,
    var sceneType:SceneType?=null
) : FunBean()
