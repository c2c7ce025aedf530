/*
 * Keeps one process-wide registry of devices found on the local network and drives their
 * discovery. init() stores the parameters and starts mDNS discovery. On API 31 and above it uses
 * the NSD managers, and below that a Bonjour manager. search() adds a UPnP search through
 * LPSearchControlPoint and a Wi-Fi change receiver that restarts that search on reconnect.
 * addLPDevice() stores devices and pushes the phone's time zone to them; lookups by ID, IP, MAC or
 * master/slave link all share one read-write lock. App foreground/background changes and Wi-Fi
 * events go to whichever NSD manager matches the configured service types, so init() must run
 * before them.
 */
package com.zentalia.core.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.android.wiimu.config.WiimuConfig;
import com.android.wiimu.onlineprotect.OnlineDeviceManager;
import com.android.wiimu.upnp.PollerRegistry;
import io.github.g00fy2.versioncompare.Version;
import com.zentalia.bonjour.model.ZentaliaConstants;
import com.zentalia.bonjour.utils.BonjourLog;
import com.zentalia.core.clingx.LPBrowseRegistryListener;
import com.zentalia.core.clingx.LPControlPointSearchTemplate;
import com.zentalia.core.clingx.LPDlnaMediaServerData;
import com.zentalia.core.clingx.LPDlnaPlayerData;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.service.nsd.NSDMultiServiceTypeManager;
import com.zentalia.core.service.nsd.NSDServiceManager;
import com.zentalia.core.status.LPPendingSlave;
import com.zentalia.core.utils.UTCTimeUtils;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.lpmdpkit.utils.LPLogUtil;
import com.zentalia.network.LPNetworkResponseItem;
import com.zentalia.request.LPNetwork;
import com.zentalia.request.LPNetworkListener;
import com.zentalia.request.LPRequestAction;
import com.zentalia.request.LPRequestUrl;
import com.zentalia.request.RequestItem;

import app.config.AppConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Singleton; it also receives Bonjour log lines through log() once init() registers it as the
 * Bonjour manager's callback.
 */
public class LPDeviceManager implements BonjourLog.BonjourLogCallback, Serializable {
    private static LPDeviceManager instance = null;
    private Application mContext;
    /**
     * all of device in the LAN
     */

    private LinkedHashMap<String, LPDevice> devicelist = new LinkedHashMap();
    /**
     * Set by init() and null until then; search() checks for null, but the lifecycle and Wi-Fi
     * forwarding methods rely on init() having run.
     */
    private LPDeviceManagerParam managerParam;
    /**
     * Readers share the read lock, while adding, removing, clearing and the Wi-Fi reconnect
     * handling take the write lock.
     */
    private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Only one observer is held: addObserver() replaces any earlier one, and search() hands the
     * current one to the UPnP search.
     */
    private LPDeviceManagerObserver observer;
    private OnlineDeviceManager onlineDeviceManager;
    LPBonjourManager bonjourManager = null;
    private String version = "1.0.1";
    /**
     * Set on the first init() so the process lifecycle observer is registered once even if init()
     * is called again.
     */
    private boolean bInitLifecycleObserver = false;

    private LPDeviceManager() {
    }

