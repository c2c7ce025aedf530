/*
 * Builds the byte payloads for a Bluetooth accessory's command protocol and wraps each payload in
 * a CommandBean with a numeric command code. It also validates incoming frames, appends checksums
 * and can XOR-mask payloads. Most builders truncate their Int arguments to single bytes with
 * toByte, so values outside 0..255 wrap. One shared singleton holds the mutable bleVersion and
 * encryption settings. bleVersion switches the payload layout of the ANC builders and the framing
 * rules of checkCommand, checkDataLength, checkCRC and addCRC, so it must match the connected
 * device before any of these are called. OTA preparation and Wi-Fi setup assemble multi-field
 * payloads with System.arraycopy at computed offsets.
 */
package com.dormerio.product_connect.command

import com.dormerio.lib_common.utils.intToBytes
import com.dormerio.product_connect.command.command_enum.EncryptionCode
import com.dormerio.product_connect.utile.EDLog
import com.dormerio.product_connect.utile.EDUtils

/**
 * The constructor is public, so instances other than the holder's singleton can exist, each with
 * its own bleVersion and encryption. Code that needs the shared settings should go through
 * getInstance or instance.
 */
class CommandManager {
    private val TAG = "CommandManager"

    /**
     * Kotlin initializes an object on first access, so the singleton is created lazily on the
     * first getInstance call. The JVM's class-initialization rules prevent it from being created
     * twice.
     */
    private object SingletonHolder {
        val mInstance = CommandManager()
    }


    /**
     * Protocol generation of the connected device. Values up to 1 select the older framing: a
     * length check and a two-byte checksum seeded with BleV1CRCCode. Higher values select an
     * app-code check and a one-byte checksum. The ANC builders instead test for exactly 2. Every
     * caller of the singleton shares this var, so changing it affects all later builds and checks.
     */
    var bleVersion = 2 //默认版本2
    /**
     * Expected appCode of every incoming frame when bleVersion is 2 or more; checkCommand rejects
     * any other value.
     */
    val currentAppCode = 0xEC //默认 0xEC
    /**
     * Seed for the version-1 checksum. addCRC starts its sum at this value, and checkCRC subtracts
     * it from the received crc before comparing with the byte sum.
     */
    val BleV1CRCCode = 0x2019 // BLE 1.0 和设备校验需要的 CRC 值

    /**
     * Selects the transform in encryptionPayload by matching against EncryptionCode keys. Only the
     * Encryption10 key changes the bytes.
     */
    var encryption: Int = 0 //加密类型

    var manufacturerID: Int = 0//厂商id

    companion object {
        @JvmStatic
        fun getInstance(): CommandManager {
            return SingletonHolder.mInstance
        }
        /**
         * Renaming the getter keeps it from clashing on the JVM with the companion's own
         * getInstance function. Java callers therefore see both getInstance() and instance().
         */
        @get:JvmName("instance")
        val instance: CommandManager get() = getInstance()
    }

    fun getAudioDecodingCommand(): CommandBean = CommandBean(104, ByteArray(0))

    fun getEqCommand(): CommandBean = CommandBean(213, ByteArray(0))

    /**
     * Sends one preset byte under code 196, the same code setEqCommandForCustomized uses.
     * buriedPointDesc is stored in the bean unchanged.
     */
    fun setEqCommand(payload: Int, buriedPointDesc: String): CommandBean =
        CommandBean(196, byteArrayOf(payload.toByte()), buriedPointDesc)

    /**
     * 设置自定义eq
     */
    fun setSingalEq(index: Int, band: Int, gain: Int, qValue: Int): CommandBean =
        CommandBean(
            68, byteArrayOf(
                index.toByte(),
                0.toByte(),
                (band shr 8 and 0xff).toByte(),
                (band and 0xff).toByte(),
                gain.toByte(),
                qValue.toByte()
            )
        )


    /**
     * 设置自定义eq
     */
    fun setSingalEqOf0x02(index: Int, band: Int, gain: Int): CommandBean =
        CommandBean(
            68, byteArrayOf(
                index.toByte(),
                (band shr 8 and 0xff).toByte(),
                (band and 0xff).toByte(),
                gain.toByte()
            )
        )

    /**
     * 查询 TWS 状态
     */
    fun queryTwsState() =
        CommandBean(242, ByteArray(0))

    /**
     * 查询灯带
     */
    fun getLed() = CommandBean(247, ByteArray(0))


    fun setLed(isOpen: Boolean) = CommandBean(
        248,
        ByteArray(0)
    )

    /**
     * 时间校准
     * @param amPm 为空时不附加
     */
    fun setTimeCalibration(timeArray: ByteArray, hourFormat: Int, amPm: Int? = null): CommandBean {
        // With amPm null, only the hour-format byte follows timeArray. Otherwise the hour-format
        // byte and then the am/pm byte follow it. Both cases join the bytes through EDUtils.merge.
        if (amPm == null) {
            return CommandBean(119, EDUtils.getInstance().merge(timeArray, byteArrayOf(hourFormat.toByte())))
        }
        return CommandBean(
            119,
            EDUtils.getInstance().merge(timeArray, byteArrayOf(hourFormat.toByte(), amPm.toByte()))
        )
    }

    /**
     * Overload that sends timeArray as the whole payload under the same code 119. It suits callers
     * that have already placed any format bytes in the array.
     */
    fun setTimeCalibration(timeArray: ByteArray): CommandBean = CommandBean(119, timeArray)

    /**
     * 查询健康提示
     */
    fun queryHealthyTip() = CommandBean(171, ByteArray(0))

    /**
     * 设置健康提示
     */
    fun setHealthyTip(index: Int, timeIndex: Int, desc: String): CommandBean =
        CommandBean(172, byteArrayOf(index.toByte(), timeIndex.toByte()), desc)

    /**
     * 查询音箱音量
     */
    fun querySpeakerVolume() = CommandBean(102, ByteArray(0))

    /**
     * 设置音箱音量
     */
    fun setSpeakerVolume(value: Int): CommandBean = CommandBean(103, byteArrayOf(value.toByte()))

    /**
     * 查询 A2DP 状态
     */
    fun getA2DPStatusCommand() = CommandBean(195, ByteArray(0))

    /**
     * AVRCP 控制
     */
    fun controlAVRCP(index: Int, desc: String): CommandBean =
        CommandBean(194, byteArrayOf(index.toByte()), desc)

