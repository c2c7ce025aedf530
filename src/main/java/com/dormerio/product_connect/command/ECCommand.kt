/*
 * Holds the protocol constants as Int values, grouped into nested singleton objects by feature:
 * peer device codes, index codes for features such as ANC, EQ, ambient, in-ear, wear and head
 * detection, control switch product and function indices, beep and headset types, BLE versions,
 * packet headers, vendor and error codes, OtaRR codes, limits and device info. Every member is a
 * const val, so the compiler inlines each value where it is used, and changing one means
 * rebuilding the code that reads it. Groups reuse the same small numbers, so a raw value only has
 * a meaning together with the group it is compared against.
 */
package com.dormerio.product_connect.command

object ECCommand {
    /**
     * 对端设备现象
     */
    object Peer {
        /**
         * TwsBothOnline (0x03) equals TwsLeftOnline and TwsRightOnline combined bitwise: 0x01 or
         * 0x02 gives 0x03. No code here combines or splits them, so treat them as separate codes
         * unless callers do.
         */
        const val TwsLeftOnline = 0x01
        const val TwsRightOnline = 0x02
        const val TwsBothOnline = 0x03
        /**
         * Speaker has the same value 0x04 as HeadsetType.Speaker, so a check must name the group
         * it means.
         */
        const val Speaker = 0x04
        const val F205 = 0x05
        const val F206 = 0x06
        const val F207 = 0x07
        const val F208 = 0x08
        const val F209 = 0x09
    }

    /**
     * ANC控制命令
     */
    object ANCIndex {
        /**
         * The codes run from 0x01 to 0x20, but there is no constant for 0x1E, so a lookup across
         * these names finds nothing for that value.
         */
        const val ANC01 = 0x01
        const val ANC02 = 0x02
        const val ANC03 = 0x03
        const val ANC04 = 0x04
        const val ANC05 = 0x05
        const val ANC06 = 0x06
        const val ANC07 = 0x07
        const val ANC08 = 0x08
        const val ANC09 = 0x09
        const val ANC0A = 0x0A
        const val ANC0B = 0x0B
        const val ANC0C = 0x0C
        const val ANC0D = 0x0D
        const val ANC0E = 0x0E
        const val ANC0F = 0x0F

        const val ANC10 = 0x10
        const val ANC11 = 0x11
        const val ANC12 = 0x12
        const val ANC13 = 0x13
        const val ANC14 = 0x14
        const val ANC15 = 0x15
        const val ANC16 = 0x16
        const val ANC17 = 0x17
        const val ANC18 = 0x18
        const val ANC19 = 0x19
        const val ANC1A = 0x1A
        const val ANC1B = 0x1B
        const val ANC1C = 0x1C
        const val ANC1D = 0x1D
        const val ANC1F = 0x1F
        const val ANC20 = 0x20
    }

    /**
     * EQ控制命令
     */
    object EQIndex {
        /**
         * The EQ codes are contiguous from 0x01 to 0x26, which gives 38 values with no gaps.
         */
        const val EQ01 = 0x01
        const val EQ02 = 0x02
        const val EQ03 = 0x03
        const val EQ04 = 0x04
        const val EQ05 = 0x05
        const val EQ06 = 0x06
        const val EQ07 = 0x07
        const val EQ08 = 0x08
        const val EQ09 = 0x09
        const val EQ0A = 0x0A
        const val EQ0B = 0x0B
        const val EQ0C = 0x0C
        const val EQ0D = 0x0D
        const val EQ0E = 0x0E
        const val EQ0F = 0x0F

        const val EQ10 = 0x10
        const val EQ11 = 0x11
        const val EQ12 = 0x12
        const val EQ13 = 0x13
        const val EQ14 = 0x14
        const val EQ15 = 0x15
        const val EQ16 = 0x16
        const val EQ17 = 0x17
        const val EQ18 = 0x18
        const val EQ19 = 0x19
        const val EQ1A = 0x1A
        const val EQ1B = 0x1B
        const val EQ1C = 0x1C
        const val EQ1D = 0x1D
        const val EQ1E = 0x1E
        const val EQ1F = 0x1F

