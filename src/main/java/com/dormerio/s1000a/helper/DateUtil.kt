/*
 * Produces the timestamp string for signed requests.
 */
package com.dormerio.s1000a.helper

object DateUtil {

    /**
     * Seconds since the epoch, zero-padded to 10 digits, as the cloud's signed requests carry in
     * their timestamp field.
     */
    fun generateTimestamp(): String {
        val now = System.currentTimeMillis() / 1000
        // %010d pads on the left, so 42 would read 0000000042.
        return String.format("%010d", now)
    }
}
