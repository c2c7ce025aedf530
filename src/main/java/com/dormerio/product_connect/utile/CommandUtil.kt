/*
 * Parses binary device replies into app models: a ten-byte port status record into a
 * FastChargingBean, and an equalizer block inside a command payload into a CustomEqBean.
 * getFreqInfo asks getBasicFreqByEqIndex for the layout of the given EQ type (band count, block
 * length, bytes per band) and copies that block out of the payload at startIndex. It then reads
 * each band at offsets set by the type, and treats any bytes after the block as a four-byte hex
 * tag followed by a UTF-8 name. isNeedQByEqIndex and getNumByArrayIndex are per-type lookup
 * tables.
 */
package com.dormerio.product_connect.utile

import com.dormerio.lib_room.table.CustomEqBean
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.model.FastChargingBean
import java.nio.charset.Charset

object CommandUtil {

    fun getPortInfo(data: ByteArray): FastChargingBean {
        // Indexed by the charge protocol code in byte 9; code 0 maps to an empty string.
        val sChargeType = arrayOf(
            "", "QC2.0", "QC3.0", "FCP",
            "SCP", "PD FIX", "PD PPS", "PE1.1",
            "PE2.0", "SFCP", "AFC", "UFCS",
            "QC3+"
        )
        val portType = data[0].toInt() //port type
        val isConnect = data[1].toInt() //USB连接状态
        val style = data[2].toInt()
        // Bytes 3-4, 5-6 and 7-8 are each combined by byteBE2Int and scaled: the version by 10,
        // voltage and current by 100, so a combined 500 in bytes 5-6 reads as voltage 5.0.
        val numVersion =
            EDUtils.getInstance().byteBE2Int(data[3], data[4]).toFloat() / 10//版本号查询
        val voltage =
            EDUtils.getInstance().byteBE2Int(data[5], data[6]).toFloat() / 100
        val amperageFloat =
            EDUtils.getInstance().byteBE2Int(data[7], data[8]).toFloat() / 100
        val numVersionDesc = numVersion.toString()
        val voltageDesc = voltage.toString()
        val amperageDesc = amperageFloat.toString()
        val chargingDesc = sChargeType[data[9].toInt()]
        // When byte 1 is 0 (not connected) the four text fields are blank; only port type,
        // connection state and style are kept.
        val bean = FastChargingBean(
            portType,
            isConnect,
            style,
            if (isConnect == 0x00) {
                ""
            } else {
                numVersionDesc
            },
            if (isConnect == 0x00) {
                ""
            } else {
                voltageDesc
            },
            if (isConnect == 0x00) {
                ""
            } else {
                amperageDesc
            },
            if (isConnect == 0x00) {
                ""
            } else {
                chargingDesc
            },
        )
        return bean
    }

    /* *
     * 用来兼容不同型号 的FULL索引
     *  */
    fun getNumByArrayIndex(arrayIndex: Int): Pair<Int, Int> {
        // Fixed pairs per index, e.g. 4 gives 12 to 6; any index outside 1..6, including 0 and
        // negatives, gives 0 to 6.
        when (arrayIndex) {
            1 -> {
                return 7 to 6
            }
            2 -> {
                return 4 to 6
            }
            3 -> {
                return 7 to 6
            }
            4 -> {
                return 12 to 6
            }
            5 -> {
                return 3 to 6
            }
            6 -> {
                return 6 to 7
            }
            else -> return 0 to 6
        }
    }

