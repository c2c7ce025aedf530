/*
 * Listens for UDP datagrams on a fixed port while its lifecycle owner is started, and hands each
 * payload to onMessage as a string on the main thread. Start opens the socket and loops on an IO
 * coroutine. Stop closes the socket, which makes the blocked receive throw and ends the loop.
 */
package com.dormerio.s1000a.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.net.DatagramPacket
import java.net.DatagramSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UdpReceiver(private val port: Int) : LifecycleObserver {
    private var socket: DatagramSocket? = null
    /**
     * Datagrams longer than 10240 bytes are cut to this size, and the same buffer is reused for
     * every packet.
     */
    private val buffer = ByteArray(10240)
    var onMessage: ((String) -> Unit)? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startReceiving() {
        // 在 IO 线程中启动一个 CoroutineScope 并循环接收 Socket 数据包
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // If the port is already bound, opening the socket fails and the coroutine returns
                // without receiving anything.
                socket = DatagramSocket(port)
            }catch (e: Exception){
                Log.e("UdpReceiver", "e: Exception=$e")
                e.printStackTrace()
                return@launch
            }

            try {
                while (true) {
                    val packet = DatagramPacket(buffer, buffer.size)
                    socket?.receive(packet)
                    val message = String(packet.data, 0, packet.length)

                    withContext(Dispatchers.Main) {
                        Log.w("UdpReceiver", "startReceiving: message=$message")
                        onMessage?.invoke(message)
                    }
                }
            } catch (e: Exception) {
                Log.e("UdpReceiver", "e: Exception=$e")
                e.printStackTrace()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopReceiving() {
        socket?.close()
    }
}
