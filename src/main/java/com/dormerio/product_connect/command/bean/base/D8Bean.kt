/*
 * Turns a device-reported byte array into capability fields on D8Bean, reading one array position
 * at a time. Each position is read only when the array is long enough to contain it, so a shorter
 * payload leaves the later fields at their defaults of false, 0 or a nested object built from 0.
 * Positions that hold bit masks are passed as an Int to nested classes, and each of these splits
 * its value into boolean flags in its init block. B0Bean also reads the bleVersion of
 * CommandManager.getInstance(), so that value should be in place before any D8Bean is built,
 * including the default built for an empty payload.
 */
package com.dormerio.product_connect.command.bean.base

import android.util.Log
import com.dormerio.product_connect.command.CommandManager

/**
 * All parsing happens during construction. The fields are plain vars, so a later write from a
 * caller replaces the parsed value and does not re-read the payload.
 */
class D8Bean(payload: ByteArray) : BaseBean() {
    /**
     * Defaults built from 0 leave every flag false. B0Bean(0) still queries CommandManager in this
     * initializer, before init runs.
     */
    var b0 = B0Bean(0)//B0
    var b12 = B12Bean(0)//B12
    var b15Shake = B15Bean(0)//B15
    var b17Bean = B17Bean(0)//B17
    var b18Bean = B18Bean(0)//B18
    var b19Bean = B19Bean(0)//B19
    var b20Bean = B20Bean(0)//B20
    var b21Bean = B21Bean(0)//B21
    var b22Bean = B22Bean(0)//B22
    var b23Bean = B23Bean(0)//B23
    var b25Bean = B25Bean(0)//B25
    /**
     * True only when the payload has zero bytes; a one-byte payload sets only b0 and leaves this
     * false.
     */
    var isEmpty = false
    /**
     * Kotlin bytes are signed, so toInt() turns a byte above 0x7F into a negative number; for
     * example 0x90 becomes -112 and still counts as nonzero for b1IsSupportShowBattery.
     */
    var b1Bat = 0
    var b1IsSupportShowBattery = false
    var b2IsSupportQueryName = false
    /**
     * Raw code from index 3; it selects bleNameLimitCount and also drives isBleNamePackage.
     */
    var b3IsSupportSetName = 0
    /**
     * Maximum name length in bytes. It stays 0 when the code at index 3 is outside 1..5, and then
     * isBleNameLengthExceed returns true for every non-empty name.
     */
    var bleNameLimitCount = 0
    var b4IsSupportQueryMac = false
    var b5IsSupportQueryDeviceVersion = false
    var b6IsSupportDisconnectA2dp = false
    var b7IsSupportRepair = false
    var b8IsSupportAutoShutdownWithoutAudioInput = false
    var b9TimeOff = 0
    var b9IsSupportTimeOff = false
    var b10IsSupportDeviceOff = false
    var b11IsSupportShowManual = false
    var b13EQ = 0
    var b14Skin = 0
    var b16Tap = 0

    init {
        // An empty input takes no other branch, because each later read is guarded by a size
        // check.
        if (payload.isEmpty()) isEmpty = true
        if (payload.isNotEmpty()) b0 = B0Bean(payload[0].toInt())
        // Each guard requires size >= index + 1, so payload[index] cannot go out of bounds. The
        // order of the blocks does not matter because each one writes its own field.
        if (payload.size >= 2) {
            b1Bat = payload[1].toInt()
            b1IsSupportShowBattery = payload[1].toInt() != 0
        }
        if (payload.size >= 3) b2IsSupportQueryName = (payload[2].toInt() == 1)
        if (payload.size >= 4) {
            b3IsSupportSetName = payload[3].toInt()
            // Maps codes to byte limits; for example code 3 gives 29, and codes 2 and 5 both give
            // 30.
            when (b3IsSupportSetName) {
                1 -> bleNameLimitCount = 24
                2 -> bleNameLimitCount = 30
                3 -> bleNameLimitCount = 29
                4 -> bleNameLimitCount = 35
                5 -> bleNameLimitCount = 30
            }
        }
        if (payload.size >= 5) b4IsSupportQueryMac = (payload[4].toInt() == 1)
        if (payload.size >= 6) b5IsSupportQueryDeviceVersion = (payload[5].toInt() == 1)
        if (payload.size >= 7) b6IsSupportDisconnectA2dp = (payload[6].toInt() == 1)
        if (payload.size >= 8) b7IsSupportRepair = (payload[7].toInt() == 1)
        if (payload.size >= 9) b8IsSupportAutoShutdownWithoutAudioInput = (payload[8].toInt() == 1)
        if (payload.size >= 10) {
            b9TimeOff = payload[9].toInt()
            // Compares the signed byte, so a value of 0x80 or above is negative and leaves this
            // false even though b9TimeOff is nonzero.
            b9IsSupportTimeOff = payload[9] > 0
        }
        if (payload.size >= 11) b10IsSupportDeviceOff = (payload[10].toInt() == 1)
        if (payload.size >= 12) b11IsSupportShowManual = (payload[11].toInt() == 1)
        if (payload.size >= 13) b12 = B12Bean(payload[12].toInt())
        if (payload.size >= 14) b13EQ = payload[13].toInt()
        if (payload.size >= 15) b14Skin = payload[14].toInt()
        if (payload.size >= 16) b15Shake = B15Bean(payload[15].toInt())
        if (payload.size >= 17) b16Tap = payload[16].toInt()
        if (payload.size >= 18) b17Bean = B17Bean(payload[17].toInt())
        if (payload.size >= 19) b18Bean = B18Bean(payload[18].toInt())
        if (payload.size >= 20) {
            b19Bean = B19Bean(payload[19].toInt())
        }
        if (payload.size >= 21) {
            b20Bean = B20Bean(payload[20].toInt())
        }
        if (payload.size >= 22) {
            b21Bean = B21Bean(payload[21].toInt())
        }
        if (payload.size >= 23) {
            b22Bean = B22Bean(payload[22].toInt())
        }
        if (payload.size >= 24) {
            b23Bean = B23Bean(payload[23].toInt())
        }
        // Index 24 is never read, so a 25-byte payload stops after b23Bean.
        if (payload.size >= 26) {
            b25Bean = B25Bean(payload[25].toInt())
        }
    }