    fun getFreqInfo(cmd: CommandBean, eqIndex: Int, startIndex: Int, deviceType: String): CustomEqBean {
        val list_freq = mutableListOf<Int>()
        val list_gain = mutableListOf<Int>()
        val list_q = mutableListOf<Int>()
        // The three values must come from the same eqIndex; each lookup call also logs the layout.
        val maxFreq = getBasicFreqByEqIndex(eqIndex).first
        val totalEqArrLength = getBasicFreqByEqIndex(eqIndex).second
        val oneGroupLength = getBasicFreqByEqIndex(eqIndex).third

        // Copies exactly totalEqArrLength bytes from startIndex, so the payload must hold at least
        // that many bytes after startIndex or this throws.
        val eqArr = ByteArray(totalEqArrLength) { cmd.payload[startIndex + it] }

        for (i in 0 until maxFreq) {
            when (eqIndex){
                // Type 0x07 uses 4-byte groups, frequency in group bytes 2-3 and gain in byte 4;
                // for band 5 the index is 20, so gain reads byte 24, the last of the 25-byte
                // block, and the clamp keeps the read inside it.
                0x07-> {
                    val index = i * oneGroupLength
                    // Two bytes form an unsigned 16-bit value, high byte first: 0x03, 0xE8 gives
                    // 1000.
                    list_freq.add(
                        eqArr[index + 2].toInt() and 0xFF shl 8 or
                                (eqArr[index + 3].toInt() and 0xFF)
                    )
                    list_gain.add(eqArr[(index + 4).coerceAtMost(eqArr.lastIndex)].toInt() and 0xFF)
                    list_q.add(0)
                }
                // Type 0x02 uses 4-byte groups shifted one byte earlier than 0x07: frequency in
                // bytes 1-2, gain in byte 3, so band 5 ends at byte 23, the last of 24.
                0x02 -> {
                    val index2 = i * oneGroupLength
                    list_freq.add(
                        eqArr[index2 + 1].toInt() and 0xFF shl 8 or
                                (eqArr[index2 + 2].toInt() and 0xFF)
                    )
                    list_gain.add(eqArr[index2 + 3].toInt() and 0xFF)
                    list_q.add(0)
                }
                else ->{
                    // Other types use 6-byte groups with Q in byte 5; for 0x03 band 5 starts at 30
                    // and reads Q from byte 35 of 36, and in the default layout band 3 starts at
                    // 18 and ends at byte 23 of 24.
                    val index3 = i * oneGroupLength
                    list_freq.add(
                        eqArr[index3 + 2].toInt() and 0xFF shl 8 or
                                (eqArr[index3 + 3].toInt() and 0xFF)
                    )
                    list_gain.add(eqArr[index3 + 4].toInt() and 0xFF)
                    list_q.add(eqArr[index3 + 5].toInt() and 0xFF)
                }
            }
        }

        EDLog.d("parse gainList:${list_gain},freq:${list_freq},qList:${list_q}")
        var name = ""
        // Stays 00000000, with an empty name, when no bytes follow the EQ block.
        var other = "00000000"

        // Trailing data is read only when the payload is longer than 4 plus the block length, so
        // the check counts 4 bytes before the block.
        if (cmd.payload.size > 4 + totalEqArrLength) {
            val bytes = cmd.payload.copyOfRange(startIndex + totalEqArrLength, cmd.payload.size)
            if (bytes.isNotEmpty()) {
                // Cleared first: with fewer than four trailing bytes copyOfRange throws, the catch
                // logs it, and other ends up empty, not the default.
                other = ""
                try {
                    other = EDUtils.getInstance().bytes2HexString(bytes.copyOfRange(0, 4))
                    if (bytes.size > 4) {
                        // Everything after the four tag bytes is decoded as UTF-8 to give the EQ
                        // name.
                        name = String(bytes.copyOfRange(4, bytes.size), Charset.forName("UTF-8"))
                    }
                } catch (e: Exception) {
                    EDLog.e("parse_name_Exception:${e.message}")
                    e.printStackTrace()
                }
            }
        }
        val singleList = mutableListOf<CustomEqBean.SingleEqBean>()
        for (i in 0 until maxFreq) {
            singleList.add(
                CustomEqBean.SingleEqBean(
                    index = i,
                    freq = list_freq[i],
                    gain = list_gain[i],
                    q = list_q[i]
                )
            )
        }
        // block keeps the whole raw command as hex; deviceType goes into the deviceAddress field.
        return CustomEqBean(
            name = name,
            other = other,
            block = EDUtils.getInstance().bytes2HexString(cmd.rawData),
            deviceAddress = deviceType,
            eqItemBean = singleList
        )
    }

    /**
     * Returns band count, EQ block length in bytes and bytes per band, e.g. 0x03 gives (6, 36, 6)
     * and any unlisted type gives (4, 24, 6).
     */
    fun getBasicFreqByEqIndex(eqIndex: Int): Triple<Int, Int, Int> {
        val maxFreq:Int
        val totalEqArrLength:Int
        val oneGroupLength :Int = when(eqIndex){
            0x07 ->{
                maxFreq = 6
                totalEqArrLength = 25
                4
            }
            0x02-> {
                maxFreq = 6
                totalEqArrLength = 24
                4
            }
            0x03 ->{
                maxFreq = 6
                totalEqArrLength = 36
                6
            }
            else -> {
                maxFreq = 4
                totalEqArrLength = 24
                6
            }
        }
        val pair = Triple(maxFreq, totalEqArrLength, oneGroupLength)
        EDLog.d("------> bk 适配：-diyIndex：$eqIndex getBasicFreqByEqIndex $pair")
        return pair
    }

    /**
     * False for 0x02, 0x03 and 0x07 and true for any other type, which matches the default 6-byte
     * layout; getFreqInfo still reads a Q byte for 0x03.
     */
    fun isNeedQByEqIndex(eqIndex: Int): Boolean {
        return when (eqIndex) {
            0x02, 0x03, 0x07 -> false
            else -> true
        }
    }
}
