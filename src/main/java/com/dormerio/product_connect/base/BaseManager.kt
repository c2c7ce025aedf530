/*
 * Abstract base for device connection managers. It holds shared connection state (context, status,
 * BLE version, encryption flag, listener, connected flag) and provides a runtime permission check.
 * Subclasses implement scanning, connecting, disconnecting, sending commands and status changes.
 * checkPermission needs context to be set first. A missing permission is reported to
 * connectListener if one is set; otherwise a PermissionBean is posted on EDBus.
 */
package com.dormerio.product_connect.base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.connect.DeviceConnectListener
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.product_connect.utile.logBtD

abstract class BaseManager{
    /**
     * Must be set before checkPermission is called, or every check returns false.
     */
    var context: Context? = null
    // 当前连接状态，默认未连接和未断开
    var currentStatus:ConnectionStatusCode = ConnectionStatusCode.Default
    // 判断是不是3.0蓝牙
    var bleVersion = 0
    // 是否加密
    var encryptionByte = 0
    // 在线状态回调
    var connectListener: DeviceConnectListener? = null
    // 是否链接成功
    var isConnected = false
    // 查询是否有权限，没有权限时回调或发送广播
    fun checkPermission(permission: String): Boolean {
        // With no context, the method returns false and does not notify the listener or send a
        // broadcast.
        if (context == null) {
            return false
        }

        // android12以下不检查蓝牙连接和扫描权限
        if ((permission == Manifest.permission.BLUETOOTH_CONNECT || permission == Manifest.permission.BLUETOOTH_SCAN) &&
            Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // BLUETOOTH_CONNECT and BLUETOOTH_SCAN are only runtime permissions from API 31 (S)
            // on. For example, on API 30 checking BLUETOOTH_SCAN returns true without asking the
            // system.
            return true
        }
        // 检查是否有对应权限
        val result = ActivityCompat.checkSelfPermission(
            (context)!!, permission
        )
        // Exactly one notification is sent: the listener takes priority over the broadcast. The
        // result is false in both cases.
        if (result != PackageManager.PERMISSION_GRANTED) {
            // 如果没有权限 则判断是否有权限申请的回调,如果没有回调，则发送广播
            if( connectListener != null ) {
                connectListener!!.needPermissionApply(permission)
            }else{
                sendPermissionBroadcast(permission)
            }
            return false
        }
        return true
    }

    /**
     * 发送权限申请广播
     * @param permission 权限字段
     */
    fun sendPermissionBroadcast(permission: String) {
        // Both flags are passed as false. The bean reaches whatever EDBus subscribers handle
        // PermissionBean.
        val broadcastBean = PermissionBean(permission, callbackState = false, registerCallbackObserve = false)
        logBtD("sendPermissionBroadcast $permission")
        EDBus.getInstance().post(broadcastBean)
    }

    /**
     * 扫描
     * @param context 上下文
     */
    abstract fun startScan(context: Context)
    /**
     * 关闭扫描
     */
    abstract fun stopScan()

    /**
     * 断开连接
     */
    abstract fun disConnect()

    /**
     * 连接
     */
    abstract fun startConnect()

    /**
     * 关闭管理者
     */
    abstract fun finish()

    /**
     * 向外设发送数据
     * @param command 发送的数据
     */
    abstract fun sendData2Device(command: CommandBean)

    /**
     * 连接状态改变回调
     * @param statusCode 连接状态
     */
    abstract fun connectionStatusChange(statusCode:ConnectionStatusCode)
}
