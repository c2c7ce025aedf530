/*
 * Callback contract that delivers received bytes, status changes, transport switches and
 * permission requests, each tagged with its transport.
 */
package com.dormerio.product_connect.connect

interface DeviceConnectListener {
    /**
     * 接收到设备数据
     */
    fun appReceiveDataListener(commandArray: ByteArray, connectType: ConnectType)


    /**
     * 设备连接状态发生变化
     */
    fun deviceStatusChangeListener(statusCode: ConnectionStatusCode, connectType: ConnectType)

    /**
     * 切换连接方式
     */
    fun switchConnectionMethod(type: ConnectType)


    /**
     * 需要申请权限时调用
     */
    fun needPermissionApply(permission: String)

}
