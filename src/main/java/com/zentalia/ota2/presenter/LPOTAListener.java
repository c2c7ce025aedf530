/*
 * Callback for a speaker firmware update: progress, success with the device, and failure.
 */
package com.zentalia.ota2.presenter;

import com.zentalia.core.device.LPDevice;
import com.zentalia.ota2.model.OTAStatus;

/**
 * Progress and end of a speaker's firmware update.
 */
public interface LPOTAListener {
    void otaStatusUpdated(OTAStatus status);

    void otaSuccess(LPDevice device);

    void otaFailed(OTAStatus status);
}
