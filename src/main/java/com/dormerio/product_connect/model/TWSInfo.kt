package com.dormerio.product_connect.model

/**
 * Battery fields and edValue default to -1 until reported; ANC starts as available.
 */
data class TWSInfo(
    var isPeer: Boolean = false,
    var isRChannel: Boolean = false,
    var leftBattery: Int = -1,
    var rightBattery: Int = -1,
    var boxBattery: Int = -1,
    var ancIsAvailable : Boolean = true, // 降噪是否可用 true == 可用
    var edValue : Int = -1//全能低延时 0无 1高品质 2均衡 3低延时
)
