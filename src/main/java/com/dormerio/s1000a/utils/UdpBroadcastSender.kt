/*
 * Sends one UDP datagram carrying a string to port 6000 on a background thread. Each task opens
 * its own socket, enables broadcast, sends once and closes the socket whether or not sending
 * failed.
 */
package com.dormerio.s1000a.utils

import android.os.AsyncTask
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class UdpBroadcastSender(private val message: String) :
    AsyncTask<Void, Void, Void>() {
    private var socket: DatagramSocket? = null
    companion object{
        private const val TAG="UdpBroadcastSender"
        private const val BROADCAST_PORT = 6000
    }

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            socket = DatagramSocket()
            socket?.broadcast = true
            val data = message.toByteArray()
            // The host comes from the s1000a.broadcastHost system property and falls back to the
            // limited broadcast address. toByteArray encodes the string as UTF-8.
            val packet = DatagramPacket(data, data.size, InetAddress.getByName(System.getProperty("s1000a.broadcastHost", "255.255.255.255")), BROADCAST_PORT)
            socket?.send(packet)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            socket?.close()
        }
        return null
    }
}
