/*
 * Discovers devices of one DNS-SD service type and reports their arrival and loss to registered
 * callbacks. Each browse find goes through a cache lookup or a resolve (host, port, TXT
 * uuid/security/version), then queryRecord (IPv4 address). After that the service enters
 * ServiceManager and is announced; with connection setup on, it is announced only once a
 * UartPresenter connects. Background and Wi-Fi-loss events stop the browse. On return, known
 * services are rechecked by a 5-second CompareTimer or by test connections, and those not seen
 * again are reported removed. Static ZentaliaConfig flags choose among these paths.
 */
package com.zentalia.bonjour.presenter;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDEmbedded;
import com.github.druk.dnssd.DNSSDException;
import com.github.druk.dnssd.DNSSDRegistration;
import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;
import com.github.druk.dnssd.RegisterListener;
import com.github.druk.dnssd.ResolveListener;
import com.zentalia.bonjour.config.ZentaliaConfig;
import com.zentalia.bonjour.db.ZentaliaDatebase;
import com.zentalia.bonjour.manage.CompareTimer;
import com.zentalia.bonjour.manage.ServiceManager;
import com.zentalia.bonjour.manage.UartManager;
import com.zentalia.bonjour.model.ZentaLiaService;
import com.zentalia.bonjour.model.ZentaliaConstants;
import com.zentalia.bonjour.utils.BonjourLog;
import com.zentalia.bonjour.utils.PhoneUtils;
import com.zentalia.bonjour.wifi.IWifiCallback;
import com.zentalia.bonjour.wifi.WifiReceiver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

//1.系统所有模块中，需要使用LinkplayService，可实现LPServiceAdd和LPServiceRemove接口
//2.通过setServiceAddCallback、setServiceRemoveCallback、setServiceCallback接口进行回调注册
//3.在需要终止搜索的地方，调用LPServiceManager的stop()方法即可停止搜索

public class LPServiceManager implements IWifiCallback {
    /**
     * Tags passed as the from argument through startBonjour, resolve, queryRecord and the confirm
     * methods. They appear in logs and are compared with equals, so only START_FOREGROUND and
     * START_WIFI_CONNECTED make a rediscovered service get checked against compareTimer.
     */
    private static final String START_NORMAL = "start ";
    private static final String START_FOREGROUND = " foreground ";
    private static final String START_WIFI_CONNECTED = " wificonnected ";

    /**
     * 5分钟周期
     */
    private static final int TIME_STAMP = 5 * 60 * 1000;
    private static final String TAG = "LPServiceManager";
    /**
     * Maps a DNS-SD service name to the uuid read from its TXT record or cache entry. It is filled
     * on resolve or cache hit and read when serviceLost fires, because the loss callback carries
     * only the name. A service lost before it was ever resolved looks up null.
     */
    private Map<String, String> uuidMap = new HashMap<>();

    /**
     * Chosen once in the constructor; every browse, resolve, query, register and reconfirm call
     * goes through it.
     */
    private DNSSD dnssd;
    private LPServiceAddCallback iServiceAdd;
    private LPServiceRemoveCallback iServiceRemove;
    /**
     * Receives LPServiceAdd and LPServiceRemove, and also LPServiceReady after a foreground or
     * Wi-Fi return; the two single-purpose callbacks never get LPServiceReady.
     */
    private LPServiceCallback iZentaLiaService;
    private String version = "1.0.1";
    private DNSSDService registerService;
    /**
     * Non-null while a browse is running; the start, foreground and Wi-Fi-connected paths refuse
     * to start a second browse while it is set.
     */
    private DNSSDService browseService;
    /**
     * Set before browsing begins and cleared before the browse is stopped. The browse listeners,
     * resolve and queryRecord check it, so callbacks that arrive after a stop are dropped.
     */
    private boolean bBrowing = false;
    /**
     * True between start and stop; runningForeGround acts only while it is set, and backgrounding
     * leaves it set so the browse can resume.
     */
    private boolean bStarted = false;
    /**
     * Matched with contains against every reported regType, so found and lost events of other
     * types are skipped.
     */
    private String registerType = ZentaliaConstants.regType;
    /**
     * Created by serviceConfirmByCompare with a snapshot of known services. Rediscovered services
     * are removed from it, and whatever remains after 5 seconds is reported lost.
     */
    private CompareTimer compareTimer;
    private ZentaliaDatebase datebase;
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * manager; the delayed serviceLost work runs there.
     */
    private Handler handler = new Handler();

