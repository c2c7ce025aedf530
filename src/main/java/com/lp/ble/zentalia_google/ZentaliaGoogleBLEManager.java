/*
 * Wraps the shared BLE scanner and connector in a single-instance manager that takes an app
 * through scanning, connecting to a device, fetching its Wi-Fi access point list and sending Wi-Fi
 * credentials. Each request registers a characteristic listener on the current BLEConnector,
 * writes a numbered command, then waits for the matching reply code or a timeout before
 * unregistering. The connector and device fields are set by connectBLE, so it must run before
 * getWLANList and connectWLAN. The device's isGoogle flag chooses between the Google calls and the
 * numbered JSON commands. A protocol version read from the device info reply decides whether later
 * passwords are sent hex-encoded.
 */
package com.lp.ble.zentalia_google;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.text.TextUtils;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.lp.ble.BLECharacteristicChangedListener;
import com.lp.ble.BLEConnector;
import com.lp.ble.BLEGattListener;
import com.lp.ble.BLEManager;
import com.lp.ble.BLEScanListener;
import com.lp.ble.BLEScanner;
import com.lp.ble.entity.LPBluetoothDevice;
import com.lp.ble.manager.ApItem;
import com.lp.ble.manager.BLEConnectApResult;
import com.lp.ble.manager.LPBLEAPListListener;
import com.lp.ble.manager.LPBLEScanListener;
import com.lp.ble.manager.LPConnectBLEListener;
import com.lp.ble.manager.LPConnectWiFiListener;
import com.lp.ble.statistic.StatisticCallback;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.BLEUtil;
import com.lp.ble.utils.HexUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZentaliaGoogleBLEManager {

    /**
     * Set only by init; while it is null, connectBLE skips sending the country code command.
     */
    private Context context = null;
    /**
     * Holds the one live connection; connectBLE replaces it and disconnect sets it back to null,
     * which makes later requests report a null-connector failure.
     */
    private BLEConnector mBLEConnector;
    /**
     * Kept from the last connectBLE call; its isGoogle flag picks the command path and the AP list
     * parser in later requests.
     */
    private LPBluetoothDevice lpBluetoothDevice;
    /**
     * Recomputed by setDeviceInfo from each device info reply, and read by connectWLAN to decide
     * whether the password goes out as hex.
     */
    private boolean password_hex = false;

    private static ZentaliaGoogleBLEManager instance;

    private ZentaliaGoogleBLEManager() {
    }

    /**
     * The instance is created lazily, with a second null check inside the class lock so two
     * threads racing on first use build only one.
     */
    public static ZentaliaGoogleBLEManager getInstance() {
        if (instance == null) {
            synchronized (ZentaliaGoogleBLEManager.class) {
                if (instance == null) {
                    instance = new ZentaliaGoogleBLEManager();
                }
            }
        }
        return instance;
    }

    // 版本
    private String version = "2.0.0";

    public String getVersion() {
        return version;
    }

    /**
     * Stores the application context for reading the country code on connect and passes it to the
     * shared BLEManager.
     */
    public void init(Application context) {
        this.context = context;
        BLEManager.getInstance().init(context);
    }

    /**
     * 开始扫描
     */
    public void startScan(LPBLEScanListener listener) {
        // Any scan already running is stopped before a new one starts, so the fresh listener gets
        // the results.
        BLEScanner.getInstance().stopScan();
        BLEScanner.getInstance().startScan(new BLEScanListener() {
            @Override
            public void onScanFinished() {
                if (listener != null) {
                    listener.LPBLEScanFinish();
                }
            }

            @Override
            public void onScanFailed(int code) {
                if (listener != null) {
                    listener.LPBLEScanFailed(code);
                }
            }

            @Override
            public void onScanResult(LPBluetoothDevice lpBluetoothDevice) {
                if (listener != null) {
                    listener.LPBLEScanResult(lpBluetoothDevice);
                }
            }
        });
    }

    public void stopScan() {
        BLEScanner.getInstance().stopScan();
    }

    /**
     * 连接设备
     */
    public void connectBLE(LPBluetoothDevice lpBluetoothDevice, LPConnectBLEListener listener) {
        // Only one connection is kept, so the previous connector is disconnected before its field
        // is overwritten.
        if (mBLEConnector != null) {
            mBLEConnector.disconnect();
        }
        mBLEConnector = new BLEConnector(lpBluetoothDevice);
        this.lpBluetoothDevice = lpBluetoothDevice;
        mBLEConnector.connect(new BLEGattListener() {
            @Override
            public void onFailed(int code, String msg) {
                if (listener != null) {
                    listener.onFailed(code, msg);
                }
            }

            @Override
            public void onStartConnect() {
                if (listener != null) {
                    listener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(Exception e) {
                if (listener != null) {
                    listener.onConnectFail(e);
                }
            }

            @Override
            public void onConnectSuccess(BluetoothGatt bluetoothGatt, int i) {
                // Uses the device passed to this call; Google devices and devices whose match() is
                // false skip the country code and device info exchange.
                if (!lpBluetoothDevice.isGoogle() && lpBluetoothDevice.match()) {
                    // Registered before the writes below so the 4097 device info reply cannot
                    // arrive unheard; it removes itself after the first such reply.
                    mBLEConnector.registerCharacteristicListener(new BLECharacteristicChangedListener() {
                        @Override
                        public void onCharacteristicChanged(int cmd, String response) {
                            if (cmd == 4097) {
                                BLELog.i("LPBLEServiceManager", "ZentaliaGoogleBLEManager:connectBLE:onConnectSuccess:LP_GET_DEVICEINFO_CMD: " + response);
                                setDeviceInfo(response);
                                mBLEConnector.unRegisterCharacteristicListener(this);
                            }
                        }

                        @Override
                        public void onResponseTimeout(int msgId) {
                            BLELog.i("LPBLEServiceManager", "ZentaliaGoogleBLEManager:connectBLE:onConnectSuccess:onResponseTimeout: " + msgId);
                        }
                    });

                    // Country code is sent as a JSON object under "code" with command 4099;
                    // without init this step is skipped.
                    if (context != null) {
                        String countryCode = BLEUtil.getCountry(context);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("code", countryCode);
                            mBLEConnector.writeCommand(4099, jsonObject.toString(), null);
                        } catch (JSONException e) {

                        }
                    }
                    mBLEConnector.writeCommand(4097, "", null);
                }


                // Success is reported as soon as the commands are queued, not after the device
                // info reply, so password_hex may still hold its reset value if connectWLAN is
                // called at once.
                if (listener != null) {
                    listener.onConnectSuccess(bluetoothGatt, i);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BluetoothGatt bluetoothGatt, int i) {
                if (listener != null) {
                    listener.onDisConnected(isActiveDisConnected, bluetoothGatt, i);
                }
            }
        });
    }

    /**
     * Parses the Google reply, a top-level JSON array of objects; keys that are absent leave the
     * ApItem's own defaults, and the shown name is the raw ssid.
     */
    private List<ApItem> getGoogleApList(String aplist) {
        JSONArray aps;
        try {
            aps = new JSONArray(aplist);
            List<ApItem> apList = new ArrayList<>();
            for (int i = 0; i < aps.length(); i++) {
                JSONObject jsonObject = aps.getJSONObject(i);
                ApItem item = new ApItem();
                if (jsonObject.has("bssid")) {
                    item.setBssid(jsonObject.getString("bssid"));
                }
                if (jsonObject.has("ssid")) {
                    item.setSsid(jsonObject.getString("ssid"));
                }
                if (jsonObject.has("wpa_auth")) {
                    item.setWpa_auth(jsonObject.getInt("wpa_auth"));
                }
                if (jsonObject.has("wpa_cipher")) {
                    item.setWpa_cipher(jsonObject.getInt("wpa_cipher"));
                }
                if (jsonObject.has("signal_level")) {
                    item.setSignal(jsonObject.getInt("signal_level"));
                }
                item.setDisplaySSID(item.getSsid());
                apList.add(item);
            }

            return apList;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Parses the non-Google reply, a JSON object whose "aplist" array holds the entries; with no
     * "aplist" key the result is an empty list.
     */
    private List<ApItem> getZentaliaApList(String aplist) {
        try {
            JSONObject jsonObject = new JSONObject(aplist);
            List<ApItem> zentaliaApItemList = new ArrayList<>();
            if (jsonObject.has("aplist")) {
                JSONArray arrayAps = jsonObject.getJSONArray("aplist");
                for (int i = 0; i < arrayAps.length(); i++) {
                    ApItem item = new ApItem();
                    JSONObject oJson = arrayAps.getJSONObject(i);
                    if (oJson.has("auth")) {
                        item.setAuth(oJson.getString("auth"));
                    }
                    if (oJson.has("bssid")) {
                        item.setBssid(oJson.getString("bssid"));
                    }
                    if (oJson.has("channel")) {
                        item.setChannel(oJson.getInt("channel"));
                    }
                    if (oJson.has("encry")) {
                        item.setEncry(oJson.getString("encry"));
                    }
                    if (oJson.has("extch")) {
                        item.setExtch(oJson.getInt("extch"));
                    }
                    if (oJson.has("rssi")) {
                        item.setRssi(oJson.getInt("rssi"));
                    }
                    if (oJson.has("ssid")) {
                        item.setSsid(oJson.getString("ssid"));
                    }
                    // The ssid field arrives hex-encoded, so only the display name is decoded,
                    // while the raw ssid is kept for connectWLAN to send back; an empty ssid
                    // leaves the display name unset.
                    if (!TextUtils.isEmpty(item.getSsid())) {
                        item.setDisplaySSID(HexUtil.hex2Str(item.getSsid()));
                    }
                    zentaliaApItemList.add(item);
                }
            }

            return zentaliaApItemList;
        } catch (JSONException e) {
            return new ArrayList<>();
        }

    }

    /**
     * 获取ap列表
     */
    public void getWLANList(LPBLEAPListListener listener) {
        if (mBLEConnector != null) {
            // The reply listener is registered before the request is sent; it handles only command
            // 4103 and removes itself after delivering one list.
            mBLEConnector.registerCharacteristicListener(new BLECharacteristicChangedListener() {
                @Override
                public void onCharacteristicChanged(int cmd, String response) {
                    if (cmd == 4103) {
                        // The parser follows the device type because the two reply formats differ,
                        // see the two parse methods above.
                        if (lpBluetoothDevice.isGoogle()) {
                            if (listener != null) {
                                listener.onSuccess(getGoogleApList(response));
                            }
                        } else {
                            if (listener != null) {
                                listener.onSuccess(getZentaliaApList(response));
                            }
                        }
                        mBLEConnector.unRegisterCharacteristicListener(this);
                    }
                }

                @Override
                public void onResponseTimeout(int msgId) {
                    // Only a timeout for the AP list request ends this listener; timeouts of other
                    // commands pass through unnoticed.
                    if (4103 == msgId) {
                        mBLEConnector.unRegisterCharacteristicListener(this);
                        if (listener != null) {
                            listener.onFailed(new Exception("Ap list response timeout"));
                        }
                    }
                }
            });

            if (lpBluetoothDevice.isGoogle()) {
                mBLEConnector.googleApList();
            } else {
                mBLEConnector.writeCommand(4103, "", new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                        // A write failure reports the library's description text as the error
                        // message.
                        if (listener != null) {
                            listener.onFailed(new Exception(e.getDescription()));
                        }
                    }
                });
            }
        } else {
            if (listener != null) {
                listener.onFailed(new Exception("mBLEConnector is null"));
            }
        }


    }

    /**
     * Reads commonInfo.protocolVersion and strips the dots before comparing, e.g. "1.0.3" becomes
     * 103 and sets password_hex, while "1.0.2" becomes 102 and leaves it false.
     */
    private void setDeviceInfo(String response) {
        String protocolVersion = "";
        // Reset first, so a reply with no version, where parsing an empty string throws and is
        // caught, leaves hex encoding off.
        password_hex = false;

        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("commonInfo")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("commonInfo");
                if (jsonObject1.has("protocolVersion")) {
                    protocolVersion = jsonObject1.getString("protocolVersion");
                }

            }
            BLELog.i("LPBLEServiceManager", "protocolVersion:" + protocolVersion);
            int i = Integer.parseInt(protocolVersion.replaceAll("\\.", ""));
            password_hex = i > 102;

        } catch (Exception e) {

        }


    }

    public void connectWLAN(ApItem apItem, String psd, LPConnectWiFiListener listener) {
        if (mBLEConnector == null) {
            if (listener != null) {
                listener.LPConnectFailed(new Exception("ble connector is null"));
            }
            return;
        }

        // One listener follows the whole join: 4101 reports the start, and 4102 carries the final
        // result and ends the listener.
        mBLEConnector.registerCharacteristicListener(new BLECharacteristicChangedListener() {
            @Override
            public void onCharacteristicChanged(int cmd, String response) {
                if (cmd == 4101) {
                    if (listener != null) {
                        listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_START, response);
                    }
                } else if (cmd == 4102) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("code")) {
                            int result = jsonObject.getInt("code");
                            // A "code" of 0 means success; other codes are mapped through BLEUtil
                            // to a result constant, and a reply with no "code" reports nothing.
                            if (result == 0) {
                                if (listener != null) {
                                    listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_SUCCESS, response);
                                }
                            } else {
                                if (listener != null) {
                                    listener.LPConnectResult(BLEUtil.getConnectApResult(result), response);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs even when the 4102 reply could not be parsed, so a bad reply ends the
                    // listener without a result callback.
                    mBLEConnector.unRegisterCharacteristicListener(this);
                }
            }

            @Override
            public void onResponseTimeout(int msgId) {
                BLELog.i("LPBLEServiceManager", "ZentaliaGoogleBLEManager:connectWLAN:onResponseTimeout: " + msgId);
                // A timeout on either the connect request, 4098, or the awaited result, 4102, ends
                // the attempt with a failure.
                if (4098 == msgId || 4102 == msgId) {
                    mBLEConnector.unRegisterCharacteristicListener(this);
                    if (listener != null) {
                        listener.LPConnectFailed(new Exception("Connect wifi response timeout"));
                    }
                }
            }
        });

        // Google devices take numeric auth and cipher from the Google AP list; others take the
        // string auth and encry from the Zentalia list, so the ApItem must come from the matching
        // getWLANList parse.
        if (lpBluetoothDevice.isGoogle()) {
            String ssid = apItem.getSsid();
            String password = psd;
            int auth = apItem.getWpa_auth();
            int encry = apItem.getWpa_cipher();
            mBLEConnector.googleConnect(ssid, password, auth, encry);
        } else {
            String ssid = apItem.getSsid();
            // Hex encoding applies only to non-Google devices whose reported protocol version is
            // above 102.
            String password = password_hex ? HexUtil.str2HexStr(psd) : psd;
            String auth = apItem.getAuth();
            String encry = apItem.getEncry();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ssid", ssid);
                // The same password is written under both "pass" and "password".
                jsonObject.put("pass", password);
                jsonObject.put("password", password);
                jsonObject.put("auth", auth);
                jsonObject.put("encry", encry);
                jsonObject.put("identify", "");
                jsonObject.put("os", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No write callback is given, so a failed write is reported only through the 4098
            // response timeout.
            mBLEConnector.writeCommand(4098, jsonObject.toString(), null);
        }
    }

    /**
     * 断开蓝牙连接
     */
    public void disconnect() {
        // Clearing the field makes isConnect return false and later requests fail fast instead of
        // using a closed connector.
        if (mBLEConnector != null) {
            mBLEConnector.disconnect();
            mBLEConnector = null;
        }
    }

    public boolean isConnect() {
        if (mBLEConnector != null) {
            return mBLEConnector.isConnected();
        } else {
            return false;
        }
    }

    /**
     * 蓝牙是否打开
     */
    public boolean isBluetoothEnable() {
        return BLEManager.getInstance().isBluetoothEnable();
    }

    /**
     * Passes through to the shared BLEManager without keeping the callback here.
     */
    public void setStatisticCallback(StatisticCallback mStatisticCallback) {
        BLEManager.getInstance().setStatisticCallback(mStatisticCallback);
    }

    public void addModule(String module, String version, String publicKey) {
        BLEManager.getInstance().addModule(module, version, publicKey);
    }
}