    /**
     * Creates the single shared instance on the first call; later calls return that same object.
     */
    public static synchronized LPDeviceManager getInstance() {
        if (instance == null) {
            synchronized (LPDeviceManager.class) {
                if (instance == null) {
                    instance = new LPDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * search() registers this receiver for connectivity broadcasts. Only a Wi-Fi CONNECTED state
     * acts, restarting UPnP discovery; disconnected, unknown and connecting states are ignored.
     */
    private BroadcastReceiver wifiChangedCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // getNetworkInfo(TYPE_WIFI) can return null on devices without Wi-Fi; that case is
                // treated as UNKNOWN.
                NetworkInfo wifiInfo = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State wifiState = null == wifiInfo ? NetworkInfo.State.UNKNOWN : wifiInfo.getState();
                ZentaliaLog.e("ZENTALIA_SDK", "wifi changed and State=" + wifiState);
                if (NetworkInfo.State.CONNECTED == wifiState) {
                    // Holding the write lock keeps device lookups from running while the reconnect
                    // hook and the UPnP restart proceed.
                    lock.writeLock().lock();
                    onWifiReconnected();
                    restartUpnpSearchTask();
                    lock.writeLock().unlock();
                } else if ((NetworkInfo.State.DISCONNECTED == wifiState) || (NetworkInfo.State.UNKNOWN == wifiState)) {
                } else if (NetworkInfo.State.CONNECTING == wifiState) {
                }
            }
        }

        // Drops the devices the control point knows, then stops and re-initialises the UPnP
        // search; it does nothing when the control point has no search template.
        private void restartUpnpSearchTask() {
            LPControlPointSearchTemplate browserSearchTemplate = LPSearchControlPoint.getInstance().getLPSearchTemplate();
            if (null == browserSearchTemplate) {
                return;
            }
            LPSearchControlPoint.getInstance().removeAndrefreshDevices();
            browserSearchTemplate.stopUpnpSearch();
            browserSearchTemplate.initUpnpSearch();
        }
    };

    /**
     * Empty hook, called under the write lock on Wi-Fi reconnect just before the UPnP search
     * restarts.
     */
    public void onWifiReconnected() {

    }


    private void createBroadcast() {
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(wifiChangedCast, filter);
    }


    /**
     * Registers the Wi-Fi receiver, then starts the UPnP search with the stored parameters, the
     * filter and the observer; without a prior init() only the receiver is registered.
     */
    public void search(String[] filter) {
        createBroadcast();
        if (managerParam != null) {
            LPSearchControlPoint.getInstance().search(managerParam, filter, observer);
        }
    }


    /**
     * init method
     */
    public void init(LPDeviceManagerParam param) {
        this.managerParam = param;
        mContext = param.context;
        // Registered before discovery starts so that foreground/background changes reach the NSD
        // manager chosen below.
        initProcessLifecycleObserver();
        // One configured service type goes to NSDServiceManager, several go to
        // NSDMultiServiceTypeManager, and none falls back to ZentaliaConstants.regType; the return
        // skips the Bonjour setup.
        if (Build.VERSION.SDK_INT >= 31) {
            if (managerParam != null && managerParam.mdnsServiceTypes != null && managerParam.mdnsServiceTypes.size() != 0) {
                if (managerParam.mdnsServiceTypes.size() == 1) {
                    NSDServiceManager.getInstance().setServiceType(managerParam.mdnsServiceTypes.get(0)).startNsdService();
                } else {
                    NSDMultiServiceTypeManager.getInstance().setServiceTypes(managerParam.mdnsServiceTypes).startNsdService();
                }

            } else {
                NSDServiceManager.getInstance().setServiceType(ZentaliaConstants.regType).startNsdService();
            }
            return;
        }
        // Below API 31 the Bonjour manager browses the default type and routes its log lines to
        // log().
        bonjourManager = new LPBonjourManager(mContext);
        bonjourManager.setLogCallback(this);
        bonjourManager.start(ZentaliaConstants.regType);
    }

    public void addObserver(LPDeviceManagerObserver observer) {
        this.observer = observer;
    }

    public void removeObserver() {
        this.observer = null;
    }

    /**
     * Stores the device under its normalised UUID, replacing any entry with the same key, then
     * asks the device to adopt the phone's time zone if it differs.
     */
    public void addLPDevice(LPDevice device) {
        try {
            lock.writeLock().lock();
            if (null == devicelist) {
                devicelist = new LinkedHashMap<>();
            }
            ZentaliaLog.i("ZENTALIA_SDK", "device added:" + device.getDeviceStatus().getSSID());
            // The key is normalised here, so deleteLPDevice() must be given the same normalised
            // form to find the entry.
            String upnpUUID = LPDeviceManagerUtil.uuid2UpnpUUID(device.getUpnpUUID());
            devicelist.put(upnpUUID, device);
            setTimeZone(device);

        } finally {
            lock.writeLock().unlock();
        }
    }


    /**
     * Removes each master device from the browse listener, stops all pollers, empties the DLNA
     * server and renderer lists and then the map. Exceptions are printed and swallowed, and the
     * lock is released in finally.
     */
    public void clear() {
        try {
            lock.writeLock().lock();
            // A ReentrantReadWriteLock lets the write-lock holder also take the read lock, so the
            // read inside getMasterDevices() does not block here.
            List<LPDevice> list = getMasterDevices();
            LPBrowseRegistryListener lpBrowseListener = LPSearchControlPoint.getInstance().getLPBrowseListener();
            for (LPDevice device : list) {
                if (null != lpBrowseListener) {
                    lpBrowseListener.deviceRemove(device.getUpnpUUID());
                }
            }
            PollerRegistry.getInstance().stopAll();
            LPDlnaMediaServerData.me().clearMediaServers();
            LPDlnaPlayerData.me().clearMediaRenderers();
            if (null != devicelist) {
                devicelist.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Matches the normalised UUID key exactly; returns null when it is absent, otherwise the
     * removed device.
     */
    public LPDevice deleteLPDevice(String upnpUUID) {
        try {
            lock.writeLock().lock();
            if ((null == devicelist) || (!devicelist.containsKey(upnpUUID))) {
                return null;
            }
            return devicelist.remove(upnpUUID);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Strips "uuid:" and dashes so that differently formatted IDs can be compared, e.g.
     * "uuid:AB-12" becomes "AB12"; null or empty input gives "".
     */
    private String filterUUID(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return "";
        }
        if (uuid.contains("uuid:")) {
            uuid = uuid.replaceAll("uuid:", "");
        }

        if (uuid.contains("-")) {
            uuid = uuid.replaceAll("-", "");
        }
        return uuid;
    }

    /**
     * Loose match: after filtering and lowercasing, it is true if either ID contains the other, so
     * "uuid:ABCD-1234" matches "abcd1234ef"; an empty input never matches.
     */
    private boolean isSameDevice(String uuid1, String uuid2) {
        if (TextUtils.isEmpty(uuid1) || TextUtils.isEmpty(uuid2)) {
            return false;
        }
        String uuid1Filtered = filterUUID(uuid1);
        String uuid2Filtered = filterUUID(uuid2);

        return uuid1Filtered.toLowerCase().contains(uuid2Filtered.toLowerCase())
                || uuid2Filtered.toLowerCase().contains(uuid1Filtered.toLowerCase());
    }

    /**
     * Linear scan with isSameDevice() that returns the first match in insertion order, or null.
     */
    public LPDevice deviceForID(String id) {
        try {
            lock.readLock().lock();
            LPDevice device = null;
            for (LPDevice d : devicelist.values()) {
                if (isSameDevice(id, d.getUpnpUUID())) {
                    // Returns the matching device directly, whatever form its map key was stored in.
                    device = d;
                    break;
                }
            }
            return device;
        } finally {
            lock.readLock().unlock();
        }

    }


    /**
     * Exact string match against each device's reported IP; returns the first match in insertion
     * order, or null.
     */
    public LPDevice deviceForIP(String ip) {
        try {
            lock.readLock().lock();
            LPDevice device = null;
            if (null != devicelist) {
                for (LPDevice d : devicelist.values()) {
                    if (d.getDeviceStatus().getIP().equals(ip)) {
                        device = d;
                        break;
                    }
                }
            }
            return device;
        } finally {
            lock.readLock().unlock();
        }

    }


    /**
     * find the device whose MAC address matches, ignoring case and '-' or ':' separators
     *
     * @param macAdr MAC address of the device
     * @return device(LPDevice)
     */
    public LPDevice deviceForMac(String macAdr) {
        if (TextUtils.isEmpty(macAdr)) {
            return null;
        }
        try {
            lock.readLock().lock();
            LPDevice device = null;
            if (null != devicelist) {
                for (LPDevice d : devicelist.values()) {
                    // Both MACs have '-' turned into ':' and are upper-cased, so
                    // "aa-bb-cc-dd-ee-ff" equals "AA:BB:CC:DD:EE:FF"; devices without a status or
                    // MAC are skipped.
                    if (null != d.getDeviceStatus() && !TextUtils.isEmpty(d.getDeviceStatus().getMAC())
                            && d.getDeviceStatus().getMAC().replace("-", ":").toUpperCase().equals(macAdr.replace("-", ":").toUpperCase())) {
                        device = d;
                        break;
                    }
                }
            }
            return device;
        } finally {
            lock.readLock().unlock();
        }
    }


    /**
     * Returns a new list filled under the read lock, so callers can iterate it without holding the
     * lock.
     */
    public List<LPDevice> getDevices() {
        try {
            lock.readLock().lock();
            List<LPDevice> list = new ArrayList<>();
            if (null != devicelist) {
                for (LPDevice d : devicelist.values()) {
                    list.add(d);
                }
            }
            return list;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns null for a null device, a group value of 0 or an empty master UUID. Otherwise it
     * returns the device whose own UUID equals that master UUID exactly, without the loose
     * matching of isSameDevice().
     */
    public LPDevice getMasterDeviceWithSlaveDevice(LPDevice device) {
        if (null == device) {
            return null;
        }
        if (device.getDeviceStatus().getGroup() == 0) {
            return null;
        }
        try {
            lock.readLock().lock();
            String masterUuid = device.getDeviceStatus().getMaster_uuid();
            if (TextUtils.isEmpty(masterUuid)) {
                return null;
            }
            for (LPDevice d : devicelist.values()) {
                if (masterUuid.equals(d.getDeviceStatus().getUUID())) {
                    return d;
                }
            }
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * A master is a device whose pending-slave state equals LP_PENDING_MASTER; the result is a new
     * list in insertion order.
     */
    public List<LPDevice> getMasterDevices() {
        try {
            lock.readLock().lock();
            List<LPDevice> list = new ArrayList<>();
            if (null != devicelist) {
                for (LPDevice d : devicelist.values()) {
                    if (d.getDeviceStatus().getPendSlave().equals(LPPendingSlave.LP_PENDING_MASTER)) {
                        list.add(d);
                    }
                }
            }
            return list;
        } finally {
            lock.readLock().unlock();
        }
    }


    /**
     * Collects the devices whose master UUID loosely matches the given one via isSameDevice(), so
     * an empty masterUuid yields an empty list.
     */
    public List<LPDevice> getSlaveDevices(String masterUuid) {
        try {
            lock.readLock().lock();
            List<LPDevice> list = new ArrayList<>();
            for (LPDevice d : devicelist.values()) {
                if (isSameDevice(masterUuid, d.getDeviceStatus().getMaster_uuid())) {
                    list.add(d);
                }
            }
            return list;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Copies the config's enabled flag into the global AppConfig.enableDirectLink.
     */
    public void setLPConfiguration(WiimuConfig config) {
        AppConfig.enableDirectLink = config.getEnabled();
    }

    /**
     * On API 31 and above this returns after stopping NSD, so the Bonjour manager is stopped only
     * on older versions, matching init(). Before init() (no privacy consent yet) the default
     * service type is stopped.
     */
    public void stop() {

        // The UPnP control point is destroyed first, on every API level.
        if (LPSearchControlPoint.getInstance() != null) {
            LPSearchControlPoint.getInstance().destroy();
        }
        if (Build.VERSION.SDK_INT >= 31) {
            if (managerParam != null && managerParam.mdnsServiceTypes != null && managerParam.mdnsServiceTypes.size() != 0) {
                if (managerParam.mdnsServiceTypes.size() == 1) {
                    NSDServiceManager.getInstance().setServiceType(managerParam.mdnsServiceTypes.get(0)).stopNsdService();
                } else {
                    NSDMultiServiceTypeManager.getInstance().setServiceTypes(managerParam.mdnsServiceTypes).stopNsdService();
                }

            } else {
                NSDServiceManager.getInstance().setServiceType(ZentaliaConstants.regType).stopNsdService();
            }
            return;
        }
        if (null != bonjourManager) {
            bonjourManager.stop();
        }
    }


    public Context getContext() {
        return mContext;
    }


    public String getVersion() {
        return version;
    }


    /**
     * Picks the NSD manager the same way init() does and tells it the app went to the background;
     * called from the lifecycle observer on ON_STOP.
     */
    private void runningBackground() {
        if (managerParam.mdnsServiceTypes != null && managerParam.mdnsServiceTypes.size() != 0) {
            if (managerParam.mdnsServiceTypes.size() == 1) {
                NSDServiceManager.getInstance().setServiceType(managerParam.mdnsServiceTypes.get(0)).runningBackGround();
            } else {
                NSDMultiServiceTypeManager.getInstance().setServiceTypes(managerParam.mdnsServiceTypes).runningBackGround();
            }

        } else {
            NSDServiceManager.getInstance().setServiceType(ZentaliaConstants.regType).runningBackGround();
        }
    }

    /**
     * Foreground counterpart of runningBackground(), called from the lifecycle observer on
     * ON_START.
     */
    private void runningForeground() {
        if (managerParam.mdnsServiceTypes != null && managerParam.mdnsServiceTypes.size() != 0) {
            if (managerParam.mdnsServiceTypes.size() == 1) {
                NSDServiceManager.getInstance().setServiceType(managerParam.mdnsServiceTypes.get(0)).runningForeGround();
            } else {
                NSDMultiServiceTypeManager.getInstance().setServiceTypes(managerParam.mdnsServiceTypes).runningForeGround();
            }

        } else {
            NSDServiceManager.getInstance().setServiceType(ZentaliaConstants.regType).runningForeGround();
        }
    }


    /**
     * Devices already reporting the phone's offset are skipped. Those with a tz_info_ver of at
     * least "1.0" get setTimezoneEx; the rest get a plain GET built from the device IP, its
     * security setting and the numeric zone. Both outcomes are only logged.
     */
    private void setTimeZone(LPDevice device) {
        String tz_info_ver = device.getDeviceStatus().getTz_info_ver();
        int tz = device.getDeviceStatus().getTz();
        if (tz == UTCTimeUtils.getTimeZoneOffset()) {
            return;
        }
        if (!TextUtils.isEmpty(tz_info_ver) && (new Version(tz_info_ver).isAtLeast("1.0"))) {
            LPRequestAction.getInstance().setTimezoneEx(device, new LPNetworkListener() {
                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                    ZentaliaLog.i("ZENTALIA_SDK", "set setTimezoneEx failed " + (null != e ? e.getLocalizedMessage() : ""));
                }

                @Override
                public void onSuccess(LPNetworkResponseItem itemResponseMixer) {
                    super.onSuccess(itemResponseMixer);
                    ZentaliaLog.i("ZENTALIA_SDK", "set setTimezoneEx success " + (null != itemResponseMixer ? itemResponseMixer.body : ""));
                }

            });
        } else {
            float timezone = UTCTimeUtils.getTimeZoneNum(true);
            String url = LPRequestUrl.getTimeZoneURL(new RequestItem.Builder().ip(device.getDeviceStatus().getIP()).security(device.getDeviceStatus().getSecurity()).build(), timezone);
            url += ":0";
            LPNetwork.getInstance().get(url, null, new LPNetworkListener() {
                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                    ZentaliaLog.i("ZENTALIA_SDK", "set timezone failed " + (null != e ? e.getLocalizedMessage() : ""));
                }

                @Override
                public void onSuccess(LPNetworkResponseItem item) {
                    super.onSuccess(item);
                    ZentaliaLog.i("ZENTALIA_SDK", "set timezone success " + (null != item ? item.body : ""));
                }
            });
        }
    }


    /**
     * 注册一次进程生命周期监听，跟随应用前后台切换
     */
    private void initProcessLifecycleObserver() {
        if (bInitLifecycleObserver) {
            return;
        }
        bInitLifecycleObserver = true;
        // Process-wide ON_START and ON_STOP fire when the app as a whole enters the foreground or
        // background, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void onAppForeground() {
                ZentaliaLog.i("ZENTALIA_SDK", "App onForeground");
                runningForeground();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void onAppBackground() {
                ZentaliaLog.i("ZENTALIA_SDK", "App onBackground");
                runningBackground();
            }
        });
    }


    /**
     * True only when a process named after the package has IMPORTANCE_FOREGROUND; a null process
     * list gives false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager;
        String packageName = mContext.getApplicationContext().getPackageName();
        activityManager = (ActivityManager) mContext.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            appProcess.processName.equals(packageName);
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the NSD manager, chosen as in init(), that Wi-Fi became available; managerParam must
     * already be set.
     */
    public void runWiFiConnect() {
        if (managerParam.mdnsServiceTypes != null && managerParam.mdnsServiceTypes.size() != 0) {
            if (managerParam.mdnsServiceTypes.size() == 1) {
                NSDServiceManager.getInstance().setServiceType(managerParam.mdnsServiceTypes.get(0)).onWiFiAvailable();
            } else {
                NSDMultiServiceTypeManager.getInstance().setServiceTypes(managerParam.mdnsServiceTypes).onWiFiAvailable();
            }

        } else {
            NSDServiceManager.getInstance().setServiceType(ZentaliaConstants.regType).onWiFiAvailable();
        }
    }

    /**
     * Wi-Fi-lost counterpart of runWiFiConnect(), with the same manager selection and the same
     * need for managerParam.
     */
    public void runWiFiDisconnect() {
        if (managerParam.mdnsServiceTypes != null && managerParam.mdnsServiceTypes.size() != 0) {
            if (managerParam.mdnsServiceTypes.size() == 1) {
                NSDServiceManager.getInstance().setServiceType(managerParam.mdnsServiceTypes.get(0)).onWiFiLost();
            } else {
                NSDMultiServiceTypeManager.getInstance().setServiceTypes(managerParam.mdnsServiceTypes).onWiFiLost();
            }

        } else {
            NSDServiceManager.getInstance().setServiceType(ZentaliaConstants.regType).onWiFiLost();
        }
    }


    /**
     * Forwards Bonjour log lines to LPLogUtil at info level.
     */
    @Override
    public void log(String tag, String message) {
        LPLogUtil.i(tag, message);
    }

}
