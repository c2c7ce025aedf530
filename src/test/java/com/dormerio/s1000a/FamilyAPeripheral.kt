/*
 * Answers the app's family A set-up conversation from the test side. written splits each write
 * into request frames and records them, answer picks the reply by code, reply frames it for
 * notifyApp, and join settles the Wi-Fi outcome after a delay through later. State carries across
 * requests: ssid is set by 0x1012 (or 0x1002) and read when 0x1013 arrives, so the SSID request
 * must come first. networks fixes what is listed and what can be joined, and joined and lan change
 * only on a successful join. Networks must be added before the app asks for the list.
 */
package com.dormerio.s1000a

import org.json.JSONArray
import org.json.JSONObject
import standin.familya.FamilyASpeaker
import java.util.UUID

/**
 * Stands in for a new family A speaker in set-up mode, over Bluetooth LE through Robolectric's
 * shadows. It advertises its name and the manufacturer data LPBluetoothDevice reads (50 4C tag,
 * platform 0x20, version, colour, pid, MAC, oobe flags 0x08), serves the "PL" service 0000504c
 * with the one characteristic 0000504d (written without response, notifying), and answers the
 * requests the app writes (50 4C | cmd u16 LE | len u16 LE | JSON):
 *   0x1001 -> {"commonInfo":{protocolVersion, bleVersion, ...}}
 *   0x1007 -> {"aplist":[{ssid (hex), auth, encry, bssid, channel, rssi, extch}, ...]} (visible networks)
 *   0x1003, 0x1012 -> acknowledged with the same code
 *   0x1013 (or 0x1002 with the SSID) -> acknowledged, then 0x1005 {} and, after JOIN_MILLIS, 0x1006
 *           {"code":0,"IP","UUID"} when the password is the network's, {"code":4} when it is not
 * The password arrives hex-encoded when its protocolVersion is above 1.0.2, plain otherwise; the
 * SSID as text or hex. A reply fitting one notification has the short header
 * (50 4C | code | len | JSON); a longer one the first-fragment header
 * (50 4C 00 80 | 0000 | code | 0000 | len | JSON...) and goes on in continuation packets.
 * Once joined, the family A Wi-Fi stand-in (standin.familya.FamilyASpeaker) with the UUID it
 * reported comes online under its name.
 */
