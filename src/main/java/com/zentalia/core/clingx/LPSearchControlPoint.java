/*
 * Runs UPnP discovery for the app. search() stores the context and maximum age, then upnpSearch
 * resets both DLNA data holders, builds the search template and registry listener once, and starts
 * two timers. One timer sends a search every 5 s while openMulti is true. The other checks every 5
 * s whether the app is in the foreground and toggles openMulti and the Wi-Fi multicast lock to
 * match. destroy() cancels both timers and releases the lock.
 */
package com.zentalia.core.clingx;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.android.wiimu.upnp.UpnpSearchManager;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.app.LPDeviceManagerObserver;
import com.zentalia.core.app.LPDeviceManagerParam;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.LocalDevice;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.registry.Registry;

public class LPSearchControlPoint {

    private LPBrowseRegistryListener registryListener = null;

    private LPControlPointSearchTemplate searchTemplate = null;

    /**
     * Stays 60 unless search() passes a parameter; it is only exposed through its getter.
     */
    private int maxMaintainAgeSeconds = 60;

    public static AndroidUpnpService upnpservice = null;

    /**
     * Set by openMultiLock and cleared by closeMultiLock. While it is false, the search timer
     * keeps ticking but sends nothing.
     */
    private boolean openMulti = true;

    private static LPSearchControlPoint instance = null;

    private Application mContext;

    private WifiManager wifiManager;

    private WifiManager.MulticastLock multicastLock;

    private ReentrantLock multiLock = new ReentrantLock();

    Timer upnpSearchTimer = null;

    private LPSearchControlPoint() {
        preTime = System.currentTimeMillis();
    }

