/*
 * Bridges AlexaRequestUtil to speakers. Each public call takes an LPDevice, records it under its
 * IP through ipOf, then calls the IP-based method that AlexaRequestUtil provides. That method
 * calls back into getUUID, getUpnpUUID, getAlexaVer, bUsingCode and get. The sign-in pages need
 * the Alexa version, so initSplashView and initLoginView run readAlexaVersion before opening a
 * page, and bUsingCode later reads the stored version. The shared state is two maps keyed by IP,
 * one of versions and one of devices, built on first use.
 */
package com.zentalia.alexa;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.zentalia.alexa.request.presenter.AlexaListener;
import com.zentalia.alexa.request.presenter.AlexaLoginListener;
import com.zentalia.alexa.request.presenter.AlexaRequestUtil;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.device.LPDevice;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.IOkHttpRequestCallback;
import com.zentalia.network.OkHttpDataUtil;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.request.LPRequestAction;
import com.zentalia.request.RequestItem;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Alexa on a speaker: whether it is signed in, its language, signing out, and the sign-in itself
 * (splash page, Amazon login page, then handing the authorization to the speaker).
 * <p>
 * The work is done by AlexaRequestUtil; this class gives it what it asks of a speaker: the
 * transport of the commands (the speaker's httpapi.asp, with the client its security setting
 * picks), the speaker's UUID, and its Alexa version (alexa_ver of getStatusEx, read before a
 * sign-in page opens).
 * <p>
 * The manager is passed between screens as JSON (Gson): the authorization code a login page hands
 * back and the profile it was got with travel with it; what it knows of speakers does not.
 */
public class LPAlexaManager extends AlexaRequestUtil {

    private static final String TAG = "LPAlexaManager";

    /**
     * From this Alexa version on, the speaker gives its profile encrypted (getAvsDevInfo) and the
     * app trades the authorization code for the tokens itself (setAmazonAccessToken); older
     * speakers are given the code (setTokenParams).
     */
    private static final int ALEXA_VER_TOKEN_BY_APP = 20180604;

    /** alexa_ver of each speaker, by IP. */
    private transient Map<String, String> alexaVersions;
    /** The speakers this manager was asked about, by IP. */
    private transient Map<String, LPDevice> devices;

    /**
     * The no-argument constructor is also what Gson can use when it rebuilds the manager from
     * JSON; both maps stay null until versions() or devices() first runs.
     */
    public LPAlexaManager() {
    }

    /**
     * Asks the speaker whether it is signed in to Alexa; the reply is "1" when it is.
     */
    public void isAlexaLogin(LPDevice device, LPAlexaListener listener) {
        // ipOf tells the listener itself about an empty IP, on the main thread, so a null return
        // only needs the call to stop here; logout, getLanguage and setLanguage follow the same
        // pattern.
        String ip = ipOf(device, listener);
        if (ip != null) {
            // Resolves to AlexaRequestUtil's IP-based overload, which in turn reaches the speaker
            // through get below.
            isAlexaLogin(ip, listener);
        }
    }

    /**
     * Signs the speaker out of Alexa.
     */
    public void logout(LPDevice device, LPAlexaListener listener) {
        String ip = ipOf(device, listener);
        if (ip != null) {
            logout(ip, listener);
        }
    }

    /**
     * Reads the speaker's Alexa language; the reply is the language code.
     */
    public void getLanguage(LPDevice device, LPAlexaListener listener) {
        String ip = ipOf(device, listener);
        if (ip != null) {
            getLanguage(ip, listener);
        }
    }

    /**
     * Sets the speaker's Alexa language to the given language code.
     */
    public void setLanguage(LPDevice device, String language, LPAlexaListener listener) {
        String ip = ipOf(device, listener);
        if (ip != null) {
            setLanguage(ip, language, listener);
        }
    }