    /**
     * value 0:关闭 1:开启
     */
    fun setANCCommand(
        ancIndex: Int = 0,
        ancValue: Int = 0,
        ancProgress: Int = 0,
        buriedPointDesc: String
    ): CommandBean {
        // bleVersion 2 puts ancIndex first. Any other version, including values above 2, sends
        // only ancValue and the optional strength byte. The strength byte is added only when
        // ancProgress is positive. Example: version 2, ancIndex 1, ancValue 3, ancProgress 0 gives
        // [1, 3]; version 1 with ancValue 3 and ancProgress 5 gives [3, 5].
        val p = if (bleVersion == 2) {
            if (ancProgress > 0) {
                byteArrayOf(
                    ancIndex.toByte(),
                    ancValue.toByte(),
                    (ancProgress).toByte()
                )
            } else {
                byteArrayOf(ancIndex.toByte(), ancValue.toByte())
            }
        } else {
            if (ancProgress > 0) {
                byteArrayOf(ancValue.toByte(), (ancProgress).toByte())
            } else {
                byteArrayOf(ancValue.toByte())
            }
        }
        // removeSuffix strips one trailing underscore, so "anc_1_" becomes "anc_1"; a description
        // without one is kept as is.
        return CommandBean(193, p, buriedPointDesc.removeSuffix("_"))
    }

    /**
     * ANC 开关设置
     * @param ancArrayIndex 0 左耳 1 右耳
     * @param ancIndex 1 打开降噪 2 通透 3 降噪+通透 4 降噪+全程 5 关闭 6 通透
     * @param ancProgress 每个模式下强弱相关
     */
    fun getANCCommand(
        ancArrayIndex: Int,
        ancIndex: Int,
        ancProgress: Int
    ): CommandBean {
        // Same layout rules as setANCCommand under code 193, with ancArrayIndex in the leading
        // slot for version 2 and no description. Example: version 2, ancArrayIndex 0, ancIndex 2,
        // ancProgress 4 gives [0, 2, 4].
        val p = if (bleVersion == 2) {
            if (ancProgress > 0) {
                byteArrayOf(ancArrayIndex.toByte(), ancIndex.toByte(), (ancProgress).toByte())
            } else {
                byteArrayOf(ancArrayIndex.toByte(), ancIndex.toByte())
            }
        } else {
            if (ancProgress > 0) {
                byteArrayOf(ancIndex.toByte(), (ancProgress).toByte())
            } else {
                byteArrayOf(ancIndex.toByte())
            }
        }
        return CommandBean(193, p)
    }

    /**
     * 双备份开关（设置）
     */
    fun setEarmuffSwitch(value: Int, desc: String): CommandBean =
        CommandBean(91, byteArrayOf(1, value.toByte()), desc)

    /**
     * 充电口查询
     */
    fun queryChargingPort(open: Boolean): CommandBean = CommandBean(126, ByteArray(0))


    /**
     * 重置设备
     */
    fun resetDeviceCommand() = CommandBean(7, ByteArray(0))

    /**
     * 获取蓝牙名字
     */
    fun getDeviceNameCommand() = CommandBean(201, ByteArray(0))

    /**
     * 设置蓝牙名字
     * nameBytes 蓝牙名字
     */
    fun setDeviceNameCommand(nameBytes: ByteArray, isPackage: Boolean): CommandBean {
        val bean = CommandBean(202, nameBytes)
        // Only when isPackage is set does the bean get a packageSize of 20; otherwise
        // CommandBean's own default stays.
        if (isPackage) {
            bean.packageSize = 20
        }
        return bean
    }

    /**
     * 获取蓝牙地址
     */
    fun getBleAddressCommand() = CommandBean(200, ByteArray(0))

    /**
     * 查询版本信息
     */
    fun getVersionCommand() = CommandBean(198, ByteArray(0))

    /**
     * 设置输入源
     */
    fun setInputSource(index: Int, value: Int, desc: String): CommandBean = CommandBean(
        98,
        byteArrayOf(index.toByte(), value.toByte()),
        desc
    )


    /**
     * 查询触控设置 index 0 双击 1 三击 2 长按
     */
    fun getTapSetting() = CommandBean(253, ByteArray(0))

    /**
     * Three payload shapes under code 254, chosen by which optional arguments are null.
     */
    fun setTapSetting(
        index: Int? = null,
        value: Int,
        byteSport: Int? = null,
        desc: String
    ): CommandBean {
        // Without index the payload is only the value byte, and byteSport is not sent even when
        // given.
        if (index == null) {
            return CommandBean(254, byteArrayOf(value.toByte()), desc)
        } else {
            // With index, byteSport is added as a third byte when non-null. Example: index 0,
            // value 5, byteSport 2 gives [0, 5, 2]; with byteSport null it gives [0, 5].
            return CommandBean(
                254,
                byteSport?.let {
                    byteArrayOf(index.toByte(), value.toByte(), byteSport.toByte())
                } ?: byteArrayOf(index.toByte(), value.toByte()),
                desc
            )
        }
    }

    /**
     * 查询佩戴检测设置
     */
    fun getWearDetection() = CommandBean(251, ByteArray(0))

    /**
     * Two-byte setter under code 252, the set counterpart of getWearDetection's code 251.
     */
    fun setWearDetection(index: Int, value: Int, desc: String): CommandBean = CommandBean(
        252,
        byteArrayOf(index.toByte(), value.toByte()),
        desc
    )

    /**
     * 查询tip音量
     */
    fun getTipVol() = CommandBean(249, ByteArray(0))

    /**
     * 设置tip音量
     */
    fun setTipVol(value: Int): CommandBean = CommandBean(
        250,
        byteArrayOf(value.toByte())
    )

    /**
     * 查询音量等级
     */
    fun getTipLevel() = CommandBean(5, ByteArray(0))

    /**
     * 设置音量等级
     */
    fun setTipLevel(progress: Int) = CommandBean(
        6,
        byteArrayOf(progress.toByte())
    )

    /**
     * 查询提示灯
     */
    fun getTipLamp() = CommandBean(247, ByteArray(0))

    /**
     * 设置提示灯
     */
    fun setTipLamp(value: Int) = CommandBean(
        248,
        byteArrayOf(value.toByte())
    )

