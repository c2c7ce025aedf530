/*
 * Serializable data class that holds one ambient light setting: index, colour hex, brightness,
 * speed, reset flag, name, image and mode. It also derives whether brightness can be adjusted.
 */
package com.dormerio.product_connect.command.bean.`fun`

import java.io.Serializable

/**
 * Only these constructor properties take part in equals, hashCode and copy, and the derived flags
 * below do not.
 */
data class AmbLightBean(var lightArrayIndex : Int = 0,
                        var lightIndex: Int = 0,
                        var rgbHex: String = "",
                        var brightness: Int = 0,
                        var speed: Int = 0,
                        var isReset: Boolean = false,
                        var name: String = "",
                        var img: Int = 0,
                        var imageUrl : String = "",
                        var mode : Int = 0,
) : Serializable {
    /**
     * is available to set brightness.
     * lightIndex == 1 || lightIndex == 3
     *
     */
    val isBrightnessEnable: Boolean get() = lightIndex == 1 || lightIndex == 3
    /**
     * Exact negation of isBrightnessEnable: lightIndex 2 gives true, while 1 or 3 give false.
     */
    val isBrightnessDisable : Boolean get() = lightIndex != 1 && lightIndex != 3
}
