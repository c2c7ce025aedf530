/*
 * Serializable mutable holder whose index and type are nullable, so either may hold null.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class SmartLight(
    var index: Int?,
    var type: Int?
) {

}