    fun getAutoShutdownNoInput() = CommandBean(215, ByteArray(0))

    fun setAutoShutdownNoInput(value: Int): CommandBean = CommandBean(
        214,
        byteArrayOf(value.toByte())
    )

    /**
     * 查询小布语音控制
     */
    fun getVoiceControl() = CommandBean(3, ByteArray(0))

    /**
     * 设置小布语音控制
     * @param value 0xff 关闭 0xff以外的值开启
     */
    fun setVoiceControl(value: Int) = CommandBean(
        4,
        byteArrayOf(value.toByte())
    )

    /**
     * 查询风噪
     */
    fun getWindNoise() = CommandBean(92, ByteArray(0))

    /**
     * 设置风噪
     */
    fun setWindNoise(value: Int) = CommandBean(
        93,
        byteArrayOf(value.toByte())
    )

    /**
     * 设置自定义 EQ
     */
    @Deprecated("")
    fun setEqCommandForCustomized(index: Int): CommandBean {
        // Maps the preset index to the device's custom-EQ byte: 7 to 2, 8 to 3, 10 to 4. Any other
        // index, such as 9, also maps to 3.
        val payload = byteArrayOf(
            when (index) {
                7 -> 2
                8 -> 3
                10 -> 4
                else -> 3
            }.toByte()
        )
        CommandBean(196, payload)
        return CommandBean(196, payload)
    }

    fun getUSBSupportFunctionCommand() = CommandBean(
        101,
        ByteArray(0)
    )

    fun getSupportFunctionCommand() = CommandBean(
        216,
        ByteArray(0)
    )

    fun queryInputSource() = CommandBean(97, ByteArray(0))

    fun queryAudioDecoding() = CommandBean(104, ByteArray(0))

    /**
     * Query under code 240 whose one payload byte selects which control group to read back.
     */
    fun getControlSettingCommand(combineIndex: Int) = CommandBean(
        240,
        byteArrayOf(combineIndex.toByte())
    )

    /**
     * Adds childValue as a third byte when it is non-null. A call that passes only combineIndex,
     * parentValue and desc resolves to the overload below, because Kotlin prefers the candidate
     * that fills no parameter from a default. This function's two-byte branch is therefore reached
     * only when childValue is passed as null explicitly.
     */
    fun setControlSettingCommand(
        combineIndex: Int,
        parentValue: Int,
        childValue: Int? = null,
        desc: String
    ): CommandBean = childValue?.let {
        CommandBean(
            241,
            byteArrayOf(combineIndex.toByte(), parentValue.toByte(), childValue.toByte()),
            desc
        )
    } ?: kotlin.run {
        CommandBean(
            241,
            byteArrayOf(combineIndex.toByte(), parentValue.toByte()),
            desc
        )
    }

    /**
     * Sends parentValue as two bytes taken from elements 2 and 3 of lib_common's intToBytes
     * result. Byte order and which half of the Int is kept follow that helper. The payload is
     * always three bytes.
     */
    fun setControlSettingCommand(combineIndex: Int, parentValue: Int, desc: String): CommandBean {
        val byteArray = intToBytes(parentValue)
        val byteArrayFinal =
            byteArrayOf(combineIndex.toByte(), byteArray[2].toByte(), byteArray[3].toByte())
        return CommandBean(241, byteArrayFinal, desc)
    }

    fun getLDAC() = CommandBean(72, ByteArray(0))

    fun setLDAC(value: Int, desc: String): CommandBean = CommandBean(
        73,
        byteArrayOf(value.toByte()),
        desc
    )

    fun getLHDC() = CommandBean(55, ByteArray(0))

    /**
     * With isDpp, the value is preceded by a 0x02 byte, giving [0x02, value]; otherwise the
     * payload is [value] alone.
     */
    fun setLHDC(value: Int, isDpp: Boolean = false, desc: String): CommandBean =
        if (isDpp) {
            CommandBean(56, byteArrayOf(0x02, value.toByte()), desc)
        } else {
            CommandBean(56, byteArrayOf(value.toByte()), desc)
        }


    /**
     * 查询智能灯
     */
    fun querySmartLight() = CommandBean(132, ByteArray(0))

    /**
     * Starts from [index, value] and adds values as a third byte when it is non-null. The +=
     * creates a new array and reassigns byteArray rather than growing the old one.
     */
    fun setSmartLight(index: Int, value: Int, values: Int? = null, desc: String): CommandBean {
        var byteArray = byteArrayOf(index.toByte(), value.toByte())
        values?.apply {
            byteArray += values.toByte()
        }
        return CommandBean(133, byteArray, desc)
    }

    // 查询新版提示音
    fun getBeepNew() = CommandBean(134, ByteArray(0))

    // 设置新版提示音
    fun setBeepNew(index: Int, type: Int, value: Int, desc: String) =
        CommandBean(135, byteArrayOf(
            index.toByte(),
            type.toByte(),
            value.toByte()
        ), desc)

    // 提示音传输-连包数据
    fun processBeepDataTransfer(bytes: ByteArray) =
        CommandBean(137, bytes)

    // 提示音传输-联包完成 也是开始
    fun finishBeepDataTransfer(value: Int) =
        CommandBean(138, byteArrayOf(value.toByte()))

    /**
     * 开启佩戴检测
     */
    fun startFitDetection() = CommandBean(38, ByteArray(0))

    /**
     * 关闭佩戴检测
     */
    fun endFitDetection() = CommandBean(39, ByteArray(0))

    /**
     * 电量查询
     */
    fun queryElectricity() = CommandBean(208, ByteArray(0))

    /**
     * 降噪状态查询
     */
    fun queryDenioseStatus() =
        CommandBean(204, ByteArray(0))

    /**
     * 听力保护（查询）
     */
    fun queryHearingProtection() =
        CommandBean(115, ByteArray(0))

    /**
     * 听力保护（设置）
     */
    fun setHearingProtection(value: Int): CommandBean =
        CommandBean(116, byteArrayOf(value.toByte()))

    /**
     * 双备份开关（查询）
     */
    fun getEarmuffSwitch() = CommandBean(90, ByteArray(0))

    /**
     * 设备关机
     */
    fun setShutDown() = CommandBean(206, ByteArray(0))

    /**
     * 定时关机（查询）
     */
    fun getTimedShutdown() = CommandBean(211, ByteArray(0))

