/*
 * Callers of LPDeviceSettings receive each outcome here, as text or as an exception.
 */
package com.zentalia.core.device;

/**
 * Result of a speaker setting: the speaker's answer, or the failure.
 */
public interface LPDeviceSettingsListener {
    void success(String result);

    void failure(Exception e);
}
