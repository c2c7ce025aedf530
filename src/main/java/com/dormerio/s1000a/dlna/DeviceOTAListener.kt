/*
 * Logs over-the-air update progress, success and failure for one device under the "ota" tag,
 * prefixing each line with the name given at construction.
 */
package com.dormerio.s1000a.dlna

import com.zentalia.core.device.LPDevice
import com.zentalia.ota2.model.OTAStatus
import com.zentalia.ota2.presenter.LPOTAListener
import com.orhanobut.logger.Logger

class DeviceOTAListener(val name: String) : LPOTAListener {

    override fun otaStatusUpdated(status: OTAStatus?) {
        Logger.t("ota").v("$name-progress:${status?.progress}")
    }

    override fun otaSuccess(device: LPDevice?) {
        Logger.t("ota").v("$name-success")
    }

    override fun otaFailed(status: OTAStatus?) {
        Logger.t("ota").e("$name-fail")
    }

}
