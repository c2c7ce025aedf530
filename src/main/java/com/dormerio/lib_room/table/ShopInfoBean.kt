package com.dormerio.lib_room.table

/**
 * 商标信息
 */
data class ShopInfoBean(
    val appId: String,
    val build: String,
    val createTime: String,
    val described: String,
    val name: String,
    val platformUserId: Int,
    val url: String,
    val version: String,
    val versionId: Int
)
