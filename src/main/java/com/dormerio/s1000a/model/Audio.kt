/*
 * Holds one speaker, or a stereo group whose member speakers sit in slaves, as observable fields
 * that data-binding layouts can read and update. Several fields have a Slave twin that carries the
 * same detail for the second speaker of a pair. Every field starts at a fixed default, after which
 * the init block hands the object to refreshAllFiled. Equality is delegated to equalAny, while
 * toString reads the main and first slave names straight from the devices.
 */
package com.dormerio.s1000a.model

import androidx.databinding.ObservableField
import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.equalAny
import com.dormerio.s1000a.compat.refreshAllFiled
import com.zentalia.core.device.LPDevice
import com.zentalia.core.status.LPPlayChannel

/**
 * 音箱的描述类
 * 分为单个和立体声
 * [device] 主音箱，如果是单个音箱，这个就是该音箱。如果是立体声,立体声的组就是这个，单个的音箱被保留在[slaves]中
 * [slaves] 从音箱
 */
class Audio(var device : LPDevice, val slaves : MutableList<Audio> = mutableListOf()){
    /**
     * Starts with no value, so get() returns null until a second speaker is set; it is kept apart
     * from the slaves list.
     */
    val audioSlave : ObservableField<Audio> = ObservableField()
    /**
     * Main speaker's display name, empty until something fills it in.
     */
    val deviceName = ObservableField("")
    /**
     *从音箱名称
     */
    val deviceNameSlave = ObservableField("")
    /**
     *说明书地址
     */
    val productManual = ObservableField("")
    /**
     * Second speaker's manual link, the counterpart of productManual for the paired speaker.
     */
    val productManualSlave = ObservableField("")

    /**组名*/
    val groupName = ObservableField("")
    /**商品名称*/
    val productName = ObservableField("")
    /**从音箱商品名称*/
    val productNameSlave = ObservableField("")

    /**分割线说明*/
    val dividerName = ObservableField(R.string.devices)
    /**商品图片*/
    val productCover = ObservableField("")
    /**商品图片*/
    val productCoverSlave = ObservableField("")
    /**Alexa图标*/
    val alexaIcon = ObservableField(R.drawable.alexa_not_logged)
    /**可以点击Alexa*/
    val enableAlexa = ObservableField(false)
    /**可以升级*/
    val enableUpgrade = ObservableField(false)
    /**升级中*/
    val upgrading = ObservableField(false)
    /**可以重命名*/
    val enableRename = ObservableField(true)
    /**可以重命名从音箱*/
    val enableRenameSlave = ObservableField(true)
    /**版本号*/
    val versionCode = ObservableField("")
    /**版本号*/
    val versionCodeSlave = ObservableField("")
    /**发版时间*/
    val releaseData = ObservableField("")
    /**发版时间*/
    val releaseDataSlave = ObservableField("")
    /**产品id*/
    val uuid = ObservableField("")
    /**产品id*/
    val uuidSlave = ObservableField("")
    /**播放状态*/
    val soundPlaying = ObservableField(false)
    /**声道*/
    val soundChannel = ObservableField<LPPlayChannel>(LPPlayChannel.LP_CHANNEL_STEREO)
    /**L/R图标*/
    val soundChannelDescriptor = ObservableField(R.drawable.pair_l)
    /**L/R图标*/
    val soundChannelDescriptorSlave = ObservableField(R.drawable.pair_r)
    /**L/R图标*/
    val soundChannelBlackDescriptor = ObservableField(R.drawable.pair_l)
    /**L/R图标*/
    val soundChannelBlackDescriptorSlave = ObservableField(R.drawable.pair_r)
    /**专辑封面*/
    val soundCover = ObservableField("")
    /**音源*/
    val soundSource = ObservableField(SoundSource.UNKNOWN)
    /**音源图标*/
    val soundSourceShortDrawable = ObservableField(0)
    /**音源图标*/
    val soundSourceFullDrawable = ObservableField(0)
    /**进度*/
    val soundProgress = ObservableField(0)
    /**音源图标*/
    val soundInputSourceIcon = ObservableField(0)
    /**音量*/
    val soundVolume = ObservableField(0)
    /**专辑*/
    val soundAlbum = ObservableField("")
    /**标题*/
    val soundTitle = ObservableField("")
    /**歌手*/
    val soundSinger = ObservableField("")
    /**可以打开musicApp*/
    val enableOpenMusicApp = ObservableField(false)
    /**可以播放*/
    val enablePlaySound = ObservableField(true)
    /**可以播放上一首*/
    val enablePreviousSound = ObservableField(true)
    /**可以播放下一首*/
    val enableNextSound = ObservableField(true)
    /**可以上一段*/
    val enablePreviousPart = ObservableField(false)
    /**可以下一段*/
    val enableNextPart = ObservableField(false)
    /**是否显示上一首*/
    val showPreviousSound = ObservableField(false)
    /**是否显示下一首*/
    val showNextSound = ObservableField(false)
    /**是否显示上一段*/
    val showPreviousPart = ObservableField(false)
    /**是否显示下一段*/
    val showNextPart = ObservableField(false)
    /**已配对状态下*/
    val paired = ObservableField(false)
    /**支持Alexa*/
    val supportAlexa = ObservableField(false)
    /**支持配对*/
    val supportPair = ObservableField(false)

    /**
     * Placed after every property: Kotlin runs initializers and init blocks top to bottom, so all
     * ObservableFields already exist when refreshAllFiled runs; moving this block higher would
     * hand it fields that are still uninitialized.
     */
    init {
        refreshAllFiled()
    }

    /**
     * Equality is decided by equalAny, not by identity or by comparing the fields above directly.
     */
    override fun equals(other: Any?): Boolean {
        return equalAny(other)
    }

    /**
     * Example: a main device named A with an empty slaves list prints {dn:A sn:null}, since the
     * safe calls yield null and the string template writes it as null.
     */
    override fun toString(): String {
        return "{dn:${device.deviceStatus.friendlyName} sn:${slaves.firstOrNull()?.device?.deviceStatus?.friendlyName}}"
    }
}