    /**
     * 定时关机（开启）
     * @param value 定时关机时间 （int）单位：秒
     */
    fun setTimedShutdown(value: Int): CommandBean =
        CommandBean(209, byteArrayOf())

    /**
     * 定时关机（关闭）
     */
    fun closeTimedShutdown() =
        CommandBean(210, ByteArray(0))

    /**
     * 断开蓝牙
     */
    fun setBluetoothDisconnect() =
        CommandBean(205, ByteArray(0))

    /**
     * 音箱-备份开关
     */
    fun setBluetoothRepair() =
        CommandBean(207, ByteArray(0))

    /**
     * 通用-清除所有配对
     */
    fun setClearPair() = CommandBean(199, ByteArray(0))

    /**
     * 环境灯检测-查询环境灯颜色
     */
    fun queryProductLightTurnOffColor(): CommandBean =
        CommandBean(95, ByteArray(0))

    /**
     * 环境灯检测-设置环境灯颜色
     */
    fun setProductLightTurnOffColor(index: Int, color: Int, type: Int, desc: String): CommandBean =
        CommandBean(
            96,
            byteArrayOf(index.toByte(), color.toByte(), type.toByte()),
            desc
        )

    /**
     * 环境灯时间-查询（某个环境灯当前值）。
     */
    fun getAmbientLightTime(): CommandBean =
        CommandBean(105, ByteArray(0))

    /**
     * 环境灯时间-设置
     * @param index 灯组序号 0-3
     * @param value 置入时间 0-3
     */
    fun setAmbientLightTime(index: Int, value: Int, desc: String): CommandBean =
        CommandBean(112, byteArrayOf(index.toByte(), value.toByte()), desc)

    /**
     * 双机配对查询
     */
    fun getDoubleDevice() = CommandBean(124, ByteArray(0))

    /**
     * @param value 0x00重置，0x01配对
     */
    fun setDoubleDevice(index: Int?, value: Int): CommandBean{
        // A null index sends only the value byte; otherwise the payload is [index, value] under
        // the same code 125.
        if (index == null) {
            return CommandBean(125, byteArrayOf(value.toByte()))
        } else {
            return CommandBean(
                125,
                byteArrayOf(index.toByte(), value.toByte())
            )
        }
    }

    /**
     * 当前通话降噪
     */
    fun getDenoiseMode() = CommandBean(127, ByteArray(0))

    fun setDenoiseMode(value: Int): CommandBean =
        CommandBean(131, byteArrayOf(value.toByte()))


    /**
     * 是否开启摇头功能
     * @param value 摇头功能开关
     */
    fun setShake(value: Int): CommandBean =
        CommandBean(217, byteArrayOf(value.toByte()))

    /**
     * 查询自定义EQ信息
     */
    fun getCustomEq() = CommandBean(67, ByteArray(0))

    /**
     * 重置自定义EQ
     */
    fun resetCustomEq() = CommandBean(69, ByteArray(0))

    /**
     * 保存EQ名称
     */
    fun saveEqName(nameData: ByteArray) = CommandBean(71, nameData)

    /**
     * 切换自定义EQ
     */
    fun changeCustomEq(payloadData: ByteArray) =
        CommandBean(70, payloadData)

    /**
     * rgbArray must hold at least three bytes, or indexing throws. Only its first three are sent,
     * followed by brightness, for a six-byte payload under code 107.
     */
    fun setAmbientLight(
        arrayIndex: Int,
        lightIndex: Int,
        rgbArray: ByteArray,
        brightness: Int,
        desc: String
    ) = CommandBean(
        107, byteArrayOf(
            arrayIndex.toByte(),
            lightIndex.toByte(),
            rgbArray[0].toByte(),
            rgbArray[1].toByte(),
            rgbArray[2].toByte(),
            brightness.toByte()
        ), desc
    )


    /**
     * Overload for the same code 107 that passes a caller-built payload through unchanged, for
     * layouts the fixed builders do not cover.
     */
    fun setAmbientLight(byteArray: ByteArray, desc: String) =
        CommandBean(107, byteArray, desc)

    /**
     * Same layout as the six-byte setAmbientLight with speed added as a seventh byte; the same
     * three-byte minimum on rgbArray applies.
     */
    fun setAmbientLightOfNewX(
        arrayIndex: Int,
        lightIndex: Int,
        rgbArray: ByteArray,
        brightness: Int,
        speed: Int,
        desc: String
    ) = CommandBean(
        107, byteArrayOf(
            arrayIndex.toByte(),
            lightIndex.toByte(),
            rgbArray[0].toByte(),
            rgbArray[1].toByte(),
            rgbArray[2].toByte(),
            brightness.toByte(),
            speed.toByte()
        ), desc
    )


    /**
     * Resets one light, addressed by group and index, under code 114; it carries no description.
     */
    fun resetAmbientLight(arrayIndex: Int, lightIndex: Int) = CommandBean(
        114, byteArrayOf(
            arrayIndex.toByte(),
            lightIndex.toByte()
        )
    )

    fun queryAmbientLight() = CommandBean(106, ByteArray(0))


    /**
     * 查询自定义灯组
     */
    fun queryCustomLight() = CommandBean(120, ByteArray(0))

    /**
     * 开启定向环境灯传输
     * @param colorKey 为 -1 时不附加
     */
    fun startAmbDataTransfer(ambId: Int, diyName: String, colorKey: Int) = if (colorKey != -1) {
        // A colorKey of -1 means no key, so only ambId is sent. Any other value, including other
        // negatives, is added as a second byte after wrapping through toByte.
        CommandBean(121, byteArrayOf(
            ambId.toByte(),
            colorKey.toByte()))
    } else {
        CommandBean(121, byteArrayOf(
            ambId.toByte()))
    }


    /**
     * 结束定向环境灯传输
     */
    fun finishAmbDataTransfer(value: Int) =
        CommandBean(123, byteArrayOf(value.toByte()))

    /**
     * 传输定向环境灯数据
     */
    fun processAmbDataTransfer(bytes: ByteArray) =
        CommandBean(122, bytes)

    /**
     * 查询游戏模式状态
     */
    fun queryGameState(): CommandBean =
        CommandBean(8, ByteArray(0))

    /**
     * 设置音箱头追功能的开关
     * @param enable 开关 true 开启 false 关闭
     */
    fun enableHeadTracking(enable: Boolean): CommandBean = CommandBean(
        142, ByteArray(0)
    )

