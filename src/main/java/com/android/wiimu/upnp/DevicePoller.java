/*
 * Keeps one device's playback state current by combining UPnP event subscriptions with periodic
 * GetInfoEx polling. startPolling first runs a one-time refresh and then schedules
 * pollTransportInfo every 5 seconds on a Timer until stop() is called. The refresh subscribes to
 * AVTransport, RenderingControl and PlayQueue and sends one fetchTransportInfo and one
 * pollMediaInfo. Every request and subscription first looks up the cling Device in DeviceRegistry,
 * using the device name as its UDN. Replies arrive in callbacks that parse string maps and write
 * the values into the shared DeviceInfo2's PlayerState and status objects. When a reply reports
 * fewer than two subscribers, the poller registered for the device in PollerRegistry resubscribes.
 */
package com.android.wiimu.upnp;

import android.text.TextUtils;

import app.log.AppLog;
import app.model.DeviceInfo2;
import app.model.PlayerState;

import com.android.wiimu.upnp.impl.UpnpFacade;
import com.android.wiimu.upnp.sucription.IWiimuSubscriptionEventCallback;
import com.android.wiimu.upnp.sucription.SubscriptionEventDispatcher;
import com.android.wiimu.upnp.sucription.SubscriptionEventDispatcher2;
import com.zentalia.core.utils.LPWiFiResultUtils;
import com.zentalia.log.ZentaliaLog;
import com.zentalia.request.LPRequestAction;
import com.zentalia.request.RequestItem;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.teleal.cling.model.ModelUtil;
import org.teleal.cling.model.gena.CancelReason;
import org.teleal.cling.model.gena.GENASubscription;
import org.teleal.cling.model.message.UpnpResponse;
import org.teleal.cling.model.meta.Device;

/*
轮询的内部实现都绑定在此类上
 */
public class DevicePoller {


    /**
     * Device whose state is read and written; every reply callback returns early when it is null.
     */
    private DeviceInfo2 device;
    /**
     * True until the first GetInfoEx reply that pollTransportInfo handles on the
     * version-1000-and-above path; only that reply sets the buffer percent there.
     */
    private boolean firstUpdate;
    /**
     * Cached result of the last resolveRenderDevice call; null when the registry lists no renderer
     * with this device's UDN.
     */
    Device renderDevice;
    /**
     * Set by stop() and never cleared, so timer runs that start afterwards return without polling.
     */
    private boolean stopped = false;
    /**
     * Set only in the constructor, so together with timeoutMs it delays internet-access updates
     * from the moment this poller was built.
     */
    private long lastUpdateTime = 0;
    /**
     * Internet access from replies is stored only once more than this many milliseconds have
     * passed since construction: a reply 5 s after creation is ignored, while one at 10 s is
     * stored.
     */
    private final long timeoutMs = 9000;
    /**
     * Created lazily by startPolling and cancelled and cleared by stop().
     */
    public Timer timer;

    /**
     * Consecutive failed subscription attempts per service; a received event resets the count to
     * zero.
     */
    int avTransportFailures;
    int renderingControlFailures;
    /**
     * Attempts proceed while a count is at most 4, so counts 0 through 4 give five attempts; the
     * call that sees 5 resets the count to zero and gives up, and a later subscribeAll then starts
     * a fresh run.
     */
    final int maxFailures = 4;

    /**
     * Starts both failure counts at zero and starts the internet-access window counting from now.
     */
    public DevicePoller(DeviceInfo2 device) {
        this.firstUpdate = true;
        avTransportFailures = 0;
        renderingControlFailures = 0;
        this.device = device;
        lastUpdateTime = System.currentTimeMillis();

    }

    /**
     * Run once from startPolling, before the periodic task is scheduled.
     */
    private void refreshState() {
        subscribeAll();
        fetchTransportInfo();
        pollMediaInfo();
    }

