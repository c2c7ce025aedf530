/*
 * A kotlinx-serializable record of encryption, firm, info and protocol, with mutable cover,
 * product and player fields that default to null.
 */
package com.dormerio.s1000a.model.v2Model

import com.dormerio.s1000a.model.Product
import kotlinx.serialization.Serializable

@Serializable
data class AudioWlan(
    val encryption: Int,
    val firm: String,
    val info: Info,
    val protocol: Int,
    var productCover: String?=null,
    var product: Product?=null,
    var player: Player?=null,
)
