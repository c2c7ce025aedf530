/*
 * Serializable holder of nullable series fields filled by Gson, with series_id mapped onto id; two
 * helpers give defaults in place of null.
 */
package com.dormerio.lib_room.table

import com.dormerio.lib_room.utils.xmlString2LocalString
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductSeries : Serializable {
    var description: String? = null

    @SerializedName("series_id")
    var id: Int? = null
    var clazz: Int? = null
    var support_app: Int? = null
    var name_text_color: String? = null
    var skin: Int? = null
    var order_index: Int? = null
    var img: String? = null
    var name: String? = null

    fun textColor(): String {
        // Falls back to opaque black when no color was set.
        return name_text_color?: "#000000"
    }

    fun seriesName(): String {
        // A null name is passed on as an empty string.
        return xmlString2LocalString(name ?: "")
    }

    override fun toString(): String {
        return super.toString()
    }
}
