/*
 * Serializable holder of two mutable time integers and a fixed timer index.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class TimerShutdown(
    var timeRemaining: Int,
    var timeShutdown: Int,
    val timerIndex: Int
)
