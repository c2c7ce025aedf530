package com.dormerio.product_connect.model

/**
 * Only index and btBeep are required; the other switches stay null when not passed, so null is
 * distinct from an explicit 0.
 */
data class BeepNewBean(

    var index: Int, //功能索引
    var btBeep: Int, //Beep开关配置
    var  startUpBeep: Int? = null ,//开关机beep
    var soundBeep: Int? = null,  //音效beep
    var lightBeep: Int? = null, //灯效beep
    var  maxVolumeBeep: Int? = null,//最大音量beep开关

)
