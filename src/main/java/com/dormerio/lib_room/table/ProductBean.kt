package com.dormerio.lib_room.table

import java.io.Serializable

/**
 * 产品相关
 */
data class ProductBean(
    val id: Int,
    val _id: String?,
    val ProductName: String?,
    val ProductScheme: String?,
    val ProductModel: String?,
    val ProductSearchUuid: String?,
    val ProductServiceUuid: String?,
    val ProductReadUuid: String?,
    val ProductWriteUuid: String?,
    val ProductSPPUuid: String?,
    val ProductAppName: String?,
    val CreateAt: String?,
    val UpdateAt: String?,
    var __v: Int,//版本号
    val Description: String?,
    val IsFirmwareUpdate: Boolean,
    val IsTWS: Boolean,
    val IsMFICertification: Boolean,
    val IsPublish: Boolean,
    val Name: String?,
    val ProductDesc: String?,
    val MallLink: String?,
    val ProductImageLink: String?,
    val ProductManualLink: String?,
    val FirmwareVersion: ArrayList<FirmwareVersion>?,
    val TWSImages: ArrayList<TWSImage>?,
    var otherImages: ArrayList<OtherImage>?,
    val Series: ArrayList<Int>?,
    var is_show: Int = 1,//默认为1
    val Weight: Int,
    val ProductId: String?,
    val VendorId: String?,
    val HeadsetType: Int,
    val Note: String?,
    val IsFind: Int,
    val IsSupportDynamicIyrics: Int,
    val ShowArea: Int,
    val LastFirmwareVersion: String?,
    val IsSupportSport: Int,
    val IsDrainage: Int,
    val product_drainage_audio: DrainageAudio?,
    val product_guide_types: ArrayList<Int>?,
) : Serializable