    private Application applicationContext;

    private static final int APP_BACKGROUND = 0;
    private static final int APP_FOREGROUND = 1;

    /**
     * Starts as foreground; while it is background, Wi-Fi connect and disconnect events are
     * ignored.
     */
    private int APP_STATE = APP_FOREGROUND;

    private static final int WIFI_DISCONNECTED = 0;
    private static final int WIFI_CONNECTED = 1;

    /**
     * Starts as connected, so a connected event arriving before any disconnect is dropped as a
     * duplicate.
     */
    private int WIFI_CONNECT_STATE = WIFI_CONNECTED;
    /**
     * Created once by registerReceiver and reused on later starts.
     */
    BroadcastReceiver receiver;

    public String getVersion() {
        return version;
    }

    public void setServiceAddCallback(LPServiceAddCallback callback) {
        this.iServiceAdd = callback;
    }

    public void setServiceRemoveCallback(LPServiceRemoveCallback callback) {
        this.iServiceRemove = callback;
    }

    public void setServiceCallback(LPServiceCallback callback) {
        this.iZentaLiaService = callback;
    }

    public void setLogCallback(BonjourLog.BonjourLogCallback callback) {
        BonjourLog.setLogCallback(callback);
    }

    public LPServiceManager(Context context) {
        this(context, null);
    }

    /**
     * Requires the Application object itself; any other Context, or null, throws. The instance is
     * stored and later used to register the Wi-Fi receiver and to open the database.
     */
    public LPServiceManager(Context context, LPServiceCallback callback) {
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException("Context must be your ApplicationContext");
        }
        this.applicationContext = (Application) context;
        this.iZentaLiaService = callback;

        // One specific device brand and model gets the embedded DNS-SD implementation; every other
        // device uses the bindable variant.
        if (Build.BRAND.equals("samsung") && Build.MODEL.equals("SM-C7100")) {
            this.dnssd = new DNSSDEmbedded(context, 0);
        } else {
            this.dnssd = new DNSSDBindable(context);
        }