    fun headCalibration(): CommandBean = CommandBean(
        141, ByteArray(0)
    )

    /**
     * 场景模式状态（设置）
     * @param rr 0x00 关 0x01 开
     * buriedPointDesc 入参为 viewIndex + singleIndex
     */
    fun setSceneModeState(rr: Int, menu: Int? = null, buriedPointDesc: String) = menu?.let {
        // A non-null menu adds a second byte after rr. Both branches strip one trailing underscore
        // from the description.
        CommandBean(
            9,
            byteArrayOf(rr.toByte(), menu.toByte()), buriedPointDesc.removeSuffix("_")
        )
    } ?: kotlin.run {
        CommandBean(
            9,
            byteArrayOf(rr.toByte()), buriedPointDesc.removeSuffix("_")
        )
    }

    /**
     * Like setSceneModeState, but any number of menu bytes follow rr in the given order. An empty
     * array sends rr alone.
     */
    fun setSceneModeStateWithMenus(
        rr: Int,
        menus: ByteArray = byteArrayOf(),
        buriedPointDesc: String
    ) = if (menus.isNotEmpty()) {
        CommandBean(9, byteArrayOf(rr.toByte()) + menus, buriedPointDesc.removeSuffix("_"))
    } else {
        CommandBean(
            9,
            byteArrayOf(rr.toByte()), buriedPointDesc.removeSuffix("_")
        )
    }

    fun queryStudyScene(): CommandBean = CommandBean(129, ByteArray(0))

    fun setStudyScene(studySceneCode: Int): CommandBean =
        CommandBean(130, byteArrayOf(studySceneCode.toByte()))

    fun queryBeep(): CommandBean =
        CommandBean(110, ByteArray(0))

    fun queryBluetoothPairLog(): CommandBean =
        CommandBean(173, ByteArray(0))

    /**
     * The MAC bytes are sent as given under code 174; the same holds for the disconnect and delete
     * commands below. None of them checks the array length.
     */
    fun connectBluetoothByMac(bytes: ByteArray): CommandBean =
        CommandBean(174, bytes)

    fun disconnectBluetoothByMac(bytes: ByteArray): CommandBean =
        CommandBean(175, bytes)

    fun deleteLogByMac(bytes: ByteArray): CommandBean =
        CommandBean(176, bytes)

    /**
     * 设置提示音开关
     *
     * index:第几组 0,1,2
     * value:开0x01 关0x00
     */
    fun setBeep(
        index: Int,
        value: Int,
        desc: String
    ) = CommandBean(
        111,
        byteArrayOf(
            index.toByte(),
            value.toByte()
        ), desc
    )

    fun resetBeep(index: Int) = CommandBean(
        113,
        byteArrayOf(index.toByte())
    )

    fun queryHDAudioCodecMode() = CommandBean(145, ByteArray(0))

    /**
     * Adds value2 as a third byte when it is non-null; otherwise the payload is [index, value]
     * under code 146.
     */
    fun setLDACAndLHDCState(index: Int, value: Int, value2: Int? = null, desc: String) =
        CommandBean(
            146, value2?.let {
                byteArrayOf(
                    index.toByte(),
                    value.toByte(),
                    value2.toByte()
                )
            } ?: kotlin.run {
                byteArrayOf(
                    index.toByte(),
                    value.toByte()
                )
            }, desc
        )

    /**
     * 查询附近 wifi 列表
     */
    fun queryNearbyWifiList() = CommandBean(148, ByteArray(0))

    /**
     * 设置设备 wifi
     * @param type  0 未知（后设备自行选择） 1 open 2 wep 3 wpa 4 wpa2
     * @param wifiName  wifi名字
     * @param security  是否为加密wifi，0xFF 加密，0xF0未知其余不加密
     * @param pwd   wifi密码
     */
    fun setDeviceWifi(
        type: Int,
        wifiName: String,
        security: Int,
        pwd: String
    ): CommandBean {
        // SSID bytes come from the platform default charset and are sent in reversed order; the
        // password is treated the same way below.
        val ssidArraySrc: ByteArray = wifiName.toByteArray()
        val ssidArray = ssidArraySrc.reversedArray()
        // The MAC field is sent as six zero bytes.
        val macArray = ByteArray(6)
        for (i in macArray.indices) {
            macArray[i] = 0x00.toByte()
        }
        // The signal-strength byte is always 0, and the security argument fills the group byte.
        val rssi = 0.toByte()
        val group = security.toByte()
        val typeArray = byteArrayOf(rssi, group)

        // The length byte counts the SSID, the two type bytes and the six MAC bytes, but not the
        // password or the two header bytes. It wraps above 255. Example: a 4-byte SSID gives 4 + 2
        // + 6 = 12.
        val lengthVal = (ssidArray.size + typeArray.size + macArray.size).toByte()
        val passwordSrcArray: ByteArray = pwd.toByteArray()
        val passwordArray = passwordSrcArray.reversedArray()
        // Layout is [type, length, SSID, rssi, group, MAC×6, password]. A 4-byte SSID and an
        // 8-byte password give 2 + 4 + 2 + 6 + 8 = 22 bytes.
        val array = ByteArray(ssidArray.size + 2 + typeArray.size + macArray.size + passwordArray.size)
        EDLog.i("setDeviceWifi: type=   byteArray.size=${array.size}")
        array[0] = type.toByte()
        array[1] = lengthVal
        System.arraycopy(ssidArray, 0, array, 2, ssidArray.size)
        System.arraycopy(typeArray, 0, array, 2 + ssidArray.size, typeArray.size)
        System.arraycopy(macArray, 0, array, 2 + ssidArray.size + typeArray.size, macArray.size)
        System.arraycopy(passwordArray,
            0,
            array,
            2 + ssidArray.size + typeArray.size + macArray.size,
            passwordArray.size
        )

        return CommandBean(149, array)
    }

