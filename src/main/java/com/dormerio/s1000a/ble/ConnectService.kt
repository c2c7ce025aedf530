/*
 * Runs a service that starts a ConnectManager scan when it receives a "ConnectService" broadcast
 * whose Action extra is "StartConnect". startConnect stores a callback that sends that broadcast.
 * If the service is already running, the callback is invoked at once; otherwise the service is
 * started in the foreground or bound. On a fresh start, onCreate registers the receiver before
 * invoking the stored callback, and onDestroy ends the ConnectManager session and unregisters the
 * receiver.
 */
package com.dormerio.s1000a.ble

import android.Manifest
import android.app.ActivityManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.dormerio.product_connect.utile.EDLog
import com.dormerio.s1000a.connect.ConnectManager

/**
 * Ignores every broadcast whose Action extra is not "StartConnect". TextUtils.equals treats a
 * missing extra as no match.
 */
class ConnectService : Service() {       private val connectServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.getStringExtra("Action")
            if (TextUtils.equals(action, "StartConnect")) {
                Log.d("ooo", "connect service receiver:connect action!!")
                startConnect()
            }
        }
    }

    companion object {
        /**
         * Set on every startConnectService call and not cleared after use, so each later onCreate
         * of the service invokes the last stored action again.
         */
        private var serviceStartAction: (() -> Unit)? = null
        /**
         * 服务已运行则直接执行回调；否则有权限时启动前台服务，没有时绑定服务
         */
        private fun startConnectService(context: Context, serviceStartAction: (() -> Unit)? = null) {
            EDLog.i("connect service request start service isServiceRunning:${isServiceRunning(context)}")
            // Stored before the running check so that, on a fresh start, onCreate can pick it up.
            Companion.serviceStartAction = serviceStartAction
            if (!isServiceRunning(context)) {
                val intent = Intent(context, ConnectService::class.java)
                try {
                    if (isForegroundService(context)) {
                        EDLog.i("connect service request start service ForegroundService")
                        context.startForegroundService(intent)
                    } else {
                        EDLog.i("connect service request start service BackgroundService")
                        context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
                    }
                } catch (e: Exception) {
                    EDLog.i("connect service ex request start service BackgroundService")
                    context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
                }
            } else {
                serviceStartAction?.invoke()
            }
        }

        private val mConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder?) {
                EDLog.i("connect service backgroundService onServiceConnected")
            }

            override fun onServiceDisconnected(name: ComponentName) {
                EDLog.i("connect service backgroundService onServiceDisconnected")
            }
        }

        /**
         * The broadcast is sent only once the service can receive it: immediately if the service
         * is running, otherwise from onCreate.
         */
        fun startConnect(context: Context) {
            startConnectService(context) {
                val intent = Intent("ConnectService")
                intent.putExtra("Action", "StartConnect")
                context.sendBroadcast(intent)
            }
        }

        /**
         * Looks for this class's name among the services ActivityManager reports. Returns false if
         * the manager is unavailable.
         */
        fun isServiceRunning(context: Context): Boolean {
            var isRunning = false
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val runningService = manager?.getRunningServices(Int.MAX_VALUE)
            if (runningService != null) {
                for (service in runningService) {
                    if (ConnectService::class.java.name == service.service.className) {
                        isRunning = true
                        break
                    }
                }
            }
            return isRunning
        }
        /**
         * True only on API 26 or later with both the notification and foreground-service
         * permissions granted. Any other case falls back to binding.
         */
        fun isForegroundService(context: Context): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onCreate() {
        super.onCreate()
        EDLog.i("connect service onCreate")
        // The receiver must be registered before the stored action runs, because that action sends
        // the broadcast it listens for.
        initReceiver()
        serviceStartAction?.invoke()
    }


    private fun initReceiver() {
        val filter = IntentFilter()
        filter.addAction("ConnectService")
        registerReceiver(connectServiceReceiver, filter, 2)
    }

    private fun startConnect() {
        EDLog.i("连接调试--->   startScan()")
        ConnectManager.getInstance().startScan(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        EDLog.i("connect service onStartCommand")
        // Asks the system to restart the service after it is killed and to redeliver the last
        // start intent.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        super.onDestroy()
        EDLog.i("connect service onDestroy")
        ConnectManager.getInstance().finish()
        unregisterReceiver(connectServiceReceiver)
    }

    /**
     * No binder is returned, so binding only keeps the service created and exposes nothing to
     * call.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
