/*
 * Holds one mutable integer as a kotlinx-serializable data class; JSON encoding gives {"value":n}.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setFPoint(
    var value: Int
) {
    companion object {

    }
}
