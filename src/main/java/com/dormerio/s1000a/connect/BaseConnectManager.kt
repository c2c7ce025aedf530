/*
 * Subclasses must handle each CommandBean that arrives from the device.
 */
package com.dormerio.s1000a.connect

import com.dormerio.product_connect.base.BaseManager
import com.dormerio.product_connect.command.CommandBean

abstract class BaseConnectManager: BaseManager() {

    /**
     * 收到蓝牙数据
     */
    abstract fun receiveDataFromDevice(command: CommandBean)

}