    /**
     * Subscribes to RenderingControl events, forwards each event to SubscriptionEventDispatcher,
     * and retries directly from the failure callback until the failure budget runs out.
     */
    private void subscribeRenderingControl() {
        // After five failed attempts, reset so the next subscribeAll gets a new budget, and stop
        // retrying.
        if (renderingControlFailures > maxFailures) {
            renderingControlFailures = 0;
            return;
        }
        // Re-resolved on each attempt so a renderer that has reappeared in the registry is used.
        resolveRenderDevice();
        if (renderDevice == null) {
            ZentaliaLog.i("UPNP-SEARCH", "mediaRender is null makeDlnaSubscriptionRenderingControl");
            return;
        }
        try {
            // The callbacks run later, so only exceptions thrown while setting up the subscription
            // reach the catch below.
            SubscriptionEventDispatcher2.getInstance().subscriptEventRenderingControl(renderDevice, new IWiimuSubscriptionEventCallback() {
                @Override
                public void established(GENASubscription subscription) {
                    ZentaliaLog.i("SDK_TAG", "AVTransport:Subscription:established:" + subscription.getSubscriptionId());
                }

                public void eventReceived(GENASubscription subscription) {
                    // A delivered event shows the subscription works, so the retry budget is
                    // restored.
                    renderingControlFailures = 0;

                    SubscriptionEventDispatcher.getInstance().onRenderingControlEvent(subscription);//renderingControl 订阅通知
                }

                @Override
                public void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {
                    ZentaliaLog.e("SDK_TAG", "RenderingControl:Subscription:missed:" + subscription.getSubscriptionId());

                }

                @Override
                public void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {
                    ZentaliaLog.e("SDK_TAG", "RenderingControl Subscription failed  :" + device.getStatus().getName());
                    // The count is raised before retrying so the check at the top of the method
                    // ends the chain.
                    renderingControlFailures++;
                    subscribeRenderingControl();
                }

                @Override
                public void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus) {
                    ZentaliaLog.e("SDK_TAG", "AVTransport:Subscription:ended:" + subscription.getSubscriptionId());

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the renderer in DeviceRegistry by the device name, treated as its UDN, and caches
     * it in renderDevice; the subscribe methods return early when this yields null.
     */
    private Device resolveRenderDevice() {
        renderDevice = DeviceRegistry.getInstance().findDeviceByUdn(device.getDeviceName());
        return renderDevice;
    }

    /**
     * Refreshes once, then polls every 5000 ms starting immediately; an existing timer is reused,
     * so a second call adds another task to the same Timer instead of replacing the first.
     */
    public void startPolling() {
        refreshState();
        if (timer == null) {
            timer = new Timer();
        }
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // Runs that start after stop() has set the flag do nothing.
                if (stopped || device == null)
                    return;
                // 连上master，或连上slave且没连上热点时，获取playInfo
                if (device.getFirmware().equals("master") ||
                        (device.getFirmware().equals("slave") &&
                                !LPWiFiResultUtils.isWiFiConnectAP()
                                && device.getSubnetMask().equals("mask"))) {

                    // Only devices whose firmware field reads "master", or "slave" with no
                    // access-point connection and a subnet mask field of "mask", are polled; all
                    // others skip this period.
                    pollTransportInfo();
                }
            }
        }, 0, 5000);
    }

    public DeviceInfo2 getDevice() {
        return device;
    }

    /**
     * Sends GetInfoEx to the renderer and folds the reply into PlayerState and the device status;
     * the timer calls it every period, and both send and parse errors are only printed.
     */
    public void pollTransportInfo() {
        IWiimuActionCallback callbackAVTransport = new IWiimuActionCallback() {
            @Override
            public void success(Map cmdMap) {
                if (device == null) return;
                try {
                    // Defaults apply when a key is absent; the empty defaults of numeric fields
                    // make Integer.parseInt throw further down, which ends the state updates for
                    // this reply, while acc, the battery values, the update flag and the timestamp
                    // have parseable defaults.
                    String transportState = "";
                    String relTime = "";
                    String trackDuration = "";
                    String trackMetadata = "";
                    String trackUri = "";
                    String loopMode = "";
                    String currentVolume = "";
                    String slaveList = "";
                    String trackSource = "";
                    String playMedium = "";
                    String acc = "1"; // Internet Access
                    String batFlag = "0";
                    String batPercent = "0";
                    String verUpdateFlag = "0";
                    String currentChannel = "";
                    String timeStamp = "0";
                    if (cmdMap.containsKey("CurrentTransportState")) {
                        transportState = cmdMap.get("CurrentTransportState").toString();
                    }
                    if (cmdMap.containsKey("TrackDuration")) {
                        trackDuration = cmdMap.get("TrackDuration").toString();
                    }
                    if (cmdMap.containsKey("TrackMetaData")) {
                        trackMetadata = cmdMap.get("TrackMetaData").toString();
                    }
                    if (cmdMap.containsKey("TrackURI")) {
                        trackUri = cmdMap.get("TrackURI").toString();
                    }
                    if (cmdMap.containsKey("RelTime")) {
                        relTime = cmdMap.get("RelTime").toString();
                    }
                    if (cmdMap.containsKey("LoopMode")) {
                        loopMode = cmdMap.get("LoopMode").toString();
                    }

                    if (cmdMap.containsKey("CurrentVolume")) {
                        currentVolume = cmdMap.get("CurrentVolume").toString();
                    }
                    if (cmdMap.containsKey("TimeStamp")) {
                        timeStamp = cmdMap.get("TimeStamp").toString();
                    }

                    // SubNum小于2时对该设备重新订阅
                    if (cmdMap.containsKey("SubNum")) {
                        // A non-numeric SubNum throws here, and the catch drops the rest of the
                        // reply.
                        int subNum = Integer.parseInt(cmdMap.get("SubNum").toString());
                        // With SubNum 0 or 1 the device is resubscribed through its registered
                        // poller; if none exists for this UDN, one is created and registered, but
                        // it is not started.
                        if (subNum < 2 && device != null) {
                            DevicePoller poller = PollerRegistry.getInstance().getPoller(device.getDeviceName());
                            if (poller == null) {
                                poller = new DevicePoller(device);
                                PollerRegistry.getInstance().addPoller(device.getDeviceName(), poller);
                            }
                            poller.subscribeAll();

                            device.getPlayerState().setVolume("0");
                        }
                    }
                    if (cmdMap.containsKey("CurrentChannel")) {
                        currentChannel = cmdMap.get("CurrentChannel").toString();

                    }

                    if (cmdMap.containsKey("SlaveList")) {
                        slaveList = cmdMap.get("SlaveList").toString();
                    }

                    if (cmdMap.containsKey("TrackSource")) {
                        trackSource = cmdMap.get("TrackSource").toString();
                    }
                    if (cmdMap.containsKey("PlayMedium")) {
                        playMedium = cmdMap.get("PlayMedium").toString();
                    }

                    if (cmdMap.containsKey("InternetAccess")) {
                        acc = cmdMap.get("InternetAccess").toString();
                    }

                    if (cmdMap.containsKey("BatteryFlag")) {
                        batFlag = cmdMap.get("BatteryFlag").toString();
                    }
                    if (cmdMap.containsKey("BatteryPercent")) {
                        batPercent = cmdMap.get("BatteryPercent").toString();
                    }
                    //ota
                    if (cmdMap.containsKey("VerUpdateFlag")) {
                        verUpdateFlag = cmdMap.get("VerUpdateFlag").toString();
                    }


                    // VerUpdateFlag "1" sets error code 1, and any other value, including a
                    // missing key, sets 0 on every reply.
                    if (verUpdateFlag.equals("1")) {
                        device.getPlayerState().setErrorCode(1);

                    } else {
                        device.getPlayerState().setErrorCode(0);
                    }
                    device.getStatus().setVerUpdateFlag(verUpdateFlag);

                    // An available update with no known update version (empty or starting with
                    // "0") sends getStatusEx to the device's address with a null callback; this
                    // repeats on every poll until the stored update version changes.
                    if (verUpdateFlag.equals("1") && (TextUtils.isEmpty(device.getStatus().getUpdateVersion())
                            || device.getStatus().getUpdateVersion().startsWith("0"))) {
                        RequestItem item = new RequestItem.Builder()
                                .ip(device.getStatus().getIpAddress())
                                .security(device.getStatus().getSecurity())
                                .build();
                        LPRequestAction.getInstance().getStatusEx(item, null);
                    }

                    PlayerState state = device.getPlayerState();
                    int internetAcc = Integer.parseInt(acc);
                    // The reported internet access is applied only after the 9 s window since
                    // construction has passed.
                    if (System.currentTimeMillis() - lastUpdateTime > timeoutMs) {
                        device.getStatus().setInternetAccess(internetAcc);
                    }
                    // The firmware's current version selects the mapping: below 1000 setPlayMode
                    // is used, while from 1000 up updatePlayModeAt takes the reply's timestamp; a
                    // non-numeric version throws and skips both.
                    int currentVersion = Integer.parseInt(device.getStatus().getCurrentVersion());
                    if (currentVersion < 1000) {
                        state.setCurrentUri(trackSource);
                        state.setMediaType(playMedium);
                        state.setArtist(trackUri);
                        state.setTransportState(transportState); // 播放状态
                        state.setPlayMode(Integer.parseInt(currentVolume));
                        state.setMaxVolume(Integer.parseInt(loopMode));
                        state.setDuration(ModelUtil.fromTimeString(relTime)); // 时间
                        state.setPosition(ModelUtil.fromTimeString(trackDuration));
                        state.setMetadata(slaveList);
                        state.setLastUrl(trackMetadata);
                        state.setBufferPercent(Integer.parseInt(currentChannel));
                        state.setChannelVolume(Integer.parseInt(batFlag), Integer.parseInt(batPercent));
                    } else if (currentVersion >= 1000) {
                        state.setArtist(trackUri);
                        state.setMaxVolume(Integer.parseInt(loopMode));
                        state.setCurrentUri(trackSource);
                        state.setMediaType(playMedium);
                        state.setTransportState(transportState);
                        state.setMetadata(slaveList);
                        state.setChannelVolume(Integer.parseInt(batFlag), Integer.parseInt(batPercent));
                        state.setDuration(ModelUtil.fromTimeString(relTime)); // 时间
                        state.setPosition(ModelUtil.fromTimeString(trackDuration));
                        state.setLastUrl(trackMetadata);
                        state.updatePlayModeAt(Integer.parseInt(currentVolume), timeStamp);
                        //设备首次调用GetInfoEx,更新设备最大音量
                        if (firstUpdate) {
                            firstUpdate = false;
                            state.setMaxVolume(Integer.parseInt(loopMode));
                            state.setBufferPercent(Integer.parseInt(currentChannel));
                        }
                    }

                    ZentaliaLog.i("ZENTALIA_SDK", "loop GetInfoEx listener");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Routes parse errors to failure(), which ignores them.
                    failure(e);
                }
            }

            @Override
            public void failure(final Exception error) {
            }


        };
        try {
            // The renderer is looked up again for each request; exceptions thrown while sending
            // are printed and this period is skipped.
            UpnpFacade.getAVTransport().getInfoEx(resolveRenderDevice(), callbackAVTransport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the renderer for GetMediaInfo and copies each field that is present into PlayerState;
     * errors are dropped silently.
     */
    public void pollMediaInfo() {
        try {
            UpnpFacade.getAVTransport().getMediaInfo(resolveRenderDevice(), new IWiimuActionCallback() {
                @Override
                public void success(final Map cmdMap) {
                    if (device == null) return;
                    String uri = "";
                    String trackSource = "";
                    String playMedium = "";
                    String metada = "";
                    PlayerState state = device.getPlayerState();
                    // Unlike the GetInfoEx handlers, each setter runs only when its key is
                    // present, so a partial reply keeps the previous values of the missing fields.
                    if (cmdMap.containsKey("TrackSource")) {
                        trackSource = cmdMap.get("TrackSource").toString();
                        state.setCurrentUri(trackSource);
                    }
                    if (cmdMap.containsKey("CurrentURI")) {
                        uri = cmdMap.get("CurrentURI").toString();
                        state.setArtist(uri);
                    }
                    if (cmdMap.containsKey("PlayMedium")) {
                        playMedium = cmdMap.get("PlayMedium").toString();
                        state.setMediaType(playMedium);
                    }

                    if (cmdMap.containsKey("CurrentURIMetaData")) {
                        metada = cmdMap.get("CurrentURIMetaData").toString();
                        state.setLastUrl(metada);
                    }
                }

                @Override
                public void failure(final Exception error) {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Subscribes to AVTransport events with the same five-attempt budget and reset rule as
     * subscribeRenderingControl, forwarding events to SubscriptionEventDispatcher.
     */
    public void subscribeAVTransport() {
        if (avTransportFailures > maxFailures) {
            avTransportFailures = 0;
            return;
        }
        resolveRenderDevice();
        if (renderDevice == null) {
            ZentaliaLog.i("UPNP-SEARCH", "mediaRender == null makeDlnaSubscriptionAVTransport");
            return;
        }
        try {
            SubscriptionEventDispatcher2.getInstance().subscriptEventAVTransport(renderDevice, new IWiimuSubscriptionEventCallback() {
                @Override
                public void established(GENASubscription subscription) {
                    ZentaliaLog.i("SDK_TAG", "AVTransport:Subscription:established:" + subscription.getSubscriptionId());
                }

                @Override
                public void eventReceived(GENASubscription subscription) {
                    // Because an event resets the count, failures are counted only since the last
                    // delivered AVTransport event.
                    avTransportFailures = 0;

                    SubscriptionEventDispatcher.getInstance().onAVTransportEvent(subscription);//avtransport 订阅通知
                }

                @Override
                public void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {
                    AppLog.error("subscription", "AVTransport:Subscription:missed:" + subscription.getSubscriptionId());
                }

                @Override
                public void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {
                    if (exception != null) {
                        ZentaliaLog.e("SDK_TAG", "subscriptionAVTransport:Subscription:failed " + exception.getLocalizedMessage());
                    }
                    // The count is raised before the recursive call so the check at the top stops
                    // the chain after the fifth failed attempt.
                    avTransportFailures++;
                    subscribeAVTransport();
                }

                @Override
                public void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus) {
                    ZentaliaLog.i("SDK_TAG", "AVTransport:Subscription:ended:" + subscription.getSubscriptionId());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the three methods resolves the renderer on its own and returns early when it is
     * missing.
     */
    public void subscribeAll() {
        subscribeAVTransport();
        subscribeRenderingControl();
        subscribePlayQueue();
    }

    /**
     * PlayQueue has no failure counter, and its failed callback does nothing, so a failed
     * subscription is renewed only by a later subscribeAll or a direct call.
     */
    public void subscribePlayQueue() {
        try {
            resolveRenderDevice();
            if (renderDevice == null) {
                ZentaliaLog.i("UPNP-SEARCH", "mediaRender is null makeDlnaSubscriptionPlayQueue");
                return;
            }

            SubscriptionEventDispatcher2.getInstance().subscriptEventPlayQueue(renderDevice, new IWiimuSubscriptionEventCallback() {


                @Override
                public void established(GENASubscription subscription) {
                    ZentaliaLog.i("SDK_TAG", "AVTransport:Subscription:established:" + subscription.getSubscriptionId());
                }

                public void eventReceived(GENASubscription subscription) {
                    SubscriptionEventDispatcher.getInstance().onPlayQueueEvent(subscription);//PlayQueue 通知
                }

                @Override
                public void eventsMissed(GENASubscription subscription, int numberOfMissedEvents) {


                }

                @Override
                public void failed(GENASubscription subscription, UpnpResponse responseStatus, Exception exception, String defaultMsg) {
                }

                @Override
                public void ended(GENASubscription subscription, CancelReason reason, UpnpResponse responseStatus) {
                    ZentaliaLog.i("SDK_TAG", "AVTransport:Subscription:ended:" + subscription.getSubscriptionId());
                }
            });

        } catch (Exception e) {

        }

    }


    /**
     * One-shot GetInfoEx sent from refreshState; it parses the same keys as pollTransportInfo but
     * always uses updatePlayModeAt, sets the buffer percent on every call, ignores firstUpdate,
     * and neither stores VerUpdateFlag on the status nor requests extended status.
     */
    public void fetchTransportInfo() {
        IWiimuActionCallback callbackAVTransport = new IWiimuActionCallback() {
            @Override
            public void success(Map cmdMap) {
                if (device == null) return;
                try {
                    String transportState = "";
                    String relTime = "";
                    String trackDuration = "";
                    String trackMetadata = "";
                    String trackUri = "";
                    String loopMode = "";
                    String currentVolume = "";
                    String slaveList = "";
                    String trackSource = "";
                    String playMedium = "";
                    String acc = "1"; // Internet Access
                    String batFlag = "0";
                    String batPercent = "0";
                    String currentChannel = "";
                    String timeStamp = "0";
                    if (cmdMap.containsKey("CurrentTransportState")) {
                        transportState = cmdMap.get("CurrentTransportState").toString();
                    }
                    if (cmdMap.containsKey("TrackDuration")) {
                        trackDuration = cmdMap.get("TrackDuration").toString();
                    }
                    if (cmdMap.containsKey("TrackMetaData")) {
                        trackMetadata = cmdMap.get("TrackMetaData").toString();
                    }
                    if (cmdMap.containsKey("TrackURI")) {
                        trackUri = cmdMap.get("TrackURI").toString();
                    }
                    if (cmdMap.containsKey("RelTime")) {
                        relTime = cmdMap.get("RelTime").toString();
                    }
                    if (cmdMap.containsKey("LoopMode")) {
                        loopMode = cmdMap.get("LoopMode").toString();
                    }

                    if (cmdMap.containsKey("CurrentVolume")) {
                        currentVolume = cmdMap.get("CurrentVolume").toString();
                    }
                    if (cmdMap.containsKey("TimeStamp")) {
                        timeStamp = cmdMap.get("TimeStamp").toString();
                    }

                    // SubNum小于2时对该设备重新订阅
                    if (cmdMap.containsKey("SubNum")) {
                        int subNum = Integer.parseInt(cmdMap.get("SubNum").toString());
                        if (subNum < 2 && device != null) {
                            DevicePoller poller = PollerRegistry.getInstance().getPoller(device.getDeviceName());
                            if (poller == null) {
                                poller = new DevicePoller(device);
                                PollerRegistry.getInstance().addPoller(device.getDeviceName(), poller);
                            }
                            poller.subscribeAll();
                            device.getPlayerState().setVolume("0");
                        }
                    }
                    if (cmdMap.containsKey("CurrentChannel")) {
                        currentChannel = cmdMap.get("CurrentChannel").toString();

                    }

                    if (cmdMap.containsKey("SlaveList")) {
                        slaveList = cmdMap.get("SlaveList").toString();
                    }

                    if (cmdMap.containsKey("TrackSource")) {
                        trackSource = cmdMap.get("TrackSource").toString();
                    }
                    if (cmdMap.containsKey("PlayMedium")) {
                        playMedium = cmdMap.get("PlayMedium").toString();
                    }

                    if (cmdMap.containsKey("InternetAccess")) {
                        acc = cmdMap.get("InternetAccess").toString();
                    }

                    if (cmdMap.containsKey("BatteryFlag")) {
                        batFlag = cmdMap.get("BatteryFlag").toString();
                    }
                    if (cmdMap.containsKey("BatteryPercent")) {
                        batPercent = cmdMap.get("BatteryPercent").toString();
                    }

                    //ota
                    String verUpdateFlag = "0";
                    if (cmdMap.containsKey("VerUpdateFlag")) {
                        verUpdateFlag = cmdMap.get("VerUpdateFlag").toString();
                    }
                    if (verUpdateFlag.equals("1")) {
                        device.getPlayerState().setErrorCode(1);

                    } else {
                        device.getPlayerState().setErrorCode(0);
                    }


                    PlayerState state = device.getPlayerState();
                    int internetAcc = Integer.parseInt(acc);
                    // Same 9 s window since construction as the periodic path.
                    if (System.currentTimeMillis() - lastUpdateTime > timeoutMs) {
                        device.getStatus().setInternetAccess(internetAcc);
                    }
                    state.setCurrentUri(trackSource);
                    state.setMediaType(playMedium);
                    state.setArtist(trackUri);
                    state.setTransportState(transportState); // 播放状态
                    // An empty numeric default, for example from a reply without CurrentVolume,
                    // throws here and leaves this and every later field unchanged; a missing
                    // TimeStamp defaults to "0".
                    state.updatePlayModeAt(Integer.parseInt(currentVolume), timeStamp);
                    state.setMaxVolume(Integer.parseInt(loopMode));
                    state.setDuration(ModelUtil.fromTimeString(relTime)); // 时间
                    state.setPosition(ModelUtil.fromTimeString(trackDuration));
                    state.setMetadata(slaveList);
                    state.setLastUrl(trackMetadata);
                    state.setBufferPercent(Integer.parseInt(currentChannel));
                    state.setChannelVolume(Integer.parseInt(batFlag), Integer.parseInt(batPercent));

                } catch (Exception e) {
                    // Errors are only printed, and failure() is not called from this handler.
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(Exception e) {

            }
        };
        try {
            UpnpFacade.getAVTransport().getInfoEx(resolveRenderDevice(), callbackAVTransport);
        } catch (Exception e) {

        }

    }

    /**
     * Timer.cancel lets a run already in progress finish, and the stopped flag makes any later run
     * return at once.
     */
    public void stop() {
        stopped = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
