/*
 * Carries one firmware release record with version number, description, download link and
 * timestamps, as nullable Serializable text fields.
 */
package com.dormerio.lib_room.table

import java.io.Serializable

data class FirmwareVersion(
    val id: Int,
    val _id: String?,
    val FirmwareId: String?,
    val FirmwareVersionNo: String?,
    val PublishDescription: String?,
    val PublishAt: String?,
    val FirmwareLink: String?,
    val UpdateAt: String?,
    val type: String?,
    var __v: Int,
): Serializable
