package com.dormerio.lib_room.table

/**
 * CommandTable 类用于表示命令表中的一条记录。
 *
 *@property id 唯一标识符。
 * @property productSearchUuid 产品搜索的唯一标识符。
 * @property header 数据包的头部信息。
 * @property appCode 应用代码。
 * @property commandIndex 命令的索引。
 * @property length 数据包的长度。
 * @property payload 数据包的有效载荷。
 * @property crc CRC校验码。
 * @property rawData 原始数据包的字节形式。
 * @property packageSize 数据包的大小。
 * @property createTime 记录的创建时间，格式为字符串。
 */
data class CommandTable(
    var id: Int = 0,
    var productSearchUuid: String,
    var header: Int,
    var appCode: Int,
    var commandIndex: Int,
    var length: Int,
    var payload: ByteArray,
    var crc: Int,
    var rawData: ByteArray,
    var packageSize: Int,
    var createTime: String
)