    fun setDeviceWifi(
        type: Int,
        ssid: ByteArray,
        rssi: Int,
        securityGroup: Int,
        security: Int,
        mac: ByteArray,
        pwd: String
    ): CommandBean {
        EDLog.i("setDeviceWifi: type=$type, ssid=${ssid}")
        // This form has three type bytes (rssi, securityGroup, security). The SSID and mac bytes
        // are used as given, without reversal or a size check; only the password is reversed.
        val typeArray = byteArrayOf(rssi.toByte(), securityGroup.toByte(), security.toByte())
        val lengthVal = (ssid.size + typeArray.size + mac.size).toByte()
        val passwordSrcArray: ByteArray = pwd.toByteArray()
        val passwordArray = passwordSrcArray.reversedArray()
        // Layout is [type, length, ssid, rssi, securityGroup, security, mac, password]. A 5-byte
        // SSID, 6-byte mac and 8-byte password give 2 + 5 + 3 + 6 + 8 = 24 bytes, with a length
        // byte of 14.
        val array = ByteArray(ssid.size + 2 + typeArray.size + mac.size + passwordArray.size)
        EDLog.i("setDeviceWifi: type=   byteArray.size=${array.size}")
        array[0] = type.toByte()
        array[1] = lengthVal
        System.arraycopy(ssid, 0, array, 2, ssid.size)
        System.arraycopy(typeArray, 0, array, 2 + ssid.size, typeArray.size)
        System.arraycopy(mac, 0, array, 2 + ssid.size + typeArray.size, mac.size)
        System.arraycopy(passwordArray,
            0,
            array,
            2 + ssid.size + typeArray.size + mac.size,
            passwordArray.size
        )

        return CommandBean(149, array)
    }

    fun setDeviceWifi(
        type: Int,
        name: String,
        pwd: String
    ): CommandBean {
        val nameBytes = name.toByteArray()
        val pwdBytes = pwd.toByteArray()

        // Layout is [type, name bytes, password bytes], with no length byte or separator between
        // name and password. Neither string is reversed in this form.
        val array = ByteArray(nameBytes.size + pwdBytes.size + 1) // 创建一个足够大的数组来存储所有数据
        array[0] = type.toByte()
        System.arraycopy(nameBytes, 0, array, 1, nameBytes.size)  // 将name数组复制到合并数组中
        System.arraycopy(pwdBytes, 0, array, 1 + nameBytes.size, pwdBytes.size)  // 将pwd数组复制到合并数组中

        return CommandBean(149, array)
    }

    /**
     * 获取 Sound Pickup 状态
     */
    fun querySoundPickupEnable() =
        CommandBean(152, ByteArray(0))

    /**
     * 设置 Sound Pickup 状态开关
     */
    fun setSoundPickupEnable(isEnabled: Boolean) =
        CommandBean(153, ByteArray(0))

    /**
     * 设置 Sound Pickup 灯
     *  array[0] = 灯组   0~4
     *  array[1] = 灯序号 0~12
     *  array[2] = R  0x00～0xff
     *  array[3] = G  0x00～0xff
     *  array[4] = B  0x00～0xff
     *  array[5] = 强度 0x00～0xff
     *  array[6] = 速度
     */
    fun setAmbientLightOfPickUp(
        lightArrayIndex: Int,
        lightIndex: Int,
        colorArray: ByteArray,
        brightness: Int,
        speed: Int
    ) = CommandBean(
        155,
        byteArrayOf(
            lightArrayIndex.toByte(),
            lightIndex.toByte(),
            colorArray[0],
            colorArray[1],
            colorArray[2],
            brightness.toByte(),
            speed.toByte()
        )
    )

    /**
     * Two-byte reset under code 156 for one light of a pickup group, the counterpart of
     * setAmbientLightOfPickUp's code 155.
     */
    fun resetPickUpLight(
        lightArrayIndex: Int,
        lightIndex: Int
    ) = CommandBean(
        156,
        byteArrayOf(lightArrayIndex.toByte(), lightIndex.toByte())
    )

    /**
     * 将 value1 与列表数据（不足 40 项时补 "0"）转换为字节数组，并追加校验值
     */
    private fun toByteArray(value1: Int, list: MutableList<String>): ByteArray {
        var value1ByteArray = byteArrayOf(value1.toByte())


        // 将字节数组的元素插入到列表的起始位置
        val byteArrayList = arrayListOf<Byte>()
        for (i in value1ByteArray) {
            byteArrayList.add(i)
        }

        // Pads the caller's list in place with "0" entries up to 40, so the list passed in grows.
        // A list longer than 40 is sent whole, not cut.
        if (list.size < 40) {
            for (i in 0 until 40 - list.size) {
                list.add("0")
            }
        }

        for (i in 0 until list.size) {
            // Each entry must parse as a decimal Int, or toInt throws NumberFormatException.
            // Values above 127 wrap through toByte, so "200" becomes -56.
            byteArrayList.add(list[i].toInt().toByte())
        }

        value1ByteArray = ByteArray(byteArrayList.size)

        // 将转换后的元素赋值给值数组
        for ((index, byte) in byteArrayList.withIndex()) {
            value1ByteArray[index] = byte
        }

        // addCRC appends a checksum that follows the current bleVersion. Example: 3 entries under
        // version 2 give 1 + 40 data bytes + 1 checksum byte = 42 bytes.
        val crcFinalByteArray = addCRC(value1ByteArray)



        return crcFinalByteArray
    }


    /***
     * 查询 FM 状态。设备返回当前是否有 FM 信号以及信号强度、音量、FM 频率、模式。
     * 设备默认返回没有 FM 信号。
     */
    fun queryFmStatus() = CommandBean(160, ByteArray(0))


    fun setFmStatus(value: Int, value1: Int): CommandBean {
        // The two-argument form puts 0 in the first byte, giving [0, value, value1]; the
        // four-argument form below sets all four bytes itself.
        return CommandBean(161, byteArrayOf(0, value.toByte(), value1.toByte()))
    }

    fun setFmStatus(value: Int, value1: Int, value2: Int, value3: Int): CommandBean {
        return CommandBean(161, byteArrayOf(value.toByte(), value1.toByte(),value2.toByte(), value3.toByte()))
    }

    fun queryFmChannelList() = CommandBean(162, ByteArray(0))

    fun queryFmCollectList() = CommandBean(163, ByteArray(0))

    /**
     * The payload is value1, 40 channel bytes and a checksum built by toByteArray. The list
     * argument is padded in place as a side effect.
     */
    fun setFmCollectList(value1: Int, list: MutableList<String>): CommandBean =
        CommandBean(164, toByteArray(value1, list))