    /**
     * Loads the Alexa splash page for the speaker into the WebView; the page's choice comes back
     * through the listener.
     */
    public void initSplashView(final LPDevice device, final WebView webView, final LPAlexaSplashListener listener) {
        // ipOf gets null here, so it reports nothing itself; the failure is reported once, through
        // the splash listener's own method, which ipOf's AlexaListener parameter cannot take.
        final String ip = ipOf(device, null);
        if (ip == null) {
            failLater(listener, new Exception("device IP is empty"));
            return;
        }
        // The page is loaded only after getStatusEx has answered and alexa_ver is stored, because
        // the page code reads it through getAlexaVer.
        readAlexaVersion(device, new Runnable() {
            @Override
            public void run() {
                try {
                    // An exception thrown while building the page becomes onFailed instead of
                    // escaping into the getStatusEx callback.
                    initSplashView(webView, ip, listener);
                } catch (Exception e) {
                    Log.e(TAG, "initSplashView: " + e);
                    if (listener != null) {
                        listener.onFailed(e);
                    }
                }
            }
        }, new Failure() {
            // A failed status request never loads the page; the listener hears onFailed with the
            // request's own error.
            @Override
            public void onFail(Exception e) {
                if (listener != null) {
                    listener.onFailed(e);
                }
            }
        });
    }

    /**
     * Loads the Amazon login page for the speaker into the WebView. When the page hands back the
     * authorization code, loginSuccess is called and setAuthcode can pass it on.
     */
    public void initLoginView(final LPDevice device, final WebView webView, final LPAlexaLoginListener listener) {
        final String ip = ipOf(device, null);
        if (ip == null) {
            failLater(listener, new Exception("device IP is empty"));
            return;
        }
        // Same order as initSplashView, version first and then the login page, with loginFailed in
        // place of onFailed.
        readAlexaVersion(device, new Runnable() {
            @Override
            public void run() {
                try {
                    initLoginView(webView, ip, null, listener);
                } catch (Exception e) {
                    Log.e(TAG, "initLoginView: " + e);
                    if (listener != null) {
                        listener.loginFailed(e);
                    }
                }
            }
        }, new Failure() {
            @Override
            public void onFail(Exception e) {
                if (listener != null) {
                    listener.loginFailed(e);
                }
            }
        });
    }

    /**
     * Hands the authorization code got by the login page to the speaker: as the code itself, or as
     * the tokens it is traded for, as the speaker's Alexa version asks.
     */
    public void setAuthcode(LPDevice device, final LPAlexaListener listener) {
        // Here ipOf gets the listener directly, because an LPAlexaListener is an AlexaListener.
        final String ip = ipOf(device, listener);
        if (ip == null) {
            return;
        }
        try {
            // AlexaRequestUtil reports through login-style callbacks, which are folded into the
            // plain success and fail listener: startLogin is dropped, cancel becomes onFail with
            // an authorization canceled exception, and loginFailed passes its exception on.
            setAuthcode(ip, new AlexaLoginListener() {
                @Override
                public void startLogin() {
                }

                @Override
                public void cancel() {
                    if (listener != null) {
                        listener.onFail(new Exception("authorization canceled"));
                    }
                }

                // The request layer does not hand on the speaker's reply.
                @Override
                public void loginSuccess() {
                    if (listener != null) {
                        listener.onSuccess(null);
                    }
                }

                @Override
                public void loginFailed(Exception e) {
                    if (listener != null) {
                        listener.onFail(e);
                    }
                }
            });
        } catch (Exception e) {
            // Before a login page has handed back a code the profile is empty and the request cannot be built.
            Log.e(TAG, "setAuthcode: " + e);
            failLater(listener, e);
        }
    }

    // ---- what AlexaRequestUtil asks of a speaker ----

    @Override
    protected String getUUID(String ip) {
        // An unknown speaker gives "" rather than null, so the base class always gets a string;
        // getUpnpUUID below does the same.
        LPDevice device = deviceFor(ip);
        return device == null ? "" : device.getDeviceStatus().getUUID();
    }

    @Override
    protected String getUpnpUUID(String ip) {
        LPDevice device = deviceFor(ip);
        return device == null ? "" : device.getUpnpUUID();
    }

