/*
 * Serializable holder for a nullable list of light options, with dataCount defaulting to six.
 */
package com.dormerio.product_connect.command.bean.`fun`

import java.io.Serializable

/**
 * @param dataCount 灯效数据个数
 */
class AmbientLightBean : Serializable {
    var options : MutableList<AmbientLightOptionBean>? = null

    var dataCount : Int = 6
}
