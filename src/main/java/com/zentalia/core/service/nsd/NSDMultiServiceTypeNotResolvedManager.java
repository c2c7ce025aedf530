/*
 * Runs the same discover, queue and resolve pipeline for a list of DNS-SD service types, but a
 * resolved service is only parsed and recorded in resolvedInfoMap and is not sent on to
 * SsdpResponder. App and Wi-Fi state are not tracked. Instead, a non-null nsdManager marks
 * discovery as running, set by startNsdService and cleared by stopNsdService. Losses and
 * confirmations arm the same 15-second main-looper check, which probes the host over TCP and
 * reports the device as removed to LPSearchControlPoint's browse listener when the probe returns
 * false.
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

public class NSDMultiServiceTypeNotResolvedManager {
    private static final String TAG = "NSDMultiServiceTypeNotResolvedManager:";
    private static NSDMultiServiceTypeNotResolvedManager instance = null;
    NsdManager nsdManager;
    /**
     * One listener per configured type, rebuilt on each real start and emptied on stop. A
     * duplicate type collapses into one entry.
     */
    LinkedHashMap<String, NsdManager.DiscoveryListener> nsdDiscoveryListenerMap = new LinkedHashMap<>();
    List<String> serviceTypes = new ArrayList<>();
    NsdManager.ResolveListener resolveListener;
    /**
     * Set while one resolveService call is in flight, so the single resolveListener is never used
     * for two resolves at once.
     */
    AtomicBoolean resolveListenerBusy = new AtomicBoolean(false);
    /**
     * Finds that wait while the resolver is busy, taken in arrival order by resolveNextInQueue.
     */
    ConcurrentLinkedQueue<NsdServiceInfo> pendingNsdServices = new ConcurrentLinkedQueue<>();
    /**
     * Synchronized list, so any iteration over it must hold its lock.
     */
    final List<NsdServiceInfo> resolvedNsdServices = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keyed by the parsed serviceName, and serviceLost looks it up by the NSD service name.
     */
    private Map<String, ServiceInfo> resolvedInfoMap = new HashMap<>();
    /**
     * Message what is the hashCode of the service name, so each name has at most one pending
     * check, and removeMessages cancels it.
     */
    private Handler serviceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj instanceof NsdServiceInfo) {
                NsdServiceInfo serviceInfo = (NsdServiceInfo) msg.obj;
                serviceLost(serviceInfo);
            }
        }
    };

    private NSDMultiServiceTypeNotResolvedManager() {
        // Initialize resolve listener.
        initializeResolveListener();
    }

    /**
     * Unlike the state-gated variant, this runs on every foreground or Wi-Fi signal and re-arms a
     * 15000 ms check for each resolved service.
     */
    private void confirmServices() {
        if (resolvedNsdServices != null && resolvedNsdServices.size() > 0) {
            synchronized (resolvedNsdServices) {
                for (NsdServiceInfo nsdServiceInfo : resolvedNsdServices) {
                    serviceHandler.removeMessages(nsdServiceInfo.getServiceName().hashCode());
                    Message message = serviceHandler.obtainMessage(nsdServiceInfo.getServiceName().hashCode());
                    message.obj = nsdServiceInfo;
                    serviceHandler.sendMessageDelayed(message, 15 * 1000);
                }
            }
        }
    }

    private void discoveryServiceFound(NsdServiceInfo info) {
        ZentaliaLog.i("ZENTALIA_SDK", TAG + "onServiceFound->NsdServiceInfo=" + info.toString());
        // Only the caller that swaps busy from false to true starts a resolve. Every other find
        // goes to the queue.
        if (resolveListenerBusy.compareAndSet(false, true)) {
            NsdManager nsdManager = this.nsdManager;
            // If discovery has been stopped, the find is queued and busy is cleared.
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
     * Drops every entry with the lost name from the queue and the resolved list. The check is
     * armed only if one was found, so a loss for an unknown name is ignored.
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
            ZentaliaLog.i("ZENTALIA_SDK", TAG + "onServiceLost->NsdServiceInfo=" + (serviceInfo != null ? serviceInfo.toString() : ""));
            // The removal is delayed so that a service found and resolved again within 15 seconds
            // survives.
            serviceHandler.removeMessages(serviceInfo.getServiceName().hashCode());
            Message message = serviceHandler.obtainMessage(serviceInfo.getServiceName().hashCode());
            message.obj = serviceInfo;
            serviceHandler.sendMessageDelayed(message, 15 * 1000);
        }
    }

    /**
     * Lazily creates the one shared instance.
     */
    public static NSDMultiServiceTypeNotResolvedManager getInstance() {
        if (instance == null) {
            instance = new NSDMultiServiceTypeNotResolvedManager();
        }
        return instance;
    }

    private void initDiscoveryListener() {
        for (int i = 0; i < serviceTypes.size(); i++) {
            NsdManager.DiscoveryListener discoveryListener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int i) {
                    ZentaliaLog.i("ZENTALIA_SDK", TAG + "onStartDiscoveryFailed->serviceType=" + serviceType + ",errorCode=" + i);
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int i) {
                    ZentaliaLog.i("ZENTALIA_SDK", TAG + "onStopDiscoveryFailed->serviceType=" + serviceType + ",errorCode=" + i);
                    // Retries the stop once. IllegalArgumentException for an unregistered listener
                    // is caught and logged.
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
                    ZentaliaLog.i("ZENTALIA_SDK", TAG + "onDiscoveryStarted->serviceType=" + s);
                }

                @Override
                public void onDiscoveryStopped(String s) {
                    ZentaliaLog.i("ZENTALIA_SDK", TAG + "onDiscoveryStopped->serviceType=" + s);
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
     * Success and failure both continue with resolveNextInQueue, so one bad resolve does not stall
     * the queue.
     */
    private void initializeResolveListener() {
        resolveListener = new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
                ZentaliaLog.i("ZENTALIA_SDK", TAG + "onResolveFailed->NsdServiceInfo=" + nsdServiceInfo.toString() + ", errorCoe=" + i);
                resolveNextInQueue();
            }

            @Override
            public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                // Recorded before the type match, so even a service that matches no type is
                // covered by later confirmations and losses.
                resolvedNsdServices.add(nsdServiceInfo);
                for (int i = 0; i < serviceTypes.size(); i++) {
                    String protocol = serviceTypes.get(i);
                    // Substring match on the resolved type, so surrounding dots do not stop a
                    // match. The first matching configured type wins.
                    if (nsdServiceInfo.getServiceType().contains(protocol)) {
                        ServiceInfo serviceInfo = SsdpResponder.getInstance().parseNsdInfoWithBootId(nsdServiceInfo);
                        ZentaliaLog.i("ZENTALIA_SDK", TAG + "onServiceResolved->NsdServiceInfo=" + serviceInfo.toString());
                        // Resolving again proves the service is present, so its pending lost check
                        // is cancelled.
                        serviceHandler.removeMessages(nsdServiceInfo.getServiceName().hashCode());
                        resolvedInfoMap.put(serviceInfo.serviceName, serviceInfo);
                        break;
                    }
                }
                resolveNextInQueue();
            }
        };
    }

    /**
     * Clears busy when the queue is empty, or when discovery has been stopped.
     */
    private void resolveNextInQueue() {
        NsdServiceInfo nextInfo = pendingNsdServices.poll();
        if (nextInfo != null) {
            NsdManager nsdManager = this.nsdManager;
            if (nsdManager != null) {
                // Busy stays set here, since the next resolve now owns the listener.
                nsdManager.resolveService(nextInfo, resolveListener);
            } else {
                // The entry goes back on the queue, and the next find after discovery restarts
                // picks it up.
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
     * Skips names that were never parsed. connectTCP blocks on the network, so it runs on a new
     * thread rather than on the main looper that calls this.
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
                    // The host still accepts a TCP connection, so its entry stays.
                    if (status) {
                        ZentaliaLog.i("ZENTALIA_SDK", TAG + "serviceLost:connectTCP" + serviceInfo.getServiceName() + " tcp connected status=" + status);
                    } else {
                        // Forgets the entry first, then reports the device's description to the
                        // browse listener if one is set.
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
     * These entry points have no duplicate-state check; startNsdService ignores a repeated start
     * while discovery is running.
     */
    public void onWiFiAvailable() {
        runningWiFiAvailable();
    }

    public void onWiFiLost() {
        runningWiFiLost();
    }

    public void runningBackGround() {
        // Stops discovery on every call, with no foreground or background bookkeeping.
        stopNsdService();
    }

    public void runningForeGround() {
        // Confirmation runs even when startNsdService returns early because discovery is already
        // running.
        confirmServices();
        startNsdService();
    }

    /**
     * Keeps a reference to the caller's list. Its contents are read at each real start and on each
     * resolve.
     */
    public NSDMultiServiceTypeNotResolvedManager setServiceTypes(List<String> types) {
        this.serviceTypes = types;
        return this;
    }

    public void startNsdService() {
        ZentaliaLog.i("ZENTALIA_SDK", TAG + "NsdService start");
        // A non-null manager means discovery is running, so a second start is a no-op until
        // stopNsdService clears it.
        if (nsdManager != null) {
            return;
        }
        initDiscoveryListener();
        nsdManager = (NsdManager) LPDeviceManager.getInstance().getContext().getSystemService(Context.NSD_SERVICE);
        for (Map.Entry<String, NsdManager.DiscoveryListener> setMap: nsdDiscoveryListenerMap.entrySet()) {
            nsdManager.discoverServices(setMap.getKey(), NsdManager.PROTOCOL_DNS_SD, setMap.getValue());
        }
    }

    public void stopNsdService() {
        ZentaliaLog.i("ZENTALIA_SDK", TAG + "NsdService stop");
        for (Map.Entry<String, NsdManager.DiscoveryListener> setMap: nsdDiscoveryListenerMap.entrySet()) {
            nsdManager.stopServiceDiscovery(setMap.getValue());
        }
        // With the manager null, finds are queued instead of resolved, and the next
        // startNsdService builds fresh listeners.
        nsdManager = null;
        nsdDiscoveryListenerMap.clear();
    }
}
