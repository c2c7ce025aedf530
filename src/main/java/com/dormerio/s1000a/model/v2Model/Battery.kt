/*
 * Serializable holder of five mutable, nullable integer fields, each defaulting to null when
 * absent.
 */
package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

@Serializable
data class Battery (
    var peer: Int?=null,
    var left: Int?=null,
    var right: Int?=null,
    var box: Int?=null,
    var status: Int?=null
)