    /**
     * 检验指令是否正确的
     */
    fun checkCommand(command: CommandBean): Boolean {

        // Checks run in this order and stop at the first failure: header 0xBB or 0xCC, then the
        // version-specific length or app-code check, then the checksum.
        if ((command.header != 0xBB) && (command.header != 0xCC)) {//指令头部不正确
            EDLog.i("")
            return false
        }


        // A version-1 frame's length field must equal the payload size plus one. Later versions
        // skip that check and must match currentAppCode instead.
        if (bleVersion <= 1) {
            if (command.length != command.payload.size + 1) {
                return false
            }
        } else {
            if (command.appCode != currentAppCode) {//校验版本号
                return false
            }
        }

        if (!checkCRC(command)) {//校验CRC
            EDLog.i("")
            return false
        }


        return true
    }

    /**
     * The array must be long enough to reach the length field, index 1 for version 1 or indexes 3
     * and 4 otherwise, or indexing throws.
     */
    fun checkDataLength(dataReceive: ByteArray): Boolean {
        if (bleVersion <= 1) {
            // Version 1: the length byte at index 1 plus 4 framing bytes must equal the total
            // size, so a length of 5 expects 9 bytes.
            return (dataReceive[1].toInt().and(0xFF)) + 4 == dataReceive.size
        } else {
            // Later versions: a big-endian 16-bit length from bytes 3 and 4, plus 6 framing bytes,
            // must equal the total size. Example: 0x00, 0x0A expects 16 bytes.
            val command = ((dataReceive[3].toInt() and 0xFF) shl 8) +
                (dataReceive[4].toInt() and 0xFF)
            return command + 6 == dataReceive.size
        }
    }

    /**
     * OTA 准备
     */
    fun setOtaReady(
        data: ByteArray,
        versionStr: String,
        mtuSize: Int,
        isMix: Boolean
    ): CommandBean {
        // "1.2.3" becomes [1, 2, 3]. A part that is not an integer throws NumberFormatException,
        // and parts above 127 wrap through toByte.
        val versionSArray =
            versionStr.split("\\.".toRegex()).map { it.toInt().toByte() }.toByteArray()
        val versionA = ByteArray(3)
        // Only the first three parts are kept; a version string with fewer than three parts makes
        // arraycopy throw.
        System.arraycopy(versionSArray, 0, versionA, 0, versionA.size)

        EDLog.d("--CommandManager-setOtaReady-versionStr:${versionStr}, versionSArray:${versionSArray.contentToString()}${versionA.contentToString()}")
        val commandBean: CommandBean
        // Mixed packages read two 4-byte lengths from the file itself, at offsets 5..8 and 9..12,
        // so data must hold at least 13 bytes. Those bytes are forwarded untouched, in the file's
        // own byte order.
        if (isMix) {
            val mcuLength = ByteArray(4)
            System.arraycopy(data, 5, mcuLength, 0, mcuLength.size)
            val btUpdateLength = ByteArray(4)
            System.arraycopy(data, 9, btUpdateLength, 0, btUpdateLength.size)
            commandBean = mixOtaUpdate(data.size, versionA, mcuLength, btUpdateLength, mtuSize)
        } else {
            // The file size sent is data.size, the length of the whole package.
            commandBean = commonOtaUpdate(data.size, versionA, mtuSize)
        }
        return commandBean
    }

    /**
     * OTA 开始传输
     */
    fun setOtaStart(data1: ByteArray, data2: ByteArray): CommandBean =
        CommandBean(17, data1 + data2)

    /**
     * OTA 指令页面指令封装
     * @param fileSize  OTA 升级包的文件大小
     * @param verA  所需版本
     * @param mtuSize 最大传输单元(包)   byte
     */
    private fun commonOtaUpdate(
        fileSize: Int,
        verA: ByteArray,
        mtuSize: Int
    ): CommandBean {
        // Nine bytes: big-endian file size at 0..3, version at 4..6, big-endian MTU at 7..8. The
        // array size assumes the helpers return 4 and 2 bytes. Example: fileSize 0x00012345,
        // version 1.2.3 and MTU 244 give 00 01 23 45 01 02 03 00 F4.
        val array = ByteArray(9)
        val fileSizeArray: ByteArray = EDUtils.getInstance().intToBytesBig(fileSize)
        val mConnRADfuSizeArray: ByteArray = EDUtils.getInstance().shortToByteBig(mtuSize)
        System.arraycopy(fileSizeArray, 0, array, 0, fileSizeArray.size)
        System.arraycopy(verA, 0, array, fileSizeArray.size, verA.size)
        System.arraycopy(
            mConnRADfuSizeArray,
            0,
            array,
            fileSizeArray.size + verA.size,
            mConnRADfuSizeArray.size
        )
        return CommandBean(16, array)
    }

    /**
     * OTA 指令页面指令封装
     * @param fileSize  OTA 升级包的文件大小
     * @param verA  所需版本
     * @param mtuSize 最大传输单元(包)   byte
     */
    private fun mixOtaUpdate(
        fileSize: Int,
        verA: ByteArray,
        mcuLength: ByteArray,
        btUpdateLength: ByteArray,
        mtuSize: Int
    ): CommandBean {
        // Eighteen bytes: file size 0..3, version 4..6, MTU 7..8, fixed 0x01 at 9, MCU length
        // 10..13, BT length 14..17. The copies use fixed counts while offsets come from the array
        // sizes, so both must stay in step.
        val array = ByteArray(18)
        val fileSizeArray: ByteArray = EDUtils.getInstance().intToBytesBig(fileSize)
        System.arraycopy(fileSizeArray, 0, array, 0, 4)
        System.arraycopy(verA, 0, array, fileSizeArray.size, 3)
        val mConnRADfuSizeArray: ByteArray = EDUtils.getInstance().shortToByteBig(mtuSize)
        System.arraycopy(mConnRADfuSizeArray, 0, array, fileSizeArray.size + verA.size, 2)
        // The later offsets add 1 to skip this fixed byte between the MTU and the two part
        // lengths.
        array[9] = 0x01
        System.arraycopy(
            mcuLength,
            0,
            array,
            fileSizeArray.size + verA.size + 1 + mConnRADfuSizeArray.size,
            4
        )
        System.arraycopy(
            btUpdateLength,
            0,
            array,
            fileSizeArray.size + verA.size + 1 + mConnRADfuSizeArray.size + mcuLength.size,
            4
        )
        return CommandBean(16, array)
    }

