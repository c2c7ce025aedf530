/*
 * Extension functions that copy an LPDevice's status, media info and slave devices into an Audio's
 * observable fields, and derive UI state from them. refreshDevice stores the device, matches the
 * slave list against LPDeviceManager and then calls refreshCommonFiled. refreshAllFiled runs
 * refreshCommonFiled first, so productName is set before the product database lookups read it with
 * !!. Cover and manual links come from a ProductLite query. Rename permission and Alexa login come
 * from asynchronous callbacks that set their fields later.
 */
package com.dormerio.s1000a.compat

import com.dormerio.s1000a.R
import com.dormerio.s1000a.dlna.DeviceManager
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.dormerio.s1000a.model.SoundSource
import com.selvavia.dblite.DbLiteFactory
import com.zentalia.alexa.LPAlexaListener
import com.zentalia.alexa.LPAlexaManager
import com.zentalia.core.app.LPDeviceManager
import com.zentalia.core.device.LPDevice
import com.zentalia.core.status.LPPlayChannel
import com.zentalia.core.status.LPPlayStatus
import com.zentalia.network.LPNetworkResponseItem
import com.zentalia.request.LPNetwork
import com.zentalia.request.LPNetworkListener
import com.orhanobut.logger.Logger
import java.util.Locale

/**
 * Order matters: refreshCommonFiled fills productName, which refreshProductCover and
 * refreshProductManual dereference with !!. refreshAlexa and refreshRenameEnable only start
 * requests, so their fields change when the callbacks arrive.
 */
fun Audio.refreshAllFiled() {
    refreshCommonFiled()
    refreshAlexa()
    refreshProductCover()
    refreshProductManual()
    refreshRenameEnable()
}
/**
 * Returns true when any language entry's countryCode contains the default locale's country. Names
 * containing "ms50a" in any case are checked against createLanguages plus createOtherLanguages;
 * every other name uses createLanguages plus createS100WOtherLanguages.
 */
fun supportAlexa(productName: String): Boolean {
    val countryCode = Locale.getDefault().country
    val allLanguages = createLanguages() + createOtherLanguages()
    val s100wLanguages = createLanguages() + createS100WOtherLanguages()
    val languages = if (productName.lowercase().contains("ms50a")) allLanguages else s100wLanguages
    return languages.find { it.countryCode.get()?.contains(countryCode) == true } != null
}

/**
 * Case-insensitive, so "MS50A-x" gives true; a null productName is treated as empty and gives
 * false.
 */
fun Audio.supportPair(): Boolean {
    return productName.get().orEmpty().lowercase().contains("ms50a")
}

fun Audio.refreshDevice(device: LPDevice) {
    this.device = device
    // Slaves are looked up by the master's upnpUUID; an empty result clears the local list.
    val slaves = LPDeviceManager.getInstance().getSlaveDevices(device.upnpUUID)
    if (slaves.isEmpty()) this.slaves.clear()
    else slaves.forEach { slave ->
        // find slave from local
        val localSlave = this.slaves.queryAudioByDevice(slave)

        // if not found slave, alloc new slave
        if (localSlave == null) {
            // An unknown slave clears the list and is replaced by an Audio obtained from
            // DeviceManager's cache. That Audio is refreshed recursively with its own device
            // before being added.
            this.slaves.clear()
            DeviceManager.cacheAudios().obtain(
                slave
            ).apply { this.refreshDevice(slave) }.also { this.slaves.add(it) }
        }

        // if found slave , update slave object
        else {
            // A known slave keeps its Audio object and only gets the new device; its fields are
            // not refreshed here.
            localSlave.device = slave
        }
    }
    // Runs after the slave list is settled, since the divider, the paired flag and all slave
    // fields read it.
    refreshCommonFiled()
}

private fun Audio.refreshProductCover() {
    // Looks up product rows matching the product name and keeps the first row's image link. With
    // no row, productCover keeps its old value; a null productName throws.
    DbLiteFactory.create(ProductLite::class.java).select(Product().apply {
        productModel = this@refreshProductCover.productName.get()!!
    }).firstOrNull()?.let { productCover.set(it.productImageLink) }
}

fun Audio.refreshProductManual() {
    // Same lookup as the cover, taking the manual link instead.
    DbLiteFactory.create(ProductLite::class.java).select(Product().apply {
        productModel = this@refreshProductManual.productName.get()!!
    }).firstOrNull()?.let { productManual.set(it.productManualLink) }
}