    /**
     * Replaces any earlier search timer; the new one first fires after 1500 ms and then every 5000
     * ms. A tick does nothing until the template exists and openMulti is true. With non-empty
     * searchKeys it runs the keyed search, otherwise the plain search.
     */
    private void executeUpnpSearchByTimer(final String[] searchKeys) {
        if (upnpSearchTimer != null) {
            upnpSearchTimer.cancel();
            upnpSearchTimer = null;
        }
        if (upnpSearchTimer == null) {
            upnpSearchTimer = new Timer();
        }
        upnpSearchTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (getLPSearchTemplate() != null && openMulti) {
                    if (searchKeys != null && searchKeys.length > 0) {
                        List<String> searchItems = Arrays.asList(searchKeys);
                        if (searchItems != null && searchItems.size() > 0) {
                            getLPSearchTemplate().executeUpnpSearchX(searchItems);
                            return;
                        }
                    }
                    getLPSearchTemplate().executeUpnpSearch();
                }
            }
        }, 1500, 5000);
    }

    public static LPSearchControlPoint getInstance() {
        if (instance == null) {
            // Checks again under the class monitor so that two threads making the first call still
            // build only one instance.
            synchronized (LPSearchControlPoint.class) {
                if (instance == null)
                    instance = new LPSearchControlPoint();
            }
        }
        return instance;
    }

    private Timer forcegroundTimer;

    /**
     * Rewritten on every foreground-timer tick with the app's current foreground state.
     */
    public static boolean forceGround = true;

    /**
     * Checks every 5000 ms whether the app is in the foreground and takes or releases the Wi-Fi
     * multicast lock to match. Each call cancels the timer from the call before.
     */
    private void startForcegroundTimer() {
        if (forcegroundTimer != null) {
            forcegroundTimer.cancel();
        }
        forcegroundTimer = new Timer();
        forcegroundTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                forceGround = LPDeviceManager.getInstance().isAppOnForeground();
                if (forceGround) {
                    openMultiLock();
                } else {
                    //去判断它的时间什么拉
                    if ((System.currentTimeMillis() - preTime) > MAX_BACKGROUND_TIME) {
                        // openMultiLock refreshes preTime on each foreground tick, so this trips
                        // only after more than 56 s without one. For example, with the last
                        // foreground tick at 0 s, background ticks at 5 to 55 s leave it false and
                        // the tick at 60 s sets it. Nothing in this class sets it back to false.
                        backgroundSleep = true;
                    }
                    closeMultiLock();
                }
            }
        }, 0, 5000);
    }

    private long preTime;
    private final long MAX_BACKGROUND_TIME = 56 * 1000;
    public static boolean backgroundSleep = false;

    /**
     * Both data holders are reset first so their adapters exist before the listener can add
     * devices. The template and listener are built only on the first call, so a later call with a
     * different observer keeps the listener made for the first one.
     */
    private void upnpSearch(final String[] searchKeys, LPDeviceManagerObserver observer) {
        LPDlnaPlayerData.me().resetDlnaPlayerData(mContext);
        LPDlnaMediaServerData.me().resetDlnaPlayerData(mContext);
        if (searchTemplate == null) {
            searchTemplate = new LPControlPointSearchTemplate(mContext);
        }
        if (registryListener == null) {
            registryListener = new LPBrowseRegistryListener(observer);
        }
        searchTemplate.setRegistryListener(registryListener);
        searchTemplate.initUpnpSearch();
        executeUpnpSearchByTimer(searchKeys);
        startForcegroundTimer();
    }

    /**
     * Stops further searches and releases the multicast lock if it is held. multiLock keeps this
     * from interleaving with openMultiLock.
     */
    public void closeMultiLock() {
        multiLock.lock();
        openMulti = false;
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
        multiLock.unlock();
    }

    /**
     * The template and listener are kept, so a later search() reuses them.
     */
    public void destroy() {
        if (upnpSearchTimer != null) {
            upnpSearchTimer.cancel();
            upnpSearchTimer = null;
        }
        if (forcegroundTimer != null) {
            forcegroundTimer.cancel();
            forcegroundTimer = null;
        }
        closeMultiLock();
    }

    public LPBrowseRegistryListener getLPBrowseListener() {
        return registryListener;
    }

    public LPControlPointSearchTemplate getLPSearchTemplate() {
        return searchTemplate;
    }

    public int getRegisterItemMaintainMaxAgeSeconds() {
        return maxMaintainAgeSeconds;
    }

    /**
     * Returns null in every case.
     */
    public UpnpSearchManager getWiimuUpnpTemplate() {
        return null;
    }

    /**
     * Refreshes preTime so the background check restarts, then creates the multicast lock on first
     * use, which needs mContext from search(). Android multicast locks count references by
     * default, so acquiring on every 5 s tick would need as many releases. The isHeld check keeps
     * the count at one, so the single release in closeMultiLock frees the lock.
     */
    public void openMultiLock() {
        preTime = System.currentTimeMillis();
        multiLock.lock();
        openMulti = true;
        if (multicastLock == null) {
            wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            multicastLock = wifiManager.createMulticastLock(getClass().getSimpleName());
        }
        if (!multicastLock.isHeld()) {
            multicastLock.acquire();
        }
        multiLock.unlock();
    }

    /**
     * Removes each device listed in the template's registry from the UPnP service registry, using
     * the local or remote overload. Other device kinds and null entries are skipped, and it
     * returns early when there is no template or registry.
     */
    public void removeAndrefreshDevices() {
        LPControlPointSearchTemplate mLPConntrolSearch = getLPSearchTemplate();
        if (mLPConntrolSearch == null) {
            return;
        }
        Registry mLPbinderRegistry = mLPConntrolSearch.getRegistryListener();
        if (mLPbinderRegistry == null) {
            return;
        }
        for (Device device : mLPbinderRegistry.getDevices()) {
            AndroidUpnpService upnpService = mLPConntrolSearch.getUpnpService();
            if (upnpService == null) {
                continue;
            }
            if (device == null) {
                continue;
            }
            if (device instanceof LocalDevice) {
                upnpService.getRegistry().removeDevice((LocalDevice) device);
            } else if (device instanceof RemoteDevice) {
                upnpService.getRegistry().removeDevice((RemoteDevice) device);
            }
        }
    }

    /**
     * Needs search() to have created the template, since the template is used here without a null
     * check.
     */
    public void researchUpnpDevices() {
        Registry mLPbinderRegistry = getLPSearchTemplate().getRegistryListener();
        if (mLPbinderRegistry != null) {
            mLPbinderRegistry.removeAllLocalDevices();
            mLPbinderRegistry.removeAllRemoteDevices();
        }
    }

    /**
     * A null param keeps the earlier context and maximum age. A context must be set at least once
     * before the foreground timer calls openMultiLock.
     */
    public void search(LPDeviceManagerParam param, final String[] searchKeys, LPDeviceManagerObserver observer) {
        if (param != null) {
            mContext = param.context;
            this.maxMaintainAgeSeconds = param.registerMaintainMaxAgeSeconds;
        }
        upnpSearch(searchKeys, observer);
    }
}