    @Override
    protected boolean bUsingCode(String ip) {
        // Worked cases: "20180604" or "20190101" gives true, and "20171208" gives false. An empty
        // version (never read, or absent from the status) or any non-numeric text throws
        // NumberFormatException and gives false, so such speakers take the setTokenParams path.
        try {
            return Integer.parseInt(getAlexaVer(ip)) >= ALEXA_VER_TOKEN_BY_APP;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected String getAlexaVer(String ip) {
        // An empty IP and an IP whose version was never read both give "", never null.
        if (TextUtils.isEmpty(ip)) {
            return "";
        }
        // Only readAlexaVersion fills this, so it stays empty until a splash or login view has
        // been opened for the speaker in this instance; a manager rebuilt from JSON starts with
        // none.
        String version = versions().get(ip);
        return version == null ? "" : version;
    }

    /**
     * Sends the command to the speaker's HTTP API. A reply with an HTTP error status is a failure;
     * any other reply is handed on as text. Answers arrive on the main thread.
     */
    @Override
    protected void get(String deviceIP, String ctrollCmd, final AlexaListener alexaListener) {
        // Every failure found before sending goes through failLater, so the listener is called on
        // the main thread and after get has returned, just as with a real reply.
        if (TextUtils.isEmpty(deviceIP)) {
            failLater(alexaListener, new Exception("device IP is empty"));
            return;
        }
        // Uses the device that ipOf remembered, or else LPDeviceManager's list; the device is
        // needed for its security setting.
        LPDevice device = deviceFor(deviceIP);
        if (device == null) {
            failLater(alexaListener, new Exception("device null exception"));
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(deviceIP)
                .security(device.getDeviceStatus().getSecurity())
                .build();
        // The command is appended as given, so it must already be in the form the speaker's API
        // accepts.
        String url = HttpRequestUtils.getRequestPrefix(requestItem) + ctrollCmd;
        // Only the command's name goes to the log: the arguments may carry codes or tokens.
        final String name = ctrollCmd.contains(":") ? ctrollCmd.substring(0, ctrollCmd.indexOf(':')) : ctrollCmd;
        // For "setTokenParams:abc" the logged name is "setTokenParams", cut at the first colon; a
        // command without a colon is logged whole.
        Log.i(TAG, deviceIP + " " + name);
        try {
            HttpRequestUtils.getRequestUtils(requestItem).get(OkHttpDataUtil.getHeaders(), url, new IOkHttpRequestCallback() {
                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, name + " failure: " + e);
                    if (alexaListener != null) {
                        // A null exception from the client is replaced, so onFail always gets a
                        // non-null exception that names the command.
                        alexaListener.onFail(e != null ? e : new Exception(name + " failed"));
                    }
                }

                @Override
                public void onSuccess(OkHttpResponseItem item) {
                    // A missing body is a failure even with a good status; routing it through
                    // onFailure keeps the logging and the listener null check in one place.
                    if (item == null || item.bytes == null) {
                        onFailure(new Exception(name + " no response"));
                        return;
                    }
                    // Worked cases: 200 or 302 with a body is handed on, while 404 or 500 fails
                    // with the command name followed by " http 404" or " http 500".
                    if (item.code >= 400) {
                        onFailure(new Exception(name + " http " + item.code));
                        return;
                    }
                    String reply;
                    try {
                        // The reply bytes are always decoded as UTF-8.
                        reply = new String(item.bytes, "UTF-8");
                    } catch (Exception e) {
                        onFailure(e);
                        return;
                    }
                    if (alexaListener != null) {
                        alexaListener.onSuccess(reply);
                    }
                }
            });
        } catch (Exception e) {
            // A URL OkHttp cannot take (a bad IP) throws here, before any request is made.
            failLater(alexaListener, e);
        }
    }

    // ---- helpers ----

    private interface Failure {
        /**
         * The failure path of readAlexaVersion, kept separate from the Runnable so each view can
         * report through its own listener type.
         */
        void onFail(Exception e);
    }

    /**
     * Reads alexa_ver from the speaker's status, keeps it, then goes on. A status without
     * alexa_ver leaves the version empty, which AlexaRequestUtil turns down.
     */
    private void readAlexaVersion(final LPDevice device, final Runnable next, final Failure failure) {
        // device is non-null here, because both callers pass it only after ipOf returned an IP
        // from it.
        final String ip = device.getIp();
        RequestItem requestItem = new RequestItem.Builder()
                .ip(ip)
                .security(device.getDeviceStatus().getSecurity())
                .build();
        // The status request is built the same way as in get, with the speaker's IP and security
        // setting.
        LPRequestAction.getInstance().getStatusEx(requestItem, new LPRequestAction.IRequestListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject status = new JSONObject(response);
                    String version = status.optString("alexa_ver", "");
                    // The version is replaced on every read and removed when absent, so a value
                    // from an earlier read never survives a newer one.
                    if (TextUtils.isEmpty(version)) {
                        versions().remove(ip);
                    } else {
                        versions().put(ip, version);
                    }
                } catch (Exception e) {
                    // Status text that cannot be parsed is treated like a missing alexa_ver, and
                    // the view still opens.
                    Log.e(TAG, "getStatusEx: " + e);
                    versions().remove(ip);
                }
                // next runs after every answered request, whether or not a version was found; only
                // a failed request skips it.
                next.run();
            }

            @Override
            public void onFailed(Throwable e) {
                // A Throwable that is not an Exception, such as an Error, is wrapped, so Failure
                // only ever sees an Exception.
                failure.onFail(e instanceof Exception ? (Exception) e : new Exception(e));
            }
        });
    }

    /**
     * The speaker's IP, remembering the speaker under it; null (and the listener told) when there
     * is none.
     */
    private String ipOf(LPDevice device, AlexaListener listener) {
        // A null device and an empty IP fail the same way.
        String ip = device == null ? null : device.getIp();
        if (TextUtils.isEmpty(ip)) {
            failLater(listener, new Exception("device IP is empty"));
            return null;
        }
        // Remembering the device here lets getUUID, get and the rest find it by IP later, even
        // when LPDeviceManager does not list it; a later device with the same IP replaces it.
        devices().put(ip, device);
        return ip;
    }

    /**
     * Remembered devices take precedence over LPDeviceManager's list; the result is null for an
     * empty IP or when neither knows the IP.
     */
    private LPDevice deviceFor(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        LPDevice device = devices().get(ip);
        if (device != null) {
            return device;
        }
        return LPDeviceManager.getInstance().deviceForIP(ip);
    }

    /**
     * Built on first use because the field is transient: Gson skips it, so a manager rebuilt from
     * JSON has null here; devices() below works the same way.
     */
    private Map<String, String> versions() {
        if (alexaVersions == null) {
            alexaVersions = new ConcurrentHashMap<>();
        }
        return alexaVersions;
    }

    private Map<String, LPDevice> devices() {
        if (devices == null) {
            devices = new ConcurrentHashMap<>();
        }
        return devices;
    }

    /** Failures found before a request is made are told on the main thread too, like answers. */
    private static void failLater(final Object listener, final Exception e) {
        // With a null listener there is nothing to tell, and nothing is posted.
        if (listener == null) {
            return;
        }
        // Posting even when already on the main thread means the call always comes after the
        // calling method has returned, never inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The types are checked in this order, so a listener that is an AlexaListener
                // hears only onFail; a listener of any other type is ignored.
                if (listener instanceof AlexaListener) {
                    ((AlexaListener) listener).onFail(e);
                } else if (listener instanceof LPAlexaSplashListener) {
                    ((LPAlexaSplashListener) listener).onFailed(e);
                } else if (listener instanceof LPAlexaLoginListener) {
                    ((LPAlexaLoginListener) listener).loginFailed(e);
                }
            }
        });
    }
}
