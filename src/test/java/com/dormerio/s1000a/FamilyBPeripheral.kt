/*
 * Answers the family B set-up protocol from the test side. written splits writes into frames,
 * checks and unXORs them, and records each in commands; answer picks the reply, send frames it
 * back through notifyApp, and join parses the Wi-Fi request. networks decides both what is listed
 * and what can be joined. joined and lan change only on a successful join, and lan is created
 * once. encrypted drives both xor and the advertised flag, so the two always agree.
 */
package com.dormerio.s1000a

import standin.FamilyBSpeaker
import java.util.UUID

/**
 * Stands in for a new family B speaker (S300, or ES300 by its UUID) in set-up mode, over Bluetooth
 * LE through Robolectric's shadows. It advertises its search UUID (16-bit 0x1701 for the S300,
 * 0x2C01 for the ES300) with manufacturer data
 * (company 0x07E0; byte 0 command version 2, byte 1 0x10 when it XORs payloads with 0xA5, bytes
 * 10..11 the end of its address, tail: by default its UUID, so a second one of a kind needs its own)
 * and answers the EC frames the app writes
 * (AA EC cmd len(u16 BE) payload sum8) with BB EC frames of its own:
 *   0xD8 -> its 26 capability bytes
 *   0x94 -> one 0x94 frame per network it sees (L | ssid reversed | rssi | group | security | mac reversed)
 *   0x95 -> after JOIN_MILLIS, 0x93 with 3 when it joined the named network with that password,
 *           4 when it did not
 * A frame failing its checksum or app code is ignored. Once joined it comes up on the LAN as the
 * family B Wi-Fi stand-in (standin.FamilyBSpeaker) under the same name.
 */