    /**
     * Any code below 4 counts, including 0 from a short payload and negative bytes.
     */
    fun isBleNamePackage() = b3IsSupportSetName < 4

    /**
     * Compares the encoded byte length against bleNameLimitCount, not the character count.
     */
    fun isBleNameLengthExceed(name: String) : Boolean{
        // toByteArray() with no argument encodes as UTF-8, so each CJK character costs 3 bytes.
        // With a limit of 30, ten such characters give 30 and pass, while eleven give 33 and
        // exceed.
        var len: Int = name.toByteArray().size
        return len > bleNameLimitCount
    }

    /**
     * Reads only bits 0 and 1 and ignores the higher bits.
     */
    class B25Bean(data: Int) : BaseBean() {
        var isSupportDongle = false
        var isSupportBassSetting = false
        init {
            // 是否支持获取支持的功能
            isSupportDongle = (data and 0x01) == 0x01
            isSupportBassSetting = ((data shr 1) and 0x01) == 0x01
        }
    }

    /**
     * Reads bits 0, 1, 3 and 7, and bits 2, 4, 5 and 6 set no field. For example, data 0x89 sets
     * isSupportSavingMode, isSupportHeartRateCheck and isSupportSoundChannelSetting.
     */
    class B23Bean(data: Int) : BaseBean() {
        var isSupportSoundChannelAdaptive = false
        var isSupportSavingMode = false
        var isSupportMic = false
        var isSupportHeartRateCheck = false
        var isSupportSoundChannelSetting = false

        init {
            Log.v("B23Bean", "data:$data")
            // 是否支持获取支持的功能
            isSupportSavingMode = (data and 0x01) == 0x01
            isSupportMic = ((data shr 1) and 0x01) == 0x01
            isSupportHeartRateCheck = ((data shr 3) and 0x01) == 0x01
            isSupportSoundChannelSetting = ((data shr 7) and 0x01) == 0x01
        }
    }
    /**
     * Reads bits 0, 1, 5, 6 and 7 and skips bits 2 to 4. For example, data 0x21 sets
     * isSupportHdAudioCodec and isSupportHealthyTip.
     */
    class B22Bean(data: Int) : BaseBean() {
        var isSupportHdAudioCodec = false
        var isSupportSoundPickupLight = false
        var isSupportHealthyTip = false
        var isSupportBluetoothPairRecord = false
        var isSupportUltraAudioRes = false

        init {
            Log.v("B22Bean", "data:$data")
            // 是否支持获取支持的功能
            isSupportHdAudioCodec = (data and 0x01) == 0x01
            isSupportSoundPickupLight = ((data shr 1) and 0x01) == 0x01
            isSupportHealthyTip = ((data shr 5) and 0x01) == 0x01
            isSupportBluetoothPairRecord = ((data shr 6) and 0x01) == 0x01
            isSupportUltraAudioRes = ((data shr 7) and 0x01) == 0x01
        }
    }

