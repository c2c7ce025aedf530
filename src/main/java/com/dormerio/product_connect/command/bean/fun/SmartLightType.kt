/*
 * Groups smart-light options: timed durations, a disable option, distance levels, enable or
 * disable states and control modes.
 */
package com.dormerio.product_connect.command.bean.`fun`

enum class SmartLightType {
    TIME_5S,
    TIME_10S,
    TIME_20S,
    TIME_5M,
    TIME_10M,
    TIME_LIGHTING,

    TIME_DISABLE,

    DISTANCE_FAR,
    DISTANCE_NORMAL,
    DISTANCE_NEARLY,

    STATE_ENABLE,
    STATE_DISABLE,


    CONTROL_WAKEUP,
    CONTROL_LIGHTING
}
