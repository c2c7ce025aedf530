/*
 * Applies settings to one speaker, named by its UPnP UUID. Most operations look the device up in
 * LPDeviceManager, fail the listener with "device is gone" if it is absent, and otherwise build a
 * RequestItem from the device's IP and security. They then call LPRequestAction and pass success
 * or failure to the listener. setDeviceName and switchInputSource pass only the UUID and use an
 * OkHttp callback. Some successes also update the cached device status, and a factory reset
 * reports success only after a short removal countdown.
 */
package com.zentalia.core.device;

import android.text.TextUtils;

import com.android.wiimu.utils.BytesUtils;
import com.zentalia.core.app.LPDeviceManager;
import com.zentalia.core.clingx.LPBrowseRegistryListener;
import com.zentalia.core.clingx.LPSearchControlPoint;
import com.zentalia.core.status.LPInputSource;
import com.zentalia.network.IOkHttpRequestCallback;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.request.LPRequestAction;
import com.zentalia.request.RequestItem;
import com.lp.ble.utils.AesCBC;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LPDeviceSettingsImpl implements LPDeviceSettings {

    /**
     * Each call looks the device up again by this id, so one that has left the manager is reported
     * as gone rather than used.
     */
    private String upnpUUID = "";

    public LPDeviceSettingsImpl(String upnpUUID) {
        this.upnpUUID = upnpUUID;
    }

    /**
     * Keeps only the EQValue array and prefixes the command. For example, {"EQValue":[1,2],"x":3}
     * gives EQValueSet:app:{"EQValue":[1,2]}. Invalid JSON or a missing EQValue returns the bare
     * prefix.
     */
    private String getRequestString(String json) {
        try {
            JSONObject valueObj = new JSONObject(json);
            JSONArray array = null;
            if (valueObj.has("EQValue")) {
                array = valueObj.getJSONArray("EQValue");
            }
            if (array != null) {
                JSONObject obj = new JSONObject();
                obj.put("EQValue", array);
                return "EQValueSet:app:" + obj.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "EQValueSet:app:";
    }

    @Override
    public void getSupportEQAndValues(LPDeviceSettingsListener listener) {
        LPDevice device = LPDeviceManager.getInstance().deviceForID(upnpUUID);
        if (device == null) {
            if (listener != null) {
                listener.failure(new Exception("device is gone"));
            }
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        // The raw response text goes to the listener unparsed.
        LPRequestAction.getInstance().getEQ(requestItem, new LPRequestAction.IRequestListener() {
            @Override
            public void onFailed(Throwable throwable) {
                if (listener != null) {
                    listener.failure(new Exception(throwable.getLocalizedMessage()));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (listener != null) {
                    listener.success(response);
                }
            }
        });
    }

    @Override
    public void getUSBDiskStatus(LPDeviceSettingsListener listener) {
        LPDevice device = LPDeviceManager.getInstance().deviceForID(upnpUUID);
        if (device == null) {
            if (listener != null) {
                listener.failure(new Exception("device is gone"));
            }
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        LPRequestAction.getInstance().getStatusEx(requestItem, new LPRequestAction.IRequestListener() {
            @Override
            public void onSuccess(String response) {
                // The reply is stored in the cached status before getUsb is read, so the check
                // reflects this reply; the update happens even with no listener.
                device.getDeviceStatus().setDeviceStatus(response);
                if (listener != null) {
                    // Reports "1" when the USB field is non-empty and "0" otherwise.
                    if (TextUtils.isEmpty(device.getDeviceStatus().getUsb())) {
                        listener.success("0");
                    } else {
                        listener.success("1");
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (listener != null) {
                    listener.failure(new Exception(throwable.getLocalizedMessage()));
                }
            }
        });
    }

    @Override
    public void hideSSID(final boolean hide, LPDeviceSettingsListener listener) {
        LPDevice device = LPDeviceManager.getInstance().deviceForID(upnpUUID);
        if (device == null) {
            if (listener != null) {
                listener.failure(new Exception("device is gone"));
            }
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        LPRequestAction.getInstance().hideSSID(
                hide,
                requestItem,
                new LPRequestAction.IRequestListener() {
                    @Override
                    public void onSuccess(String response) {
                        String hideState = "0";
                        if (hide) {
                            hideState = "1";
                        }
                        // Only a successful request updates the cached flag, as "1" for hidden or
                        // "0"; a failure leaves it as it was.
                        device.getDeviceStatus().setHideSSID(hideState);
                        if (listener != null) {
                            listener.success(response);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (listener != null) {
                            listener.failure(new Exception(throwable.getLocalizedMessage()));
                        }
                    }
                });
    }

    @Override
    public void resetDeviceWithHandler(LPDeviceSettingsListener listener) {
        LPDevice device = LPDeviceManager.getInstance().deviceForID(upnpUUID);
        if (device == null) {
            if (listener != null) {
                listener.failure(new Exception("device is gone"));
            }
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        LPRequestAction.getInstance().restoreToDefault(requestItem, new LPRequestAction.IRequestListener() {
            @Override
            public void onSuccess(String response) {
                // On success the listener is not called at once. The countdown first removes the
                // device from the browse listener twice and then reports "Ok".
                new CountDownTimer(device.getUpnpUUID(), listener).timeCountDown();
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (listener != null) {
                    listener.failure(new Exception(throwable.getLocalizedMessage()));
                }
            }
        });
    }

    @Override
    public void setDeviceName(String alias, LPDeviceSettingsListener listener) {
        LPRequestAction.getInstance().setDeviceName(this.upnpUUID, alias, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.failure(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem response) {
                super.onSuccess(response);
                if (response == null) {
                    onFailure(new Exception("set device name err response"));
                    return;
                }
                // The body is decoded with the platform default charset. A null response takes the
                // same path as a request failure.
                String returnResult = new String(response.bytes);
                if (listener != null) {
                    listener.success(returnResult);
                }
            }
        });
    }

    @Override
    public void setEQValues(String jsonString, LPDeviceSettingsListener listener) {
        LPDevice device = LPDeviceManager.getInstance().deviceForID(upnpUUID);
        if (device == null) {
            if (listener != null) {
                listener.failure(new Exception("device is gone"));
            }
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        // Only the EQValue array of jsonString reaches the device.
        String requestValue = getRequestString(jsonString);
        LPRequestAction.getInstance().setEQ(requestItem, requestValue, new LPRequestAction.IRequestListener() {
            @Override
            public void onFailed(Throwable throwable) {
                if (listener != null) {
                    listener.failure(new Exception(throwable.getLocalizedMessage()));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (listener != null) {
                    listener.success(s);
                }
            }
        });
    }

    @Override
    public void setSSIDPassword(String passWord, final LPDeviceSettingsListener listener) {
        LPDevice device = LPDeviceManager.getInstance().deviceForID(upnpUUID);
        if (device == null) {
            if (listener != null) {
                listener.failure(new Exception("device is gone"));
            }
            return;
        }
        // The flag comes from the plain password, before any encoding below. So an empty password
        // sends 0 even under security3, where the encoded text is not empty.
        boolean enable = false;
        if (passWord != null && passWord.length() > 0) {
            enable = true;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(device.getDeviceStatus().getIP())
                .security(device.getDeviceStatus().getSecurity())
                .build();
        // Under security3 the password bytes are hex-encoded, AES-encrypted with the first 16
        // characters of the device UUID as key, stripped of newlines and hex-encoded again in
        // upper case. A null password is encrypted as an empty one; a UUID shorter than 16
        // characters throws here. If encryption fails, the single-hex text is hex-encoded again and sent.
        if (device.getDeviceStatus().isSecurity3()) {
            String aesResult = BytesUtils.bytesToHex((passWord == null ? "" : passWord).getBytes());
            String key = device.getDeviceStatus().getUUID().substring(0, 16);
            try {
                aesResult = AesCBC.encrypt(aesResult, "", key, "");
                aesResult = aesResult.replace("\n", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            passWord = BytesUtils.bytesToHex(aesResult.getBytes()).toUpperCase();
        }
        // Without security3, the password is sent exactly as given, null included.
        LPRequestAction.getInstance().setDevicePassword(
                device.getDeviceStatus().isSecurity3(),
                enable ? 1 : 0,
                passWord,
                requestItem,
                new LPRequestAction.IRequestListener() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (listener != null) {
                            listener.failure(new Exception(throwable.getLocalizedMessage()));
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (listener != null) {
                            listener.success(s);
                        }
                    }
                });
    }

    @Override
    public void switchInputSource(LPInputSource inputSource, final LPDeviceSettingsListener listener) {
        // inputSource is dereferenced here, so it must not be null.
        LPRequestAction.getInstance().switchInputSource(inputSource.getMode(), this.upnpUUID, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                if (listener != null) {
                    listener.failure(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem response) {
                super.onSuccess(response);
                if (null != listener) {
                    String result = new String(response.bytes);
                    listener.success(result);
                }
            }
        });
    }

    /**
     * A one-task Timer that carries the device id and listener for the reset countdown.
     */
    private final class CountDownTimer extends Timer {

        /**
         * Atomic because each tick runs on the timer's own thread.
         */
        AtomicInteger count = new AtomicInteger(0);
        final int MAX_COUNT = 3;

        String uuid;

        LPDeviceSettingsListener listener;

        public CountDownTimer(String uuid, LPDeviceSettingsListener listener) {
            this.uuid = uuid;
            this.listener = listener;
        }

        public void timeCountDown() {
            // Ticks come at 0, 3000 and 6000 ms. The first two remove the device, and the third
            // brings count to MAX_COUNT and reports success, about 6 s after the start.
            scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (count.addAndGet(1) >= MAX_COUNT) {
                        // Inside the TimerTask this cancel() is the task's own, so this task never
                        // runs again.
                        cancel();
                        if (null != listener) {
                            listener.success("Ok");
                        }
                    } else {
                        LPBrowseRegistryListener browseListener = LPSearchControlPoint.getInstance().getLPBrowseListener();
                        browseListener.deviceRemove(uuid);
                    }
                }
            }, 0, 3000);
        }
    }

}
