/*
 * Holds the settings for one ambient light effect: flags for which adjustments it offers, plus
 * optional nested option objects for brightness, color and speed. Every class here implements
 * Serializable, so an effect can be serialized together with its nested options and colors.
 */
package com.dormerio.product_connect.command.bean.`fun`

import java.io.Serializable

/**
 * 环境灯设置光效设置参数实体类
 */
class AmbientLightOptionBean: Serializable {
    var name: String = ""
    /**
     * 光效中文名字
     */
    var nameZh: String = ""
    /**
     * 光效索引
     */
    var lightIndex: Int = 0
    /**
     * 光效数组索引
     */
    var lightArrayIndex: Int = 0
    /**
     * 禁用菜单
     */
    var disableMenu: Boolean = false
    /**
     * 是否支持灯开关设置
     */
    var isLightSwitch: Boolean = false
    /**
     * 灯开关在光效中的位置
     */
    var lightSwitchIndex: Int = -1
    /**
     * 是否支持重低音灯开关设置
     */
    var isLightSwitchOfBass: Boolean = false
    /**
     * 重低音灯开关在光效中的位置
     */
    var lightSwitchIndexOfBass: Int = -1
    /**
     * 动态图片id
     */
    var imageResource: Int = 0
    /**
     * 支持亮度调节
     */
    var isBrightnessAdjustable: Boolean = false
    /**
     * 支持颜色配置
     */
    var isColorAdjustable: Boolean = false
    /**
     * 开关设置新版界面，扩展一个颜色拓展仓
     */
    var isSupportColorfulSetting: Boolean = false
    /**
     * 支持灯光模式配置
     */
    var isSpeedAdjustable: Boolean = false

    /**
     * 亮度调节参数
     */
    var brightnessOption: BrightnessOption? = null
    /**
     * 色彩配置参数
     */
    var colorOption: ColorOption? = null
    /**
     * 色彩跳变配置参数
     */
    var speedOption: SpeedOption? = null

    /**
     * Derived rather than stored. It is false whenever lightArrayIndex is 7 and otherwise copies
     * isColorAdjustable. For example, lightArrayIndex 7 with isColorAdjustable true gives false,
     * while lightArrayIndex 2 gives true.
     */
    val isColorAdjustableSecond: Boolean
        get() {
            return if (lightArrayIndex == 7) {
                false
            } else {
                isColorAdjustable
            }
        }

    /**
     * Defaults give a range of 0 to 100, and irregularRange stays null unless it is set.
     */
    class BrightnessOption: Serializable {
        var isPercentage: Boolean = false
        var minRange: Int = 0
        var maxRange: Int = 100
        var isRangeRegular: Boolean = false
        var irregularRange: List<Int>? = null
    }

    /**
     * colors is null until it is assigned, so readers must handle a missing list as well as an
     * empty one.
     */
    class ColorOption: Serializable {
        var isColor: Boolean = false
        var isExpandStoreroom: Boolean = false
        var colors: List<Color>? = null
    }

    /**
     * Has the same fields and defaults as BrightnessOption, but it is a separate type.
     */
    class SpeedOption: Serializable {
        var isPercentage: Boolean = false
        var minRange: Int = 0
        var maxRange: Int = 100
        var isRangeRegular: Boolean = false
        var irregularRange: List<Int>? = null
    }

    /**
     * Each channel defaults to 0, and name and imageResource are nullable, so a color can carry
     * only its r, g and b values.
     */
    class Color: Serializable {
        var r: Int = 0
        var g: Int = 0
        var b: Int = 0

        var name: String? = null
        var imageResource: Int? = null
    }


}
