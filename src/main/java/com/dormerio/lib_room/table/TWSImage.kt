/*
 * Serializable Room entity with read-only fields, keyed by a caller-given id, holding an Online
 * int and three nullable image links.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class TWSImage(
    @PrimaryKey val id: Int,
    val _id: String?,
    val Online: Int,
    val LeftHeadPhoneImageLink: String?,
    val RightHeadPhoneImageLink: String?,
    val ChargeBinImageLink: String?
): Serializable
