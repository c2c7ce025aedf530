/*
 * Wraps one mutable integer, value, so kotlinx.serialization can encode it as a single-field
 * object.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setGain(
    var value: Int
) {
    companion object {

    }
}
