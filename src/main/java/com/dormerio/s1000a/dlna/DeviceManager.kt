/*
 * Tracks which speakers reported by the Zentalia device SDK are online, as a list of Audio
 * entries, and announces changes on the EventBus. SDK callbacks for online, update and offline
 * devices, and six kinds of notification, each hand their work to Schedulers.single(), so the
 * lists change on one thread in arrival order. Every device is first checked against the product
 * list that init loads from the DbLite table or, if that table is empty, from the product.json
 * asset. Entries come from cacheAudios through obtain, join audios when a device comes online, and
 * leave audios when it goes offline. init must run before any callback arrives, because products
 * is only set there.
 */
package com.dormerio.s1000a.dlna

import android.app.Application
import androidx.databinding.ObservableField
import com.dormerio.s1000a.compat.assets
import com.dormerio.s1000a.compat.exitsAudioByDevice
import com.dormerio.s1000a.compat.exitsAudioByUUID
import com.dormerio.s1000a.compat.exitsAudioInAllByDevice
import com.dormerio.s1000a.compat.obtain
import com.dormerio.s1000a.compat.queryAudioByDevice
import com.dormerio.s1000a.compat.queryAudioByUUID
import com.dormerio.s1000a.compat.removeAudioByDevice
import com.dormerio.s1000a.compat.refreshAudioFiled
import com.dormerio.s1000a.compat.refreshDevice
import com.dormerio.s1000a.compat.queryDeviceByNotification
import com.dormerio.s1000a.compat.subscribeWithDisposable
import com.dormerio.s1000a.compat.toJson
import com.dormerio.s1000a.eventbus.EventBus
import com.dormerio.s1000a.eventbus.event.AudioOfflineEvent
import com.dormerio.s1000a.eventbus.event.AudioOnlineEvent
import com.dormerio.s1000a.eventbus.event.AudioUpdateEvent
import com.dormerio.s1000a.model.Audio
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.google.gson.reflect.TypeToken
import com.selvavia.dblite.DbLiteFactory
import com.zentalia.core.app.LPDeviceManager
import com.zentalia.core.app.LPDeviceManagerObserver
import com.zentalia.core.app.LPDeviceManagerParam
import com.zentalia.core.device.LPDevice
import com.zentalia.lpmdpkit.observer.LPDeviceAccountStatusObservable
import com.zentalia.lpmdpkit.observer.LPDeviceDataObservable
import com.zentalia.lpmdpkit.observer.LPDeviceInfoObservable
import com.zentalia.lpmdpkit.observer.LPDeviceMediaInfoObservable
import com.zentalia.lpmdpkit.observer.LPDeviceObserverManager
import com.zentalia.lpmdpkit.observer.LPDevicePassthroughObservable
import com.zentalia.lpmdpkit.observer.LPInternetAccessChangeObservable
import com.zentalia.lpmdpkit.observer.LPNotification
import com.lp.ble.manager.LPBLEManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * One object acts as observer for both device events and notifications; all six notification
 * callbacks lead into updateAudio.
 */
class DeviceManager : LPDeviceManagerObserver, LPInternetAccessChangeObservable, LPDevicePassthroughObservable, LPDeviceMediaInfoObservable, LPDeviceInfoObservable, LPDeviceDataObservable, LPDeviceAccountStatusObservable {
    /**
     * Set only in init; a callback that reads it earlier throws
     * UninitializedPropertyAccessException from filterDevice.
     */
    private lateinit var products: List<Product>
    /**
     * The online entries: changed only by deviceOnline and deviceRemove, apart from release, and
     * handed out as the same list by audios().
     */
    val audios: MutableList<Audio> = arrayListOf()
    /**
     * Entries are taken from here through obtain; nothing in this class adds to it, and only
     * release clears it.
     */
    val cacheAudios: MutableList<Audio> = arrayListOf()
    /**
     * Holds the subscription of each callback; release clears it, which disposes pending work but
     * leaves the container usable if init is called again.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    val imgUrls: ObservableField<Array<String>> = ObservableField(arrayOf())
    val devicePlaying: ObservableField<Int> = ObservableField(0)
    val devicePairPlaying: ObservableField<Int> = ObservableField(0)
    val deviceOnLine: ObservableField<Int> = ObservableField(0)
    val soundPlaying: ObservableField<Boolean> = ObservableField(false)

    override fun LPDeviceOnline(device: LPDevice) {
        // Observable.just plus Schedulers.single() runs deviceOnline one at a time with every
        // other callback. The trailing block, passed after an empty onNext, logs both lists at
        // error level.
        Observable.just(device).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).doOnNext { deviceOnline(it) }.subscribeWithDisposable(disposable, {}) {
            Logger.t("device-manager").e("""
                |method:online
                |deviceName:${device.deviceStatus.friendlyName}
                |audio:$audios
                |cache:$cacheAudios
                |audio size:${audios.size}
                |cache size:${cacheAudios.size}
                |""".trimMargin())
        }
    }

    override fun LPDeviceUpdate(device: LPDevice) {
        // Same single-thread pattern as the online callback, but runs deviceUpdate.
        Observable.just(device).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).doOnNext { deviceUpdate(it) }.subscribeWithDisposable(disposable, {}) {
            Logger.t("device-manager").e("""
                |method:update
                |deviceName:${device.deviceStatus.friendlyName}
                |audio:$audios
                |cache:$cacheAudios
                |audio size:${audios.size}
                |cache size:${cacheAudios.size}
                |""".trimMargin())
        }
    }

    override fun LPDeviceOffline(device: LPDevice) {
        // Same single-thread pattern; an offline device goes through deviceRemove.
        Observable.just(device).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).doOnNext { deviceRemove(it) }.subscribeWithDisposable(disposable, {}) {
            Logger.t("device-manager").e("""
                |method:remove
                |deviceName:${device.deviceStatus.friendlyName}
                |audio:$audios
                |cache:$cacheAudios
                |audio size:${audios.size}
                |cache size:${cacheAudios.size}
                |""".trimMargin())
        }
    }

    /**
     * The notification type is not used: all six overrides share updateAudio and only its uuid
     * matters.
     */
    override fun updateInternetStatus(notification: LPNotification) {
        updateAudio(notification)
    }