    /**
     * Uses all eight bits, with bit 0 as the lowest. No shift exceeds 7, so for a negative
     * sign-extended input, bit k of the Int equals bit k of the original byte. For example, -1
     * (0xFF) sets all eight flags.
     */
    class B21Bean(data: Int) : BaseBean() {
        var isSupportTimeCalibration = false
        var isSupportFastCharge = false
        var isSupportDenoiseMode = false
        var isSupportStudy = false
        var isSupportSmartLight = false
        var isBeepSet = false
        var isDataUpload = false
        var isNightRunLight = false

        init {
            Log.v("B21Bean", "data:$data")
            // 是否支持获取支持的功能
            isSupportTimeCalibration = (data and 0x01) == 0x01
            isSupportFastCharge = ((data shr 1) and 0x01) == 0x01
            isSupportDenoiseMode = ((data shr 2) and 0x01) == 0x01
            isSupportStudy = ((data shr 3) and 0x01) == 0x01
            isSupportSmartLight = ((data shr 4) and 0x01) == 0x01
            isBeepSet = ((data shr 5) and 0x01) == 0x01
            isDataUpload = ((data shr 6) and 0x01) == 0x01
            isNightRunLight = ((data shr 7) and 0x01) == 0x01
        }
    }

    /**
     * Uses the same eight-bit layout as B21Bean. Bit 5 fills an isSupportTimeCalibration flag that
     * is separate from the one in B21Bean.
     */
    class B20Bean(data: Int) : BaseBean() {
        var isSupportSoundSpace = false
        var isSupportPromptToneSettings = false
        var isSupportHiRes = false
        var isSupportBtn = false
        var isSupportHearingProtection = false
        var isSupportTimeCalibration = false
        var isSupportRecovery = false
        var isSupportOnDragTwo = false

        init {
            isSupportSoundSpace = (data and 0x01) == 0x01
            isSupportPromptToneSettings = ((data shr 1) and 0x01) == 0x01
            isSupportHiRes = ((data shr 2) and 0x01) == 0x01
            isSupportBtn = ((data shr 3) and 0x01) == 0x01
            isSupportHearingProtection = ((data shr 4) and 0x01) == 0x01
            isSupportTimeCalibration = ((data shr 5) and 0x01) == 0x01
            isSupportRecovery = ((data shr 6) and 0x01) == 0x01
            isSupportOnDragTwo = ((data shr 7) and 0x01) == 0x01
        }
    }

    /**
     * Maps each bit to one flag in order from bit 0 to bit 7; for example 0x80 sets only
     * isSupportAmbientLight.
     */
    class B19Bean(data: Int) : BaseBean() {
        var isSupportInputSourceSettings = false    //输入源设置
        var isSupportVolumeSettings = false         //音量设置
        var isSupportDragonSound = false           //DragonSound
        var isSupportAmbientLightTimingOffSettings =
            false  //氛围灯设置-定时关闭
        var isSupportShowMusicInfo = false             //显示歌曲信息
        var isSupportPressure = false                 //压感
        var isSupportTouch = false                     //触屏/触摸面板
        var isSupportAmbientLight = false

        init {
            isSupportInputSourceSettings = (data and 0x01) == 0x01
            isSupportVolumeSettings = ((data shr 1) and 0x01) == 0x01
            isSupportDragonSound = ((data shr 2) and 0x01) == 0x01
            isSupportAmbientLightTimingOffSettings = ((data shr 3) and 0x01) == 0x01
            isSupportShowMusicInfo = ((data shr 4) and 0x01) == 0x01
            isSupportPressure = ((data shr 5) and 0x01) == 0x01
            isSupportTouch = ((data shr 6) and 0x01) == 0x01
            isSupportAmbientLight = ((data shr 7) and 0x01) == 0x01
        }
    }

    /**
     * Uses all eight bits; for example data 0x41 (bits 0 and 6) sets isSupportWearingFitDetection
     * and isSupportClearHeadphonePairingRecord.
     */
    class B18Bean(data: Int) : BaseBean() {
        var isSupportWearingFitDetection = false    //佩戴适配检测
        var isSupportLHDC = false                    //LHDC
        var isSupportLDAC = false                    //LDAC
        var isSupportEarmuffsSwitch = false         //耳罩开关
        var isSupportWindNoiseSettings = false      //风噪设置
        var isSupportDeviceLeakDetection = false      //设备漏检筛查
        var isSupportClearHeadphonePairingRecord =
            false     //清除耳机配对记录
        var isSupportLightColorSettings = false       //灯光颜色设置

        init {
            isSupportWearingFitDetection = (data and 0x01) == 0x01
            isSupportLHDC = ((data shr 1) and 0x01) == 0x01
            isSupportLDAC = ((data shr 2) and 0x01) == 0x01
            isSupportEarmuffsSwitch = ((data shr 3) and 0x01) == 0x01
            isSupportWindNoiseSettings = ((data shr 4) and 0x01) == 0x01
            isSupportDeviceLeakDetection = ((data shr 5) and 0x01) == 0x01
            isSupportClearHeadphonePairingRecord = ((data shr 6) and 0x01) == 0x01
            isSupportLightColorSettings = ((data shr 7) and 0x01) == 0x01
        }
    }