    fun setSportState(index: Int, desc: String): CommandBean {
        return CommandBean(243, byteArrayOf(index.toByte()), desc)
    }

    /**
     * Unlike most queries, this one carries a two-zero payload rather than an empty one.
     */
    fun querySportStep() = CommandBean(244, byteArrayOf(0x00, 0x00))

    /**
     * Generic query: the caller supplies the command code, and the payload is empty.
     */
    fun getCommonState(commandIndex: Int): CommandBean {
        return CommandBean(commandIndex, byteArrayOf())
    }

    fun setCommonState(
        commandIndex: Int,
        isOpen: Boolean
    ): CommandBean {
        return CommandBean(commandIndex, byteArrayOf())
    }

    fun setHeartRateState(isOpen: Boolean): CommandBean {
        return CommandBean(245, byteArrayOf())
    }


    fun queryHeartRate() = CommandBean(246, byteArrayOf())

    fun setSoundAdaptive(isOpen: Boolean) = CommandBean(
        184, byteArrayOf()
    )

    fun querySoundAdaptive(): CommandBean {
        return CommandBean(183, byteArrayOf())
    }

    fun setSoundSetting(index: Int, config: Int): CommandBean {
        return CommandBean(188, byteArrayOf(index.toByte(), config.toByte()))
    }

    fun querySoundSetting(): CommandBean {
        return CommandBean(187, byteArrayOf())
    }

    fun queryBassSoundLevel(): CommandBean {
        return CommandBean(190, byteArrayOf())
    }

    fun setBassSoundLevel(volume: Int): CommandBean {
        return CommandBean(191, byteArrayOf(volume.toByte()))
    }

    fun queryNightRunLight(): CommandBean {
        return CommandBean(143, byteArrayOf())
    }

    fun setNightRunLight(index: Int, px: Int, pv: Int): CommandBean {
        return CommandBean(144, byteArrayOf(index.toByte(), px.toByte(), pv.toByte()))
    }

    /**
     * 校验和验证：对 rawData 去掉末尾校验字节后按字节求和，与 crc 比较
     */
    fun checkCRC(command: CommandBean): Boolean {
        // Version 1: the stored crc minus BleV1CRCCode must equal the sum of every rawData byte
        // except the last two, the two checksum bytes that addCRC appends. Example: bytes summing
        // to 0xBE need a crc of 0x20D7.
        if (this.bleVersion <= 1) {
            val crc: Int = command.crc - BleV1CRCCode // 缺失1B00之前16进制数据和
            var b = 0
            for ((index, b1) in command.rawData.withIndex()) {
                val i = (b1).toInt() and 0xFF
                if (index < command.rawData.size - 2) {
                    b += i
                }
            }
            if (crc != b) {
                return false
            }
        } else {
            // Later versions sum all bytes except the last and keep the low 8 bits before
            // comparing; infix and binds tighter than !=. Example: bytes summing to 0x1A3 need a
            // crc of 0xA3.
            val crc = command.crc
            var total = 0
            for ((index, byte) in command.rawData.withIndex()) {
                val i = byte.toInt() and 0xFF
                if (index < command.rawData.size - 1) {
                    total += i
                }
            }
            if (crc != total and 0xFF) {
                return false
            }
        }
        return true
    }

    /**
     * 追加校验和：按字节求和，BLE 1.0 追加高 8 位和低 8 位，其他版本只追加低 8 位
     */
    fun addCRC(dataArray: ByteArray): ByteArray {
        // Version 1 seeds the sum with BleV1CRCCode, which checkCRC subtracts again; later
        // versions start at 0.
        var crc: Int
        if (bleVersion <= 1) {
            crc = BleV1CRCCode
        } else {
            crc = 0
        }
        for (byte in dataArray) {
            val i = byte.toInt() and 0xFF
            crc += i
        }
        // Version 2 example: [0xBB, 0x01, 0xFF] sums to 0x1BB, so 0xBB is appended. Version 1 on
        // [0x01, 0x02]: 0x2019 + 3 = 0x201C, appended as 0x20 then 0x1C.
        val lowerCrc = crc and 0xFF
        var finalByteArray : ByteArray
        if (bleVersion <= 1) {
            // Only bits 8..15 are kept, so a version-1 sum past 0xFFFF loses its top bits.
            val higherCrc = (crc shr 8) and 0xFF
            finalByteArray = dataArray + higherCrc.toByte()
            finalByteArray += lowerCrc.toByte()
        } else {
            finalByteArray = dataArray + lowerCrc.toByte()
        }

        return finalByteArray
    }


    /**
     * Empty input returns an empty string. Otherwise each byte yields two characters, high nibble
     * first, each looked up by index in EDUtils.getHex(), so the output is twice the input length.
     */
    fun bytes2HexString(b: ByteArray): String {
        when (b.size) {
            0 -> return ""
        }
        val hexBytes = ByteArray(2 * b.size)
        for (i in b.indices) {
            val v = (b[i].toInt() and 0xFF).toByte()
            // The shift acts on the sign-extended Int, and the 0x0F mask keeps only four bits, so
            // negative bytes still index 0..15.
            hexBytes[2 * i] = EDUtils.getHex()[v.toInt() shr 4 and 0x0F].toByte()
            hexBytes[2 * i + 1] = EDUtils.getHex()[v.toInt() and 0x0F].toByte()
        }
        return String(hexBytes)
    }

    /*
    * 加密
    * */
    fun encryptionPayload(payload: ByteArray): ByteArray {
        // The Default key returns the same array instance without copying. Encryption10 XORs every
        // byte with the low 8 bits of its key value into a new array; XOR is its own inverse, so a
        // second pass restores the original bytes. Any other encryption value passes the payload
        // through unchanged.
        if (encryption == EncryptionCode.Default.key)
        {//默认不加密
            return payload
        }
        if (encryption == EncryptionCode.Encryption10.key)
        {//异或加密
            val value = EncryptionCode.Encryption10.value
            var value2 = payload

            val newValue = ByteArray(value2.size)
            for (i in 0..value2.size-1)
            {
                val byte = value2[i]
                newValue[i] = (byte.toInt().and(0xFF).xor(value.and(0xFF))).toByte()
            }

            return newValue
        }
        return payload
    }

}