fun Audio.refreshRenameEnable() {
    // Asks the device at its status IP, over HTTPS, whether its name can be changed; the callbacks
    // set enableRename later.
    LPNetwork.getInstance().get(
        String.format("https://%s/httpapi.asp?command=getDeviceNameChangeable", this.device.deviceStatus.ip), null,
        object : LPNetworkListener() {
            override fun onSuccess(lpNetworkResponseItem: LPNetworkResponseItem?) {
                // A null body becomes "", so rename is enabled for any reply except the exact text
                // "Operation not allowed".
                enableRename.set(lpNetworkResponseItem?.body ?: "" != "Operation not allowed")
                Logger.t("api").v("${deviceName.get()} rename enable:${enableRename.get()}")
            }

            override fun onFailure(e: Exception) {
                // A failed request leaves renaming enabled.
                enableRename.set(true)
                Logger.t("api").e("${deviceName.get()} rename enable:${enableRename.get()}")
            }
        })
}

/**
 * Uses the first slave's project as the product model. It returns null without querying when there
 * are no slaves, so the caller leaves the slave cover untouched.
 */
private fun Audio.slaveProductCover(): String? {
    if (slaves.isEmpty()) return null
    return DbLiteFactory.create(ProductLite::class.java).select(Product().apply {
        productModel = this@slaveProductCover.slaves.firstOrNull()?.device?.deviceStatus?.project ?: ""
    }).firstOrNull()?.productImageLink
}

/**
 * Same as slaveProductCover but returns the manual link.
 */
private fun Audio.slaveProductManual(): String? {
    if (slaves.isEmpty()) return null
    return DbLiteFactory.create(ProductLite::class.java).select(Product().apply {
        productModel = this@slaveProductManual.slaves.firstOrNull()?.device?.deviceStatus?.project ?: ""
    }).firstOrNull()?.productManualLink
}

fun Audio.refreshCommonFiled() {
    deviceName.set(device.deviceStatus.friendlyName)
    groupName.set(device.deviceStatus.groupName)
    productName.set(device.deviceStatus.project)
    // dividerName holds a string resource id: devices for a single speaker, stereo_pairs when
    // slaves exist.
    dividerName.set(if (slaves.isEmpty()) R.string.devices else R.string.stereo_pairs)
    // The "Zentalia." prefix is stripped from the shown firmware version.
    versionCode.set(device.deviceStatus.firmware.replace("Zentalia.", ""))
    releaseData.set(device.deviceStatus.release)
    uuid.set(device.deviceStatus.uuid)
    enableUpgrade.set(device.deviceStatus.hasUpdate())
    soundPlaying.set(device.deviceInfo.playStatus == LPPlayStatus.LP_PLAY_STATUS_PLAYING)
    soundChannel.set(device.deviceInfo.playChannel)
    // Stereo maps to the empty drawable, left to pair_l, and any other channel to pair_r. The
    // black variant below follows the same mapping.
    soundChannelDescriptor.set(
        if (device.deviceInfo.playChannel == LPPlayChannel.LP_CHANNEL_STEREO) R.drawable.empty
        else if (device.deviceInfo.playChannel == LPPlayChannel.LP_CHANNEL_LEFT) R.drawable.pair_l else R.drawable.pair_r
    )
    soundChannelBlackDescriptor.set(
        if (device.deviceInfo.playChannel == LPPlayChannel.LP_CHANNEL_STEREO) R.drawable.empty
        else if (device.deviceInfo.playChannel == LPPlayChannel.LP_CHANNEL_LEFT) R.drawable.pair_l_black else R.drawable.pair_r_black
    )
    // Album art is blank when the URI is null, empty or the placeholder "un_known".
    soundCover.set(if (device.mediaInfo.albumArtURI?.isNotEmpty() == true && device.mediaInfo.albumArtURI != "un_known") device.mediaInfo.albumArtURI else "")
    soundSource.set(soundSource())
    soundSourceShortDrawable.set(shortSoundSourceDrawable())
    soundSourceFullDrawable.set(fullSoundSourceDrawable())
    soundProgress.set(soundProgress())
    soundVolume.set(device.deviceStatus.currentVolume)
    soundTitle.set(device.mediaInfo.title)
    soundAlbum.set(device.mediaInfo.album)
    soundSinger.set(device.mediaInfo.artist)
    enablePlaySound.set(enablePlaySound())
    enablePreviousSound.set(enablePreviousSound())
    enableNextSound.set(enableNextSound())
    // Part and sound buttons are shown as complements: when the Spotify seek button is shown,
    // previous/next part replace previous/next sound.
    enablePreviousPart.set(device.deviceSpotifySettings.spotifySeekEnable())
    enableNextPart.set(device.deviceSpotifySettings.spotifySeekEnable())
    enableOpenMusicApp.set(soundSource() == SoundSource.SPOTIFY)
    showPreviousSound.set(!device.deviceSpotifySettings.isShowSpotifySeekButton())
    showNextSound.set(!device.deviceSpotifySettings.isShowSpotifySeekButton())
    showPreviousPart.set(device.deviceSpotifySettings.isShowSpotifySeekButton())
    showNextPart.set(device.deviceSpotifySettings.isShowSpotifySeekButton())
    paired.set(slaves.isNotEmpty())
    // The Alexa check is passed the project, not the friendly name, so the "ms50a" test does not
    // depend on the user-visible name.
    supportAlexa.set(supportAlexa(device.deviceStatus.project))
    supportPair.set(supportPair())
    soundInputSourceIcon.set(inputSourceIcon())

    // Slave fields come from the first slave only. Most are set only when present, so without
    // slaves they keep earlier values, while versionCodeSlave is set to null.
    this.slaves.firstOrNull()?.device?.deviceStatus?.friendlyName?.let { deviceNameSlave.set(it) }
    slaveProductManual()?.let { productManualSlave.set(it) }
    this.slaves.firstOrNull()?.device?.deviceStatus?.project?.let { productNameSlave.set(it) }
    slaveProductCover()?.let { productCoverSlave.set(it) }
    versionCodeSlave.set(this.slaves.firstOrNull()?.device?.deviceStatus?.firmware?.replace("Zentalia.", ""))
    this.slaves.firstOrNull()?.device?.deviceStatus?.release?.let { releaseDataSlave.set(it) }
    this.slaves.firstOrNull()?.device?.deviceStatus?.uuid?.let { uuidSlave.set(it) }
    soundChannelDescriptorSlave.set(
        if (this.slaves.firstOrNull()?.device?.deviceInfo?.playChannel == LPPlayChannel.LP_CHANNEL_STEREO) R.drawable.empty
        else if (this.slaves.firstOrNull()?.device?.deviceInfo?.playChannel == LPPlayChannel.LP_CHANNEL_LEFT) R.drawable.pair_l else R.drawable.pair_r
    )
    soundChannelBlackDescriptorSlave.set(
        if (this.slaves.firstOrNull()?.device?.deviceInfo?.playChannel == LPPlayChannel.LP_CHANNEL_STEREO) R.drawable.empty
        else if (this.slaves.firstOrNull()?.device?.deviceInfo?.playChannel == LPPlayChannel.LP_CHANNEL_LEFT) R.drawable.pair_l_black else R.drawable.pair_r_black
    )
    // With no slaves the elvis return exits early, leaving audioSlave unchanged.
    audioSlave.set(this.slaves.firstOrNull() ?: return)
}