        const val EQ20 = 0x20
        const val EQ21 = 0x21
        const val EQ22 = 0x22
        const val EQ23 = 0x23
        const val EQ24 = 0x24
        const val EQ25 = 0x25
        const val EQ26 = 0x26
    }

    /**
     * AL of Custom EQ
     */
    object CustomEqIndex {
        /**
         * These eight values, 0x01 to 0x08, overlap the first EQIndex codes, so EQ07 and CEQ07
         * compare equal as plain Ints.
         */
        const val CEQ01 = 0x01
        const val CEQ02 = 0x02
        const val CEQ03 = 0x03
        const val CEQ04 = 0x04
        const val CEQ05 = 0x05
        const val CEQ06 = 0x06
        const val CEQ07 = 0x07
        const val CEQ08 = 0x08
    }

    /**
     * AL index
     */
    object ALIndex {
        /**
         * ALIndex repeats the member names and values of TSDIndex. ECCommand.ALIndex.TSD01 and
         * ECCommand.TSDIndex.TSD01 are both 0x01, so only the qualifier tells them apart.
         */
        const val TSD01 = 0x01
        const val TSD02 = 0x02
    }

    /**
     *  AMB index of ambient modes
     */
    object AMBIndex {
        const val AMB01 = 0x01
        const val AMB02 = 0x02
        const val AMB03 = 0x03
        const val AMB04 = 0x04
        const val AMB05 = 0x05
        const val AMB06 = 0x06
        const val AMB07 = 0x07
        const val AMB08 = 0x08
        const val AMB09 = 0x09
        const val AMB0A = 0x0A
        const val AMB0B = 0x0B
        const val AMB0C = 0x0C
        const val AMB0D = 0x0D
    }
    /**
     *  Call Bilateral index of Call Bilateral
     */
    object CLIndex {
        const val CL01 = 0x01
        const val CL02 = 0x02
        const val CL03 = 0x03
    }

    /**
     *  FM index of fm model status
     */
    object FmStatusIndex {
        /**
         * This group starts at 0x00, as BSTIndex, DCIndex, GameIndex, OtaRR and FmStatus03 do, so
         * zero is a real code here and cannot mark an absent value.
         */
        const val FM00 = 0x00
        const val FM01 = 0x01
        const val FM02 = 0x02
        const val FM03 = 0x03
    }

    object FmStatus03 {
        /**
         * These are the same four values, 0x00 to 0x03, as FmStatusIndex, declared under separate
         * names.
         */
        const val FmStatus03_00 = 0x00
        const val FmStatus03_01 = 0x01
        const val FmStatus03_02 = 0x02
        const val FmStatus03_03 = 0x03
    }

    /**
     * HT index
     */
    object HTIndex {
        const val HT01 = 0x01
    }

    /**
     *  IS index of in-ear detection
     */
    object ISIndex {
        /**
         * The in-ear codes are contiguous from 0x01 to 0x13, which gives 19 values.
         */
        const val IS01 = 0x01
        const val IS02 = 0x02
        const val IS03 = 0x03
        const val IS04 = 0x04
        const val IS05 = 0x05
        const val IS06 = 0x06
        const val IS07 = 0x07
        const val IS08 = 0x08
        const val IS09 = 0x09
        const val IS0A = 0x0A
        const val IS0B = 0x0B
        const val IS0C = 0x0C
        const val IS0D = 0x0D
        const val IS0E = 0x0E
        const val IS0F = 0x0F
        const val IS10 = 0x10
        const val IS11 = 0x11
        const val IS12 = 0x12
        const val IS13 = 0x13
    }

    /**
     *  TSD index of Touchpad setting
     */
    object TSDIndex {
        const val TSD01 = 0x01
        const val TSD02 = 0x02
    }

    /**
     *  WD index of Wear Detection
     */
    object WDIndex {
        const val WD01 = 0x01
        const val WD02 = 0x02
        const val WD03 = 0x03
        const val WD04 = 0x04
    }

    /**
     *  HD index of Head Detect
     */
    object HDIndex {
        /**
         * After HD07 the codes skip 0x08 and 0x09 and resume at HD0A (0x0A).
         */
        const val HD01 = 0x01
        const val HD02 = 0x02
        const val HD03 = 0x03
        const val HD04 = 0x04
        const val HD05 = 0x05
        const val HD06 = 0x06
        const val HD07 = 0x07
        const val HD0A = 0x0A
    }