    override fun updatePassthrough(notification: LPNotification) {
        updateAudio(notification)
    }

    override fun updateMediaInfo(notification: LPNotification) {
        updateAudio(notification)
    }

    override fun updateDeviceInfo(notification: LPNotification) {
        updateAudio(notification)
    }

    override fun updateData(notification: LPNotification) {
        updateAudio(notification)
    }

    override fun updateAccountStatus(notification: LPNotification) {
        updateAudio(notification)
    }

    private fun deviceOnline(device: LPDevice) {
        // A rejected device is only logged; the lists stay unchanged and no event is posted.
        if (!filterDevice(device)) {
            Logger.t("device-manager").e("发现非法设备，过滤:${device.deviceStatus.friendlyName}|${device.deviceStatus.project}，有效集合:${products.joinToString { "${it.productName}|${it.productModel}" }}")
            return
        }
        // deviceOnline and deviceUpdate call each other, but each takes the other path only when
        // this same check gives the opposite answer. Since nothing changes in between, each hands
        // over at most once and never loops.
        if (audios.exitsAudioInAllByDevice(device)) {
            deviceUpdate(device)
        } else {
            // A new entry: it is refreshed with the device's current state before it is added or
            // announced.
            val audio = cacheAudios.obtain(device)
            audio.refreshDevice(device)
            // When the new entry has slaves, the first slave's device goes through deviceRemove.
            // That drops any separate entry for it from audios and posts its offline event; only
            // slaves[0] is handled this way.
            if (audio.slaves.isNotEmpty()) {
                deviceRemove(audio.slaves[0].device)
            }
            // Cleared on every fresh online, so an entry obtained again does not keep an upgrading
            // flag from earlier.
            audio.upgrading.set(false)
            audios.add(audio)
            EventBus.post(AudioOnlineEvent(audio))
            Logger.t("device-manager").v("""
                |method:online
                |deviceName:${audio.device.deviceStatus.friendlyName}
                |slaveName:${audio.slaves.firstOrNull()?.device?.deviceStatus?.friendlyName}
                |audio:${audios()}
                |cache:$cacheAudios
                |audio size:${audios.size}
                |cache size:${cacheAudios.size}
                |""".trimMargin())
            // Runs only after the list has changed, which is also after the online event has been
            // posted.
            refreshAudioFiled()
        }
    }

    private fun deviceUpdate(device: LPDevice) {
        if (!filterDevice(device)) {
            Logger.t("device-manager").e("发现非法设备，过滤:${device.deviceStatus.friendlyName}|${device.deviceStatus.project}，有效集合:${products.joinToString { "${it.productName}|${it.productModel}" }}")
            return
        }
        if (!audios.exitsAudioInAllByDevice(device)) {
            deviceOnline(device)
        } else {
            // If the device passes the exists check but queryAudioByDevice finds no entry, the
            // update is dropped without an event.
            val audio = audios.queryAudioByDevice(device) ?: return
            audio.slaves.isEmpty()
            audio.refreshDevice(device)
            // Same slave handling as in deviceOnline, repeated because refreshDevice can change
            // the slave list.
            if (audio.slaves.isNotEmpty()) {
                deviceRemove(audio.slaves[0].device)
            }
            // Posted on every update that reaches this point, whether or not anything changed.
            EventBus.post(AudioUpdateEvent(audio))
            Logger.t("device-manager").v("""
                |method:update
                |deviceName:${audio.device.deviceStatus.friendlyName}
                |slaveName:${audio.slaves.firstOrNull()?.device?.deviceStatus?.friendlyName}
                |audio:$audios
                |cache:$cacheAudios
                |audio size:${audios.size}
                |cache size:${cacheAudios.size}
                |${device.mediaInfo.toJson()}""".trimMargin())
            refreshAudioFiled()
        }
    }

