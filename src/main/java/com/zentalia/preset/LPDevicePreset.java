/*
 * Stores, reads and triggers the device's preset keys. Reads and writes go through the UPnP
 * play-queue service. The key mapping comes back in the QueueContext field. A normal preset may
 * back up a queue before the new mapping is written. A Spotify preset first has the device save
 * the slot, then patches the returned name into the mapping's Key2 entry before writing it.
 * Playing a preset sends an HTTP command instead. Each call looks up the renderer again from the
 * device's UPnP UUID, and results reach the caller only through the listener.
 */
package com.zentalia.preset;

import android.text.TextUtils;

import com.android.wiimu.upnp.IWiimuActionCallback;
import com.android.wiimu.upnp.impl.UpnpFacade;
import com.zentalia.core.clingx.LPDlnaPlayerData;
import com.zentalia.core.device.LPDevice;
import com.zentalia.network.HttpRequestUtils;
import com.zentalia.network.IOkHttpRequestCallback;
import com.zentalia.network.OkHttpResponseItem;
import com.zentalia.request.RequestItem;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.teleal.cling.model.meta.Device;

public class LPDevicePreset {
    /**
     * Device these presets belong to; may be null, in which case each operation reports a failure
     * or returns 0 without issuing a request.
     */
    private LPDevice lpDevice;

    public LPDevicePreset(LPDevice lpDevice) {
        this.lpDevice = lpDevice;
    }

