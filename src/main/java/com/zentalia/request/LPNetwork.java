/*
 * Sends GET and POST requests to a known device from a full URL and returns the response body
 * wrapped in an LPNetworkResponseItem. Each request first checks that the URL parses and that its
 * host looks like a dotted numeric IP. It then looks the host up among the managed devices and
 * uses that device's IP and security setting to choose the HTTP helper. Validation failures reach
 * the caller through the listener's onFailure. One shared instance is created lazily.
 */
package com.zentalia.request;

import android.text.TextUtils;

import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.device.LPDevice;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.LPNetworkResponseItem;
import com.zentalia.network.OkHttpResponseItem;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class LPNetwork {

    /**
     * The unlocked check skips the lock once the instance exists; the check inside the lock stops
     * two threads that both saw null from each creating one.
     */
    public static LPNetwork getInstance() {
        if (instance == null) {
            synchronized (LPNetwork.class) {
                if (instance == null) {
                    instance = new LPNetwork();
                }
            }
        }
        return instance;
    }

    private static LPNetwork instance;

    private LPNetwork() {
    }

    /**
     * Only MalformedURLException is caught here, so any other exception raised while setting up
     * the request propagates to the caller.
     */
    public void get(String url, List<HttpRequestUtils.Param> params, LPNetworkListener listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFailure(new Exception("request url is null exception"));
            }
            return;
        }
        URL urlObj;
        String ip;
        try {
            urlObj = new URL(url);
            ip = urlObj.getHost();
            if (TextUtils.isEmpty(ip)) {
                if (listener != null) {
                    listener.onFailure(new Exception("request IP is null exception"));
                }
                return;
            }
            String[] ipBuffer = ip.split("\\.");
            if (ipBuffer == null || ipBuffer.length < 3) {
                if (listener != null) {
                    listener.onFailure(new Exception("request IP other exception"));
                }
                return;
            }
            if (!TextUtils.isDigitsOnly(ipBuffer[0])) {
                if (listener != null) {
                    listener.onFailure(new Exception("request not 4 dot IP exception"));
                }
                return;
            }
            // Requests go out only when the manager knows a device with this host as its IP.
            LPDevice lpDevice = LPDeviceManager.getInstance().deviceForIP(ip);
            if (lpDevice == null) {
                if (listener != null) {
                    listener.onFailure(new Exception("device null exception"));
                }
                return;
            }
            RequestItem requestItem = new RequestItem.Builder()
                    .ip(lpDevice.getDeviceStatus().getIP())
                    .security(lpDevice.getDeviceStatus().getSecurity())
                    .build();
            HttpRequestUtils.getRequestUtils(requestItem).get(params, url, new HttpRequestUtils.ResultCallback() {
                @Override
                public void onFailure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }

                @Override
                public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
                    if (listener != null) {
                        try {
                            // Any exception while reading the response, such as a null response
                            // item, is replaced by a generic failure, and the original is only
                            // printed.
                            String request_body = new String(okHttpResponseItem.bytes);
                            LPNetworkResponseItem responseItem = new LPNetworkResponseItem();
                            responseItem.body = request_body;
                            listener.onSuccess(responseItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailure(new Exception("requese callback exception"));
                        }

                    }
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(new Exception(" url exception"));
            }
        }
    }

    /**
     * Posts with empty body content.
     */
    public void post(String url, List<HttpRequestUtils.Param> params, LPNetworkListener listener) {
        post(url, params, "", listener);
    }

    /**
     * Same validation and device lookup as get. Unlike get, any other exception raised while
     * setting up the request is also passed to onFailure rather than thrown.
     */
    public void post(String url, List<HttpRequestUtils.Param> params, String content, LPNetworkListener listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onFailure(new Exception("request url is null exception"));
            }
            return;
        }
        URL urlObj;
        String ip;
        try {
            urlObj = new URL(url);
            ip = urlObj.getHost();
            if (TextUtils.isEmpty(ip)) {
                if (listener != null) {
                    listener.onFailure(new Exception("request IP is null exception"));
                }
                return;
            }
            String[] ipBuffer = ip.split("\\.");
            if (ipBuffer == null || ipBuffer.length < 3) {
                if (listener != null) {
                    listener.onFailure(new Exception("request IP other exception"));
                }
                return;
            }
            if (!TextUtils.isDigitsOnly(ipBuffer[0])) {
                if (listener != null) {
                    listener.onFailure(new Exception("request not 4 dot IP exception"));
                }
                return;
            }
            LPDevice lpDevice = LPDeviceManager.getInstance().deviceForIP(ip);
            if (lpDevice == null) {
                if (listener != null) {
                    listener.onFailure(new Exception("device null exception"));
                }
                return;
            }
            RequestItem requestItem = new RequestItem.Builder()
                    .ip(lpDevice.getDeviceStatus().getIP())
                    .security(lpDevice.getDeviceStatus().getSecurity())
                    .build();
            // Argument order differs from get: the callback comes before params and content.
            HttpRequestUtils.getRequestUtils(requestItem).post(url, new HttpRequestUtils.ResultCallback() {
                @Override
                public void onFailure(Exception e) {
                    if (listener != null) {
                        listener.onFailure(e);
                    }
                }

                @Override
                public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
                    if (listener != null) {
                        try {
                            String request_body = new String(okHttpResponseItem.bytes);
                            LPNetworkResponseItem responseItem = new LPNetworkResponseItem();
                            responseItem.body = request_body;
                            listener.onSuccess(responseItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailure(new Exception("requese callback exception"));
                        }

                    }
                }
            }, params, content);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (listener != null) {
                // Unlike get, the message includes the parser's localized message.
                listener.onFailure(new Exception(" url exception:" + e.getLocalizedMessage()));
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

}
