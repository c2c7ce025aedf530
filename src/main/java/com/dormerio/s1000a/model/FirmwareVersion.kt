/*
 * Serializable record for one firmware entry; every property except id and __v is nullable, and
 * only __v can be reassigned.
 */
package com.dormerio.s1000a.model

import kotlinx.serialization.Serializable

@Serializable
data class FirmwareVersion(
    val id: Int, val _id: String?, val FirmwareId: String?, val FirmwareVersionNo: String?,
    val PublishDescription: String?, val PublishAt: String?, val FirmwareLink: String?, val UpdateAt: String?,
    val type: String?, var __v: Int
)