    /**
     * DC index of Device Customize
     */
    object DCIndex {
        /**
         * DCIndex covers 0x00 to 0x0A, which gives 11 values. DeviceInfo uses similar DC_ names
         * for a different set, so the two groups are not interchangeable.
         */
        const val DC00 = 0x00
        const val DC01 = 0x01
        const val DC02 = 0x02
        const val DC03 = 0x03
        const val DC04 = 0x04
        const val DC05 = 0x05
        const val DC06 = 0x06
        const val DC07 = 0x07
        const val DC08 = 0x08
        const val DC09 = 0x09
        const val DC0A = 0x0A
    }

    /**
     * SL index of Sound Leakage Detection
     */
    object SLIndex {
        /**
         * The four codes run from 0x01 to 0x04.
         */
        const val SL01 = 0x01
        const val SL02 = 0x02
        const val SL03 = 0x03
        const val SL04 = 0x04
    }
    /**
     * SS index of Spatial Sound
     */
    object SSIndex {
        const val SS01 = 0x01
        const val SS02 = 0x02
        const val SS03 = 0x03
    }
    /**
     * BS index of Bass Boost
     */
    object BSIndex {
        const val BS01 = 0x01
    }
    /**
     * BST
     */
    object BSTIndex {
        const val BST00 = 0x00
    }

    /**
     * CS index of Control Switch
     */
    object CSIndex {
        /**
         * The product indices are contiguous from 0x01 to 0x2E, which gives 46 values.
         */
        object ProductIndex {
            const val P01 = 0x01
            const val P02 = 0x02
            const val P03 = 0x03
            const val P04 = 0x04
            const val P05 = 0x05
            const val P06 = 0x06
            const val P07 = 0x07
            const val P08 = 0x08
            const val P09 = 0x09
            const val P0A = 0x0A
            const val P0B = 0x0B
            const val P0C = 0x0C
            const val P0D = 0x0D
            const val P0E = 0x0E
            const val P0F = 0x0F
            const val P10 = 0x10
            const val P11 = 0x11
            const val P12 = 0x12
            const val P13 = 0x13
            const val P14 = 0x14
            const val P15 = 0x15
            const val P16 = 0x16
            const val P17 = 0x17
            const val P18 = 0x18

            const val P19 = 0x19
            const val P1A = 0x1A
            const val P1B = 0x1B
            const val P1C = 0x1C
            const val P1D = 0x1D
            const val P1E = 0x1E
            const val P1F = 0x1F
            const val P20 = 0x20
            const val P21 = 0x21
            const val P22 = 0x22
            const val P23 = 0x23
            const val P24 = 0x24
            const val P25 = 0x25
            const val P26 = 0x26
            const val P27 = 0x27
            const val P28 = 0x28
            const val P29 = 0x29
            const val P2A = 0x2A
            const val P2B = 0x2B
            const val P2C = 0x2C
            const val P2D = 0x2D
            const val P2E = 0x2E

        }
        object FuncCombineIndex {
            /**
             * The values jump from FC0A (0x0A) to FC11 (0x11), and nothing is defined for 0x0B to
             * 0x10.
             */
            const val FC01 = 0x01
            const val FC02 = 0x02
            const val FC03 = 0x03
            const val FC04 = 0x04
            const val FC05 = 0x05
            const val FC06 = 0x06
            const val FC07 = 0x07
            const val FC08 = 0x08
            const val FC09 = 0x09
            const val FC0A = 0x0A
            const val FC11 = 0x11
            const val FC12 = 0x12
            const val FC13 = 0x13
            const val FC14 = 0x14
            const val FC15 = 0x15
            const val FC16 = 0x16
            const val FC17 = 0x17
            const val FC18 = 0x18
            const val FC19 = 0x19
            const val FC1A = 0x1A
        }
    }

    /**
     * BeepType
     */
    object BeepType {
        /**
         * The beep types are contiguous from 0x01 to 0x08.
         */
        const val BT01 = 0x01
        const val BT02 = 0x02
        const val BT03 = 0x03
        const val BT04 = 0x04
        const val BT05 = 0x05
        const val BT06 = 0x06
        const val BT07 = 0x07
        const val BT08 = 0x08
    }

