/*
 * Connects a media-source protocol to devices in three ways. It reads cached status values such as
 * IP, preset key and stream services from the device manager, runs user-info and logout UPnP
 * actions on the matching renderer, and sends raw HTTP commands to the device's address. Device
 * IDs are mapped to UPnP UUIDs through LPMSUtil for renderer lookups and for some manager lookups,
 * while other lookups pass the ID unchanged. Every asynchronous path reports to a DeviceCallback,
 * which may be null: results arrive as strings in onSuccess, and errors as prefixed messages in
 * onError.
 */
package com.zentalia.core.device;

import android.text.TextUtils;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.impl.UpnpFacade;
import com.android.wiimu.utils.GsonUtil2;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPDlnaPlayerData;
import com.zentalia.lpmdpkit.LPMediaSourceProtocol;
import com.zentalia.lpmdpkit.bean.DeviceStreamServices;
import com.zentalia.lpmdpkit.callback.DeviceCallback;
import com.zentalia.lpmdpkit.okhttp.HttpMethod;
import com.zentalia.lpmdpkit.utils.LPMSUtil;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.request.RequestItem;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.teleal.cling.model.meta.Device;

public class LPMediaSourceProtocolImpl implements LPMediaSourceProtocol {

    /**
     * Maps the protocol device ID to a UPnP UUID before asking for the media renderer. An empty ID
     * yields null without any lookup, and callers turn that into the null device exception error.
     */
    private Device getDevice(String deviceID) {
        if (TextUtils.isEmpty(deviceID)) {
            return null;
        }
        String uuid = LPMSUtil.getUpnpUUID(deviceID);
        Device device = LPDlnaPlayerData.me().getMediaRenderByuuid(uuid);
        return device;
    }

    /*通过设备ID获取IP地址*/
    @Override
    public String LPIpAddressWithDeviceId(String deviceID) {
        // Looks up by the device ID exactly as given, with no UUID mapping. A missing device or
        // status gives an empty string rather than null.
        LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(deviceID);
        if (lpDevice != null && lpDevice.getDeviceStatus() != null) {
            return lpDevice.getDeviceStatus().getIP();
        }
        return "";
    }

    /*通过设备ID获取设备支持的流服务列表*/
    @Override
    public DeviceStreamServices LPStreamServiceCapability(String deviceID) {
        // Unlike the IP lookup, this maps the ID to a UPnP UUID first, and returns null when no
        // device is known.
        LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(LPMSUtil.getUpnpUUID(deviceID));
        if (lpDevice != null) {
            return lpDevice.getDeviceStreamServices();
        }
        return null;
    }

    /*获取设备预设置值*/
    @Override
    public int LPPresetKeyWithDeviceId(String deviceID) {
        // Returns 0 when the device or its status is unknown, so callers cannot tell that case
        // apart from a stored preset key of 0.
        LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(deviceID);
        if (lpDevice != null && lpDevice.getDeviceStatus() != null) {
            return lpDevice.getDeviceStatus().getPresetKey();
        }
        return 0;
    }

    /*获取TuneIn平台预设电台和定时电台值开关*/
    @Override
    public String LPNewTuneInPresetAndAlarmWithDeviceId(String deviceID) {
        // Returns an empty string when the device or its status is missing, and looks up by the
        // unmapped ID.
        LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(deviceID);
        if (lpDevice != null && lpDevice.getDeviceStatus() != null) {
            return lpDevice.getDeviceStatus().getNew_tunein_preset_and_alarm();
        }
        return "";
    }