/**
 * Queries whether Alexa is logged in on this device and updates the Alexa state and icon.
 */
fun Audio.refreshAlexa() {
    // A login result of "1" means logged in. Any other string, or a failure, sets enableAlexa to
    // false and shows the not-logged icon.
    LPAlexaManager().isAlexaLogin(device, object : LPAlexaListener {
        override fun onSuccess(s: String) {
            Logger.t("api").v("${deviceName.get()} alexa:$s")
            enableAlexa.set("1" == s)
            alexaIcon.set(if (enableAlexa.get() == true) R.drawable.alexa_logged else R.drawable.alexa_not_logged)
        }

        override fun onFail(e: Exception) {
            Logger.t("api").e("${deviceName.get()} alexa:$e")
            enableAlexa.set(false)
            alexaIcon.set(R.drawable.alexa_not_logged)
        }
    })
}

/**
 * Percentage of tickTime over totalTime, capped at 100. Total 200000 and tick 50000 give 25, tick
 * 250000 gives 100, and a total of 0 gives 0 instead of dividing by zero; toInt truncates the
 * float.
 */
fun Audio.soundProgress(): Int {
    val totalTime = device.mediaInfo.totalTime
    val tickTime = device.mediaInfo.tickTime * 1.0f
    val validTotalTime = totalTime * 1.0f
    val validTickTime = if (tickTime > validTotalTime) validTotalTime * 1.0f else tickTime
    val value = if (totalTime == 0L) 0f else validTickTime / validTotalTime * 100
    return value.toInt()
}

fun Audio.enablePlaySound(): Boolean {
    // For Alexa sources, play is allowed only when bitValue reads 1 at index 0 of controlHex;
    // other sources always allow play.
    if (soundSourceIsAlexa()) return bitValue(device.mediaInfo.controlHex, 0) == 1
    return true
}

fun Audio.enablePreviousSound(): Boolean {
    // Previous needs bit index 2 for Alexa sources, and is never enabled for TUNEIN or
    // I_HEART_RADIO.
    if (soundSourceIsAlexa()) return bitValue(device.mediaInfo.controlHex, 2) == 1
        && soundSource() != SoundSource.TUNEIN
        && soundSource() != SoundSource.I_HEART_RADIO
    return soundSource() != SoundSource.TUNEIN
        && soundSource() != SoundSource.I_HEART_RADIO
}

fun Audio.enableNextSound(): Boolean {
    // Next needs bit index 4 for Alexa sources. Only TUNEIN disables it, so I_HEART_RADIO can skip
    // forward but not back.
    if (soundSourceIsAlexa()) return bitValue(device.mediaInfo.controlHex, 4) == 1
        && soundSource() != SoundSource.TUNEIN
    return soundSource() != SoundSource.TUNEIN
}