class FamilyBPeripheral(
    name: String,
    private val encrypted: Boolean = false,
    private val uuid16: Int = 0x1701,
    private val tail: Int = uuid16,
) : BlePeripheral("02:00:00:00:%02X:%02X".format(tail shr 8, tail and 0xFF), name) {

    /**
     * Hidden networks are left out of the 0x94 answers but can still be joined by SSID.
     */
    class Network(val ssid: String, val password: String, val security: Int, val rssi: Int, val hidden: Boolean) {
        /**
         * Derived from the SSID length: "Home" gives 14 15 16 17 18 19, sent reversed in its 0x94
         * frame.
         */
        val mac = ByteArray(6) { (0x10 + it + ssid.length).toByte() }
    }

    override val serviceUuid: UUID = uuid(uuid16)
    override val writeUuid: UUID = uuid(uuid16 + 1)
    /**
     * Service, write and notify sit at uuid16, +1 and +2: 0x1701 gives 00001701, 00001702 and
     * 00001703 in the Bluetooth base UUID.
     */
    override val notifyUuid: UUID = uuid(uuid16 + 2)

    private fun uuid(short: Int) = UUID.fromString("0000%04x-0000-1000-8000-00805f9b34fb".format(short))

    private val networks = mutableListOf<Network>()
    /**
     * Created on the first successful join; null before that.
     */
    private var lan: FamilyBSpeaker? = null

    /** Commands received whole and checked, by index. */
    val commands = mutableListOf<Pair<Int, ByteArray>>()

    /** The network it joined, if any. */
    var joined: String? = null
        private set

    /** A network in reach; hidden ones are not listed, but can be joined by name. */
    fun network(ssid: String, password: String, security: Int = WPA2, rssi: Int = 60, hidden: Boolean = false) = apply {
        networks.add(Network(ssid, password, security, rssi, hidden))
    }

    override fun advertisingData(): ByteArray {
        // Bytes 2 to 9 stay zero.
        val data = ByteArray(12)
        data[0] = 2
        data[1] = if (encrypted) 0x10 else 0
        data[10] = (tail shr 8).toByte()
        data[11] = tail.toByte()
        // The 16-bit UUID list and the company id are little-endian, so 0x1701 goes as 01 17 and
        // 0x07E0 as E0 07.
        return ad(0x01, byteArrayOf(0x06)) +
            ad(0x03, byteArrayOf(uuid16.toByte(), (uuid16 shr 8).toByte())) +
            ad(0x09, name.toByteArray()) +
            ad(0xFF, byteArrayOf(0xE0.toByte(), 0x07), data)
    }

    override fun written(bytes: ByteArray) {
        // The length is big-endian in bytes 3 and 4. Adding 6 counts the two magic bytes, the
        // command, the length and the checksum, so a 2-byte payload makes an 8-byte frame.
        for (frame in frames(bytes, 0xAA.toByte()) { ((it[3].toInt() and 0xFF) shl 8) + (it[4].toInt() and 0xFF) + 6 }) {
            val last = frame.size - 1
            // The checksum byte must equal the low 8 bits of the sum of every byte before it.
            if (frame[1] != 0xEC.toByte() || sum(frame, last) != frame[last]) continue
            val command = frame[2].toInt() and 0xFF
            // XOR with the same key undoes itself, so xor decodes here and encodes in send.
            val payload = xor(frame.copyOfRange(5, last))
            commands.add(command to payload)
            answer(command, payload)
        }
    }

    private fun answer(command: Int, payload: ByteArray) {
        when (command) {
            // 26 bytes of zero, apart from bytes 0 and 2.
            0xD8 -> send(0xD8, ByteArray(26).also { it[0] = 0x80.toByte(); it[2] = 1 })
            0x94 -> networks.filter { !it.hidden }.forEach { n ->
                val ssid = n.ssid.toByteArray().reversedArray()
                // L counts the SSID plus the 9 fixed bytes after it: "Home" gives L 13 and a
                // 14-byte payload.
                send(0x94, byteArrayOf((ssid.size + 9).toByte()) + ssid +
                    byteArrayOf(n.rssi.toByte(), 1, n.security.toByte()) + n.mac.reversedArray())
            }
            // Joining a network takes the speaker a moment.
            0x95 -> later(JOIN_MILLIS) { send(0x93, byteArrayOf(if (join(payload)) 3 else 4)) }
        }
    }

    /** type | L | ssid (reversed) | rssi | group | security | mac | password (reversed) */
    private fun join(payload: ByteArray): Boolean {
        // The SSID is the L - 9 bytes from byte 2, and the password starts at byte 2 + L. With L
        // 13 the SSID is 4 bytes and the password follows from byte 15; both are reversed back
        // before comparing.
        if (payload.size < 2) return false
        val length = payload[1].toInt() and 0xFF
        if (length < 9 || payload.size < 2 + length) return false
        val ssid = String(payload.copyOfRange(2, 2 + length - 9).reversedArray())
        val password = String(payload.copyOfRange(2 + length, payload.size).reversedArray())
        // Searches all networks, hidden ones included.
        val network = networks.firstOrNull { it.ssid == ssid } ?: return false
        // An open network (NONE) accepts any password.
        if (network.security != NONE && network.password != password) return false
        joined = ssid
        // Only the first success brings up lan, which uses the BLE address as its Wi-Fi MAC; later
        // successes keep it.
        if (lan == null) lan = FamilyBSpeaker(name, uuid16, encrypted).setWifiMac(address).apply { start(0) }
        return true
    }

    private fun send(command: Int, payload: ByteArray) {
        // The length is big-endian, as in the app's frames.
        val head = byteArrayOf(0xBB.toByte(), 0xEC.toByte(), command.toByte(), (payload.size shr 8).toByte(), payload.size.toByte())
        val body = head + xor(payload)
        // The checksum covers the header and the payload after XOR.
        notifyApp(body + sum(body, body.size))
    }

    private fun xor(bytes: ByteArray) = if (encrypted) ByteArray(bytes.size) { (bytes[it].toInt() xor 0xA5).toByte() } else bytes

    /**
     * Only the low 8 bits are kept: bytes summing to 0x1F3 give F3.
     */
    private fun sum(bytes: ByteArray, count: Int): Byte = (0 until count).sumOf { bytes[it].toInt() and 0xFF }.toByte()

    override fun stop() {
        super.stop()
        lan?.stop()
        // Cleared so that a join after stop starts a new LAN speaker.
        lan = null
    }

    companion object {
        /**
         * Security values go out unchanged in 0x94; NONE skips the password check.
         */
        const val NONE = 0
        const val WPA2 = 4
        /**
         * The delay before the 0x93 answer.
         */
        const val JOIN_MILLIS = 1500L
    }
}
