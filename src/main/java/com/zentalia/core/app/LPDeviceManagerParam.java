/*
 * Plain settings object whose public fields the caller fills; only registerMaintainMaxAgeSeconds
 * has a default, 60, and the other fields start null.
 */
package com.zentalia.core.app;

import android.app.Application;

import java.util.List;

/**
 * Settings of LPDeviceManager.init and search.
 */
public class LPDeviceManagerParam {
    public Application context;
    public String appid;
    /** mDNS service types to browse; empty or null browses the speakers' own type. */
    public List<String> mdnsServiceTypes;
    /** Seconds a found speaker stays listed after it last answered a search. */
    public int registerMaintainMaxAgeSeconds = 60;
}
