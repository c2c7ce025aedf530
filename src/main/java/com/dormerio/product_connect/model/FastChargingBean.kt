/*
 * Holds one charging port's state, with power, voltage, current and protocol kept as strings;
 * portChargingSate defaults to 0.
 */
package com.dormerio.product_connect.model

data class FastChargingBean(
    var port: Int,
    var portSate: Int,
    var portChargingSate: Int = 0,
    var portPower: String,
    var portVoltage: String,
    var portCurrent: String,
    var protocol: String
)
