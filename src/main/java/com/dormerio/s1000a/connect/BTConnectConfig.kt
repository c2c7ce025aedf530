/*
 * Holds resend and reconnect timing: EC frames resend three times 500 ms apart, and BLE reconnects
 * three times 5000 ms apart.
 */
package com.dormerio.s1000a.connect

object BTConnectConfig {
        /**
     * ec协议后续frame的重发间隔时间,millis
     */
    const val EC_RESEND_INTERVAL_TIME = 500L

    /**
     * ec协议后续frame的重发次数
     */
    const val EC_RESEND_COUNT = 3

    /**
     * Ble协议后续重连间隔时间,millis
     */
    const val BLE_RETRY_INTERVAL_TIME = 5000L

    /**
     * Ble协议后续重连次数
     */
    const val BLE_RETRY_CONNECT_COUNT = 3

}
