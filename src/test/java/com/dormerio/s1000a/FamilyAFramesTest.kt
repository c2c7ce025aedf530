package com.dormerio.s1000a

import com.lp.ble.manager.LPBLEManager
import com.lp.ble.manager.LPBLEResultListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Family A's BLE frames, read by the app while it sets up a speaker (its link stays open after). */
class FamilyAFramesTest : FamilyABleTest() {
    private val speaker = FamilyAPeripheral("Dormerio S1000A Kitchen").network("Home", "sesame123")

    /**
     * The speaker's replies as BLEConnector joins them: a reply longer than one notification comes
     * with the first-fragment header and continuation chunks, and is handed on only once whole; a
     * short one has the short header; a chunk with nothing pending is dropped.
     */
    @Test
    fun repliesAreJoinedFromTheirFrames() {
        speaker.advertise()
        SetupSteps.passer(App.home())
        val replies = mutableListOf<String>()
        val listener = object : LPBLEResultListener {
            override fun onResult(result: String) { replies.add(result) }
            override fun onFailed(exception: Exception) { replies.add("failed") }
        }
        val body = "{\"oobe\":\"1\",\"note\":\"" + "x".repeat(40) + "\"}"
        val bytes = body.toByteArray()
        fun le(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())
        LPBLEManager.getInstance().setOOBEDone(listener)
        speaker.notifyApp("stray".toByteArray())
        speaker.notifyApp(byteArrayOf(0x50, 0x4C, 0x00, 0x80.toByte(), 0, 0) + le(0x100C) + byteArrayOf(0, 0) + le(bytes.size) + bytes.copyOf(20))
        App.pass(300)
        assertEquals(emptyList<String>(), replies)
        speaker.notifyApp(bytes.copyOfRange(20, bytes.size))
        assertTrue(replies.toString(), App.waitFor { replies.isNotEmpty() })
        assertEquals(listOf(body), replies)
        LPBLEManager.getInstance().setOOBEDone(listener)
        speaker.notifyApp(byteArrayOf(0x50, 0x4C) + le(0x100C) + le(2) + "{}".toByteArray())
        assertTrue(App.waitFor { replies.size == 2 })
        assertEquals("{}", replies[1])
    }
}
