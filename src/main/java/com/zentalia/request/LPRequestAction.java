/*
 * Sends commands to a device over HTTP and turns each reply into a callback. Each public method
 * builds a command URL through LPRequestUrl from a RequestItem holding the device's IP and
 * security value. It sends that URL as a GET through the HttpRequestUtils instance returned for
 * that item. Most methods then decode the reply bytes as UTF-8 and pass the text to an
 * IRequestListener. Methods that take a device ID first look the device up in LPDeviceManager and
 * fail at once if it is unknown; callers learn every outcome only through their listener, as the
 * methods return nothing.
 */
package com.zentalia.request;

import app.log.AppLog;

import com.android.wiimu.utils.BytesUtils;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.device.LPDevice;
import com.zentalia.core.utils.UTCTimeUtils;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.IOkHttpRequestCallback;
import com.zentalia.network.LPNetworkResponseItem;
import com.zentalia.network.OkHttpDataUtil;
import com.zentalia.network.OkHttpResponseItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.TimeZone;

/**
 * 发送聊播设备http请求，内部使用的方法
 */
public class LPRequestAction {
    /**
     * Lazily created shared instance; the class keeps no other state, so every caller works
     * through the same helper.
     */
    private static LPRequestAction instance;

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private LPRequestAction() {
    }

