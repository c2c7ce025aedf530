package com.dormerio.s1000a.model.v2Model

import kotlinx.serialization.Serializable

//v2 queryData
@Serializable
data class queryData(
    val code: Int,
    val deviceInfo: DeviceInfo,
    val deviceShutdown: Int,
    val disconnectBluetooth: Int,
    val firmwareUpgrade: FirmwareUpgrade,
    val hdAudio: HdAudio,
    val hdAudioLogo: List<HdAudioLogo>? = null,
    val battery: Battery? = null,
    val id: String,
    val inputSource: InputSource,
    val message: String,
    val multipointConnection: MultipointConnection,
    val idleShutdown: IdleShutdown? =null,
    val notificationSound: NotificationSound,
    val payload: String,
    val player: Player,
    val resetToFactory: Int,
    val soundEffect: SoundEffect,
    val supportedFeatures: List<String>,
    val onlyBluetoothEnable: List<String>,
    val exclusionFunctions: List<Int>,
    val timerShutdown: TimerShutdown,
    var bluetoothPairingRecord: BluetoothPairingRecord? = null,
    var lightEffect: LightEffect? = null,
    var smartLight: SmartLight? = null
)
