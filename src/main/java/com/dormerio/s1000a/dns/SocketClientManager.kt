/*
 * Owns at most one SocketClient, replacing it when asked to connect to another target, and
 * forwards its messages and connection losses to the manager's own callbacks. Every access to
 * client goes through one lock, so connect, send and disconnect never interleave.
 */
package com.dormerio.s1000a.dns

class SocketClientManager {
    var client: SocketClient? = null
    var onMessageReceived: ((String) -> Unit)? = null
    private val lock = Any()

    var _onConnectionLost: ((Throwable) -> Unit)? = null

    fun connect(host: String, port: Int, encryption: Int): Boolean {
        synchronized(lock) {
            // 如果已连接到相同的目标
            if (client?.host == host && client?.port == port && client?.isConnected == true) {
                println("Already connected to $host:$port")
                return true
            }

            // 如果已连接到不同的目标，主动断开
            disconnect()

            // 创建新连接
            return try {
                val newClient = SocketClient(host, port, encryption)
                newClient.onConnectionLost = { e ->
                    println("Connection lost: ${e.message}")
                    _onConnectionLost?.invoke(e)
                }
                newClient.getMessage = { message ->
                    onMessageReceived?.invoke(message) // 通知消息接收
                }
                // SocketClient.connect catches its own exceptions and reports them through
                // onConnectionLost, so client is assigned and true returned even when that attempt
                // fails.
                newClient.connect()
                client = newClient
                true
            } catch (e: Exception) {
                println("Failed to connect: ${e.message}")
                false
            }
        }
    }


    fun sendMessage(message: String) {
        synchronized(lock) {
            if (client == null) {
                println("No active connection to send message.")
                return
            }
            client?.sendMessage(message)
        }
    }

    private fun disconnect() {
        synchronized(lock) {
            client?.let {
                if (it.isConnected) {
                    println("Disconnecting from ${it.host}:${it.port}")
                    it.close()
                }
                // client is cleared even when it was no longer connected, so the next connect
                // builds a fresh SocketClient.
                client = null
            }
        }
    }
}
