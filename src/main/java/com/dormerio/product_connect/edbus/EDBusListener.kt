/*
 * Receiver interface for EDBus. When objects are posted, commands arrive on the posting thread,
 * while status and permission updates are launched on Dispatchers.Main.
 */
package com.dormerio.product_connect.edbus

import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.permission.PermissionBean

interface EDBusListener {
    /**
     * 指令发生变化
     */
    fun commandUpdateListener(commandBean: CommandBean)

    /**
     * 连接状态发生变化
     */
    fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode)

    /**
     * 用户权限变化
     */
    fun permissionUpdateListener(permissionBean: PermissionBean)
}
