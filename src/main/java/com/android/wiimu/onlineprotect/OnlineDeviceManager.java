package com.android.wiimu.onlineprotect;

/**
 * Keeper of the speakers kept online between searches (pinged and re-announced).
 */
public class OnlineDeviceManager {
}
