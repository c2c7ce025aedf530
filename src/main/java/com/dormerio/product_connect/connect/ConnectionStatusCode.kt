/*
 * Connection states with signed codes: positive values track progress toward a connection, zero is
 * the default, and negative values mark failures or blocking conditions.
 */
package com.dormerio.product_connect.connect

enum class ConnectionStatusCode(private val value: Int) {
    ConnectSuccess(0x04),
    Connecting(0x03),

    A2DPConnected(0x02),
    Scanning(0x01),
    Default(0x00),//默认状态
    ConnectFailed(-0x01),
    Disconnected(-0x02),
    ConnectTimeOut(-0x03), //连接超时
    BluetoothOff(-0x04), //蓝牙未打开
    NoPermission(-0x05), //没有权限
    A2DPDisConnected(-0x06), //A2DP断开
    NonDormerioProducts(-0x07), //未发现支持的产品
    CALLING(-0x08), //通话中
    WlanClose(-0x09) //非WIFI状态

    ;

    fun getValue(): Int {
        return value
    }
}
