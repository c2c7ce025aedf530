/*
 * Serializable Room entity keyed by a caller-supplied id; tit, imgLink and parent_id may be null.
 */
package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class OtherImage(@PrimaryKey var id: Int,
                      var tit: String?,
                      var imgLink: String?,
                      var parent_id: String?
                      ) : Serializable