    /*Get the user account info according to the user command.*/
    @Override
    public void LPGetUserInfoWithDeviceId(final String deviceID, String userID, final DeviceCallback deviceCallback) {
        // Runs the play-queue getUserInfo action on the renderer, and the callback gets the string
        // form of the Result entry. A reply without Result is passed to failure, so the caller
        // sees "get user info failed: get user info result error".
        Device upnpDevice = getDevice(deviceID);
        if (upnpDevice == null) {
            if (null != deviceCallback)
                deviceCallback.onError("null device exception");
            return;
        }
        try {
            UpnpFacade.getPlayQueue().getUserInfo(upnpDevice, userID, new IWiimuActionCallback() {
                @Override
                public void failure(Exception e) {
                    String tip = "get user info failed: ";
                    // A null exception leaves only the prefix as the error text.
                    if (e != null) {
                        tip += e.getLocalizedMessage();
                    }
                    if (null != deviceCallback)
                        deviceCallback.onError(tip);
                }

                @Override
                public void success(Map map) {
                    // On a reply without Result, the success handler calls its own failure method,
                    // so both kinds of error go through one formatting path.
                    if (map != null && map.containsKey("Result")) {
                        String result = map.get("Result").toString();
                        if (null != deviceCallback)
                            deviceCallback.onSuccess(result);
                    } else
                        failure(new Exception("get user info result error"));
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while issuing the action itself. String concatenation turns
            // a null localized message into the text null.
            e.printStackTrace();
            String tip = "get user info failed: ";
            tip += e.getLocalizedMessage();
            if (null != deviceCallback)
                deviceCallback.onError(tip);
        }
    }

    /**
     * Same flow as the three-argument form, passing an extension string through to getUserInfo.
     */
    @Override
    public void LPGetUserInfoWithDeviceId(final String deviceID, String userID, String extension, final DeviceCallback deviceCallback) {
        Device upnpDevice = getDevice(deviceID);
        if (upnpDevice == null) {
            if (null != deviceCallback)
                deviceCallback.onError("null device exception");
            return;
        }
        try {
            UpnpFacade.getPlayQueue().getUserInfo(upnpDevice, userID, extension, new IWiimuActionCallback() {
                @Override
                public void failure(Exception e) {
                    String tip = "get user info failed: ";
                    if (e != null) {
                        tip += e.getLocalizedMessage();
                    }
                    if (null != deviceCallback)
                        deviceCallback.onError(tip);
                }

                @Override
                public void success(Map map) {
                    if (map != null && map.containsKey("Result")) {
                        String result = map.get("Result").toString();
                        if (null != deviceCallback)
                            deviceCallback.onSuccess(result);
                    } else
                        failure(new Exception("get user info result error"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            String tip = "get user info failed: ";
            tip += e.getLocalizedMessage();
            if (null != deviceCallback)
                deviceCallback.onError(tip);
        }
    }

    /**
     * Same flow again, passing the keep flag through to getUserInfo.
     */
    @Override
    public void LPGetUserInfoWithDeviceId(final String deviceID, String userID, boolean keep, final DeviceCallback deviceCallback) {
        Device upnpDevice = getDevice(deviceID);
        if (upnpDevice == null) {
            if (null != deviceCallback)
                deviceCallback.onError("null device exception");
            return;
        }
        try {
            UpnpFacade.getPlayQueue().getUserInfo(upnpDevice, userID, keep, new IWiimuActionCallback() {
                @Override
                public void failure(Exception e) {
                    String tip = "get user info failed: ";
                    if (e != null) {
                        tip += e.getLocalizedMessage();
                    }
                    if (null != deviceCallback)
                        deviceCallback.onError(tip);
                }

                @Override
                public void success(Map map) {
                    if (map != null && map.containsKey("Result")) {
                        String result = map.get("Result").toString();
                        if (null != deviceCallback)
                            deviceCallback.onSuccess(result);
                    } else
                        failure(new Exception("get user info result error"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            String tip = "get user info failed: ";
            tip += e.getLocalizedMessage();
            if (null != deviceCallback)
                deviceCallback.onError(tip);
        }
    }

    //Log out the user account according to the user command.
    @Override
    public void LPLogOutWithDeviceId(final String deviceID, String userID, final DeviceCallback deviceCallback) {
        // Runs the play-queue getUserLogout action. Results and errors follow the user-info
        // pattern with logout wording, so a reply lacking Result reports "get user logout failed:
        // get user logout result error".
        Device upnpDevice = getDevice(deviceID);
        if (upnpDevice == null) {
            if (null != deviceCallback)
                deviceCallback.onError("null device exception");
            return;
        }
        try {
            UpnpFacade.getPlayQueue().getUserLogout(upnpDevice, userID, new IWiimuActionCallback() {
                @Override
                public void failure(Exception e) {
                    String tip = "get user logout failed: ";
                    if (e != null) {
                        tip += e.getLocalizedMessage();
                    }
                    if (null != deviceCallback)
                        deviceCallback.onError(tip);
                }

                @Override
                public void success(Map map) {
                    if (map != null && map.containsKey("Result")) {
                        String result = map.get("Result").toString();
                        if (null != deviceCallback)
                            deviceCallback.onSuccess(result);
                    } else
                        failure(new Exception("get user logout result error"));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            String tip = "get user logout failed: ";
            tip += e.getLocalizedMessage();
            if (null != deviceCallback)
                deviceCallback.onError(tip);
        }
    }

    // Only GET and POST are sent; other methods are ignored
    @Override
    public void sendCommand(String deviceID, String userID, String command, HttpMethod method, String paramsJson, final DeviceCallback deviceCallback) {
        // Looks up by the raw device ID. An unknown device returns without calling the callback at
        // all, so the caller gets no reply in that case.
        LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(deviceID);
        if (lpDevice == null) {
            return;
        }

        // paramsJson must be a JSON array of HttpRequestUtils.Param objects. The list is passed to
        // get before the URL, and to post after the callback.
        List<HttpRequestUtils.Param> params = GsonUtil2.jsonToList(paramsJson, (Type) HttpRequestUtils.Param.class);
        // The target address and security setting come from the device's cached status. The
        // command text is appended directly to the prefix built from them, so it must already be
        // in the form the device expects after that prefix.
        RequestItem requestItem = new RequestItem.Builder()
                .ip(lpDevice.getDeviceStatus().getIP())
                .security(lpDevice.getDeviceStatus().getSecurity())
                .build();
        String request = HttpRequestUtils.getRequestPrefix(requestItem) + command;
        HttpRequestUtils httpRequestUtils = HttpRequestUtils.getRequestUtils(requestItem);

        // Any other HttpMethod value falls through both branches, so no request is sent and the
        // callback is never called.
        if (method == HttpMethod.GET) {
            httpRequestUtils.get(params, request, new HttpRequestUtils.ResultCallback() {
                @Override
                public void onFailure(Exception e) {
                    String tip = "send command failed: ";
                    if (e != null) {
                        tip += e.getLocalizedMessage();
                    }
                    if (null != deviceCallback)
                        deviceCallback.onError(tip);
                }

                @Override
                public void onSuccess(OkHttpResponseItem item) {
                    // Response bytes are decoded with the platform default charset.
                    String data = new String(item.bytes);
                    if (null != deviceCallback)
                        deviceCallback.onSuccess(data);
                }
            });
        } else if (method == HttpMethod.POST) {
            httpRequestUtils.post(request, new HttpRequestUtils.ResultCallback() {
                @Override
                public void onFailure(Exception e) {
                    String tip = "send command failed: ";
                    if (e != null) {
                        tip += e.getLocalizedMessage();
                    }
                    if (null != deviceCallback)
                        deviceCallback.onError(tip);
                }

                @Override
                public void onSuccess(OkHttpResponseItem item) {
                    String data = new String(item.bytes);
                    if (null != deviceCallback)
                        deviceCallback.onSuccess(data);
                }
            }, params);
        }
    }

    @Override
    public void LPCommonHTTPMethod(String deviceID, String userID, String parmas, final DeviceCallback deviceCallback) {
        // Maps the ID to a UPnP UUID, unlike sendCommand, and also returns silently for an unknown
        // device.
        LPDevice lpDevice = LPDeviceManager.getInstance().deviceForID(LPMSUtil.getUpnpUUID(deviceID));
        if (lpDevice == null) {
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(lpDevice.getDeviceStatus().getIP())
                .security(lpDevice.getDeviceStatus().getSecurity())
                .build();
        // The whole parameter string is appended to the request prefix and sent as a GET with no
        // separate parameter list, so any arguments have to be part of that string.
        String request = HttpRequestUtils.getRequestPrefix(requestItem) + parmas;
        HttpRequestUtils httpRequestUtils = HttpRequestUtils.getRequestUtils(requestItem);
        httpRequestUtils.get(request, new HttpRequestUtils.ResultCallback() {
            @Override
            public void onFailure(Exception e) {
                String tip = "get user command failed: ";
                if (e != null) {
                    tip += e.getLocalizedMessage();
                }
                if (null != deviceCallback)
                    deviceCallback.onError(tip);
            }

            @Override
            public void onSuccess(OkHttpResponseItem item) {
                String data = new String(item.bytes);
                if (null != deviceCallback)
                    deviceCallback.onSuccess(data);
            }
        });
    }
}
