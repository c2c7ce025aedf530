/*
 * Declares the setting operations a speaker supports; LPDevice builds one LPDeviceSettingsImpl per
 * speaker from its UPnP UUID, so callers reach it through getDeviceSettings and receive each
 * answer or error on the LPDeviceSettingsListener they pass in.
 */
package com.zentalia.core.device;

import com.zentalia.core.status.LPInputSource;

/**
 * Settings of a speaker over its HTTP API; each result arrives through the listener.
 */
public interface LPDeviceSettings {

    void getSupportEQAndValues(LPDeviceSettingsListener listener);

    void getUSBDiskStatus(LPDeviceSettingsListener listener);

    void hideSSID(boolean hide, LPDeviceSettingsListener listener);

    void resetDeviceWithHandler(LPDeviceSettingsListener listener);

    void setDeviceName(String alias, LPDeviceSettingsListener listener);

    void setEQValues(String jsonString, LPDeviceSettingsListener listener);

    void setSSIDPassword(String passWord, LPDeviceSettingsListener listener);

    void switchInputSource(LPInputSource inputSource, LPDeviceSettingsListener listener);
}