    public static LPRequestAction getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LPRequestAction.class) {
                if (instance == null)
                    instance = new LPRequestAction();
            }
        }
        return instance;
    }


    /**
     * Builds a RequestItem from device.getIp() and the security value in the device status;
     * setDeviceName and switchInputSource use it after their ID lookup, while setTimezoneEx builds
     * its own item from the status IP.
     */
    private RequestItem getRequestItem(LPDevice device) {
        return new RequestItem.Builder().ip(device.getIp()).security(device.getDeviceStatus().getSecurity()).build();
    }

    /**
     * Callback for the string-reply methods: onSuccess gets the reply decoded as UTF-8, onFailed
     * gets the transport error or the error raised while handling the reply.
     */
    public interface IRequestListener {
        void onSuccess(String response);

        void onFailed(Throwable e);
    }

    /**
     * Sends getStatusEx without the shared headers the other commands attach, and reports the
     * reply text or the error to listener, which may be null.
     */
    public void getStatusEx(RequestItem requestItem, final IRequestListener listener) {
        String url = LPRequestUrl.getStatusExUrl(requestItem);
        AppLog.verbose("getStatusEx", "url: " + url);
        HttpRequestUtils.getRequestUtils(requestItem).get(url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                // e may be null here, so the log falls back to an empty message instead of
                // dereferencing it.
                String message = "";
                if (e != null) {
                    message = e.getMessage();
                }
                AppLog.verbose("getStatusEx", "failure: " + message);
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                // A null item is turned into a failure, so this listener is never handed a null
                // reply.
                if (item == null) {
                    this.onFailure(new Exception("err"));
                    return;
                }
                // Any exception in this block is passed to onFailure, including one thrown by the
                // listener's own onSuccess, so the listener can then also receive onFailed.
                try {
                    String response = new String(item.bytes, "UTF-8");
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(e);
                }
            }
        });
    }

    /**
     * Requests the EQ values with the shared headers; the reply is handled the same way as in
     * getStatusEx.
     */
    public void getEQ(RequestItem requestItem, final IRequestListener listener) {
        String url = LPRequestUrl.getEQURL(requestItem);
        AppLog.verbose("getEQ", "url: " + url);
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                if (item == null) {
                    this.onFailure(new Exception("err"));
                    return;
                }
                try {
                    String response = new String(item.bytes, "UTF-8");
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(e);
                }
            }
        });
    }

    /**
     * Sends setHideSSID with mode "1" to hide or "0" to show; hiding needs a second request before
     * the listener is answered.
     */
    public void hideSSID(final boolean isHide, final RequestItem requestItem, final IRequestListener listener) {
        String url = LPRequestUrl.getHideSSIDURL(isHide ? "1" : "0", requestItem);
        AppLog.verbose("hideSSID", "url: " + url);
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                // When hiding, this first reply is discarded and the listener is answered by the
                // follow-up request. For example, isHide=true sends setHideSSID:1 and then
                // setHideSSID:2, and only the second reply or error reaches the listener.
                if (isHide) {
                    sendNewHideSSID(requestItem, listener);
                } else {
                    try {
                        String response = new String(item.bytes, "UTF-8");
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * Follow-up step of hideSSID that sends mode "2"; its reply or error is what the hideSSID
     * caller's listener receives.
     */
    private void sendNewHideSSID(RequestItem requestItem, final IRequestListener listener) {
        String url = LPRequestUrl.getHideSSIDURL("2", requestItem);
        AppLog.verbose("sendNewHideSSID", "url: " + url);
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                if (item == null) {
                    this.onFailure(new Exception("err"));
                    return;
                }
                try {
                    String response = new String(item.bytes, "UTF-8");
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(e);
                }
            }
        });
    }

    /**
     * Sends restoreToDefault with the shared headers and reports the reply text or the error.
     */
    public void restoreToDefault(RequestItem requestItem, final IRequestListener listener) {
        String url = LPRequestUrl.getRestoreToDefaultURL(requestItem);
        AppLog.verbose("restoreToDefault", "url: " + url);
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                if (item == null) {
                    this.onFailure(new Exception("err"));
                    return;
                }
                try {
                    String response = new String(item.bytes, "UTF-8");
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(e);
                }
            }
        });
    }

    /**
     * Renames the device with this ID and passes the raw reply item, not decoded text, to
     * listener; name must not be null because it is read before any request is made.
     */
    public void setDeviceName(String deviceId, final String name, final IOkHttpRequestCallback listener) {
        final LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(deviceId);
        // An unknown ID fails with "device is gone" before anything is sent.
        if (lpDevice == null) {
            if (listener != null) {
                listener.onFailure(new Exception("device is gone"));
            }
            return;
        }
        String url = "";
        RequestItem requestItem = getRequestItem(lpDevice);
        // Names containing '#' are sent through setHexDeviceName as the uppercase hex of the
        // name's bytes in the platform default charset. Other names are URL-encoded, so "Living
        // Room" is sent as "Living+Room".
        if (name.contains("#")) {
            String hexDeviceName = BytesUtils.bytesToHex(name.getBytes());
            hexDeviceName = hexDeviceName.toUpperCase();
            url = LPRequestUrl.setHexDeviceNameUrl(requestItem, hexDeviceName);
        } else {
            String encodedDeviceName = name;
            try {
                encodedDeviceName = URLEncoder.encode(name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = LPRequestUrl.setDeviceNameUrl(requestItem, encodedDeviceName);
        }
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onSuccess(OkHttpResponseItem item) {
                // The cached friendly name changes only after the request succeeds, and it holds
                // the raw name rather than the hex or encoded form.
                lpDevice.getDeviceStatus().setFriendlyName(name);
                if (listener != null) {
                    listener.onSuccess(item);
                }
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailure(e);
                }
            }

        });
    }

    /**
     * Sends the wireless password command; the reply is handled as in getStatusEx.
     */
    public void setDevicePassword(boolean isAES, int authEncryType, String psw, RequestItem requestItem, final IRequestListener listener) {
        // The password is appended unencoded. For example, isAES=false, authEncryType=3 and
        // psw="abc" give prefix + "setNetwork:3:abc"; isAES=true switches the command to
        // setNetworkExAES.
        String url = LPRequestUrl.getDevicePasswordURL(isAES, authEncryType, psw, requestItem);
        // 日志中不输出密码
        AppLog.verbose("setDevicePassword", "url: " + LPRequestUrl.getDevicePasswordURL(isAES, authEncryType, "***", requestItem));
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                if (item == null) {
                    this.onFailure(new Exception("err"));
                    return;
                }
                try {
                    String response = new String(item.bytes, "UTF-8");
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(e);
                }
            }
        });
    }

    /**
     * eq is appended straight after the request prefix, so it must be the complete command text
     * and not only a value.
     */
    public void setEQ(RequestItem requestItem, String eq, final IRequestListener listener) {
        String url = LPRequestUrl.SetEQURL(requestItem, eq);
        AppLog.verbose("setEQ", "url: " + url);
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailed(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                if (item == null) {
                    this.onFailure(new Exception("err"));
                    return;
                }
                try {
                    String response = new String(item.bytes, "UTF-8");
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(e);
                }
            }
        });
    }

    /**
     * Reports the phone's time zone to the device and returns the reply text as the body of an
     * LPNetworkResponseItem.
     */
    public void setTimezoneEx(LPDevice device, final LPNetworkListener listener) {
        // Takes the IP from the device status rather than from device.getIp(), which
        // getRequestItem uses.
        RequestItem requestItem = new RequestItem.Builder().ip(device.getDeviceStatus().getIP()).security(device.getDeviceStatus().getSecurity()).build();
        HttpRequestUtils httpRequestUtils = HttpRequestUtils.getRequestUtils(requestItem);
        // Pattern ".#" keeps at most one decimal digit and drops a zero fraction: 5.5 becomes
        // "5.5", 8.0 becomes "8".
        DecimalFormat decimalFormat = new DecimalFormat(".#");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // The separator is fixed to '.' so the offset text stays the same whatever the default
        // locale; a comma locale would otherwise give "5,5".
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        TimeZone tz = TimeZone.getDefault();
        float offset = UTCTimeUtils.getTimeZoneOffset();
        String offsetStr = decimalFormat.format(offset);
        float dstOffset = UTCTimeUtils.getDstOffset();
        // DST flag: "0" when getDstOffset returns zero, otherwise "1".
        String registrType = "1";
        if (dstOffset == 0) {
            registrType = "0";
        }
        // For offset 5.5, no DST and zone ID Asia/Kolkata, this yields prefix +
        // "setTimezoneEx:5.5:0:Asia/Kolkata".
        String url = LPRequestUrl.setTimezoneExUrl(requestItem, offsetStr, registrType, tz.getID());
        // Unlike most commands here, this one sends no shared headers and logs no URL.
        httpRequestUtils.get(url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailure(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                if (item == null) {
                    this.onFailure(new Exception("err"));
                    return;
                }
                try {
                    String response = new String(item.bytes, "UTF-8");
                    if (listener != null) {
                        LPNetworkResponseItem lpNetworkResponseItem = new LPNetworkResponseItem();
                        lpNetworkResponseItem.body = response;
                        listener.onSuccess(lpNetworkResponseItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    this.onFailure(e);
                }
            }
        });

    }

    /**
     * 切换音源
     *
     * @param inputSource 音频源
     * @param deviceId    设备id
     * @param listener    回调
     */
    public void switchInputSource(String inputSource, String deviceId, IOkHttpRequestCallback listener) {
        // An unknown ID fails with "device is gone" and nothing is sent.
        final LPDevice device = LPDeviceManager.getInstance().deviceForID(deviceId);
        if (device == null) {
            if (listener != null) {
                listener.onFailure(new Exception("device is gone"));
            }
            return;
        }
        RequestItem requestItem = getRequestItem(device);
        String url = LPRequestUrl.switchInputSource(requestItem, inputSource);
        List<HttpRequestUtils.Param> headers = OkHttpDataUtil.getHeaders();
        HttpRequestUtils.getRequestUtils(requestItem).get(headers, url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.onFailure(e);
                }
            }

            // The reply item is passed through unchanged, even when it is null, with no decoding.
            @Override
            public void onSuccess(OkHttpResponseItem item) {
                if (listener != null) {
                    listener.onSuccess(item);
                }
            }
        });
    }
}
