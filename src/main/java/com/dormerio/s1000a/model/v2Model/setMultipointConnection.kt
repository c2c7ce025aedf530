/*
 * Wraps one integer, enable, in a kotlinx-serializable payload with no range check, so any Int is
 * carried as is.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class setMultipointConnection(val enable: Int)
