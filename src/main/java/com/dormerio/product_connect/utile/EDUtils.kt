/*
 * Converts between bytes, integers, hex text and Base64 for byte-level data handling. One lazily
 * created instance comes from the private holder object, and no method keeps state between calls;
 * the only shared data is the read-only uppercase hex digit table. Byte order is explicit per
 * method: calendar2Bytes, intToBytesBig and shortToByteBig write big-endian, getCurTimeHex flips
 * seconds to little-endian before hex encoding, and readInt32BE and readInt32LE read both orders.
 * Hex parsing needs an even-length string and throws otherwise.
 */
package com.dormerio.product_connect.utile

import android.util.Base64
import java.nio.charset.Charset
import java.util.Calendar
import java.util.GregorianCalendar

class EDUtils {

    companion object {
        @JvmStatic
        val instance: EDUtils
            get() = SingletonHolder.M_INSTANCE
        /**
         * Gives Java callers a method named obtainInstance that returns the same single instance.
         */
        @JvmName("obtainInstance")
        fun getInstance(): EDUtils = instance

        /**
         * Maps a nibble 0 to 15 to its ASCII digit; both bytes2HexString overloads and
         * Byte2HexString index into it.
         */
        private val hex = "0123456789ABCDEF".toByteArray()
        fun getHex(): ByteArray {
            return hex
        }
    }

    /**
     * The JVM initializes this object on first access, so EDUtils is constructed once, when
     * instance is first read.
     */
    private object SingletonHolder {
        val M_INSTANCE = EDUtils()
    }

    /**
     * 获取指定的字节
     */
    fun getByteValue(byteArray: ByteArray, index: Int): Int {
        // Empty input and an out-of-range index both give -1, which cannot clash with a real byte
        // since those come back as 0 to 255.
        if (byteArray.isEmpty()) {
            return -1
        }
        return if (index in (byteArray.indices)) {
            byteArray[index].toInt() and 0xff
        } else {
            -1
        }
    }

    fun bytes2HexString(b: List<Byte>): String {
        if (b.isEmpty()) {
            return ""
        }
        val buff = ByteArray(2 * b.size)
        for (i in b.indices) {
            // High nibble first, then low; for byte 0xA5 (-91), -91 shr 4 is -6, and masking gives
            // 10, so 'A', then 5, so "A5".
            buff[2 * i] = hex[(b[i].toInt() shr 4) and 0x0f]
            buff[2 * i + 1] = hex[b[i].toInt() and 0x0f]
        }
        return String(buff)
    }

    fun bytes2HexString(b: ByteArray): String {
        if (b.isEmpty()) {
            return ""
        }
        val buff = ByteArray(2 * b.size)
        for (i in b.indices) {
            buff[2 * i] = hex[(b[i].toInt() shr 4) and 0x0f]
            buff[2 * i + 1] = hex[b[i].toInt() and 0x0f]
        }
        return String(buff)
    }


    /**
     * 把byte数组转为int,大端模式（Big-endian）：高位字节存储在内存的低地址处，而低位字节存储在内存的高地址处。
     * */
    fun byteArrayToInt(bytes: ByteArray): Int {
        // A one-byte array gives its unsigned value; otherwise only the first two bytes are read
        // big-endian, e.g. {0x01, 0x02} gives 258.
        return if (bytes.size == 1) {
            bytes[0].toInt() and 0xFF
        } else {
            (bytes[0].toInt() and 0xFF shl 8) or (bytes[1].toInt() and 0xFF)
        }
    }

    fun byteToHex(b: Byte): String {
        // toHexString drops leading zeros and uses lowercase, so 0x0A becomes "a" and is padded to
        // "0a".
        var hex = Integer.toHexString(b.toInt() and 0xFF)
        if (hex.length == 1) {
            hex = "0$hex"
        }
        return hex
    }

    fun short2ByteArray(number: Short): ByteArray {
        var temp = number.toInt()
        val b = ByteArray(2)
        // The loop stores the low byte first, so b is little-endian until reversed; 0x1234 becomes
        // [0x34, 0x12], then [0x12, 0x34].
        for (i in b.indices) {
            b[i] = temp.toByte()
            temp = temp shr 8
        }
        return reverseByteArr(b)
    }

    /**
     * 获取当前时间的16进制
     */
    fun getCurTimeHex(): String {
        // Seconds 0x01020304 come out as [01,02,03,04], are reversed and encode as "04030201".
        return bytes2HexString(reverseByteArray(getCurTimeStamp()))
    }

    fun reverseByteArray(arry: ByteArray): ByteArray {
        return arry.reversedArray()
    }

    private fun getCurTimeStamp(): ByteArray {
        return calendar2Bytes(GregorianCalendar())
    }

    fun calendar2Bytes(calendar: Calendar): ByteArray {
        // Epoch milliseconds become whole seconds, narrowed to Int.
        var value = (calendar.timeInMillis / 1000).toInt()
        val ret = ByteArray(4)
        // Filling from index 3 downward puts the least significant byte last, which is big-endian.
        for (i in 3 downTo 0) {
            ret[i] = (value and 0xFF).toByte()
            value = value shr 8
        }
        return ret
    }

