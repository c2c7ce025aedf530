/*
 * Holds one ambient light entry: its array and light indexes, color hex, brightness and speed,
 * plus capability flags and ranges kept in private body fields behind getters and setters. Because
 * those fields sit in the class body, the data-class equals, hashCode, toString and copy use only
 * the constructor properties, so copy() resets every flag and range to its default. The
 * progress-bar maximum comes from brightnessMax and intervalBrightness. The on/off state is stored
 * in rgbHex as one of two fixed strings, which getFwdString builds and isFwdOpen reads.
 */
package com.dormerio.product_connect.model

import android.graphics.Color
import java.io.Serializable

data class AmbientLightBean(var lightArrayIndex: Int,
                            var lightIndex: Int,
                            var rgbHex: String,
                            var brightness: Int,
                            var speed: Int = 255,
                            var minBrightness: Int = 0,
                            var intervalBrightness: Int = 1
) : Serializable {
    /**亮度最大值按亮度间隔换算出的进度条最大值*/
    fun progressMax() = brightnessMax / intervalBrightness
    /**
     * Read through both isLightDark() and isColorSelection(), so the two always return the same
     * value.
     */
    private var isLightDark = false
    private var isLightRepo = false
    private var isSupportAmbSw = false
    private var isSupportAmbClose = false
    /**
     * Default 100. progressMax divides it by intervalBrightness with integer division, so 100 with
     * an interval of 3 gives 33. An interval of 0 throws ArithmeticException.
     */
    private var brightnessMax = 100
    private var speedMin = 1
    private var speedMax = 10
    private var speedInterval = 1
    /**默认彩灯可以调色*/
    private var isColorCanAdjust = true
    /**默认彩灯可以调亮度*/
    private var isBrightnessCanAdjust = true
    /**默认亮度相同*/
    private var isBrightnessSame = true
    /**设置彩灯不可调色*/
    fun setColorNotAdjust() { isColorCanAdjust = false }
    /**设置彩灯不可调亮度*/
    fun setBrightnessNotAdjust() { isBrightnessCanAdjust = false }
    fun isColorSelection() = isLightDark
    /**判断是否为开启状态*/
    fun isFwdOpen() = rgbHex == "000001"
    /**是否显示小圆点*/
    fun isSmallCircleColorVisible() = isColorCanAdjust || isSupportAmbClose
    /**支持熄灭时使用深色，否则使用传入的颜色*/
    fun getSmallCircleColor(color: Int) = if (isSupportAmbClose) Color.parseColor("#242424") else color

    /**
     * Produces the exact strings isFwdOpen compares rgbHex against. Writing getFwdString(true)
     * into rgbHex makes isFwdOpen true, and any other rgbHex value reads as not open.
     */
    fun getFwdString(isOpen: Boolean): String = if (isOpen) "000001" else "000000"

    fun getBrightnessMax() = brightnessMax

    fun setBrightnessMax(brightnessMax: Int) {
        this.brightnessMax = brightnessMax
    }

    fun isSupportAmbSw() = isSupportAmbSw

    fun setSupportAmbSw(isSupportAmbSw: Boolean) {
        this.isSupportAmbSw = isSupportAmbSw
    }

    fun isSupportAmbClose() = isSupportAmbClose

    fun setSupportAmbClose(isSupportAmbClose: Boolean) {
        this.isSupportAmbClose = isSupportAmbClose
    }

    fun getSpeedMin() = speedMin

    fun setSpeedMin(speedMin: Int) {
        this.speedMin = speedMin
    }

    fun getSpeedMax() = speedMax

    fun setSpeedMax(speedMax: Int) {
        this.speedMax = speedMax
    }

    fun getSpeedInterval() = speedInterval

    fun setSpeedInterval(speedInterval: Int) {
        this.speedInterval = speedInterval
    }

    fun isColorCanAdjust() = isColorCanAdjust

    fun setColorCanAdjust(isColorCanAdjust: Boolean) {
        this.isColorCanAdjust = isColorCanAdjust
    }

    fun isBrightnessCanAdjust() = isBrightnessCanAdjust

    fun setBrightnessCanAdjust(isBrightnessCanAdjust: Boolean) {
        this.isBrightnessCanAdjust = isBrightnessCanAdjust
    }

    fun isBrightnessSame() = isBrightnessSame

    fun setBrightnessSame(isBrightnessSame: Boolean) {
        this.isBrightnessSame = isBrightnessSame
    }

    fun isLightDark() = isLightDark

    fun setLightDark(isLightDark: Boolean) {
        this.isLightDark = isLightDark
    }

    fun isLightRepo() = isLightRepo

    fun setLightRepo(isLightRepo: Boolean) {
        this.isLightRepo = isLightRepo
    }

}
