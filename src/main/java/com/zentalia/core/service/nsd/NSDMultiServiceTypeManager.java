/*
 * Discovers DNS-SD services for every configured type with Android's NsdManager, resolves them one
 * at a time and hands each parsed result to SsdpResponder. Each find goes through
 * discoveryServiceFound, which either starts a resolve or queues the find, and the resolve
 * listener drains that queue one entry per callback. Resolved services are kept in
 * resolvedNsdServices and resolvedInfoMap. A loss, or a return to foreground or Wi-Fi, arms a
 * 15-second check on the main looper that probes the host over TCP and reports a device removal
 * when the probe returns false. Discovery runs only while the app state is foreground and the
 * Wi-Fi state is connected, and the public entry points keep both flags.
 */
package com.zentalia.core.service.nsd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.wiimu.service.online_service.util.SsdpResponder;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.core.utils.IPUtils;
import com.zentalia.log.ZentaliaLog;

import app.model2.ServiceInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class NSDMultiServiceTypeManager {
    private static final int WIFI_CONNECTED = 1;
    private static final int WIFI_DISCONNECTED = 0;
    private static final int APP_FOREGROUND = 1;
    private static final int APP_BACKGROUND = 0;
    private static NSDMultiServiceTypeManager instance = null;
    NsdManager nsdManager;
    /**
     * One discovery listener per service type, keyed by type. Insertion order follows
     * serviceTypes, and a type listed twice ends up as a single entry.
     */
    LinkedHashMap<String, NsdManager.DiscoveryListener> nsdDiscoveryListenerMap = new LinkedHashMap<>();
    List<String> serviceTypes = new ArrayList<>();
    NsdManager.ResolveListener resolveListener;
    /**
     * Set while a resolveService call through the shared resolveListener is outstanding, so only
     * one resolve is in flight at a time.
     */
    AtomicBoolean resolveListenerBusy = new AtomicBoolean(false);
    /**
     * Finds that arrived while the resolver was busy, drained first-in-first-out by
     * resolveNextInQueue.
     */
    ConcurrentLinkedQueue<NsdServiceInfo> pendingNsdServices = new ConcurrentLinkedQueue<>();
    /**
     * A synchronized list, so any iteration must hold its lock, as confirmServices and
     * discoveryServiceLost do.
     */
    final List<NsdServiceInfo> resolvedNsdServices = Collections.synchronizedList(new ArrayList<NsdServiceInfo>());
    /**
     * Keyed by the parsed ServiceInfo.serviceName, but serviceLost looks entries up by the NSD
     * service name, so the two names must agree for a removal to be reported.
     */
    private Map<String, ServiceInfo> resolvedInfoMap = new HashMap<>();
    private int APP_STATE = APP_BACKGROUND;//app的状态，0-后台，1-前台
    private int WIFI_CONNECT_STATE = WIFI_DISCONNECTED;
    /**
     * Each message's what is the service name's hashCode, so one service has at most one pending
     * check, and removeMessages with that code cancels or restarts its timer.
     */
    private Handler serviceHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj instanceof NsdServiceInfo) {
                NsdServiceInfo serviceInfo = (NsdServiceInfo) msg.obj;
                serviceLost(serviceInfo);
            }
        }
    };

    private NSDMultiServiceTypeManager() {
        // Initialize resolve listener.
        initializeResolveListener();
    }

    /**
     * Restarts a 15000 ms check for every resolved service. If a service is resolved again in that
     * window, onServiceResolved cancels its check; otherwise serviceLost probes it.
     */
    private void confirmServices() {
        if (APP_STATE == APP_BACKGROUND) {
            return;
        }
        if (WIFI_CONNECT_STATE == WIFI_DISCONNECTED) {
            return;
        }
        if (resolvedNsdServices != null && resolvedNsdServices.size() > 0) {
            synchronized (resolvedNsdServices) {
                Iterator<NsdServiceInfo> iterator = resolvedNsdServices.iterator();
                while (iterator.hasNext()) {
                    NsdServiceInfo nsdServiceInfo = iterator.next();
                    serviceHandler.removeMessages(nsdServiceInfo.getServiceName().hashCode());
                    Message message = serviceHandler.obtainMessage(nsdServiceInfo.getServiceName().hashCode());
                    message.obj = nsdServiceInfo;
                    serviceHandler.sendMessageDelayed(message, 15 * 1000);
                }
            }
        }
    }

    private void discoveryServiceFound(NsdServiceInfo info) {
        if (APP_STATE == APP_BACKGROUND) {
            return;
        }
        ZentaliaLog.i("ZENTALIA_SDK", "onServiceFound->NsdServiceInfo=" + info.toString());
        // Winning the false-to-true swap claims the resolver. A caller that loses it only queues
        // the find, and the resolve chain picks it up later.
        if (resolveListenerBusy.compareAndSet(false, true)) {
            NsdManager nsdManager = this.nsdManager;
            // With the manager already stopped, the find is queued and busy is cleared.
            if (nsdManager != null) {
                nsdManager.resolveService(info, resolveListener);
            } else {
                pendingNsdServices.add(info);
                resolveListenerBusy.set(false);
            }
        } else {
            pendingNsdServices.add(info);
        }
    }

    /**
     * Removes every entry with the lost name from both the queue and the resolved list. The
     * delayed check is armed only if something was removed, so a loss for a service that was never
     * found does nothing.
     */
    private void discoveryServiceLost(NsdServiceInfo serviceInfo) {
        boolean isRemoved = false;
        for (Iterator<NsdServiceInfo> iterator = pendingNsdServices.iterator(); iterator.hasNext(); ) {
            NsdServiceInfo pendingNsdService = iterator.next();
            if (pendingNsdService.getServiceName().equals(serviceInfo.getServiceName())) {
                iterator.remove();
                isRemoved = true;
            }
        }
        synchronized (resolvedNsdServices) {
            for (Iterator<NsdServiceInfo> iterator = resolvedNsdServices.iterator(); iterator.hasNext(); ) {
                NsdServiceInfo pendingNsdService = iterator.next();
                if (pendingNsdService.getServiceName().equals(serviceInfo.getServiceName())) {
                    iterator.remove();
                    isRemoved = true;
                }
            }
        }
        if (isRemoved) {
            ZentaliaLog.i("ZENTALIA_SDK", "onServiceLost->NsdServiceInfo=" + (serviceInfo != null ? serviceInfo.toString() : ""));
            // The check is delayed, not immediate, so a service that is quickly found and resolved
            // again is not reported as removed.
            serviceHandler.removeMessages(serviceInfo.getServiceName().hashCode());
            Message message = serviceHandler.obtainMessage(serviceInfo.getServiceName().hashCode());
            message.obj = serviceInfo;
            serviceHandler.sendMessageDelayed(message, 15 * 1000);
        }
    }

    /**
     * Creates the single instance on the first call.
     */
    public static NSDMultiServiceTypeManager getInstance() {
        if (instance == null) {
            instance = new NSDMultiServiceTypeManager();
        }
        return instance;
    }

    /**
     * Builds a new listener for each type on every start and overwrites any existing entry for
     * that type.
     */
    private void initDiscoveryListener() {
        for (int i = 0; i < serviceTypes.size(); i++) {
            NsdManager.DiscoveryListener discoveryListener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int i) {
                    ZentaliaLog.i("ZENTALIA_SDK", "onStartDiscoveryFailed->serviceType=" +
                            serviceType + ",errorCode=" + i);
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int i) {
                    ZentaliaLog.i("ZENTALIA_SDK", "onStopDiscoveryFailed->serviceType=" +
                            serviceType + ",errorCode=" + i);
                    // A failed stop is retried once with the same listener.
                    // IllegalArgumentException, raised when the listener is not registered, is
                    // only logged.
                    if (nsdManager != null) {
                        try {
                            nsdManager.stopServiceDiscovery(this);
                        } catch (IllegalArgumentException e) {
                            ZentaliaLog.i("ZENTALIA_SDK", "stopServiceDiscovery: listener not registered");
                        }
                    }
                }

                @Override
                public void onDiscoveryStarted(String s) {
                    ZentaliaLog.i("ZENTALIA_SDK", "onDiscoveryStarted->serviceType=" + s);
                }

                @Override
                public void onDiscoveryStopped(String s) {
                    ZentaliaLog.i("ZENTALIA_SDK", "onDiscoveryStopped->serviceType=" + s);
                }

                @Override
                public void onServiceFound(final NsdServiceInfo nsdServiceInfo) {
                    discoveryServiceFound(nsdServiceInfo);
                }

                @Override
                public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
                    discoveryServiceLost(nsdServiceInfo);
                }
            };
            nsdDiscoveryListenerMap.put(serviceTypes.get(i), discoveryListener);
        }
    }

    /**
     * Both callbacks end in resolveNextInQueue, so a failed resolve still moves on to the next
     * queued find.
     */
    private void initializeResolveListener() {
        resolveListener = new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
                ZentaliaLog.i("ZENTALIA_SDK", "onResolveFailed->NsdServiceInfo=" + nsdServiceInfo.toString() + ", errorCoe=" + i);
                resolveNextInQueue();
            }

            @Override
            public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                // Stored even if no configured type matches, so confirmServices and
                // discoveryServiceLost still cover it.
                resolvedNsdServices.add(nsdServiceInfo);
                for (int i = 0; i < serviceTypes.size(); i++) {
                    String protocol = serviceTypes.get(i);
                    // A substring match, so a configured "_x._tcp" also matches a resolved type
                    // such as "._x._tcp". The first type that matches wins, and the loop breaks.
                    if (nsdServiceInfo.getServiceType().contains(protocol)) {
                        ServiceInfo serviceInfo = SsdpResponder.getInstance().parseNsdInfoWithBootId(nsdServiceInfo);
                        ZentaliaLog.i("ZENTALIA_SDK", "onServiceResolved->NsdServiceInfo=" + serviceInfo.toString());
                        // The service has been seen again, so any pending lost check for its name
                        // is cancelled.
                        serviceHandler.removeMessages(nsdServiceInfo.getServiceName().hashCode());
                        resolvedInfoMap.put(serviceInfo.serviceName, serviceInfo);
                        SsdpResponder.getInstance().sendServiceInfo(serviceInfo);
                        break;
                    }
                }
                resolveNextInQueue();
            }
        };
    }

    /**
     * Starts the next queued resolve, or clears busy when the queue is empty or discovery has been
     * stopped. Busy is cleared only here.
     */
    private void resolveNextInQueue() {
        NsdServiceInfo nextInfo = pendingNsdServices.poll();
        if (nextInfo != null) {
            NsdManager nsdManager = this.nsdManager;
            if (nsdManager != null) {
                nsdManager.resolveService(nextInfo, resolveListener);
            } else {
                // Discovery was stopped, so the polled entry is put back at the tail and waits
                // until a later find claims the resolver.
                pendingNsdServices.add(nextInfo);
                resolveListenerBusy.set(false);
            }
        } else {
            resolveListenerBusy.set(false);
        }
    }

    private void runningWiFiAvailable() {
        confirmServices();
        startNsdService();
    }

    private void runningWiFiLost() {
        stopNsdService();
    }

    /**
     * A service that was never parsed into resolvedInfoMap is ignored. The TCP probe runs on its
     * own thread because Android forbids network I/O on the main looper, where this handler runs.
     */
    private void serviceLost(final NsdServiceInfo serviceInfo) {
        if (serviceInfo == null) {
            return;
        }
        final ServiceInfo infoItem = resolvedInfoMap.get(serviceInfo.getServiceName());
        if (infoItem == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean status = IPUtils.connectTCP(infoItem.host);
                    // The host still answers, so its entry and device are kept.
                    if (status) {
                        ZentaliaLog.i("ZENTALIA_SDK", "serviceLost:connectTCP" + serviceInfo.getServiceName() + " tcp connected status=" + status);
                    } else {
                        // The entry is dropped before the browse listener is told, so a later
                        // check for the same name finds nothing and returns early.
                        resolvedInfoMap.remove(serviceInfo.getServiceName());
                        if (LPSearchControlPoint.getInstance().getLPBrowseListener() != null) {
                            LPSearchControlPoint.getInstance().getLPBrowseListener().deviceRemove(infoItem.description);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Repeated calls in the same state are ignored, so only a real change restarts discovery.
     */
    public void onWiFiAvailable() {
        if (WIFI_CONNECT_STATE == WIFI_CONNECTED) {
            return;
        }
        WIFI_CONNECT_STATE = WIFI_CONNECTED;
        runningWiFiAvailable();
    }

    public void onWiFiLost() {
        if (WIFI_CONNECT_STATE == WIFI_DISCONNECTED) {
            return;
        }
        WIFI_CONNECT_STATE = WIFI_DISCONNECTED;
        runningWiFiLost();
    }

    public void runningBackGround() {
        if (APP_STATE == APP_BACKGROUND) {
            return;
        }
        APP_STATE = APP_BACKGROUND;
        // Wi-Fi is marked disconnected as well, so the foreground path has to set it back before
        // discovery can start.
        WIFI_CONNECT_STATE = WIFI_DISCONNECTED;
        stopNsdService();
    }

    public void runningForeGround() {
        if (APP_STATE == APP_FOREGROUND) {
            return;
        }
        APP_STATE = APP_FOREGROUND;
        // Wi-Fi is assumed connected on entering foreground, so startNsdService passes its checks
        // without asking the system.
        WIFI_CONNECT_STATE = WIFI_CONNECTED;
        confirmServices();
        startNsdService();
    }

    /**
     * Stores the caller's list itself. Listeners are built from it only at start, and
     * onServiceResolved reads it on every resolve.
     */
    public NSDMultiServiceTypeManager setServiceTypes(List<String> types) {
        this.serviceTypes = types;
        return this;
    }

    /**
     * Returns without effect unless the app is in the foreground and Wi-Fi is connected. Otherwise
     * it rebuilds the listeners and fetches NsdManager again before starting one discovery per
     * type.
     */
    public void startNsdService() {
        if (APP_STATE == APP_BACKGROUND) {
            return;
        }
        if (WIFI_CONNECT_STATE == WIFI_DISCONNECTED) {
            return;
        }
        ZentaliaLog.i("ZENTALIA_SDK", "NsdService start");
        initDiscoveryListener();
        nsdManager = (NsdManager) LPDeviceManager.getInstance().getContext().getSystemService(Context.NSD_SERVICE);
        for (Map.Entry<String, NsdManager.DiscoveryListener> setMap: nsdDiscoveryListenerMap.entrySet()) {
            nsdManager.discoverServices(setMap.getKey(), NsdManager.PROTOCOL_DNS_SD, setMap.getValue());
        }
    }

    public void stopNsdService() {
        ZentaliaLog.i("ZENTALIA_SDK", "NsdService stop");
        for (Map.Entry<String, NsdManager.DiscoveryListener> setMap: nsdDiscoveryListenerMap.entrySet()) {
            nsdManager.stopServiceDiscovery(setMap.getValue());
        }
        // Clearing the manager makes later finds and queued resolves wait in pendingNsdServices
        // instead of calling resolveService.
        nsdManager = null;
        nsdDiscoveryListenerMap.clear();
    }
}
