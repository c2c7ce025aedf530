/*
 * Names setting kinds: a default, a rate status, and rate, rate interval and pressure for each of
 * the left and right sides.
 */
package com.dormerio.product_connect.command.bean.`fun`

enum class SettingByteType {
    Default,
    RateStatus,
    LeftRate,
    LeftRateInterval,
    LeftPressure,
    RightRate,
    RightRateInterval,
    RightPressure
}
