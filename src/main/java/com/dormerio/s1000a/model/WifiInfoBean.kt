/*
 * Holds one Wi-Fi network: raw SSID and MAC bytes beside string forms, signal strength, security
 * codes and a mutable selection flag.
 */
package com.dormerio.s1000a.model

import java.io.Serializable

data class WifiInfoBean(
    val len: Byte,
    val ssid: ByteArray,
    val ssidAfter: String,
    val rssi: Int,
    val securityGroup: Int,
    val security: Int,
    val securityText: String,
    val mac: ByteArray,
    val macAfter: String,
    var selected: Boolean = false
) : Serializable
