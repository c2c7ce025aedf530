/*
 * Names the three transports a device connection can run over.
 */
package com.dormerio.product_connect.connect

enum class ConnectType {
    SPP, BLE, USB
}
