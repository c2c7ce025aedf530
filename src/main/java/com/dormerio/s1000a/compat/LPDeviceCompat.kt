/*
 * Finds the first device in the list whose UPnP UUID equals the notification's UUID, or returns
 * null.
 */
package com.dormerio.s1000a.compat

import com.zentalia.core.device.LPDevice
import com.zentalia.lpmdpkit.observer.LPNotification

/**
 * 通过Notification的UUID，查询对应的设备
 */
fun List<LPDevice>.queryDeviceByNotification(notification: LPNotification): LPDevice? {
    forEach { device ->
        if (device.upnpUUID == notification.uuid) return device
    }
    return null
}
