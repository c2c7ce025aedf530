package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

// 多点连接
@Serializable
data class MultipointConnection(
    val deviceActionIndex: Int, // 设备操作项的索引
    val enable: Int // 开关
)
