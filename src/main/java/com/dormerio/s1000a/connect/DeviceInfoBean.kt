/*
 * Holds the speaker state of the connected device as a FunBean: TWS state, battery, charging and
 * skin. The -1 and empty defaults mean a value has not been set yet. The connected product is read
 * once, when the bean is created. twsInfo stays null until it is assigned.
 */
package com.dormerio.s1000a.connect

import com.dormerio.product_connect.command.bean.base.FunBean
import com.dormerio.s1000a.model.Product

/**
 * 音箱信息
 */
class DeviceInfoBean(override var funIndex: Int = -1,
                     override var funName: String = "",
                     override var funValue: Int = -1,
                     override var funImageName: Any = "",
                     override var isApplied: Boolean = false
) : FunBean(){
    var isTWS = false //是否开启了TWS
    var twsInfo :TWSInfo? = null //tws模式下的音箱信息
    var battery = -1 //电量
    var isCharging = false //是否为充电状态
    var skin: String = ""
    var modifyNameType = 0
    /**
     * Read when the bean is built, so it keeps that product even if the connected product changes
     * later.
     */
    var productBean: Product? = ProductManager.getInstance().connectedProduct

    override fun toString(): String {
        // Lists every field, including the nested twsInfo, to help with logging.
        return "DeviceInfoBean(funIndex=$funIndex, funName='$funName', funValue=$funValue, funImageName='$funImageName', isApplied=$isApplied, isTWS=$isTWS, twsInfo=$twsInfo, battery=$battery, isCharging=$isCharging, skin='$skin', modifyNameType=$modifyNameType, productBean=$productBean)"
    }

    /**
     * Holds the TWS role, channel and per-part battery levels, where -1 means unknown.
     */
    class TWSInfo{
        var isPeer: Boolean = false //是否为主
        var isDoubleLeft: Boolean = false //是否为双左
        var isDoubleRight: Boolean = false //是否为双右
        var isRChannel: Boolean = false //是否是右声道播放
        var leftBattery: Int = -1  //左耳电量
        var rightBattery: Int = -1//右耳电量
        var boxBattery: Int = -1 //舱的电量
        var ancIsAvailable: Boolean = true
        var dc = -1
    }
}
