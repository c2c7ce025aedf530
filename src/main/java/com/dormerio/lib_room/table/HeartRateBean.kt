package com.dormerio.lib_room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One heart-rate sample of a recording session (recordToken). timestamp is the measuring time.
 */
@Entity
data class HeartRateBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var userId: Int? = null,
    var rate: Int? = null,
    var timestamp: Long? = null,
    var type: Int? = null,
    var recordToken: String? = null,
    var traceId: Long = 0
)
