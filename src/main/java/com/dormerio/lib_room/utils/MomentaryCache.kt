/*
 * Keeps a short-lived, process-wide record of ambient-light commands that have been sent but not
 * yet acknowledged, each stored as an uppercase hex string. Senders call
 * addDataToSendCommandListOfAmbProgress as they send, and replies go to
 * removeDataFromSendCommandOfAmbProgress. A reply matching a command flagged as the end of a
 * sequence clears the whole record at once. isContainAmbientSetCommand tells callers whether any
 * of these commands are still outstanding.
 */
package com.dormerio.lib_room.utils

import android.util.ArrayMap

object MomentaryCache {

    private val sendCommandListOfAmbProgress  = mutableListOf<String>()
    /**
     * Holds only the commands flagged isEnd; it is a lookup set, and the Boolean values are always
     * true.
     */
    private val sendCommandMapOfAmb = ArrayMap<String,Boolean>()

    /**
     * rgbArray must hold at least three bytes; every Int is cut to its low byte by toByte.
     */
    fun addDataToSendCommandListOfAmbProgress(arrayIndex: Int, lightIndex: Int, rgbArray: ByteArray, brightness: Int, speed: Int,isEnd: Boolean) {
        var commandArray= byteArrayOf(arrayIndex.toByte(),lightIndex.toByte(),rgbArray[0],rgbArray[1],rgbArray[2],brightness.toByte())
        // Only arrayIndex 1 carries a seventh speed byte, with -1 sent as 0xFF; e.g. (1, 2,
        // {0x10,0x20,0x30}, 100, -1) encodes to "010210203064FF".
        if (arrayIndex == 1){
            commandArray= byteArrayOf(arrayIndex.toByte(),lightIndex.toByte(),rgbArray[0],rgbArray[1],rgbArray[2],brightness.toByte(),if (speed != -1) speed.toByte() else 0xff.toByte())
        }
        val sendCommand = bytes2HexString(commandArray)
        sendCommandListOfAmbProgress.add(sendCommand)
        if (isEnd){
            sendCommandMapOfAmb[sendCommand] = true
        }
    }

    /**
     * result must match the stored hex form exactly; otherwise only one matching list entry is
     * removed.
     */
    fun removeDataFromSendCommandOfAmbProgress(result: String) {
        if (sendCommandMapOfAmb.indexOfKey(result)>=0){
            sendCommandListOfAmbProgress.clear()
            sendCommandMapOfAmb.clear()
        }else{
            sendCommandListOfAmbProgress.remove(result)
        }
    }

    fun removeDataFromSendCommandListOfAmbProgress(){
        sendCommandListOfAmbProgress.clear()
    }

    /**
     * Returns the backing mutable list itself, so later adds and removes show through it.
     */
    fun getSendCommandListOfAmbProgress(): List<String> = sendCommandListOfAmbProgress

    fun isContainAmbientSetCommand(): Boolean = sendCommandListOfAmbProgress.isNotEmpty()


    private val hex = "0123456789ABCDEF".toByteArray()
    /**
     * byte数组转String
     */
    fun bytes2HexString(b: ByteArray): String {
        return if (b.isEmpty()) {
            ""
        } else {
            val ret = ByteArray(b.size * 2)
            for (i in b.indices) {
                // The mask after the arithmetic shift keeps negative bytes in range: byte -1 gives
                // 15 for both nibbles, so "FF".
                ret[i * 2] = hex[(b[i].toInt() shr 0x04 and 0x0F)]
                ret[i * 2 + 1] = hex[(b[i].toInt() and 0x0F)]
            }
            String(ret)
        }
    }
}
