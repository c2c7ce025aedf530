/*
 * Discovers DNS-SD services of a settable type through Android's NsdManager, but only while the
 * app is in the foreground and Wi-Fi is connected. Found services are resolved one at a time,
 * using a busy flag and a pending queue. Each resolved service whose type matches is stored by
 * name and passed to SsdpResponder. When a service is lost, or when the app returns to the
 * foreground, a 15-second check is scheduled on a main-thread Handler. If no resolve for that name
 * cancels it first, serviceLost tries a TCP connection to the stored host and reports the device
 * as removed if the connection fails.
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class NSDServiceManager {

    private static NSDServiceManager instance;

    /**
     * Creates the single instance on the first call. The constructor builds only the resolve
     * listener; a new discovery listener is built on every start.
     */
    public static NSDServiceManager getInstance() {
        if (instance == null) {
            instance = new NSDServiceManager();
        }
        return instance;
    }

    /**
     * Passed to discoverServices and also used as a substring filter in onServiceResolved.
     */
    String serviceType = "_zentalia._tcp";

    NsdManager nsdManager;

    NsdManager.DiscoveryListener nsdListener;

    NsdManager.ResolveListener resolveListener;

    /**
     * True while one resolveService call is outstanding. Other found services wait in
     * pendingNsdServices until resolveNextInQueue hands the slot on or releases it.
     */
    AtomicBoolean resolveListenerBusy = new AtomicBoolean(false);

    /**
     * Discovery callbacks add to this queue and resolve callbacks poll from it, so it is a
     * concurrent queue.
     */
    ConcurrentLinkedQueue<NsdServiceInfo> pendingNsdServices = new ConcurrentLinkedQueue<>();

    /**
     * Holds every resolved service, whatever its type. Any iteration must hold the list's own
     * lock, as confirmServices and onServiceLost do.
     */
    final List<NsdServiceInfo> resolvedNsdServices = Collections.synchronizedList(new ArrayList<NsdServiceInfo>());

    /**
     * Keyed by resolvedInfo.serviceName but looked up by NsdServiceInfo.getServiceName(), so a
     * check only finds an entry when the two names are equal.
     */
    private Map<String, ServiceInfo> resolvedInfoMap = new HashMap<>();

    private static final int APP_BACKGROUND = 0;
    private static final int APP_FOREGROUND = 1;

    private static final int WIFI_DISCONNECTED = 0;

    private static final int WIFI_CONNECTED = 1;


    /**
     * Starts as background and disconnected, so startNsdService does nothing until
     * runningForeGround has run.
     */
    private int APP_STATE = APP_BACKGROUND;
    private int WIFI_CONNECT_STATE = WIFI_DISCONNECTED;

    /**
     * Each message's code is the hash of a service name, so removeMessages with the same code
     * cancels the pending check for that name; obj carries the NsdServiceInfo handed to
     * serviceLost.
     */
    private Handler serviceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Object msgObj = msg.obj;

            if (msgObj instanceof NsdServiceInfo) {
                NsdServiceInfo serviceInfo = (NsdServiceInfo) msgObj;

                serviceLost(serviceInfo);

            }
        }
    };

    private NSDServiceManager() {
        initializeResolveListener();
    }

    /**
     * Schedules a check for every resolved service and replaces any check already pending for the
     * same name. For example, with A and B resolved, two messages fire 15000 ms later unless
     * onServiceResolved for A or B removes them first.
     */
    private void confirmServices() {
        if (APP_STATE == APP_BACKGROUND || WIFI_CONNECT_STATE == WIFI_DISCONNECTED) {
            ZentaliaLog.i("ZENTALIA_SDK", "app state & connect state " + APP_STATE + "," + WIFI_CONNECT_STATE);
            return;
        }

        if (resolvedNsdServices == null || resolvedNsdServices.size() <= 0) {
            ZentaliaLog.i("ZENTALIA_SDK",  "resolvedNSDServices is empty.");
            return;
        }

        synchronized (resolvedNsdServices) {
            for (NsdServiceInfo serviceInfo : resolvedNsdServices) {
                serviceHandler.removeMessages(serviceInfo.getServiceName().hashCode());

                Message message = serviceHandler.obtainMessage(serviceInfo.getServiceName().hashCode());

                message.obj = serviceInfo;

                serviceHandler.sendMessageDelayed(message, 15 * 1000);
            }
        }
    }

    private void initDiscoveryListener() {
        // A fresh listener is built on each start, so stopNsdService always unregisters the one
        // from the latest start.
        nsdListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onDiscoveryStarted(String s) {
                ZentaliaLog.i("ZENTALIA_SDK",  "onDiscoveryStarted->serviceType=" + s);
            }

            @Override
            public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
                if (APP_STATE == APP_BACKGROUND) {
                    return;
                }
                ZentaliaLog.i("ZENTALIA_SDK",  "onServiceFound->NsdServiceInfo=" + nsdServiceInfo.toString());
                //resolve services one by one
                if (resolveListenerBusy.compareAndSet(false, true)) {
                    if (nsdManager != null) {
                        nsdManager.resolveService(nsdServiceInfo, resolveListener);
                    } else {
                        pendingNsdServices.add(nsdServiceInfo);
                        resolveListenerBusy.set(false);
                    }
                } else {
                    pendingNsdServices.add(nsdServiceInfo);
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
                // Removes every entry with this name from both the pending queue and the resolved
                // list. A check is scheduled only if at least one entry was found there.
                boolean isFound = false;
                Iterator<NsdServiceInfo> pendingIterator = pendingNsdServices.iterator();
                for (; pendingIterator.hasNext();) {
                    NsdServiceInfo pendingNsdServiceInfo = pendingIterator.next();
                    if (pendingNsdServiceInfo.getServiceName().equals(nsdServiceInfo.getServiceName())) {
                        isFound = true;
                        pendingIterator.remove();
                    }
                }

                synchronized (resolvedNsdServices) {
                    Iterator<NsdServiceInfo> iterator = resolvedNsdServices.iterator();
                    for (; iterator.hasNext(); ) {
                        NsdServiceInfo _nsdServiceInfo = iterator.next();
                        if (_nsdServiceInfo.getServiceName().equals(nsdServiceInfo.getServiceName())) {
                            isFound = true;
                            iterator.remove();
                        }
                    }
                }

                //schedule a delayed reachability check
                if (isFound) {
                    String serviceName = "";
                    if (nsdServiceInfo != null) {
                        serviceName = nsdServiceInfo.toString();
                    }
                    ZentaliaLog.i("ZENTALIA_SDK",  "onServiceLost->NsdServiceInfo=" + serviceName);

                    // Removing and then reposting restarts the 15 s timer rather than adding a
                    // second check.
                    serviceHandler.removeMessages(nsdServiceInfo.getServiceName().hashCode());
                    Message message = serviceHandler.obtainMessage(nsdServiceInfo.getServiceName().hashCode());
                    message.obj = nsdServiceInfo;
                    serviceHandler.sendMessageDelayed(message, 15 * 1000);
                }
            }

            @Override
            public void onDiscoveryStopped(String s) {
                ZentaliaLog.i("ZENTALIA_SDK",  "onDiscoveryStopped->serviceType=" + s);
            }

            @Override
            public void onStartDiscoveryFailed(String s, int i) {
                ZentaliaLog.i("ZENTALIA_SDK",  "onStartDiscoveryFailed->serviceType=" + s + ",errorCode=" + i);
            }

            @Override
            public void onStopDiscoveryFailed(String s, int i) {
                ZentaliaLog.i("ZENTALIA_SDK",  "onStopDiscoveryFailed->serviceType=" + s + ",errorCode=" + i);

                if (nsdManager != null) {
                    try {
                        nsdManager.stopServiceDiscovery(this);
                    } catch (IllegalArgumentException e) {
                        ZentaliaLog.i("ZENTALIA_SDK", "stopServiceDiscovery: listener not registered");
                    }
                }
            }
        };
    }

    private void initializeResolveListener() {
        // Built once and reused for every resolveService call. Both callbacks end in
        // resolveNextInQueue, so a failure passes the slot on just as a success does.
        resolveListener = new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo nsdServiceInfo, int i) {
                ZentaliaLog.i("ZENTALIA_SDK",  "onResolveFailed->NsdServiceInfo=" + nsdServiceInfo.toString() + ", errorCoe=" + i);

                resolveNextInQueue();
            }

            @Override
            public void onServiceResolved(NsdServiceInfo nsdServiceInfo) {
                //add to resolved queue initially
                resolvedNsdServices.add(nsdServiceInfo);

                // A substring test, not equality, against the current serviceType.
                if (nsdServiceInfo.getServiceType().contains(serviceType)) {
                    ServiceInfo resolvedInfo = SsdpResponder.getInstance().parseNsdInfoWithBootId(nsdServiceInfo);

                    ZentaliaLog.i("ZENTALIA_SDK",  "onServiceResolved->NsdServiceInfo=" + resolvedInfo.toString());

                    // The service is back, so any pending reachability check for this name is
                    // cancelled.
                    serviceHandler.removeMessages(nsdServiceInfo.getServiceName().hashCode());

                    // A later resolve under the same name replaces the entry; serviceLost reads
                    // this map.
                    resolvedInfoMap.put(resolvedInfo.serviceName, resolvedInfo);

                    SsdpResponder.getInstance().sendServiceInfo(resolvedInfo);

                }

                resolveNextInQueue();
            }
        };
    }

    /**
     * Hands the busy slot to the next queued service, or releases it when the queue is empty. If
     * nsdManager is null here, busy is released and the queue is kept for the next discovery.
     */
    private void resolveNextInQueue() {
        // Reads the field once so the null check and the resolve call use the same reference even
        // if stopNsdService clears the field meanwhile.
        NsdManager manager = nsdManager;
        if (manager == null) {
            resolveListenerBusy.set(false);
            return;
        }
        NsdServiceInfo next = pendingNsdServices.poll();
        if (next != null) {
            manager.resolveService(next, resolveListener);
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
     * Runs on the main looper from the Handler. It does nothing for names missing from
     * resolvedInfoMap, such as services whose type did not match. The blocking TCP attempt runs on
     * a new thread because Android does not allow network I/O on the main thread.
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
                    // When the host is reachable, the map entry stays and only a log line is
                    // written. On an IOException the stack trace is printed and the map is left
                    // unchanged.
                    boolean tcpConnected = IPUtils.connectTCP(infoItem.host);

                    if (tcpConnected) {
                        ZentaliaLog.i("ZENTALIA_SDK", "serviceLost:" + "connectTCP" + serviceInfo.getServiceName() + " tcp connected status=" + tcpConnected);
                    } else {
                        //remove
                        resolvedInfoMap.remove(serviceInfo.getServiceName());
                        //callback to UI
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
     * Acts only on a change from disconnected to connected. Both confirmServices and
     * startNsdService still need the app to be in the foreground.
     */
    public void onWiFiAvailable() {
        if (WIFI_CONNECT_STATE == WIFI_CONNECTED) {
            return;
        }
        // available
        WIFI_CONNECT_STATE = WIFI_CONNECTED;

        runningWiFiAvailable();
    }

    /**
     * Acts only on a change from connected to disconnected.
     */
    public void onWiFiLost() {
        if (WIFI_CONNECT_STATE == WIFI_DISCONNECTED) {
            return;
        }
        // disconnect
        WIFI_CONNECT_STATE = WIFI_DISCONNECTED;

        runningWiFiLost();
    }

    /**
     * Also marks Wi-Fi as disconnected, so the next onWiFiAvailable passes its early return even
     * though it cannot start discovery while in the background.
     */
    public void runningBackGround() {
        if (APP_STATE == APP_BACKGROUND) {
            return;
        }
        //标志进入后台
        APP_STATE = APP_BACKGROUND;
        // 重置WIFI状态
        WIFI_CONNECT_STATE = WIFI_DISCONNECTED;
        //终止搜索
        stopNsdService();
    }

    /**
     * Marks Wi-Fi as connected without checking it, then reschedules checks for every resolved
     * service before discovery restarts.
     */
    public void runningForeGround() {
        if (APP_STATE == APP_FOREGROUND) {
            return;
        }
        //标志进入前台
        APP_STATE = APP_FOREGROUND;
        //重置WIFI状态
        WIFI_CONNECT_STATE = WIFI_CONNECTED;
        //confirm available services
        confirmServices();
        //开始搜索
        startNsdService();
    }

    /**
     * Returns this so calls can be chained; a change takes effect in discoverServices only at the
     * next start.
     */
    public NSDServiceManager setServiceType(String serviceType) {
        this.serviceType = serviceType;
        return this;
    }

    /**
     * Needs both the foreground and connected states. The NsdManager comes from the context
     * returned by LPDeviceManager.
     */
    public void startNsdService() {
        if (APP_STATE != APP_FOREGROUND
                || WIFI_CONNECT_STATE != WIFI_CONNECTED
        ) {
            return;
        }
        ZentaliaLog.i("ZENTALIA_SDK",  "NsdService start");
        initDiscoveryListener();
        nsdManager = (NsdManager) LPDeviceManager.getInstance().getContext().getSystemService(Context.NSD_SERVICE);
        nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, nsdListener);
    }

    /**
     * Clears the manager and listener but keeps the queue, the resolved list and the maps. A
     * resolve still in flight then reaches resolveNextInQueue with a null manager and releases the
     * busy slot.
     */
    public void stopNsdService() {
        ZentaliaLog.i("ZENTALIA_SDK",  "NsdService stop");
        if (nsdManager != null) {
            nsdManager.stopServiceDiscovery(nsdListener);
        }
        nsdManager = null;
        nsdListener = null;
    }
}