    private fun deviceRemove(device: LPDevice) {
        if (!filterDevice(device)) {
            Logger.t("device-manager").e("发现非法设备，过滤:${device.deviceStatus.friendlyName}|${device.deviceStatus.project}，有效集合:${products.joinToString { "${it.productName}|${it.productModel}" }}")
            return
        }
        // The offline event is posted while the entry is still in audios, so listeners can still
        // find it there.
        audios.queryAudioByDevice(device)?.let {
            EventBus.post(AudioOfflineEvent(it))
            Logger.t("device-manager").v("""
                |method:remove
                |deviceName:${it.device.deviceStatus.friendlyName}
                |slaveName:${it.slaves.firstOrNull()?.device?.deviceStatus?.friendlyName}
                |audio:$audios
                |cache:$cacheAudios
                |audio size:${audios.size}
                |cache size:${cacheAudios.size}
                |""".trimMargin())
        }
        // An unknown device leaves audios unchanged and causes no refreshAudioFiled call.
        if (audios.exitsAudioByDevice(device)) {
            audios.queryAudioByDevice(device)!!
            audios.removeAudioByDevice(device)
            refreshAudioFiled()
        }
    }

    /**
     * A notification for a UUID with no audio first tries to bring its master device online. Both
     * steps run here, on the single scheduler, so they keep their order with the online and offline
     * callbacks: a device already taken offline is not brought back by an earlier notification.
     */
    private fun updateAudio(notification: LPNotification) {
        Observable.just(notification).subscribeOn(Schedulers.single()).observeOn(Schedulers.single()).doOnNext {
            // Candidates come from the SDK's masterDevices, so a notification can only bring a
            // master online.
            if (!audios.exitsAudioByUUID(notification.uuid)) {
                LPDeviceManager.getInstance().masterDevices.queryDeviceByNotification(notification)?.let {
                    deviceOnline(it)
                }
            }
            // Still absent means that no master matched or that filterDevice rejected it; the
            // notification is then ignored.
            if (!audios.exitsAudioByUUID(notification.uuid)) {
                return@doOnNext
            }
            // Example: a notification for a new master first runs deviceOnline, which posts
            // AudioOnlineEvent. This line then runs deviceUpdate on the same device, which posts
            // AudioUpdateEvent as well.
            audios.queryAudioByUUID(notification.uuid)?.let {
                deviceUpdate(it.device)
            }
        }.subscribeWithDisposable(disposable, {}) {
            Logger.t("device-manager").e("method:notification uuid:${notification.uuid}")
        }
    }

    // A device is accepted when a known product name contains its project name (raw or with '_' as spaces).
    private fun filterDevice(device: LPDevice): Boolean {
        // Example: project "AB_C" becomes "AB C", so a product named "XAB C" matches through the
        // second check. Products with a null name are skipped, and an empty product list rejects
        // every device.
        val name = device.deviceStatus.project
        val replace = name.replace("_", " ")
        this.products.forEach { product ->
            product.productName?.let { if (it.contains(device.deviceStatus.project)) return true }
            product.productName?.let { if (it.contains(replace)) return true }
        }
        return false
    }


    companion object {
        private const val TAG = "device-manager"
        /**
         * One shared instance is registered as observer with both the Zentalia device manager and
         * the observer manager.
         */
        private val manager = DeviceManager()
        /**
         * The DbLite table takes priority; the asset list is read only when the table returns no
         * rows. Products are loaded before the observers are registered, so filterDevice has a
         * list by the time callbacks begin.
         */
        fun init(application: Application) {
            manager.products = DbLiteFactory.create(ProductLite::class.java).select()
            if (manager.products.isEmpty()) {
                manager.products = application.assets<List<Product>>("product.json", object : TypeToken<List<Product>>() {}.type)
            }
            LPBLEManager.getInstance().init(application)
            LPDeviceManager.getInstance().apply {
                init(LPDeviceManagerParam().apply {
                    this.context = application
                    this.appid = ""
                })
                addObserver(manager)
            }
            LPDeviceObserverManager.getInstance().register(manager)
        }

        fun search() {
            // Passes null to the SDK search; results arrive through the observer callbacks.
            LPDeviceManager.getInstance().search(null)
        }

        fun release() {
            // Both lists and pending work are cleared before the SDK is stopped and both observers
            // are removed; products keeps its value.
            manager.cacheAudios.clear()
            manager.audios.clear()
            manager.disposable.clear()
            LPDeviceManager.getInstance().stop()
            LPDeviceManager.getInstance().removeObserver()
            LPDeviceObserverManager.getInstance().unregister(manager)
        }

        fun queryAudioByUUID(uuid: String): Audio? {
            // Searches cacheAudios rather than audios, so a result does not by itself show that
            // the device is in the online list.
            return manager.cacheAudios.queryAudioByUUID(uuid)
        }

        /**
         * Returns the live list that the single-scheduler callbacks change, not a copy.
         */
        fun audios() = manager.audios

        fun cacheAudios() = manager.cacheAudios

        /**
         * The shared instance that init registered, for reading its fields.
         */
        fun get() = manager
    }
}
