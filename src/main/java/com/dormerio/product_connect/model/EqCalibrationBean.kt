/*
 * Holds one EQ calibration entry as five bytes and packs them, in constructor order, into a
 * command byte array.
 */
package com.dormerio.product_connect.model

data class EqCalibrationBean(
    val index: Byte,
    var lowCutoffFreq: Byte,
    var lowCutoffSlope: Byte,
    var acousticSpace: Byte,
    var desktopControl: Byte,
) {
    /**
     * These range and step fields sit outside the constructor, so equals, hashCode, copy and the
     * overridden toString all ignore them.
     */
    var freqMini: Byte = 20
    var freqMax: Byte = 100
    var freqInterval: Byte = 5
    var slopeMini: Byte = 6
    var slopeMax: Byte = 24
    var slopeInterval: Byte = 6
    override fun toString(): String {
        return "EqCalibrationBean(index=$index, lowCutoffFreq=$lowCutoffFreq, lowCutoffSlope=$lowCutoffSlope, acousticSpace=$acousticSpace, desktopControl=$desktopControl)"
    }

    /**
     * True only when desktopControl is exactly 0x01; any other byte gives false.
     */
    fun isDesktopControl(): Boolean {
        return desktopControl.compareTo(0x01) == 0
    }

    /**
     * The five bytes keep constructor order; the range and step fields are not included.
     */
    fun toCmdByteArray(): ByteArray {
        return byteArrayOf(
            index,
            lowCutoffFreq,
            lowCutoffSlope,
            acousticSpace,
            desktopControl
        )
    }
}