    fun reverseByteArr(bytes: ByteArray?): ByteArray {
        return if (bytes != null && bytes.isNotEmpty()) {
            val arr = ByteArray(bytes.size)
            for (i in bytes.indices) {
                arr[bytes.size - i - 1] = bytes[i]
            }
            arr
        } else {
            // Null or empty input throws rather than returning an empty array.
            throw RuntimeException("bytes字节数组不能为空")
        }
    }

    /**
     * 读大端（Big-Endian）32 位整数
     */
    fun readInt32BE(bytes: ByteArray): Int {
        // The first byte needs no mask because shl 24 pushes its sign bits out; {0, 0, 1, 0} gives
        // 256. At least four bytes are required.
        var temp: Int = bytes[0].toInt() shl 24 or (bytes[1].toInt() and 0xFF shl 16) or (bytes[2].toInt() and 0xFF shl 8) or (bytes[3].toInt() and 0xFF)
        return temp
    }

    /**
     * 读小端（Little-Endian）32 位整数
     */
    fun readInt32LE(bytes: ByteArray): Int {
        // Same as readInt32BE with byte positions swapped; {0, 1, 0, 0} gives 256.
        var temp: Int = bytes[3].toInt() shl 24 or (bytes[2].toInt() and 0xFF shl 16) or (bytes[1].toInt() and 0xFF shl 8) or (bytes[0].toInt() and 0xFF)
        return temp
    }

    /*convert hex string to byte*/
    @Throws(IllegalArgumentException::class)
    fun hex2byte(hex: String): ByteArray {
        // An odd length throws IllegalArgumentException, and a non-hex character throws
        // NumberFormatException from toInt(16).
        require(hex.length % 2 == 0)
        val hexChar = hex.toCharArray()
        val result = ByteArray(hex.length / 2)
        var j = 0
        var i = 0
        while (i < hex.length) {
            result[j++] = String(charArrayOf(hexChar[i++], hexChar[i])).toInt(16).and(0xff).toByte()
            i++
        }
        return result
    }


    fun merge(vararg arrays: ByteArray): ByteArray {
        var size = 0
        // The total size is summed first so the result is allocated once; no arguments give an
        // empty array.
        for (arr in arrays) size += arr.size

        val merged = ByteArray(size)

        var index = 0
        for (i in arrays.indices) {
            arrays[i].copyInto(merged, index)
            index += arrays[i].size
        }

        return merged
    }

    fun Byte2HexString(b: Byte): String {
        val buff = ByteArray(2)
        // shr sign-extends negative bytes, but the mask keeps only the high nibble.
        buff[0] = hex[b.toInt() shr 4 and 0x0f]
        buff[1] = hex[b.toInt() and 0x0f]
        return String(buff)
    }

    fun decryptBase64(str: String): String {
        return try {
            // Malformed Base64 is caught and yields an empty string.
            String(Base64.decode(str, Base64.NO_WRAP), Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @Throws(IllegalArgumentException::class)
    fun hexStrToByteArray(hex: String): ByteArray {
        require(hex.length % 2 == 0)
        val hexChar = hex.toCharArray()
        val result = ByteArray(hex.length / 2)
        var j = 0
        var i = 0
        while (i < hex.length) {
            result[j++] = String(charArrayOf(hexChar[i++], hexChar[i])).toInt(16).and(0xff).toByte()
            i++
        }
        return result
    }

    /**
     * 高位在前，低位在后
     * */
    fun byteBE2Int(b1: Byte, b2: Byte): Int {
        // 0x12 and 0x34 give 0x1234, which is 4660.
        return b1.toInt() and 0xFF shl 8 or (b2.toInt() and 0xFF)
    }

    /**
     * 返回原整数的 index 位的bit值
     */
    fun getBitValue(value: Int, index: Int): Int {
        // An index outside 0 to 31 returns -1; value 5 at index 2 gives 1.
        if (index in (0..31)) {
            return (value shr index) and 1
        }
        return -1
    }

    /**
     * 将32位integer类型的数，变成4个8位byte（大模式）
     * */
    fun intToBytesBig(value: Int): ByteArray {
        // 0x12345678 becomes [0x12, 0x34, 0x56, 0x78]; toByte keeps only the low 8 bits after the
        // arithmetic shift.
        return byteArrayOf((value and 0xFF000000.toInt() shr 24).toByte(), (value and 0x00FF0000 shr 16).toByte(), (value and 0x0000FF00 shr 8).toByte(), (value and 0x000000FF).toByte())
    }

    /**
     * 将传递进来的指定索引上bit位反转
     */
    fun reverseBitByIndex(originByte: Int, bitIndex: Int): Int {
        // 5 with bitIndex 1 gives 7; calling it twice restores the value.
        return originByte xor (1 shl bitIndex)
    }

    /**
     * 设置某一bit位为1
     * 注意，bitIndex高位在前，低位在后,即第7bit上位于 1<<7
     */
    fun setBit1ByIndex(originByte: Int, bitIndex: Int): Int {
        // A bit that is already set leaves the value unchanged.
        return originByte or (1 shl bitIndex)
    }

    fun shortToByteBig(n: Int): ByteArray {
        val b = ByteArray(2)
        // Only the low 16 bits of n are kept; 0x1234 gives [0x12, 0x34].
        b[0] = (n shr 8 and 0xff).toByte()
        b[1] = (n and 0xff).toByte()
        return b
    }

}