    /**
     * A missing renderer or an empty context is reported through the callback's failure before any
     * UPnP call. An exception thrown while issuing the call is only printed, and the callback is
     * not invoked.
     */
    private void backupQueue(String backupQueue, final IWiimuActionCallback iWiimuActionCallback) {
        Device renderDevice = getDevice();
        if (renderDevice == null) {
            if (iWiimuActionCallback != null) {
                iWiimuActionCallback.failure(new Exception("backup queue device is empty"));
            }
            return;
        }
        if (TextUtils.isEmpty(backupQueue)) {
            if (iWiimuActionCallback != null) {
                iWiimuActionCallback.failure(new Exception("backup queue context is empty"));
            }
            return;
        }
        try {
            UpnpFacade.getPlayQueue().backupQueue(backupQueue, renderDevice, iWiimuActionCallback);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Looked up on every call rather than kept, so a renderer that is no longer known yields null
     * and callers treat that as a failure.
     */
    private Device getDevice() {
        if (lpDevice == null) {
            return null;
        }
        return LPDlnaPlayerData.me().getMediaRenderByuuid(lpDevice.getUpnpUUID());
    }

    /**
     * The QueueContext value goes to onSuccess as a string; a null map or one without that key
     * becomes a failure whose message includes the map.
     */
    private void getKeyMapping(LPPresetListener listener) {
        Device renderDevice = getDevice();
        if (renderDevice == null) {
            if (listener != null) {
                listener.onFail(new Exception("get key mapping device is empty"));
            }
            return;
        }
        try {
            UpnpFacade.getPlayQueue().getKeyMapping(renderDevice, new IWiimuActionCallback() {
                @Override
                public void success(Map map) {
                    if (map != null && map.containsKey("QueueContext")) {
                        String keyMapping = map.get("QueueContext").toString();
                        if (listener != null) {
                            listener.onSuccess(keyMapping);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail(new Exception("KeyMapping Context Error:" + map));
                        }
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFail(e);
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * With an empty backup context the mapping is written directly. Otherwise the queue is backed
     * up first and the mapping is written only after the backup succeeds, so a failed backup
     * leaves the mapping untouched.
     */
    private void setPreset(String backupQueueContext, String keyMappingQueue, final LPPresetListener listener) {
        if (TextUtils.isEmpty(backupQueueContext)) {
            setkeyMapping(keyMappingQueue, listener);
        } else {
            backupQueue(backupQueueContext, new IWiimuActionCallback() {

                @Override
                public void success(Map map) {
                    setkeyMapping(keyMappingQueue, listener);
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFail(e);
                    }
                }
            });
        }
    }

    /**
     * The index is 0-based here and sent 1-based, so index 0 targets slot 1; negative indexes are
     * rejected before any call.
     */
    private void setSpotifyPreset(int index, final String keyMappingQueue, final LPPresetListener listener) {
        Device renderDevice = getDevice();
        if (renderDevice == null) {
            if (listener != null) {
                listener.onFail(new Exception("set spotify device is empty"));
            }
            return;
        }
        if (index < 0) {
            if (listener != null) {
                listener.onFail(new Exception("set spotify preset index < 0"));
            }
            return;
        }
        try {
            UpnpFacade.getPlayQueue().setSpotifyPreset(index + 1, renderDevice, new IWiimuActionCallback() {
                @Override
                public void success(Map map) {
                    // Result carries the name the device gave the saved preset; without it the
                    // save counts as failed.
                    if (map != null && map.containsKey("Result")) {
                        try {
                            String presetName = map.get("Result").toString();
                            // A blank or whitespace-only name is reported through onFail.
                            if (presetName != null && presetName.trim().length() > 0) {
                                // Put the returned preset name into the <Name> of the <Key2> entry
                                StringBuffer setspotifyPreset = new StringBuffer();
                                // E.g. mapping <A/><Key2><Name>Old</Name><Url>u</Url></Key2> with
                                // name New: <A/><Key2> is copied, the body becomes
                                // <Name>New</Name><Url>u</Url>, and </Key2> plus the rest is
                                // appended. Without <Key2> or <Name>, indexOf returns -1 and
                                // substring throws, which the catch below turns into onFail.
                                int startIndex = keyMappingQueue.indexOf("<Key2>");
                                setspotifyPreset.append(keyMappingQueue.substring(0, startIndex));
                                setspotifyPreset.append("<Key2>");
                                int endIndex = keyMappingQueue.indexOf("</Key2>");
                                String keyMapiingPreset = keyMappingQueue.substring(startIndex + "<Key2>".length(), endIndex);
                                int name_index = keyMapiingPreset.indexOf("<Name>");
                                int name_end_index = keyMapiingPreset.indexOf("</Name>");
                                String name_tmp = keyMapiingPreset.substring(name_index + "<Name>".length(), name_end_index);
                                // A non-empty old name is swapped with String.replace over the
                                // whole Key2 body, replacing each occurrence of that text there.
                                // An empty one cannot be searched for, so the body is rebuilt
                                // around the <Name> tags instead.
                                if (!TextUtils.isEmpty(name_tmp)) {
                                    name_tmp = keyMapiingPreset.replace(name_tmp, presetName);
                                } else {
                                    // E.g. body <Name></Name><Url>u</Url> with name New appends
                                    // <Name>, New, then </Name><Url>u</Url>.
                                    setspotifyPreset.append(keyMapiingPreset.substring(0, name_index + "<Name>".length()));
                                    setspotifyPreset.append(presetName);
                                    name_tmp = keyMapiingPreset.substring(name_end_index);
                                }
                                // name_tmp now holds either the whole rewritten body or the tail
                                // from </Name> on, so both branches finish the same way.
                                setspotifyPreset.append(name_tmp).append(keyMappingQueue.substring(endIndex));
                                setkeyMapping(setspotifyPreset.toString(), listener);
                            } else if (listener != null) {
                                listener.onFail(new Exception("Preset Spotify failed."));
                            }
                        } catch (Exception exception) {
                            if (listener != null) {
                                listener.onFail(exception);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFail(new Exception("Preset Spotify failed."));
                        }
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFail(e);
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * On success the listener receives the string form of the returned result map, not the mapping
     * that was written.
     */
    private void setkeyMapping(String keyMappingQueue, final LPPresetListener listener) {
        Device renderDevice = getDevice();
        if (renderDevice == null) {
            if (listener != null) {
                listener.onFail(new Exception("set key mapping device is empty"));
            }
            return;
        }
        try {
            UpnpFacade.getPlayQueue().setKeyMapping(keyMappingQueue, renderDevice, new IWiimuActionCallback() {
                @Override
                public void success(Map map) {
                    if (listener != null) {
                        listener.onSuccess(map.toString());
                    }
                }

                @Override
                public void failure(Exception e) {
                    if (listener != null) {
                        listener.onFail(e);
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Takes the same JSON as setPreset but always uses the backup-then-mapping path, never the
     * Spotify one. Both backupQueue and keyMapping are required, and malformed JSON reaches onFail
     * as the JSONException.
     */
    public void deletePreset(String key, final LPPresetListener listener) {
        try {
            JSONObject jsonObject = new JSONObject(key);
            String backupQueue, keyMapping;
            if (jsonObject.has("backupQueue") && jsonObject.has("keyMapping")) {
                backupQueue = jsonObject.getString("backupQueue");
                keyMapping = jsonObject.getString("keyMapping");
                setPreset(backupQueue, keyMapping, listener);
            } else {
                if (listener != null) {
                    listener.onFail(new Exception("Preset message error"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFail(e);
            }
        }
    }

    /**
     * The preset key count from the device status, or 0 when there is no device.
     */
    public int getMaxPresetNum() {
        if (lpDevice == null) {
            return 0;
        }
        return lpDevice.getDeviceStatus().getPresetKey();
    }

    /**
     * onSuccess receives the raw QueueContext key-mapping string.
     */
    public void getPresets(LPPresetListener listener) {
        getKeyMapping(listener);
    }

    /**
     * Sends the key number to the device over HTTP, using its IP and security setting; the
     * response body is passed on as a string without checking its content.
     */
    public void playPreset(int key, final LPPresetListener listener) {
        if (lpDevice == null) {
            if (listener != null) {
                listener.onFail(new Exception("play preset device is empty"));
            }
            return;
        }
        RequestItem requestItem = new RequestItem.Builder()
                .ip(lpDevice.getDeviceStatus().getIP())
                .security(lpDevice.getDeviceStatus().getSecurity()).build();
        // E.g. key 3 appends MCUKeyShortClick:3 to the device's request prefix.
        String url = HttpRequestUtils.getRequestPrefix(requestItem) + "MCUKeyShortClick:" + key;
        HttpRequestUtils.getRequestUtils(requestItem).get(url, new IOkHttpRequestCallback() {
            @Override
            public void onFailure(Exception e) {
                if (listener != null) {
                    listener.onFail(e);
                }
            }

            @Override
            public void onSuccess(OkHttpResponseItem okHttpResponseItem) {
                if (okHttpResponseItem == null) {
                    // A null response takes the same failure path as a transport error.
                    onFailure(new Exception("err"));
                    return;
                }
                String response = new String(okHttpResponseItem.bytes);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });

    }


    /**
     * Takes JSON with backupQueue and keyMapping plus optional source and index. The renderer is
     * checked first, and the Spotify path is chosen by current media type or source.
     */
    public void setPreset(String key, final LPPresetListener listener) {
        Device renderDevice = getDevice();
        if (renderDevice == null) {
            if (listener != null) {
                listener.onFail(new Exception("set spotify device is empty"));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(key);
            String backupQueue, keyMapping, source;
            if (jsonObject.has("backupQueue") && jsonObject.has("keyMapping")) {
                backupQueue = jsonObject.getString("backupQueue");
                keyMapping = jsonObject.getString("keyMapping");

                source = "";
                if (jsonObject.has("source")) {
                    source = jsonObject.getString("source");
                }
                // Either condition alone selects Spotify, e.g. source SPOTIFY while the device
                // plays something else.
                if (lpDevice.getMediaInfo().getMediaType().equals("SPOTIFY") || TextUtils.equals(source, "SPOTIFY")) {
                    // A missing index defaults to 0, which setSpotifyPreset sends as slot 1.
                    int index = 0;
                    if (jsonObject.has("index")) {
                        index = jsonObject.getInt("index");
                    }
                    setSpotifyPreset(index, keyMapping, listener);
                } else {
                    setPreset(backupQueue, keyMapping, listener);
                }
            } else {
                if (listener != null) {
                    listener.onFail(new Exception("Preset message error"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFail(e);
            }
        }

    }
}
