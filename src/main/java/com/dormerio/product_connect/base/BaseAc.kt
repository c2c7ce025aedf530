/*
 * Serves as a base activity that subscribes to the event bus and turns permission events into
 * runtime requests or visits to system settings. A PermissionManager is created in onCreate, and
 * system permission results are forwarded to it. When a permission is denied, a dialog offers the
 * matching settings page and remembers which permission is pending. On the next onResume that
 * permission is checked again, and if it is now granted, the updated bean is posted back onto the
 * bus.
 */
package com.dormerio.product_connect.base

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.edbus.EDBus
import com.dormerio.product_connect.edbus.EDBusListener
import com.dormerio.product_connect.permission.PermissionBean
import com.dormerio.product_connect.permission.PermissionManager
import com.dormerio.product_connect.utile.EDLog

open class BaseAc : AppCompatActivity() , EDBusListener {
    var permissionManager:PermissionManager ?= null
    /**
     * Request code used when opening location settings with startActivityForResult.
     */
    private val userLocationSettings = 2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EDLog.i("---onCreate----")
        // Registers this activity under its simple class name, so subclasses are registered under
        // their own names.
        EDBus.instance.setEDBusListener(this,this.javaClass.simpleName)
        permissionManager = PermissionManager(this)
    }

    override fun onResume() {
        super.onResume()
        // 从设置页返回后，若权限已授予则通知
        currentPermissionBean?.let {
            if (permissionManager?.checkPermission(it.name) == true){
                it.granted = true
                // Cleared before posting, so a repeated onResume does not post the same grant
                // twice.
                currentPermissionBean = null
                EDBus.instance.post(it)
            }
        }
        EDLog.i("---onResume----")
    }

    /**
     * The permission whose settings page was opened and that is waiting to be checked again on
     * resume.
     */
    private var currentPermissionBean:PermissionBean?= null

    private fun showAlert(permission: PermissionBean) {
        val title: String
        val message: String
        val intent: Intent?
        intent = when (permission.name) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                title = "位置权限未打开"
                message = "当前系统版本需要获取位置权限后才能搜索到附件的蓝牙产品，请前往打开"
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                }
            }
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN -> {
                title = "\"发现并连接附近的设备权限\"未打开"
                message = "当前系统版本需要获取\"发现并连接附近的设备权限\"后才能搜索到附件的蓝牙产品，请前往打开"
                // Opens this app's own details page, found through its package name, where
                // nearby-device permissions can be toggled.
                Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", packageName, null)
                }
            }
            else -> {
                title = ""
                message = ""
                null
            }
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("前往打开") { dialog, _ ->
            dialog.dismiss()
            intent?.let {
                currentPermissionBean = permission
                startActivity(it)
            }
        }
        builder.setNegativeButton("取消") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun gotoSettings() {
        PermissionManager.startPermissionSetting(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the manager can invoke the callback passed to requestPermission.
        permissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun commandUpdateListener(commandBean: CommandBean) {
        EDLog.i("Base AC commandBean Index:"+commandBean.commandIndex)
    }

    override fun permissionUpdateListener(permissionBean: PermissionBean) {
        EDLog.i("权限是否通过0："+permissionBean.toString())
        if (!permissionBean.granted){
            // 位置权限特殊处理
            if (permissionBean.name == Settings.ACTION_LOCATION_SOURCE_SETTINGS){
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent,userLocationSettings)
            } else {
                // The double-bang assumes onCreate has already created the manager; a granted
                // result is posted back onto the bus, a refusal leads to the settings dialog.
                permissionManager!!.requestPermission(arrayOf(permissionBean.name), {
                    if (it) {
                        permissionBean.granted = true
                        EDBus.instance.post(permissionBean)
                    } else {
                        // 提示跳转授权权限
                        showAlert(permissionBean)
                    }
                    EDLog.i("权限是否通过1："+permissionBean.toString())
                }, {
                })
            }
        }
    }

    override fun connectionStatusCodeUpdateListener(connectionStatusCode: ConnectionStatusCode) {

    }


}
