/*
 * Holds one product's descriptive, Bluetooth and serial-port details as a single record that can
 * be stored as a table row and converted to and from JSON. Every property is nullable and defaults
 * to null, so an empty instance can be built and then filled one field at a time. uniqueId builds
 * a key from the search UUID and the MAC name.
 */
package com.dormerio.s1000a.model

import com.google.gson.annotations.SerializedName
import com.selvavia.dblite.annotation.Column
import com.selvavia.dblite.annotation.Table
import com.selvavia.dblite.annotation.Version
import kotlinx.serialization.Serializable

@Table
@Version(4)
@Serializable
data class Product(
    @Column
    var id: Int? = null,
    @Column
    var productName: String? = null,
    @Column
    var productDesc: String? = null,
    @Column
    var productModel: String? = null,
    @Column
    var description: String? = null,
    @Column
    var setUpNetMode: String? = null,
    @Column
    var setUpNetName: String? = null,
    @Column
    var productAppName: String? = null,
    @Column
    var productManualLink: String? = null,
    @Column
    var productImageLink: String? = null,
    @SerializedName("isFirmwareUpdate")
    @Column
    var IsFirmwareUpdate: Boolean? = null,
    @SerializedName("isMFICertification")
    @Column
    var IsMFICertification: Boolean? = null,
    @SerializedName("isPublish")
    @Column
    var IsPublish: Boolean? = null,
    @Column
    var supportBLE: Boolean? = null,
    @Column
    var searchUUID: String? = null,
    @Column
    var serviceUUID: String? = null,
    @Column
    var writeUUID: String? = null,
    @Column
    var readUUID: String? = null,
    @Column
    var notifyUUID: String? = null,
    @Column
    var supportSPP: Boolean? = null,
    @Column
    var sppUUID: String? = null,
    @Column
    var createAt: String? = null,
    @Column
    var updateAt: String? = null,
    @Column
    var __v: String? = null,
    @Column
    var Note: String? = null,
    @Column
    var MallLink: String? = null,
    @Column
    var macName: String? = null
) {
    /**
     * Null parts print as "null", so searchUUID "A1" with no macName gives "A1-null".
     */
    fun uniqueId() = "$searchUUID-$macName"
}
