/*
 * Keys naming device setting entries such as shutdown timers, lighting, notification sound,
 * multipoint connection, factory reset and Bluetooth records; casing differs between keys, so each
 * is used exactly as written.
 */
package com.dormerio.s1000a.constant

const val BATTERY = "BATTERY"

const val DEVICE_SHUTDOWN = "deviceShutdown"

const val HD_AUDIO = "hdAudio"

const val IDLE_SHUTDOWN = "idleShutdown"

const val LIGHTEFFECT = "lightEffect"

const val MULTIPOINT_CONNECTION = "multipointConnection"

const val NOTIFICATION_SOUND = "notificationSound"

const val RESET_TO_FACTORY = "resetToFactory"

const val SMART_LIGHT = "smartLight"

const val SPEAKER_SHUTDOWN = "speakerShutdown"

const val TIMER_SHUTDOWN = "timerShutdown"

const val VERIFY_AUTHENTICITY = "VerifyAuthenticity"

const val CONTROL_SETTINGS = "ControlSettings"

/**
 * The value differs from the name; lookups see "disconnectBluetooth".
 */
const val BLUETOOTH_SETTINGS = "disconnectBluetooth"

const val BLUETOOTH_PAIRING_RECORD = "bluetoothPairingRecord"