    /**
     * Uses all eight bits; for example data 0x24 (bits 2 and 5) sets
     * isSupportInEarDetectionSettings and isSupportDeviceResetSettings.
     */
    class B17Bean(data: Int) : BaseBean() {
        var isSupportLEDSettings = false    //LED设置
        var isSupportBeepSwitchSettings = false    //响铃开关设置
        var isSupportInEarDetectionSettings = false    //入耳检测设置
        var isSupportTapSensitiveSettings = false    //触控灵敏度设置
        var isSupportBeepVolumeSettings = false    //响铃音量设置
        var isSupportDeviceResetSettings = false    //设备重置设置
        var isSupportGameMode = false    //游戏模式
        var isSupportShowBoxBattery = false    //显示盒子信息,电量信息

        init {
            isSupportLEDSettings = (data and 0x01) == 0x01
            isSupportBeepSwitchSettings = ((data shr 1) and 0x01) == 0x01
            isSupportInEarDetectionSettings = ((data shr 2) and 0x01) == 0x01
            isSupportTapSensitiveSettings = ((data shr 3) and 0x01) == 0x01
            isSupportBeepVolumeSettings = ((data shr 4) and 0x01) == 0x01
            isSupportDeviceResetSettings = ((data shr 5) and 0x01) == 0x01
            isSupportGameMode = ((data shr 6) and 0x01) == 0x01
            isSupportShowBoxBattery = ((data shr 7) and 0x01) == 0x01
        }
    }

    /**
     * Bits 0 to 3 map to separate flags and bit 7 maps to isSupportShake. Bits 4 to 6 are not
     * read.
     */
    class B15Bean(data: Int) : BaseBean() {
        var isSupportOnShake = false
        var isSupportOffShake = false
        var isSupportCallShake = false
        var isSupportWXShake = false
        var isSupportShake = false

        init {
            isSupportOnShake = (data and 0x01) == 0x01
            isSupportOffShake = ((data shr 1) and 0x01) == 0x01
            isSupportCallShake = ((data shr 2) and 0x01) == 0x01
            isSupportWXShake = ((data shr 3) and 0x01) == 0x01
            isSupportShake = ((data shr 7) and 0x01) == 0x01
        }
    }

    /**
     * Uses all eight bits; for example data 0x03 sets both isSupportAndroidSppOTA and
     * isSupportAndroidBleOTA and nothing else.
     */
    class B12Bean(data: Int) : BaseBean() {
        var isSupportAndroidSppOTA = false
        var isSupportAndroidBleOTA = false
        var isSupportIOSSppOTA = false
        var isSupportIOSBleOTA = false
        var isSupportShareMe = false
        var isSupportTapReset = false
        var isSupportStepCount = false
        var isSupportVoiceSwitch = false

        init {
            isSupportAndroidSppOTA = (data and 0x01) == 0x01
            isSupportAndroidBleOTA = ((data shr 1) and 0x01) == 0x01
            isSupportIOSSppOTA = ((data shr 2) and 0x01) == 0x01
            isSupportIOSBleOTA = ((data shr 3) and 0x01) == 0x01
            isSupportShareMe = ((data shr 4) and 0x01) == 0x01
            isSupportTapReset = ((data shr 5) and 0x01) == 0x01
            isSupportStepCount = ((data shr 6) and 0x01) == 0x01
            isSupportVoiceSwitch = ((data shr 7) and 0x01) == 0x01
        }

    }

    /**
     * The top three bits are independent flags and bit 4 is not read. The low nibble is kept whole
     * as ancValue, in the range 0..15.
     */
    class B0Bean(data: Int) : BaseBean() {
        var isTWS: Boolean = false
        var isPeer: Boolean = false
        var isRChannel: Boolean = false
        var ancValue: Int = 0
        var isANC = false

        init {
            isTWS = ((data shr 7) and 0x1) == 0x1
            isPeer = ((data shr 6) and 0x1) == 0x1
            isRChannel = ((data shr 5) and 0x1) == 0x1
            ancValue = (data and 0xF)
            // At bleVersion 1 or below, any nonzero nibble counts as ANC, while higher versions
            // also require isTWS to be clear. For example, data 0x83 gives isTWS true and ancValue
            // 3, so isANC is true at version 1 but false at version 2.
            if (CommandManager.getInstance().bleVersion <= 1) {
                isANC = ancValue > 0
            } else {
                isANC = (ancValue > 0) && !isTWS
            }
        }
    }
}