    /**
     * HeadsetType
     */
    object HeadsetType {
        const val TWSEarphone = 0x01//TWS耳机
        const val Headphone = 0x02//头戴式耳机
        const val NeckMountedHeadphones = 0x03//颈挂式耳机
        const val Speaker = 0x04//音响
        const val Others = 0x05//其他
    }

    /**
     * BLE command version
     */
    object BleVersionCode {
        /**
         * Only two versions are defined, 0x01 and 0x02.
         */
        const val V1 = 0x01
        const val V2 = 0x02
    }

    /**
     * Codes of header of APP command
     */
    object CommandHeaderCode {
        /**
         * All three header values are above 0x7F, so as Kotlin Byte they are negative:
         * 0xAA.toByte() is -86, 0xBB is -69 and 0xCC is -52. A received Byte must be widened with
         * toInt() and 0xFF before it is compared with these Ints, or the comparison never matches.
         */
        const val SendHeader = 0xAA                 // 发送包头
        const val ReceiveHeader = 0xBB              // 接收包头
        const val ReceiveHeaderOld = 0xCC           // 旧版包头
    }

    /**
     * Codes of headset vendor
     */
    object VendorCode {
        /**
         * 0xE007 (57351) does not fit in one byte. Written to a packet it needs two bytes, 0xE0
         * and 0x07, and this constant does not fix their order.
         */
        const val DormerioID = 0xE007
    }

    /**
     * Codes of error type
     */
    object ErrorCode {
        /**
         * The error codes are contiguous from 0x01 to 0x10, which gives 16 values.
         */
        const val EX01 = 0x01
        const val EX02 = 0x02
        const val EX03 = 0x03
        const val EX04 = 0x04
        const val EX05 = 0x05
        const val EX06 = 0x06
        const val EX07 = 0x07
        const val EX08 = 0x08
        const val EX09 = 0x09
        const val EX0A = 0x0A
        const val EX0B = 0x0B
        const val EX0C = 0x0C
        const val EX0D = 0x0D
        const val EX0E = 0x0E
        const val EX0F = 0x0F
        const val EX10 = 0x10
    }

    /**
     * 游戏模式
     */
    object GameIndex {
        /**
         * The game codes run from 0x00 to 0x0A, which gives 11 values, zero included.
         */
        const val Game00 = 0x00
        const val Game01 = 0x01
        const val Game02 = 0x02
        const val Game03 = 0x03
        const val Game04 = 0x04
        const val Game05 = 0x05
        const val Game06 = 0x06
        const val Game07 = 0x07
        const val Game08 = 0x08
        const val Game09 = 0x09
        const val Game0A = 0x0A
    }
    object OtaRR{
        /**
         * The OtaRR codes run from 0x00 to 0x0C, which gives 13 values, zero included.
         */
        const val RR0_00 = 0x00
        const val RR0_01 = 0x01
        const val RR0_02 = 0x02
        const val RR0_03 = 0x03
        const val RR0_04 = 0x04
        const val RR0_05 = 0x05
        const val RR0_06 = 0x06
        const val RR0_07 = 0x07
        const val RR0_08 = 0x08
        const val RR0_09 = 0x09
        const val RR0_0A = 0x0A
        const val RR0_0B = 0x0B
        const val RR0_0C = 0x0C
    }

    object LimitCount{
        /**
         * These limits are plain Int values, and nothing in this object checks input against them.
         */
        const val EqName = 28
        /**
         * At 512 this value is larger than any single-byte field can hold.
         */
        const val OtaBleMtu = 512

    }
    object DeviceInfo{
        /**
         * DC_FF (0xFF) becomes -1 when converted to a signed Byte, so compare it after masking
         * with 0xFF. The values jump from 0x06 straight to 0xFF.
         */
        const val DC_01 = 0x01
        const val DC_02 = 0x02
        const val DC_03 = 0x03
        const val DC_04 = 0x04
        const val DC_05 = 0x05
        const val DC_06 = 0x06
        const val DC_FF = 0xFF
    }

}
