/*
 * Maps each setting type to its byte positions in a raw array. getSettingByte finds the first
 * matching SettingByte, whose getByteValue reads one signed byte or merges two bytes into an
 * unsigned value.
 */
package com.dormerio.product_connect.command.bean.`fun`

class HeartRateSettingBean {
    var index = 0
    var byteSettings = arrayListOf<SettingByte>()

    /**
     * Returns the first entry of that type, or null if none matches or the list is empty.
     */
    fun getSettingByte(type: SettingByteType): SettingByte? {
        for (o in byteSettings) {
            if (o.type === type) {
                return o
            }
        }
        return null
    }

    class SettingByte {
        var type: SettingByteType = SettingByteType.Default
        var byte1Index = -1
        var byte2Index = -1

        fun getByteValue(byteArray: ByteArray): Int {
            if (byteArray.isEmpty()) {
                return -1
            }
            val totalLength = byteArray.size
            // Single-byte case, used when byte2Index is not above byte1Index; the byte stays
            // signed, so 0xFF reads as -1.
            if (byte1Index >= byte2Index && byte1Index >= 0) {
                return if (totalLength > byte1Index) {
                    byteArray[byte1Index].toInt()
                } else {
                    -1
                }
            } else if (byte2Index > byte1Index) {
                // Two-byte case: for bytes 0x01 and 0x2C the result is 0x012C = 300, and a
                // position past the array end counts as 0.
                val high = if (totalLength > byte1Index) byteArray[byte1Index].toInt() and 0xFF else 0
                val low = if (totalLength > byte2Index) byteArray[byte2Index].toInt() and 0xFF else 0
                // Bytes are masked to their unsigned value, so the merged result is not
                // sign-extended.
                return (high shl 8) or low // byte1 为高字节左移 8 位，与 byte2 低字节合并
            }
            return -1
        }
    }
}
