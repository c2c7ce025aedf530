/*
 * Manages one Bluetooth RFCOMM (SPP) channel to the device already connected over A2DP, shared
 * through a lazily created singleton. Callers set the context and listener, then call
 * startConnect. It opens the socket, and tries a reflected fallback if that fails. On success it
 * starts a background read loop that passes each received chunk to the listener. Outgoing commands
 * are written on background coroutines, serialized by a mutex and optionally split into fixed-size
 * packets with pauses between them. A read failure calls disConnect, which closes the streams and
 * the socket.
 */
package com.dormerio.s1000a.connect.spp

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothSocket
import android.content.Context
import com.dormerio.product_connect.base.BaseManager
import com.dormerio.product_connect.base.globalLaunch
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.connect.ConnectType
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.connect.DeviceConnectListener
import com.dormerio.product_connect.utile.EDLog
import com.dormerio.product_connect.utile.EDUtils
import com.dormerio.product_connect.utile.logBtD
import com.dormerio.product_connect.utile.logBtE
import com.dormerio.s1000a.connect.ConnectManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

@SuppressLint("MissingPermission")
class SPPManager : BaseManager() {
    companion object {
        /**
         * Created on first access under a lock, so every caller shares one instance and therefore
         * one socket, context and listener.
         */
        val getInstance: SPPManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SPPManager()
        }
    }

    private var bluetoothSocket: BluetoothSocket? = null// 为啥需要socket？ 因为启动了一个新的通道，进行数据传输，一条通道就需要socket来管理

    /**
     * Used only by the first connection attempt through createRfcommSocketToServiceRecord; the
     * fallback path does not use it.
     */
    private val sppUUID = UUID.fromString("EDF00000-EDFE-DFED-FEDF-EDFEDFEDFEDF")

    /**
     * Held for the whole of each send, so all packets of one command are written before another
     * command's bytes reach the output stream.
     */
    private val sendMutex = Mutex()


    fun setCurrentContext(context: Context) {
        this.context = context
    }

    /**
     * This listener receives both status changes and incoming data chunks, each tagged
     * ConnectType.SPP.
     */
    fun setOnSppListener(sppListener: DeviceConnectListener) {
        this.connectListener = sppListener
    }

    override fun startConnect() {
        startConnectSPP()
    }

    private fun startConnectSPP() {
        // Connecting is reported before the checks below, and an early return reports
        // ConnectFailed.
        connectionStatusChange(ConnectionStatusCode.Connecting)
        // Without a connected A2DP device there is nothing to open an SPP channel to, so the
        // method reports ConnectFailed and returns.
        val device = ConnectManager.instance.connectedA2dpDevice ?: run {
            connectionStatusChange(ConnectionStatusCode.ConnectFailed)
            return
        }
        if (!checkPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            logBtE("spp connect no permission")
            connectionStatusChange(ConnectionStatusCode.ConnectFailed)
            return
        }
        try {
            // connect() below blocks the calling thread until the link is up or an exception is
            // thrown.
            bluetoothSocket = device.createRfcommSocketToServiceRecord(sppUUID)
            if (bluetoothSocket == null) {
                connectionStatusChange(ConnectionStatusCode.ConnectFailed)
                return
            }
            bluetoothSocket!!.connect()
            isConnected = true
            EDLog.i("通知栏电量调试---->     SPP连接成功  发送状态")
            connectionStatusChange(ConnectionStatusCode.ConnectSuccess)
            logBtD("spp connect success")
            readSppData()
        } catch (e: Exception) {
            logBtE("spp connect failed1:$e")
            try {
                // 第一种方式失败，再次尝试第二种连接方式
                logBtD("spp retry connect")
                // The fallback looks up createRfcommSocket by reflection and invokes it with
                // channel 1, skipping the UUID-based service lookup; its socket replaces the first
                // one.
                val m = device.javaClass.getMethod(
                    "createRfcommSocket", Int::class.javaPrimitiveType
                )
                bluetoothSocket = m.invoke(device, 1) as BluetoothSocket
                bluetoothSocket!!.connect()
                EDLog.i("通知栏电量调试---->     SPP连接成功  发送状态")
                connectionStatusChange(ConnectionStatusCode.ConnectSuccess)
                readSppData()
            } catch (e2: Exception) {
                logBtE("spp connect failed2:$e2")
                connectionStatusChange(ConnectionStatusCode.ConnectFailed)
                e2.printStackTrace()
            }
        }
    }

    /**
     * Reports the socket's own connection state rather than the isConnected flag, and gives false
     * before any socket exists.
     */
    fun sppIsConnected(): Boolean {
        if (bluetoothSocket == null) {
            return false
        }
        return bluetoothSocket!!.isConnected
    }


    private fun readSppData() {
        globalLaunch {
            try {
                // read blocks until bytes arrive and returns -1 once the stream ends, which ends
                // the loop without calling disConnect.
                val btIn = bluetoothSocket?.inputStream ?: return@globalLaunch
                val buffer = ByteArray(1024)
                var dataLen: Int
                while (btIn.read(buffer).also { dataLen = it } != -1) {
                    // The buffer is reused across reads, so each chunk is copied to its exact
                    // length; a 20-byte read hands the listener a 20-byte array.
                    val subBytes = ByteArray(dataLen)
                    System.arraycopy(buffer, 0, subBytes, 0, dataLen)
                    connectListener?.appReceiveDataListener(subBytes, ConnectType.SPP)
                    logBtD("spp 收到数据 rawData:" + EDUtils.instance.bytes2HexString(subBytes))
                }
            } catch (e: Exception) {
                logBtE("readSppData failed:$e")
                // Any read error tears the connection down through disConnect.
                disConnect()
                e.printStackTrace()
            }
        }
    }


    override fun finish() {

    }

    override fun disConnect() {
        logBtE("开始断开SPP连接")
        // The streams are closed before the socket, and Disconnected is reported only when a
        // socket existed, but the flag is cleared either way.
        if (bluetoothSocket != null) {
            bluetoothSocket!!.outputStream.close()
            bluetoothSocket!!.inputStream.close()
            bluetoothSocket!!.close()
            logBtE("断开SPP连接...")
            connectionStatusChange(ConnectionStatusCode.Disconnected)
        }
        isConnected = false
    }

    override fun sendData2Device(command: CommandBean) {
        globalLaunch {
            sendMutex.withLock {
            try {
                // Returning from the launch block inside withLock still releases the mutex,
                // because withLock unlocks in a finally block.
                val socket = bluetoothSocket ?: return@globalLaunch
                if (!socket.isConnected) {
                    logBtE("spp closed")
                    return@globalLaunch
                }
                val btOut = socket.outputStream ?: return@globalLaunch
                logBtD("spp 发送数据 rawData:" + EDUtils.instance.bytes2HexString(command.rawData))
                // A packageSize of -1 sends the whole payload in one write.
                if (command.packageSize == -1) {
                    btOut.write(command.rawData)
                } else {
                    val packageSize = command.packageSize
                    val data = command.rawData
                    val dataLen = data.size
                    var start = 0
                    while (start < dataLen) {
                        // The last packet takes the remainder: 1000 bytes with packageSize 400 go
                        // out as 400, 400 and 200, each followed by a 300 ms pause, the last one
                        // included.
                        val length = if (dataLen - start >= packageSize) packageSize else dataLen - start
                        val subArray = ByteArray(length)
                        System.arraycopy(data, start, subArray, 0, subArray.size)
                        btOut.write(subArray)
                        start += length
                        try {
                            delay(300)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: Exception) {
                logBtE("sendData2Device failed:$e")

                e.printStackTrace()
            }
            }
        }
    }


    override fun connectionStatusChange(statusCode: ConnectionStatusCode) {
        logBtD("SPP ConnectionStatusCode:" + statusCode.name)
        // The status is stored before the listener is notified.
        currentStatus = statusCode
        connectListener?.deviceStatusChangeListener(statusCode, ConnectType.SPP)
    }

    override fun startScan(context: Context) {

    }

    override fun stopScan() {

    }
}