class FamilyAPeripheral(
    name: String,
    private val protocolVersion: String = "1.0.4",
    private val bleVersion: String = "1.0.2",
    /** The end of its address (and of the MAC it advertises): a second one needs its own. */
    private val tail: Int = 0x504C,
) : BlePeripheral("02:00:00:00:%02X:%02X".format(tail shr 8, tail and 0xFF), name.replace(' ', '_')) {

    /**
     * Hidden networks are left out of the 0x1007 list but can still be joined by SSID.
     */
    class Network(val ssid: String, val password: String, val hidden: Boolean)

    override val serviceUuid: UUID = UUID.fromString("0000504c-0000-1000-8000-00805f9b34fb")
    override val writeUuid: UUID = UUID.fromString("0000504d-0000-1000-8000-00805f9b34fb")
    /**
     * One characteristic serves both directions: the app writes to it, and the replies come back
     * as its notifications.
     */
    override val notifyUuid: UUID = writeUuid

    /**
     * List order gives each listed network its index i, which sets its bssid suffix and rssi:
     * "Home" then "Cafe" become bssid ending 00 with rssi -40, and ending 01 with rssi -41.
     */
    private val networks = mutableListOf<Network>()
    /**
     * Null until a 0x1012 or 0x1002 request names the network; a join before then is looked up
     * with an empty SSID.
     */
    private var ssid: String? = null

    init {
        // The app's UPnP stack looks on the loopback interface only; set before the app starts.
        FamilyASpeaker.keepUpnpOnLoopback()
    }

    /** The speaker it becomes on the LAN once joined; started then. */
    val lan = FamilyASpeaker().name(name)

    /** Requests received whole, by code. */
    val requests = mutableListOf<Pair<Int, String>>()

    /**
     * Always the network's plain SSID, even when the app sent it hex-encoded; it stays null after
     * a failed join.
     */
    var joined: String? = null
        private set

    fun network(ssid: String, password: String, hidden: Boolean = false) = apply {
        networks.add(Network(ssid, password, hidden))
    }

    override fun advertisingData(): ByteArray {
        // The same two tail bytes as the address passed to BlePeripheral, so the default 0x504C
        // gives 02:00:00:00:50:4C.
        val mac = byteArrayOf(2, 0, 0, 0, (tail shr 8).toByte(), tail.toByte())
        val data = byteArrayOf(0x50, 0x4C, 0x20, 0x00, 0x01, 0x00, 0x01, 0x00) + mac + byteArrayOf(0x08)
        // Three AD structures, each wrapped by ad: flags, complete local name and
        // manufacturer-specific data.
        return ad(0x01, byteArrayOf(0x06)) + ad(0x09, name.toByteArray()) + ad(0xFF, data)
    }

    override fun written(bytes: ByteArray) {
        // The lambda gives a frame's whole length: the 6-byte header plus the body length stored
        // little-endian in bytes 4 and 5. A 17-byte body makes a 23-byte frame.
        for (frame in frames(bytes, 0x50) { 6 + u16(it, 4) }) {
            // A frame whose second byte is not 0x4C is dropped without being recorded or answered.
            if (frame[1] != 0x4C.toByte()) continue
            val code = u16(frame, 2)
            val payload = String(frame.copyOfRange(6, frame.size))
            // Recorded before answering, so codes that answer ignores still show up in requests.
            requests.add(code to payload)
            answer(code, payload)
        }
    }

    private fun answer(code: Int, payload: String) {
        // Codes not listed here get no reply at all.
        when (code) {
            // The uuid comes from lan, the speaker that comes online after a successful join.
            0x1001 -> reply(code, JSONObject().put("commonInfo", JSONObject()
                .put("protocolVersion", protocolVersion).put("bleVersion", bleVersion)
                .put("first_oobe", 1).put("uuid", lan.uuid()).put("project", name)).toString())
            // Only visible networks are listed, each SSID as hex of its UTF-8 bytes: "Home"
            // becomes 486f6d65.
            0x1007 -> reply(code, JSONObject().put("aplist", JSONArray(networks.filter { !it.hidden }.mapIndexed { i, n ->
                JSONObject().put("ssid", hex(n.ssid)).put("auth", "WPA2PSK").put("encry", "AES")
                    .put("bssid", "02:00:00:00:00:%02x".format(i)).put("channel", 6).put("rssi", -40 - i).put("extch", 0)
            })).toString())
            0x1003 -> reply(code, "{}")
            0x1012 -> {
                // optString gives "" when the key is absent; the value is kept as sent, whether
                // text or hex.
                ssid = JSONObject(payload).optString("ssid")
                reply(code, "{}")
            }
            0x1013, 0x1002 -> {
                val json = JSONObject(payload)
                // 0x1013 carries no SSID and uses the one 0x1012 stored.
                if (code == 0x1002) ssid = json.optString("ssid")
                // The acknowledgement goes out before join, so the app sees it ahead of 0x1005.
                reply(code, "{}")
                join(ssid ?: "", json.optString("pass"))
            }
        }
    }

    private fun join(ssid: String, pass: String) {
        reply(0x1005, "{}")
        // Dots are dropped and the rest is read as a number. "1.0.4" gives 104, which is above
        // 102, so the password is unhexed; "1.0.2" gives 102, so the password is used as sent.
        val password = if (protocolVersion.replace(".", "").toInt() > 102) unhex(pass) else pass
        // Matches the plain SSID, or its hex form in either letter case; the first such network
        // wins.
        val network = networks.firstOrNull { it.ssid == ssid || hex(it.ssid).equals(ssid, true) }
        // The network and password are fixed now; only the answer waits JOIN_MILLIS.
        later(JOIN_MILLIS) {
            if (network == null || network.password != password) {
                // Code 1 when no network matched the SSID, code 4 when one matched but the
                // password differs.
                reply(0x1006, JSONObject().put("code", if (network == null) 1 else 4).toString())
            } else {
                joined = network.ssid
                // Started before the reply, so the speaker is already on the LAN when the app
                // hears that the join succeeded.
                lan.start()
                reply(0x1006, JSONObject().put("code", 0).put("IP", lan.ip()).put("UUID", lan.udn()).toString())
            }
        }
    }

    private fun reply(code: Int, json: String) {
        val body = json.toByteArray()
        val short = byteArrayOf(0x50, 0x4C) + le(code) + le(body.size) + body
        // The short form is used while the whole message fits in maxOf(20, mtu - 3) bytes. With a
        // limit of 20, the 6-byte header leaves 14 bytes of JSON, so "{}" (8 bytes in all) goes
        // short and a 0x1001 reply gets the fragment header.
        notifyApp(if (short.size <= maxOf(20, mtu - 3)) short
            else byteArrayOf(0x50, 0x4C, 0x00, 0x80.toByte(), 0, 0) + le(code) + byteArrayOf(0, 0) + le(body.size) + body)
    }

    /**
     * Low byte first, keeping 16 bits: 0x1006 becomes 06 10.
     */
    private fun le(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte())
    private fun u16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)
    private fun hex(s: String) = s.toByteArray().joinToString("") { "%02x".format(it) }
    /**
     * An odd last character is ignored, and anything that is not hex gives "".
     */
    private fun unhex(s: String) = runCatching { String(ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }) }.getOrDefault("")

    override fun stop() {
        // Also stops the LAN speaker.
        super.stop()
        lan.stop()
    }

    companion object {
        /**
         * The delay between 0x1005 and the 0x1006 outcome.
         */
        const val JOIN_MILLIS = 1500L
    }
}
