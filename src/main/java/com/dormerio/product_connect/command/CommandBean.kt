/*
 * Represents one command frame exchanged with the device: the byte-array constructor parses a
 * received frame, and the other builds an outgoing one. Both read bleVersion from
 * CommandManager.instance to pick the layout, so it must be set before frames are built or parsed.
 * Above version 1 a frame is header, appCode, index, two-byte length, an
 * encryptionPayload-processed payload and a trailing CRC. Otherwise it is header, one-byte length,
 * index, payload and CRC.
 */
package com.dormerio.product_connect.command

import com.dormerio.product_connect.utile.EDUtils
import com.dormerio.product_connect.utile.logBtD

class CommandBean {
    //命令头
    var header = 0

    //应用码
    var appCode = 0

    //命令索引
    var commandIndex = 0

    //内容
    var payload = byteArrayOf()

    //内容长度
    var length = 0

    //封装原始数据
    var rawData = byteArrayOf()

    //是否需要重发
    var isNeedResend = false

    //埋点内容
    var buriedPointStr: String? = null

    //原始数据包总长
    var packageSize = -1

    //CRC
    var crc = 0

    //初始化数据、用于设备发过来的消息
    constructor(byteArray: ByteArray) {
        // An empty array leaves every field at its default; the outgoing constructor delegates
        // here with an empty array, so it always takes this exit.
        if (byteArray.isEmpty()) return
        logBtD("数据解析-> before byteArray:${EDUtils.instance.bytes2HexString(byteArray)}")
        rawData = byteArray

        val mBleVersion = CommandManager.instance.bleVersion
        val mEncryption = CommandManager.instance.encryption
        header = byteArray[0].toUByte().toInt()
        // Example: AA 01 05 00 02 P1 P2 C0 gives length 2, payload P1 P2 (index 5 up to the last
        // byte) and crc 0xC0.
        if (mBleVersion > 1) {
            appCode = byteArray[1].toUByte().toInt()
            commandIndex = byteArray[2].toUByte().toInt()
            length =
                (byteArray[3].toUByte().toInt().shl(8)) + byteArray[4].toUByte().toInt()
            payload = byteArray.copyOfRange(5, byteArray.size - 1)
            payload = CommandManager.instance.encryptionPayload(payload)
            crc = byteArray[byteArray.size - 1].toUByte().toInt()
        } else {
            length = byteArray[1].toUByte().toInt()
            commandIndex = byteArray[2].toUByte().toInt()
            // The legacy payload sits between the index byte and the final two CRC bytes, which
            // combine high byte first.
            payload = byteArray.copyOfRange(3, byteArray.size - 2)
            crc = (byteArray[byteArray.size - 2].toUByte().toInt()
                .shl(8)) + byteArray[byteArray.size - 1].toUByte().toInt()
        }
        logBtD("数据解析-> after payload:${EDUtils.instance.bytes2HexString(payload)},bleVersion:$mBleVersion")
    }

    //初始化数据、用于发送的数据
    constructor(commandIndex: Int, payload: ByteArray, buriedPointStr: String? = null) : this(
        byteArrayOf()
    ) {
        val mBleVersion = CommandManager.instance.bleVersion
        val mEncryption = CommandManager.instance.encryption
        this.commandIndex = commandIndex.and(0xff)
        this.payload = payload
        logBtD("数据组装-> before commandIndex:${commandIndex}，payloadStr:${EDUtils.instance.bytes2HexString(payload)}")
        header = 0xAA
        if (mBleVersion > 1) {

            appCode = CommandManager.instance.currentAppCode
            //长度不包括header&appCode；
            val payloadSize = payload.size
            // Both length and the two size bytes hold the plaintext payload size, not the size
            // after encryptionPayload.
            length = payloadSize
            val encryptionPayload = CommandManager.instance.encryptionPayload(payload)
            val src = byteArrayOf(
                header.toByte(), appCode.toByte(), commandIndex.toByte(),
                (payloadSize shr 8).and(0xFF).toByte(),
                payloadSize.and(0xFF).toByte()) + encryptionPayload
            //组装完成后末尾添加CRC
            rawData = CommandManager.instance.addCRC(src)
        } else {
            // Legacy length counts the payload plus one, so 4 payload bytes give 5; toByte keeps
            // only the low byte past 255.
            length = payload.size + 1
            val data =
                byteArrayOf(0xAA.toByte(), length.toByte(), commandIndex.toByte()) + payload
            rawData = CommandManager.instance.addCRC(data)
        }
        // An empty string leaves buriedPointStr null.
        if (!buriedPointStr.isNullOrEmpty()) {
            this.buriedPointStr = buriedPointStr
        }
        logBtD("组装数据-> after rawData:${EDUtils.instance.bytes2HexString(rawData)}")

    }
}
