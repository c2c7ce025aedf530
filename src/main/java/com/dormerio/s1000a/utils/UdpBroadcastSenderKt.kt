/*
 * Starts one background broadcast of the message per call.
 */
@file:JvmName("UdpBroadcastSenderKt")

package com.dormerio.s1000a.utils

fun sendUdpBroadcast(message: String) {
    UdpBroadcastSender(message).execute()
}
