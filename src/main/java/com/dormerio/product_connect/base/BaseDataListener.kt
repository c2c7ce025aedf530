package com.dormerio.product_connect.base

import com.dormerio.product_connect.connect.ConnectType

/**
 * Implementations receive each parsed frame together with the link's version and encryption flags.
 */
interface BaseDataListener {
    /**
     * 接收到数据之后监听的数据
     * @param commandArray 解析出来的数据
     * @param bleVersion 蓝牙版本
     * @param encryptionByte 是否加密
     */
    fun appReceiveDataListener(commandArray:ByteArray,bleVersion:Int,encryptionByte:Int)

    /**
     * 转换连接方式
     */
    fun switchConnectionMethod(type: ConnectType)
}