        // The database is created here if caching was enabled before construction. Turning
        // bResolveFromCache on later through setLPServiceConfig creates it on first use.
        if (ZentaliaConfig.bResolveFromCache) {
            this.datebase = new ZentaliaDatebase(context);
        }
    }

    /**
     * Returns without effect when a browse is already running, so a second call neither changes
     * registerType nor registers the receiver twice. Otherwise it stores the type, marks the
     * manager started, begins browsing and, if Wi-Fi tracking is on, starts listening for Wi-Fi
     * changes.
     */
    public void start(String registerType) {
        if (dnssd == null || browseService != null || bBrowing) {
            return;
        }
        this.registerType = registerType;
        bStarted = true;
        BonjourLog.i(TAG, logThreadId() + "start...");

        startBonjour(START_NORMAL);
        registerReceiver();
    }

    /**
     * Acts only after start. Stops the browse if one is running, then empties ServiceManager, the
     * uuid map and, with connection setup, UartManager; this method itself sends no removal
     * callbacks. Finally it unregisters the Wi-Fi receiver.
     */
    public void stop() {
        if (dnssd == null || !bStarted) {
            return;
        }
        bStarted = false;
        BonjourLog.i(TAG, logThreadId() + "stop...");

        if (browseService != null) {
            stopBonjour();
        }

        ServiceManager.clear();
        uuidMap.clear();
        if (ZentaliaConfig.bServiceAddByConnectSetup) {
            UartManager.clear();
        }
        unRegister();
    }


    /**
     * Clears bBrowing before stopping so in-flight callbacks are ignored; an exception from stop
     * is only logged.
     */
    private synchronized void stopBonjour() {
        bBrowing = false;
        try {
            browseService.stop();
            browseService = null;
        } catch (Exception e) {
            e.printStackTrace();

            BonjourLog.i(TAG, logThreadId() + "stop Exception:" + e.getLocalizedMessage());
        }
    }

    /**
     * Starts an asynchronous browse of registerType and keeps the handle. The from tag is carried
     * through to resolve and queryRecord so later steps know whether this browse follows a
     * foreground or Wi-Fi return. If browse throws, bBrowing goes back to false so a later start
     * attempt is not blocked.
     */
    private synchronized void startBonjour(final String from) {
        bBrowing = true;
        try {
            browseService = dnssd.browse(registerType, new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService browser, int flags, int ifIndex, final String serviceName, String regType, String domain) {
                    if (!bBrowing) {
                        return;
                    }
                    if (!regType.contains(registerType)) {
                        return;
                    }

                    final ZentaLiaService service = new ZentaLiaService.Builder(flags, ifIndex, serviceName, regType, domain).build();
                    BonjourLog.i(TAG, logThreadId() + from + hashCode() + " serviceFound: " + serviceName);


                    // With caching on, a stored record can skip the network resolve and the
                    // address query entirely.
                    if (ZentaliaConfig.bResolveFromCache) {
                        queryFromCache(from, service);
                    } else {
                        resolve(from, service);
                    }
                }

                @Override
                public void serviceLost(DNSSDService browser, final int flags, final int ifIndex, final String serviceName, final String regType, final String domain) {
                    if (!bBrowing) {
                        return;
                    }
                    if (!regType.contains(registerType)) {
                        return;
                    }
                    // The work is delayed 500 ms and runs on the handler's thread. The state
                    // checks happen when it runs, so a Wi-Fi disconnect seen within that delay
                    // suppresses the removal.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String uuid = uuidMap.get(serviceName);
                            final ZentaLiaService service = new ZentaLiaService.Builder(flags, ifIndex, serviceName, regType, domain).uuid(uuid).build();

                            // Losses observed while Wi-Fi is down are not passed on; the services
                            // stay in ServiceManager and are checked again when Wi-Fi reconnects.
                            if (ZentaliaConfig.bWifiChangeProcess && WIFI_CONNECT_STATE == WIFI_DISCONNECTED) {
                                BonjourLog.i(TAG, logThreadId() + "wifi disconnected, return... (" + "serviceLost: " + serviceName + "   uuid:" + service.getUuid() + ")");
                                return;
                            }
                            BonjourLog.i(TAG, logThreadId() + "serviceLost: " + serviceName + "   uuid:" + service.getUuid());

                            if (ZentaliaConfig.bServiceAddByConnectSetup) {
                                UartManager.remove(serviceName);
                            }
                            ServiceManager.remove(uuid);//服务退出时，需要移除
                            if (iZentaLiaService != null) {
                                iZentaLiaService.LPServiceRemove(service);
                            }
                            if (iServiceRemove != null) {
                                iServiceRemove.LPServiceRemove(service);
                            }
                        }
                    }, 500);
                }

                @Override
                public void operationFailed(DNSSDService service, int errorVal) {
                    BonjourLog.i(TAG, logThreadId() + "operationFailed errorCode:" + errorVal + "  " + service.toString());
                }
            });
        } catch (DNSSDException e) {
            e.printStackTrace();

            BonjourLog.i(TAG, logThreadId() + "browse DNSSDException: " + e.getLocalizedMessage());
            bBrowing = false;
        }
    }

    /**
     * Looks up the found service in the database; any hit is accepted, since isValueable returns
     * true for every time. A hit records the cached uuid and reports the service the same way
     * queryRecord does, while a miss falls back to a full resolve.
     */
    private void queryFromCache(final String from,final ZentaLiaService service) {
        ZentaLiaService cacheService = getDatebase().get(service);
        if (cacheService != null && isValueable(cacheService.getTime())) {
            BonjourLog.i(TAG, logThreadId() + "service from database: " + cacheService.toString());
            uuidMap.put(cacheService.getServiceName(), cacheService.getUuid());

            if (ZentaliaConfig.bServiceAddByConnectSetup) {
                // In connection setup mode the announcement waits until startConnection connects.
                startConnection(from,cacheService);
            } else {
                if (START_FOREGROUND.equals(from) || START_WIFI_CONNECTED.equals(from)) {
                    if (compareTimer != null) {//前台或wifi打开回来后，比较出往服务
                        // When the app comes back to the foreground or Wi-Fi reconnects, each
                        // service that is found again is taken out of the CompareTimer set. It
                        // gets LPServiceReady and is not reported as lost when the 5-second check
                        // fires. LPServiceReady goes only to iZentaLiaService, not to the
                        // add/remove callbacks.
                        ZentaLiaService tempService = compareTimer.remove(service);
                        if (tempService != null) {
                            if (iZentaLiaService != null) {
                                iZentaLiaService.LPServiceReady(service);
                            }
                        }
                    }
                }
                ServiceManager.add(cacheService.getUuid(), cacheService);
                if (iZentaLiaService != null) {
                    iZentaLiaService.LPServiceAdd(cacheService);
                }
                if (iServiceAdd != null) {
                    iServiceAdd.LPServiceAdd(cacheService);
                }
            }
        } else {
            resolve(from, service);
        }
    }

    /**
     * Asks DNS-SD for the host name, port and TXT record of one found service; the result feeds
     * queryRecord. Nothing happens if browsing was stopped in the meantime.
     */
    private synchronized void resolve(final String from, final ZentaLiaService service) {
        if (dnssd == null || !bBrowing) {
            return;
        }

        try {
            dnssd.resolve(service.getFlags(), service.getIfIndex(), service.getServiceName(), service.getRegType(), service.getDomain(), new ResolveListener() {
                // One flag per resolve call: whichever of success or failure arrives first is
                // handled, and any later callback for the same resolve is ignored, so one find
                // yields at most one queryRecord.
                private AtomicBoolean resolveResult = new AtomicBoolean(false);

                @Override
                public void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostName, int port, Map<String, String> txtRecord) {
                    if (resolveResult.compareAndSet(false, true)) {
                        final String defaultVersion = "";
                        String uuid = "";
                        // Missing TXT keys become empty strings; for example, a record with a uuid
                        // but no security gives security "" and version "".
                        if (txtRecord != null && txtRecord.containsKey("uuid")) {
                            uuid = txtRecord.get("uuid");
                        }
                        // Stored here, before the address query, so a loss that arrives later can
                        // still find the uuid even if the query never answers.
                        uuidMap.put(service.getServiceName(), uuid);

                        String security = "";
                        if (txtRecord != null && txtRecord.containsKey("security")) {
                            security = txtRecord.get("security");
                        }
                        String version = defaultVersion;
                        if (txtRecord != null && txtRecord.containsKey("version")) {
                            version = txtRecord.get("version");
                        }
                        ZentaLiaService mService = new ZentaLiaService.Builder(service).fullName(fullName).hostName(hostName).port(port).txtRecord(txtRecord).uuid(uuid).security(security).version(version).build();
                        BonjourLog.i(TAG, logThreadId() + from + hashCode() + ", serviceResolved: " + mService.getServiceName() + ", port-> " + mService.getPort() + ", uuid-> " + mService.getUuid() + ", security-> " + mService.getSecurity() + ", version-> " + mService.getVersion());
                        queryRecord(from, mService);
                    }
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    if (resolveResult.compareAndSet(false, true)) {
                        BonjourLog.i(TAG, logThreadId() + "resolve operationFailed errorCode:" + errorCode + "  " + service.toString());
                    }
                }
            });
        } catch (DNSSDException e) {
            e.printStackTrace();

            BonjourLog.i(TAG, logThreadId() + "resolve Exception:" + e.getLocalizedMessage());
        }
    }

    /**
     * Looks up the IPv4 address of the resolved host name. The answer completes the record, which
     * is cached if enabled and then announced.
     */
    private synchronized void queryRecord(final String from, final ZentaLiaService service) {
        if (dnssd == null || !bBrowing) {
            return;
        }

        int flags = service.getFlags();//0
        int rrtype = service.getRrtype();//1
        int rrclass = service.getRrclass();//1

        try {
            // regular query (0) for an A record (1) of class IN (1)
            dnssd.queryRecord(0, service.getIfIndex(), service.getHostName(), 1, 1, new QueryListener() {
                // As in resolve, only the first answer or failure counts, so a host with several
                // address answers produces one announcement.
                private AtomicBoolean queryResult = new AtomicBoolean(false);

                @Override
                public void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata, int ttl) {
                    if (queryResult.compareAndSet(false, true)) {
                        String ip = "";
                        try {
                            ip = InetAddress.getByAddress(rdata).getHostAddress();
                        } catch (UnknownHostException e) {
                            e.printStackTrace();

                            BonjourLog.i(TAG, logThreadId() + from + hashCode() + " getByAddress Exception: " + e.getLocalizedMessage());
                        }
                        // The current time is stamped into the record so a cached copy carries
                        // when it was answered.
                        ZentaLiaService mService = new ZentaLiaService.Builder(service).fullName(fullName).rrtype(rrtype).rrclass(rrclass).rdata(rdata).ttl(ttl).ip(ip).time(new Date()).build();
                        BonjourLog.i(TAG, logThreadId() + from + hashCode() + " queryAnswered: " + mService.toString());
                        if (ZentaliaConfig.bResolveFromCache) {
                            // Saved before it is announced, so the next find of this service can
                            // be served from the cache.
                            getDatebase().save(mService);
                        }

                        if (ZentaliaConfig.bServiceAddByConnectSetup) {
                            startConnection(from,mService);
                        } else {
                            if (START_FOREGROUND.equals(from) || START_WIFI_CONNECTED.equals(from)) {
                                if (compareTimer != null) {//前台或wifi打开回来后，比较出往服务
                                    ZentaLiaService tempService = compareTimer.remove(mService);
                                    if (tempService != null) {
                                        if (iZentaLiaService != null) {
                                            iZentaLiaService.LPServiceReady(mService);
                                        }
                                    }
                                }
                            }
                            ServiceManager.add(mService.getUuid(), mService);

                            if (iZentaLiaService != null) {
                                iZentaLiaService.LPServiceAdd(mService);
                            }
                            if (iServiceAdd != null) {
                                iServiceAdd.LPServiceAdd(mService);
                            }
                        }
                    }
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    if (queryResult.compareAndSet(false, true)) {
                        BonjourLog.i(TAG, logThreadId() + "queryRecord operationFailed errorCode: " + errorCode + "  " + service.toString());
                    }
                }
            });
        } catch (DNSSDException e) {
            e.printStackTrace();

            BonjourLog.i(TAG, logThreadId() + "queryRecord Exception: " + e.getLocalizedMessage());
        }
    }

    private void startConnection(final String from, final ZentaLiaService service) {
        String ip = service.getIp();
        int port = service.getPort();
        final String url = ip + ":" + port;

        UartPresenter uartPresenter = new UartPresenter(ip, port, new IUartPresenter() {
            @Override
            public void onException(Exception e, int error) {
                BonjourLog.i(TAG, logThreadId() + service.getUuid() + " | " + url + " | uuid:" + service.getUuid()
                        + " | error:" + error + " | " + e.getLocalizedMessage());
            }

            @Override
            public void connectionSuccessful(UartPresenter uartPresenter) {
                BonjourLog.i(TAG, logThreadId() + url + " connectionSuccessful");

                if (ZentaliaConfig.bServiceAddByConnectSetup) {
                    // The open presenter is kept under the service name so serviceLost, stop and
                    // the background and Wi-Fi-loss paths can remove it.
                    UartManager.add(service.getServiceName(), uartPresenter);
                }
                ServiceManager.add(service.getUuid(), service);
                if (iZentaLiaService != null) {
                    iZentaLiaService.LPServiceAdd(service);
                }
                if (iServiceAdd != null) {
                    iServiceAdd.LPServiceAdd(service);
                }
            }

            @Override
            public void receivedMessage(String message) {
                String dateTime = new SimpleDateFormat("HH:mm:ss").format(System.currentTimeMillis());
            }

            @Override
            public void heartbeatTimeout() {
                BonjourLog.i(TAG, logThreadId() +url + " heartbeatTimeout");

                reconfirmRecord(service);
            }
        });
        uartPresenter.connectDevice();
    }

    /**
     * Passes the stored flags, interface, full name, type, class and raw address back to DNS-SD so
     * it re-checks that exact record.
     */
    private synchronized void reconfirmRecord(ZentaLiaService service) {
        if (dnssd != null) {
            dnssd.reconfirmRecord(service.getFlags(), service.getIfIndex(), service.getFullName(), service.getRrtype(), service.getRrclass(), service.getRdata());
        }
    }


    /**
     * Reconfirms every service currently in ServiceManager; does nothing when none are known.
     */
    public void reconfirmRecord() {
        List<ZentaLiaService> all = ServiceManager.getAll();
        if (all == null || all.size() <= 0) {
            return;
        }
        for (int i = 0; i < all.size(); i++) {
            ZentaLiaService service = all.get(i);
            BonjourLog.i(TAG, logThreadId() + "reconfirmRecord: " + service.getServiceName());
            reconfirmRecord(service);
        }
    }

    private String logThreadId() {
        return "(Thread ID:" + Thread.currentThread().getId() + ") ";
    }

    /**
     * app runningForeGround callback
     */
    public void runningForeGround() {
        // The state is updated even when the guard returns, so Wi-Fi events are handled again once
        // the app is in the foreground.
        APP_STATE = APP_FOREGROUND;

        // Acts only after start and while no browse runs, that is, after a background or Wi-Fi
        // stop.
        if (dnssd == null || browseService != null || bBrowing || !bStarted) {
            return;
        }
        BonjourLog.i(TAG, logThreadId() + "runningForeGround...");
        if(ZentaliaConfig.bServiceAddByConnectSetup){
            // The check is set up before startBonjour so rediscovered services are matched against
            // the snapshot taken here.
            serviceConfirmByConnection(START_FOREGROUND);
        } else{
            serviceConfirmByCompare(START_FOREGROUND);
            reconfirmRecord();
        }
        startBonjour(START_FOREGROUND);
    }

    /**
     * app runningBackGround callback
     */
    public void runningBackGround() {
        // Stops the browse but keeps bStarted, ServiceManager and the Wi-Fi receiver, so
        // runningForeGround can restart and compare against the known services. Open UART
        // connections are dropped when connection setup is on.
        APP_STATE = APP_BACKGROUND;

        if (dnssd == null || browseService == null || !bBrowing) {
            return;
        }
        BonjourLog.i(TAG, logThreadId() + "runningBackGround...");
        stopBonjour();
        if (ZentaliaConfig.bServiceAddByConnectSetup) {
            UartManager.clear();
        }
    }

    /**
     * 前后台切换，事先比较
     *
     * 再搜索5秒时间内未发现的，说明已经退出
     * @param from
     */
    private void serviceConfirmByCompare(final String from) {
        // Any earlier check is cancelled first, so only one 5-second window runs at a time.
        if (compareTimer != null) {
            compareTimer.cancel();
            compareTimer = null;
        }
        /**
         * 在搜索5秒时间内未搜索的，说明已经离开
         */
        List<ZentaLiaService> services = ServiceManager.getAll();
        // With no known services no timer is created, so later finds produce no LPServiceReady.
        if (services == null || services.size() <= 0) {
            return;
        }
        // Snapshot of the services known before the browse restarts; queryFromCache and
        // queryRecord take found services out of it.
        compareTimer = new CompareTimer(services);
        // 执行定时更新程序
        compareTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // What remains after 5000 ms was not found again; each such service is removed
                // from ServiceManager and reported to both removal callbacks. For example, with
                // three known and two rediscovered, one is reported lost.
                List<ZentaLiaService> unServices = compareTimer.getUnConfirmedServices();
                if (unServices != null && unServices.size() > 0) {
                    for (ZentaLiaService service : unServices) {
                        BonjourLog.i(TAG, logThreadId() + service.getServiceName() + " lost before" + from + "...");
                        ServiceManager.remove(service.getUuid());
                        if (iZentaLiaService != null) {
                            iZentaLiaService.LPServiceRemove(service);
                        }
                        if (iServiceRemove != null) {
                            iServiceRemove.LPServiceRemove(service);
                        }
                    }
                } else {
                    BonjourLog.i(TAG, logThreadId() + "No service lost before" + from + "...");
                }
            }
        }, 5 * 1000);
    }

    /**
     * 前后台切换，连接式服务确认
     * @param from
     */
    private void serviceConfirmByConnection(final String from) {
        // Tests every known service with its own LinkTestPresenter to its ip and port. A
        // successful connection yields LPServiceReady only if a compareTimer from an earlier
        // compare run still holds the service; a failed one removes and reports the service at
        // once.
        List<ZentaLiaService> all = ServiceManager.getAll();
        if (all == null) {
            return;
        }
        for (int i = 0; i < all.size(); i++) {
            final ZentaLiaService service = all.get(i);
            String ip = service.getIp();
            int port = service.getPort();
            final String url = ip + ":" + port;

            LinkTestPresenter heartBeatPresenter = new LinkTestPresenter(service.getIp(), service.getPort(), new ILinkTest() {
                @Override
                public void connectionSuccessful(LinkTestPresenter uartPresenter) {
                    BonjourLog.i(TAG, logThreadId() + url + " " + from + " service ready");
                    if (START_FOREGROUND.equals(from) || START_WIFI_CONNECTED.equals(from)) {
                        if (compareTimer != null) {//前台回来后，比较出往服务
                            ZentaLiaService tempService = compareTimer.remove(service);
                            if (tempService != null) {
                                if (iZentaLiaService != null) {
                                    iZentaLiaService.LPServiceReady(service);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onException(Exception e, int error) {
                    String name = service.getServiceName();
                    BonjourLog.i(TAG, logThreadId() + " " + from + " serviceLost: " + name + " | " + url + " | uuid:" + service.getUuid()
                            + " | error:" + error + " | " + e.getLocalizedMessage());
                    if (ZentaliaConfig.bServiceAddByConnectSetup) {
                        UartManager.remove(name);
                    }
                    ServiceManager.remove(service.getUuid());
                    if (iZentaLiaService != null) {
                        iZentaLiaService.LPServiceRemove(service);
                    }
                    if (iServiceRemove != null) {
                        iServiceRemove.LPServiceRemove(service);
                    }
                }
            });
            heartBeatPresenter.connectDevice();
        }
    }

    /**
     * Runs only when Wi-Fi tracking is on. It listens for Wi-Fi on/off and connection changes and
     * hands them to a WifiReceiver created with this manager.
     */
    private void registerReceiver() {
        if (!ZentaliaConfig.bWifiChangeProcess) {
            return;
        }
        //2. register receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//监听wifi是开关变化的状态
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//监听wifi连接状态的变化
        if (receiver == null) {
            receiver = new WifiReceiver(this);
        }
        //3.动态注册

        applicationContext.registerReceiver(receiver, intentFilter);
    }

    /**
     * Unregisters only when Wi-Fi tracking is on and a receiver was created.
     */
    private void unRegister() {
        if (!ZentaliaConfig.bWifiChangeProcess) {
            return;
        }
        if (receiver != null) {
            applicationContext.unregisterReceiver(receiver);
        }
    }

    //app background Wi-Fi disconnected
    //app not background Wi-Fi disconnected  (first)
    @Override
    public void wifiDisconnected() {
        // Background events are skipped because runningBackGround has already stopped the browse;
        // the connection state flag keeps its last value.
        if (APP_STATE == APP_BACKGROUND) {
            BonjourLog.i(TAG, logThreadId() + "app background Wi-Fi disconnected, return...");
            return;
        }
        // Repeated disconnect events are collapsed so the browse is stopped once.
        if (WIFI_CONNECT_STATE == WIFI_DISCONNECTED) {
            BonjourLog.i(TAG, logThreadId() + "Wi-Fi already disconnected, return...");
            return;
        }
        WIFI_CONNECT_STATE = WIFI_DISCONNECTED;

        BonjourLog.i(TAG, logThreadId() + "Wi-Fi disconnected...");
        runningWifiDisconnected();//处理业务流程，停止搜索
    }

    //app background Wi-Fi connected
    //app not background Wi-Fi connected  (first)
    @Override
    public void wifiConnected(String ssid) {
        // While in the background the state is not updated; runningForeGround restarts browsing
        // when the app returns.
        if (APP_STATE == APP_BACKGROUND) {
            BonjourLog.i(TAG, logThreadId() + "app background Wi-Fi connected to " + ssid + ", return...");
            return;
        }
        // Only a change from disconnected restarts browsing.
        if (WIFI_CONNECT_STATE == WIFI_CONNECTED) {
            BonjourLog.i(TAG, logThreadId() + "Wi-Fi already connected to " + ssid + ", return...");
            return;
        }
        WIFI_CONNECT_STATE = WIFI_CONNECTED;
        BonjourLog.i(TAG, logThreadId() + "Wi-Fi connected to " + ssid);
        runningWifiConnected();
    }

    @Override
    public void wifiEnabled() {
        BonjourLog.i(TAG, logThreadId() + "wifiEnabled");
    }

    @Override
    public void wifiDisabled() {
        BonjourLog.i(TAG, logThreadId() + "wifiDisabled");
    }

    /**
     * Wi-Fi已经断开的处理过程
     */
    public void runningWifiDisconnected() {
        // Same as the background stop but triggered by Wi-Fi loss; known services stay in
        // ServiceManager for the check after reconnecting.
        if (dnssd == null || browseService == null || !bBrowing) {
            return;
        }
        BonjourLog.i(TAG, logThreadId() + "runningWifiDisconnected...");
        stopBonjour();
        if (ZentaliaConfig.bServiceAddByConnectSetup) {
            UartManager.clear();
        }
    }

    /**
     * Wi-Fi已经连接的处理过程
     */
    public void runningWifiConnected() {
        // Restarts browsing the same way runningForeGround does, tagging the work with
        // START_WIFI_CONNECTED so rediscovered services are matched against the new compareTimer.
        if (dnssd == null || browseService != null || bBrowing) {
            return;
        }

        BonjourLog.i(TAG, logThreadId() + "runningWifiConnected...");
        if(ZentaliaConfig.bServiceAddByConnectSetup){
            serviceConfirmByConnection(START_WIFI_CONNECTED);
        } else{
            serviceConfirmByCompare(START_WIFI_CONNECTED);
            reconfirmRecord();
        }
        startBonjour(START_WIFI_CONNECTED);
    }

    /**
     * Advertises this phone under its phone ID on registerType at port 12321, at most once until
     * unRegisterService clears the handle. Results are only logged.
     */
    private void registerService() {
        if (dnssd == null || registerService != null) {
            return;
        }
        BonjourLog.i(TAG, logThreadId() + "registerService...");
        try {
            registerService = dnssd.register(PhoneUtils.getPhoneID(), registerType, 12321, new RegisterListener() {
                @Override
                public void serviceRegistered(DNSSDRegistration registration, int flags, String serviceName, String regType, String domain) {
                    BonjourLog.i(TAG, logThreadId() + "serviceRegistered " + serviceName);
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    BonjourLog.i(TAG, logThreadId() + "serviceRegistered " + errorCode);
                }
            });
        } catch (DNSSDException e) {
            e.printStackTrace();

            BonjourLog.i(TAG, logThreadId() + "register DNSSDException:" + e.getLocalizedMessage());
        }
    }


    /**
     * Clears the handle after stopping so registerService can run again.
     */
    private void unRegisterService() {
        if (dnssd == null || registerService == null) {
            return;
        }
        BonjourLog.i(TAG, logThreadId() + "unRegisterService...");
        registerService.stop();
        registerService = null;
    }

    /**
     * Copies the three flags into static ZentaliaConfig fields shared by all instances; they take
     * effect at the next event that reads them, so caching, for example, starts with the next
     * found service. A null config leaves them as they are.
     */
    public void setLPServiceConfig(ZentaliaConfig config) {
        if (config == null) {
            return;
        }
        ZentaliaConfig.bServiceAddByConnectSetup = config.isServiceByConnection();
        ZentaliaConfig.bWifiChangeProcess = config.isWifiChangedListening();
        ZentaliaConfig.bResolveFromCache = config.isResolveFromCache();
    }

    /**
     * Returns true for any time, so every cache hit is treated as current.
     */
    private boolean isValueable(Date time) {
        return true;
    }

    /**
     * Lazily creates the database when caching was turned on after construction; synchronized so
     * concurrent callbacks create only one.
     */
    private synchronized ZentaliaDatebase getDatebase() {
        if (datebase == null) {
            datebase = new ZentaliaDatebase(applicationContext);
        }
        return datebase;
    }
}
