/*
 * Runs one BLE link to an LPBluetoothDevice through the fastble BleManager. connect() opens the
 * link, finds the configured service and characteristic, raises the MTU, turns on notifications
 * and then tells a BLEGattListener; disconnect() or a remote drop tears it all down. Outgoing
 * commands go through writeCommand to a RequestManger. Incoming notifications are either rebuilt
 * from framed fragments or passed on raw, and each result reaches the registered
 * BLECharacteristicChangedListeners through onCharacteristicChanged. Two main-looper Handlers hold
 * the timing state: mHandler carries delayed steps and per-command response timeouts keyed by
 * command code, and googleHandler runs a message-chained Wi-Fi setup sequence (country, scan list,
 * public key, connect, state polling, IP read, save) on fixed characteristics for devices whose
 * isGoogle() is true.
 */
package com.lp.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.lp.ble.config.BleSetupConfig;
import com.lp.ble.entity.BLECommand;
import com.lp.ble.entity.BLEResponse;
import com.lp.ble.entity.LPBluetoothDevice;
import com.lp.ble.statistic.BleStatistic;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.BLEUtil;
import com.lp.ble.utils.HexUtil;
import com.lp.ble.utils.RsaEncryptUtil;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class BLEConnector {
    /**
     * Library handle for the current link, set in connect() and nulled in disconnect().
     * writeCommand and isConnected() check it, and each googleHandler step returns at once when it
     * is null.
     */
    private BleDevice mBleDevice;

    /**
     * Receives connection lifecycle events. It is cleared on disconnect, so every use null-checks
     * it, and onDisConnected copies it before clearing.
     */
    private BLEGattListener mGattListener;
    /**
     * Guarded by synchronizing on the list itself. Dispatch loops over a copy from
     * collectCharacteristicListeners, never over the live list.
     */
    private ArrayList<BLECharacteristicChangedListener> mCharacteristicChangedListeners = new ArrayList();


    /**
     * Response being rebuilt across notification packets by dataReceived. It is null when no
     * multi-packet reply is pending, and a continuation packet that arrives then is dropped.
     */
    private BLEResponse mBleResponse;
    /**
     * Main-looper handler with two jobs: Runnables queued through post/postDelayed, and timeout
     * messages whose what is a command code. Only the timeout messages reach handleMessage, which
     * reports them as onResponseTimeout.
     */
    private Handler mHandler;

    /**
     * Created anew on each successful non-isGoogle connection with the UUIDs just found, and
     * released on disconnect. While it is null, writeCommand sends nothing.
     */
    private RequestManger mRequestManager;
    /**
     * Filled by discoverService and empty before discovery or after it fails. writeCommand,
     * enableNotify and disableNotify all treat an empty value as not ready.
     */
    private String mServiceUUID = "";
    private String mCharacteristicUUID = "";

    /**
     * Default response timeout in milliseconds, used for each command sent through
     * writeCommand(int, ...).
     */
    private long RESPONSETIMEOUT = 15000;
    /**
     * Written by the GATT callbacks only; isConnected() asks BleManager and does not read this
     * field.
     */
    private boolean isConnected = false;
    /**
     * Payload bytes per write chunk. It starts at 20, and setMtu's callback sets it to the agreed
     * MTU minus 3, never below 20.
     */
    private int mMtu = 20;

    private LPBluetoothDevice mBluetoothDevice;

    public LPBluetoothDevice getDevice() {
        return mBluetoothDevice;
    }

    /**
     * A device is required. Both handlers are built on the main looper, so every setup step,
     * posted Runnable and timeout runs on the UI thread, whichever thread calls in.
     */
    public BLEConnector(LPBluetoothDevice device) {
        if (device == null) {
            throw new IllegalArgumentException("device must not be null");
        }
        mBluetoothDevice = device;
        saveWiFiFailedIndex = 0;

        // Each case does one GATT read or write and sends the next message from its success
        // callback, so the setup steps run strictly one after another. Failure callbacks only log,
        // so the chain stops at the step that failed.
        googleHandler = new Handler(Looper.getMainLooper()) {
            private final String uuid_service = "0000fea0-0000-1000-8000-00805f9b34fb";
            @Override
            public void handleMessage(Message msg) {
                // Read once per message. After disconnect() nulls the device, any step still
                // queued returns here instead of touching a null device.
                final BleDevice bleDevice = mBleDevice;
                if (null == bleDevice) {
                    return;
                }
                switch (msg.what) {
                    case MSG_WRITE_SCAN_WIFI: {
                        // Writing 1 to this characteristic starts the device's Wi-Fi scan. On
                        // success, paging of the result list begins at position 0 with an empty
                        // byte accumulator.
                        BleManager.getInstance().write(bleDevice, uuid_service, "0228fe40-002f-11e5-87d0-0002a5d5c51b", new byte[]{1}, new BleWriteCallback() {

                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                BLELog.i(TAG, getDeviceName() + "write kSetupAttrScanWifi: 0x01");
                                final Message msg = obtainMessage(MSG_WRITE_WIFI_LIST);
                                msg.arg1 = 0;
                                msg.obj = new byte[0];
                                sendMessage(msg);
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                BLELog.e(TAG, getDeviceName() + "write kSetupAttrScanWifi failed:" + exception.getDescription());
                            }
                        });
                        break;
                    }

                    // Tells the device which chunk of the scan result to expose next. The position
                    // and the bytes gathered so far travel in arg1 and obj.
                    case MSG_WRITE_WIFI_LIST: {
                        final int position = msg.arg1;
                        final byte[] data = (byte[]) msg.obj;
                        // The (byte) cast keeps only the low 8 bits of position, so for example
                        // position 256 is written as 0.
                        BleManager.getInstance().write(bleDevice, uuid_service, "156c6160-fab2-11e4-9fbb-0002a5d5c51b",
                                new byte[]{(byte) position}, new BleWriteCallback() {

                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        BLELog.i(TAG, getDeviceName() + "write kSetupAttrGetWifiList:" + position);
                                        final Message msg = obtainMessage(MSG_READ_WIFI_LIST);
                                        msg.arg1 = position;
                                        msg.obj = data;
                                        sendMessage(msg);
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        BLELog.e(TAG, getDeviceName() + "write kSetupAttrGetWifiList failed:" + exception.getDescription());
                                    }
                                });
                        break;
                    }
                    case MSG_READ_WIFI_LIST: {
                        final int position = msg.arg1;
                        final byte[] payload = (byte[]) msg.obj;
                        // Reads the chunk the device exposed for the position just written.
                        BleManager.getInstance().read(bleDevice, uuid_service, "157c6160-fab2-11e4-9fbb-0002a5d5c51b", new BleReadCallback() {
                            @Override
                            public void onReadSuccess(byte[] data) {
                                // An empty read ends paging: the bytes gathered so far are
                                // unzipped and sent to listeners as code 0x1007. Example: chunks
                                // of 500 and 300 bytes, then an empty read. Position 0 leaves 500
                                // bytes, position 1 leaves 800, and position 2 reads nothing, so
                                // all 800 bytes are unzipped.
                                if (null == data || 0 >= data.length) {
                                    final String res = BLEUtil.unzip(payload);
                                    BLELog.i(TAG, getDeviceName() + "read kSetupAttrScanResultsGz:" + res);
                                    onCharacteristicChanged(0x1007, res);
                                    return;
                                }
                                // Appends this chunk after the bytes gathered so far. On the first
                                // round payload is empty, so the chunk is copied on its own.
                                int length = payload != null ? payload.length : 0;
                                byte[] new_data = new byte[data.length + length];
                                if (0 < length) {
                                    System.arraycopy(payload, 0, new_data, 0, payload.length);
                                    System.arraycopy(data, 0, new_data, length, data.length);
                                } else {
                                    System.arraycopy(data, 0, new_data, 0, data.length);
                                }
                                BLELog.i(TAG, getDeviceName() + "read kSetupAttrScanResultsGz position:" + position
                                        + " new_data:" + new_data.length + "  " + Arrays.toString(new_data));

                                // Loops back with the next position, so each chunk costs one write
                                // and one read until an empty read arrives.
                                final Message wmsg = obtainMessage(MSG_WRITE_WIFI_LIST);
                                wmsg.arg1 = position + 1;
                                wmsg.obj = new_data;
                                sendMessage(wmsg);
                            }

                            @Override
                            public void onReadFailure(BleException exception) {
                                BLELog.e(TAG, getDeviceName() + "read kSetupAttrScanResultsGz failed:" + exception.getDescription());
                            }
                        });
                        break;
                    }

                    // Same paging scheme as the scan list, but it fetches the device's compressed
                    // document holding the public key. The Bundle from googleConnect (ssid,
                    // password, wpa_auth, wpa_cipher) rides along on every round through setData.
                    case MSG_WRITE_PUBLIC_KEY: {
                        final int position = msg.arg1;
                        final byte[] data = (byte[]) msg.obj;
                        // peekData returns the message's own Bundle without creating one. It is
                        // passed on unchanged so the Wi-Fi values survive every round.
                        final Bundle bundle = msg.peekData();
                        BleManager.getInstance().write(bleDevice, uuid_service, "1a6c6160-fab2-11e4-9fbb-0002a5d5c51b",
                                new byte[]{(byte) position}, new BleWriteCallback() {

                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        BLELog.i(TAG, getDeviceName() + "write kSetupAttrGetPublicKey:" + position);
                                        final Message msg = obtainMessage(MSG_READ_PUBLIC_KEY);
                                        msg.arg1 = position;
                                        msg.obj = data;
                                        msg.setData(bundle);
                                        sendMessage(msg);
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        BLELog.e(TAG, getDeviceName() + "write kSetupAttrGetPublicKey failed:" + exception.getDescription());
                                    }
                                });
                        break;
                    }
                    case MSG_READ_PUBLIC_KEY: {
                        final int position = msg.arg1;
                        final byte[] payload = (byte[]) msg.obj;
                        final Bundle bundle = msg.peekData();
                        BleManager.getInstance().read(bleDevice, uuid_service, "1a7c6160-fab2-11e4-9fbb-0002a5d5c51b", new BleReadCallback() {
                            @Override
                            public void onReadSuccess(byte[] data) {
                                // When paging ends, the unzipped text is parsed as JSON. The chain
                                // goes on to MSG_WRITE_CONNECT only if the text holds
                                // device_info.public_key; otherwise it stops without a report, or
                                // logs a JSONException.
                                if (null == data || 0 >= data.length) {
                                    final String res = BLEUtil.unzip(payload);
                                    try {
                                        JSONObject jsonObject = new JSONObject(res);
                                        if (jsonObject.has("device_info")) {
                                            JSONObject json = jsonObject.getJSONObject("device_info");
                                            if (json.has("public_key")) {
                                                String public_key = json.getString("public_key");
                                                BLELog.i(TAG, getDeviceName() + "read kSetupAttrPublicKey:" + public_key);
                                                BLELog.i(TAG, getDeviceName() + "read kSetupAttrPublicKey:" + public_key.length() + "   " + public_key.getBytes().length);
                                                BLELog.i(TAG, getDeviceName() + "read kSetupAttrPublicKey:" + Base64.decode(public_key, Base64.DEFAULT).length);
                                                // Puts the key into the same Bundle, so
                                                // MSG_WRITE_CONNECT finds all five values in one
                                                // place.
                                                bundle.putString("public_key", public_key);
                                                final Message bmsg = obtainMessage(MSG_WRITE_CONNECT);
                                                bmsg.setData(bundle);
                                                sendMessage(bmsg);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        BLELog.e(TAG, getDeviceName() + "read kSetupAttrPublicKey failed:" + e.getLocalizedMessage());
                                    }
                                    return;
                                }
                                int length = payload != null ? payload.length : 0;
                                byte[] new_data = new byte[data.length + length];
                                if (0 < length) {
                                    System.arraycopy(payload, 0, new_data, 0, payload.length);
                                    System.arraycopy(data, 0, new_data, length, data.length);
                                } else {
                                    System.arraycopy(data, 0, new_data, 0, data.length);
                                }
                                BLELog.i(TAG, getDeviceName() + "read kSetupAttrPublicKey position:" + position
                                        + " new_data:" + new_data.length + "  " + Arrays.toString(new_data));

                                // Next round of key paging, carrying the Bundle forward.
                                final Message bmsg = obtainMessage(MSG_WRITE_PUBLIC_KEY);
                                bmsg.arg1 = position + 1;
                                bmsg.obj = new_data;
                                bmsg.setData(bundle);
                                sendMessage(bmsg);
                            }

                            @Override
                            public void onReadFailure(BleException exception) {
                                BLELog.e(TAG, getDeviceName() + "read kSetupAttrPublicKey failed:" + exception.getDescription());
                            }
                        });
                        break;
                    }
                    case MSG_WRITE_CONNECT:{
                        Bundle bundle = msg.peekData();
                        // Without a Bundle, nothing is written and the chain ends here.
                        if (null != bundle) {
                            final String ssid = bundle.getString("ssid");
                            final String password = bundle.getString("password");
                            final int wpa_auth = bundle.getInt("wpa_auth");
                            final int wpa_cipher = bundle.getInt("wpa_cipher");
                            final String public_key = bundle.getString("public_key");
                            BLELog.i(TAG, getDeviceName() + "kSetupAttrConnectNetwork public_key:" + public_key);
                            try {
                                // Strips newlines and the PEM header and footer, leaving the bare
                                // Base64 body that RsaEncryptUtil receives as key text. If
                                // public_key is null, the NullPointerException is caught below and
                                // only logged.
                                String keyStr = public_key.replaceAll("\n", "")
                                        .replace("-----BEGIN PUBLIC KEY-----", "")
                                        .replace("-----END PUBLIC KEY-----", "").trim();

                                // The decoded bytes serve only the log line that follows.
                                byte[] publicKey = Base64.decode(keyStr, Base64.DEFAULT);
                                BLELog.i(TAG, getDeviceName() + "kSetupAttrConnectNetwork Base64.decode public_key:" + Arrays.toString(publicKey));
                                // keyStr is reused to hold the encrypted password, which goes out
                                // as enc_passwd.
                                keyStr = RsaEncryptUtil.encryptByPublicKey(password, keyStr);

                                // JSON for the connect characteristic. wpa_id and scan_ssid are
                                // always sent as 0.
                                final JSONObject connectObj = new JSONObject();
                                connectObj.put("ssid", ssid);
                                connectObj.put("wpa_auth", wpa_auth);
                                connectObj.put("wpa_cipher", wpa_cipher);
                                connectObj.put("enc_passwd", keyStr);
                                connectObj.put("wpa_id", 0);
                                connectObj.put("scan_ssid", 0);
                                final String value = connectObj.toString();
                                BLELog.i(TAG, getDeviceName() + "write kSetupAttrConnectNetwork length:" + value.getBytes().length);
                                // The false argument is fastble's split flag, so the whole JSON
                                // goes out in a single write call instead of mMtu-sized pieces.
                                BleManager.getInstance().write(bleDevice, uuid_service, "0328fe40-002f-11e5-87d0-0002a5d5c51b",
                                        value.getBytes(), false, new BleWriteCallback() {

                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        BLELog.i(TAG, getDeviceName() + "write kSetupAttrConnectNetwork:" + value);
                                        // Removes any earlier poll before scheduling the first
                                        // state read 3 s later, so only one polling chain runs at
                                        // a time.
                                        removeMessages(MSG_READ_STATE);
                                        sendEmptyMessageDelayed(MSG_READ_STATE, 3000l);
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        BLELog.e(TAG, getDeviceName() + "write kSetupAttrConnectNetwork failed:" + exception.getDescription());
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                BLELog.e(TAG, getDeviceName() + "write kSetupAttrConnectNetwork failed:" + e.getLocalizedMessage());
                            }
                        }
                        break;
                    }
                    case MSG_READ_STATE: {
                        BleManager.getInstance().read(bleDevice, uuid_service, "0c7c6160-fab2-11e4-9fbb-0002a5d5c51b", new BleReadCallback() {
                            @Override
                            public void onReadSuccess(byte[] data) {
                                // Only the first byte is used. An empty read ends polling with no
                                // report to listeners.
                                if (null == data || 1 > data.length) {
                                    return;
                                }
                                BLELog.i(TAG, getDeviceName() + "read kSetupAttrState:" + Arrays.toString(data));
                                // data[0] is a signed byte, but every SETUP_STATE_* value is below
                                // 0x80, so they compare directly. Wrong SSID, wrong password or
                                // disconnected states report code 4 under 0x1006. Connected
                                // variants read the IP after 1 s. Bad router or bad AP states
                                // report code 3.
                                final int res = data[0];
                                switch (res) {
                                    case SETUP_STATE_SCANNING_WRONG_SSID:
                                    case SETUP_STATE_BEING_CONFIGURED_WRONG_PASSWORD:
                                    case SETUP_STATE_BEING_CONFIGURED_POSSIBLY_WRONG_PASSWORD:
                                    case SETUP_STATE_DISCONNECTED_EXTERNAL_CLIENT_ACCESSED:
                                    case SETUP_STATE_DISCONNECTED: {
                                        JSONObject object = new JSONObject();
                                        try {
                                            object.put("code", 4);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        onCharacteristicChanged(0x1006, object.toString());
                                        break;
                                    }
                                    case SETUP_STATE_CONNECTED:
                                    case SETUP_STATE_CONNECTED_WIFI_NOT_SAVED:
                                    case SETUP_STATE_CONNECTED_TOS_NOT_ACCEPTED:
                                    case SETUP_STATE_CONNECTED_GAIA_REQUIRED:
                                    case SETUP_STATE_CONNECTED_WEAVE_PAIRING:
                                    case SETUP_STATE_CONNECTED_WEAVE_PAIRING_IN_PROGRESS:
                                    case SETUP_STATE_CONNECTED_WEAVE_PAIRING_COMPLETED:
                                    case SETUP_STATE_CHECKING_GLOBAL_CONNECTIVITY_BAD_ROUTER_WIFI_NOT_SAVED:{
                                        sendEmptyMessageDelayed(MSG_READ_IP_ADDRESS, 1000l);
                                        break;
                                    }
                                    case SETUP_STATE_CHECKING_GLOBAL_CONNECTIVITY_BAD_ROUTER:
                                    case SETUP_STATE_OBTAINING_IP_ADDRESS_BAD_AP:{
                                        JSONObject object = new JSONObject();
                                        try {
                                            object.put("code", 3);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        onCharacteristicChanged(0x1006, object.toString());
                                        break;
                                    }
                                    // States not listed keep polling every 3 s, including
                                    // SETUP_STATE_UNKNOWN, 0x1E (being configured), 0x28
                                    // (obtaining IP) and 0x3E (update only). Polling stops when a
                                    // listed state arrives, a read fails or the handler is
                                    // cleared.
                                    default: {
                                        sendEmptyMessageDelayed(MSG_READ_STATE, 3000l);
                                        break;
                                    }
                                }
                            }

                            @Override
                            public void onReadFailure(BleException exception) {
                                BLELog.e(TAG, getDeviceName() + "read kSetupAttrState failed:" + exception.getDescription());
                            }
                        });
                        break;
                    }
                    case MSG_READ_IP_ADDRESS:{
                        BleManager.getInstance().read(bleDevice, uuid_service, "0d7c6160-fab2-11e4-9fbb-0002a5d5c51b", new BleReadCallback() {
                            @Override
                            public void onReadSuccess(byte[] data) {
                                BLELog.i(TAG, getDeviceName() + "read kSetupAttrIpAddress:" + Arrays.toString(data));
                                if (null == data || 0 >= data.length) {
                                    return;
                                }
                                try {
                                    InetAddress address = InetAddress.getByAddress(data);
                                    String ip = address.getHostAddress();
                                    BLELog.i(TAG, getDeviceName() + "read kSetupAttrIpAddress:" + ip);
                                    // Success report with code 0, an empty uuid and the address.
                                    // The save step follows at once.
                                    JSONObject object = new JSONObject();
                                    object.put("code", 0);
                                    object.put("uuid", "");
                                    object.put("ip", ip);
                                    onCharacteristicChanged(0x1006, object.toString());
                                    sendEmptyMessage(MSG_SAVE_WIFI);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BLELog.e(TAG, getDeviceName() + "read kSetupAttrIpAddress falied:" + e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onReadFailure(BleException exception) {
                                BLELog.e(TAG, getDeviceName() + "read kSetupAttrIpAddress failed:" + exception.getDescription());
                            }
                        });
                        break;
                    }
                    case MSG_SAVE_WIFI:{
                        // Gives each save run a fresh attempt budget before the first write.
                        saveWiFiFailedIndex = 0;
                        saveWiFi(bleDevice, uuid_service);
                        break;
                    }
                    case MSG_WRITE_COUNTRY: {
                        // Region code of the default locale, for example "US" under en_US. After
                        // the write succeeds, listeners get code 0x1003 with result OK.
                        final String value = Locale.getDefault().getCountry();
                        BleManager.getInstance().write(bleDevice, uuid_service, "0128fe40-002f-11e5-87d0-0002a5d5c51b",
                                value.getBytes(), new BleWriteCallback() {

                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                        BLELog.i(TAG, getDeviceName() + "write kSetupAttrCountry:" + value);
                                        onCharacteristicChanged(0x1003, "{\"result\":\"OK\"}");
                                    }

                                    @Override
                                    public void onWriteFailure(BleException exception) {
                                        BLELog.e(TAG, getDeviceName() + "write kSetupAttrCountry failed:" + exception.getDescription());
                                    }
                                });
                        break;
                    }
                }
            }

        };
        // msg.what here is the command code that writeCommand scheduled, so each listener learns
        // which command went unanswered.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final int what = msg.what;
                BLELog.i(TAG, "mHandler handleMessage " + what);

                // A null return means no listeners are registered, so the timeout is dropped.
                Object[] listeners = collectCharacteristicListeners();
                if (null == listeners) {
                    return;
                }
                for (int i = 0; i < listeners.length; i++) {
                    ((BLECharacteristicChangedListener) listeners[i]).onResponseTimeout(what);
                }
            }
        };
    }

    /**
     * 设置响应超时的时间,单位milliseconds(毫秒)
     *
     * @param timeout
     */
    public void setResponseTimeout(long timeout) {
        // Read when writeCommand schedules a timeout, so a change affects only commands sent
        // afterwards.
        this.RESPONSETIMEOUT = timeout;
    }

    private static final String TAG = "LPBLEServiceManager";
    /** 连接状态： 未知 */
    private static final int SETUP_STATE_UNKNOWN = 0;

    /** 连接状态： 已断开，热点模式 */
    private static final int SETUP_STATE_DISCONNECTED = 0x0A;
    /** 连接状态： 已断开，热点模式，且客户端已连接 */
    private static final int SETUP_STATE_DISCONNECTED_EXTERNAL_CLIENT_ACCESSED = 0x0B;

    /** 连接状态： 热点扫描而连接 */
    private static final int SETUP_STATE_SCANNING = 0x14;
    /** 连接状态： 热点扫描而连接，但ssid错误 */
    private static final int SETUP_STATE_SCANNING_WRONG_SSID = 0x15;

    /** 连接状态： 开始连接 */
    private static final int SETUP_STATE_BEING_CONFIGURED = 0x1E;
    /** 连接状态： 开始连接，密码错误 */
    private static final int SETUP_STATE_BEING_CONFIGURED_WRONG_PASSWORD = 0x20;
    /** 连接状态： 开始连接，但密码可能错误 */
    private static final int SETUP_STATE_BEING_CONFIGURED_POSSIBLY_WRONG_PASSWORD = 0x21;

    /** 连接状态： 获取IP中 */
    private static final int SETUP_STATE_OBTAINING_IP_ADDRESS = 0x28;
    /** 连接状态： 获取IP中，但AP没有连接 */
    private static final int SETUP_STATE_OBTAINING_IP_ADDRESS_BAD_AP = 0x29;

    /** 连接状态： 等待全球（global）连接 */
    private static final int SETUP_STATE_CHECKING_GLOBAL_CONNECTIVITY = 0x32;
    /** 连接状态： 等待全球（global）连接，路由器连接错误，且wifi未保存 */
    private static final int SETUP_STATE_CHECKING_GLOBAL_CONNECTIVITY_BAD_ROUTER_WIFI_NOT_SAVED = 0x33;
    /** 连接状态： 等待全球（global）连接，但由于路由器连接错误而断开 */
    private static final int SETUP_STATE_CHECKING_GLOBAL_CONNECTIVITY_BAD_ROUTER = 0x34;

    /** 连接状态： captive portal（例如 星巴克或宾馆Wi-Fi） 已经被成功配置 */
    private static final int SETUP_STATE_BEHIND_CAPTIVE_PORTAL = 0x35;
    /** 连接状态： NAT（私人网络）已启用 */
    private static final int SETUP_STATE_NAT_ENABLED = 0x36;

    /** 连接状态： 已连接， 但wifi未保存 */
    private static final int SETUP_STATE_CONNECTED_WIFI_NOT_SAVED = 0x3D;
    /** 连接状态： 连接 */
    private static final int SETUP_STATE_CONNECTED = 0x3C;                /* network up */
    /** 连接状态： 连接，但只可以继续更新 */
    private static final int SETUP_STATE_CONNECTED_UPDATE_ONLY = 0x3E;
    /** 连接状态： 连接，但服务条款未被接受 */
    private static final int SETUP_STATE_CONNECTED_TOS_NOT_ACCEPTED = 0x3F;
    /** 连接状态： 连接，但google账号真实身份验证（GAIA）己请求 */
    private static final int SETUP_STATE_CONNECTED_GAIA_REQUIRED = 0x40;
    /** 连接状态： 已连接，在Weave关联过程中 */
    private static final int SETUP_STATE_CONNECTED_WEAVE_PAIRING = 0x41;
    /** 连接状态： 已连接，Weave关联进行中 */
    private static final int SETUP_STATE_CONNECTED_WEAVE_PAIRING_IN_PROGRESS = 0x42;
    /** 连接状态： 连接，Weave关联完成 */
    private static final int SETUP_STATE_CONNECTED_WEAVE_PAIRING_COMPLETED = 0x43;

    /**
     * 通过蓝牙触发wifi扫描
     */
    private static final int MSG_WRITE_SCAN_WIFI = 0x01;
    /**
     * 写入wifi列表读取位置
     */
    private static final int MSG_WRITE_WIFI_LIST = 0x02;
    /**
     * 读取wifi列表
     */
    private static final int MSG_READ_WIFI_LIST = 0x03;
    /**
     * 写入公钥读取位置
     */
    private static final int MSG_WRITE_PUBLIC_KEY = 0x04;
    /**
     * 读取公钥
     */
    private static final int MSG_READ_PUBLIC_KEY = 0x05;

    /**
     * wifi连接
     */
    private static final int MSG_WRITE_CONNECT = 0x06;
    /**
     * 读取wifi连接状态
     */
    private static final int MSG_READ_STATE = 0x07;
    /**
     * 读取路由IP地址
     */
    private static final int MSG_READ_IP_ADDRESS = 0x08;
    /**
     * 写入国家代码
     */
    private static final int MSG_WRITE_COUNTRY = 0x09;
    /**
     * 保存配网消息
     */
    private static final int MSG_SAVE_WIFI = 0xA0;

    /**
     * Number of save writes tried in the current MSG_SAVE_WIFI run.
     */
    private int saveWiFiFailedIndex = 0;
    /**
     * Upper limit on save writes per run.
     */
    private final int saveWiFiFailedCount = 2;
    /**
     * Retries by calling itself from the failure callback. Trace: MSG_SAVE_WIFI sets the index to
     * 0. The first call raises it to 1 (1 ≤ 2) and writes; a failure raises it to 2 (2 ≤ 2) and
     * writes again; another failure raises it to 3 (3 > 2) and returns. So one run makes at most
     * two writes, and a success resets the counter to 0.
     */
    private void saveWiFi(final BleDevice bleDevice, final String uuid_service) {
        if (++saveWiFiFailedIndex > saveWiFiFailedCount) {
            return;
        }
        BleManager.getInstance().write(bleDevice, uuid_service, "147c6160-fab2-11e4-9fbb-0002a5d5c51b",
                "{\"keep_hotspot_until_connected\":true}".getBytes(), false, new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        BLELog.i(TAG, getDeviceName() + "write kSetupAttrSaveWifi:{\"keep_hotspot_until_connected\":true}");
                        saveWiFiFailedIndex = 0;
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        BLELog.e(TAG, getDeviceName() + "write kSetupAttrSaveWifi failed:" + exception.getDescription());
                        saveWiFi(bleDevice, uuid_service);
                    }
                });
    }

    /**
     * 释放请求管理器
     */
    private void releaseRequestManager() {
        // mRequestManager is null until the first successful non-isGoogle connection, so the check
        // covers earlier calls.
        if (mRequestManager != null) {
            mRequestManager.release();
        }
    }

    /**
     * 销毁GATT回调
     */
    private void removeGattListener() {
        mGattListener = null;
    }

    /**
     * 断开BLE连接
     */
    public void disconnect() {
        // Requests are released and both handlers cleared first, so no pending timeout, delayed
        // connect step or setup message fires afterwards. The listener is removed before
        // BleManager.disconnect, so a later onDisConnected finds no listener and reports nothing
        // for a disconnect asked for here.
        releaseRequestManager();
        removeCallbacksAndMessages();

        removeGattListener();

        if (mBleDevice != null) {
            // Runs while the discovered UUIDs are still set; they are not cleared here.
            disableNotify(mBleDevice);

            BLELog.i(TAG, BLEManager.logThreadID() + "disConnect");
            BleManager.getInstance().disconnect(mBleDevice);
            // With the device nulled, writeCommand fails early, isConnected() returns false, and
            // queued googleHandler steps return.
            mBleDevice = null;
        }
    }

    /**
     * BLE连接状态
     *
     * @return true if connected, false otherwise.
     */
    public boolean isConnected() {
        // Asks the library for the live state rather than trusting the isConnected field.
        if (mBleDevice == null || mBluetoothDevice == null) {
            return false;
        }

        return BleManager.getInstance().isConnected(mBleDevice);
    }

    /**
     * Log prefix such as "[Name] ". A null device name is printed as "[null] " by string
     * concatenation.
     */
    private String getDeviceName() {
        if (mBluetoothDevice == null) {
            return "";
        }
        return "[" + mBluetoothDevice.getBluetoothDevice().getName() + "] ";
    }

    /**
     * 连接BLE
     */
    public void connect(BLEGattListener gattListener) {
        // Without BLEManager initialization this throws at once instead of reporting to the
        // listener.
        if (BLEManager.getInstance().getContext() == null) {
            throw new RuntimeException("not call LPBLEManager.getInstance().init()");
        }

        if (getDevice() == null) {
            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "mBluetoothDevice null");
            return;
        }

        // A failed conversion is reported through onFailed with code 0x1007, and nothing is
        // stored.
        BleDevice bleDevice = BleManager.getInstance().convertBleDevice(getDevice().getBluetoothDevice());
        if (bleDevice == null) {
            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "convertBleDevice is null, return.");
            if (gattListener != null) {
                gattListener.onFailed(0x1007, "convertBleDevice null, return.");
            }
            return;
        }
        // Both are stored before the connect is posted, so connectBLE and the GATT callbacks can
        // see them.
        mBleDevice = bleDevice;
        mGattListener = gattListener;

        // The connect runs on a later main-loop turn through mHandler. A disconnect() before then
        // removes the Runnable and nulls mBleDevice, so no connection starts.
        post(new Runnable() {
            @Override
            public void run() {
                connectBLE();
            }
        });
    }

    /**
     * 连接BLE
     */
    private void connectBLE() {
        // Covers a disconnect() that happened between connect() and this Runnable running.
        if (mBleDevice == null) {
            return;
        }

        BLEManager.getInstance().addModule("startConnectBLE", "INFO", BleStatistic.getPayload(System.currentTimeMillis()) );
        BleManager.getInstance().connect(mBleDevice, new BleGattCallback() {
            private static final int CONNECT_LIMIT = 3;
            // Failure count shared by all retries, because each retry passes this same callback
            // instance back.
            AtomicInteger atomicInteger = new AtomicInteger(0);

            @Override
            public void onStartConnect() {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onStartConnect");
                isConnected = false;
                if (mGattListener != null) {
                    mGattListener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "onConnectFail:" + exception.getDescription());
                isConnected = false;
                // Trace: failures 1, 2 and 3 each retry after 500 ms, and failure 4 gives up and
                // calls onConnectFail. A link therefore gets at most four attempts per connect().
                int connectedCount = atomicInteger.addAndGet(1);
                if (connectedCount <= CONNECT_LIMIT) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName()  + "onConnectFail recononect to remote device");
                            // getBleGattCallback returns this callback, so atomicInteger keeps
                            // counting. A new callback would restart the count at zero.
                            BleManager.getInstance().connect(bleDevice, getBleGattCallback());
                        }
                    }, 500);
                } else {
                    BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "BLE connection failed");
                    if (mGattListener != null) {
                        mGattListener.onConnectFail(new Exception(exception.getDescription()));
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onConnectSuccess:" + status);
                isConnected = true;

                // isGoogle devices skip discovery, RequestManger, MTU and notify. They only start
                // the country write and report success 1 s later, so writeCommand is refused for
                // them and the google* methods are their only path.
                if (mBluetoothDevice.isGoogle()) {
                    googleSetCountry();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mGattListener != null) {
                                mGattListener.onConnectSuccess(gatt, status);
                            }
                        }
                    }, 1000);
                    return;
                }

                // A failed discovery has already been reported through onFailed, and the success
                // callback is never sent.
                boolean ret = discoverService(gatt);
                if (!ret) {
                    BLELog.i(TAG, BLEManager.logThreadID() + mGattListener + getDeviceName() + "onConnectSuccess discover service is null");
                    return;
                }

                // Releases the manager from any earlier link before replacing it.
                if (mRequestManager != null) {
                    mRequestManager.release();
                }
                mRequestManager = new RequestManger(bleDevice, mServiceUUID, mCharacteristicUUID);

                // The three steps are spaced 500 ms apart: MTU at 500 ms, notify at 1000 ms and
                // the listener at 1500 ms. They run one at a time in that order, and the listener
                // hears of success only after notify was requested. All three go through mHandler,
                // so disconnect cancels any still pending.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BLELog.i(TAG, BLEManager.logThreadID() + mGattListener + getDeviceName() + "onConnectSuccess setMtu");
                            setMtu(bleDevice);
                        } catch (Exception e) {
                            BLELog.i(TAG, BLEManager.logThreadID() + mGattListener + getDeviceName() + "onConnectSuccess setMtu Exception:" + e.getLocalizedMessage());
                        }
                    }
                }, 500);

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BLELog.i(TAG, BLEManager.logThreadID() + mGattListener + getDeviceName() + "onConnectSuccess enableNotify");
                            enableNotify(bleDevice);
                        } catch (Exception e) {
                            BLELog.i(TAG, BLEManager.logThreadID() + mGattListener + getDeviceName() + "onConnectSuccess enableNotify Exception:" + e.getLocalizedMessage());
                        }
                    }
                }, 1000);

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BLELog.i(TAG, BLEManager.logThreadID() + mGattListener + getDeviceName() + "onConnectSuccess callback");
                        if (mGattListener != null) {
                            mGattListener.onConnectSuccess(gatt, status);
                        }
                    }
                }, 1500);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onDisConnected isActiveDisConnected:" +  isActiveDisConnected + "  status:" + status);
                isConnected = false;

                // Copied before removeGattListener so the listener can still be told of this drop.
                // After disconnect() it is already null, so that case is not reported.
                BLEGattListener gattListener = mGattListener;
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "BLEGattListener 1: " + (mGattListener != null ? mGattListener : ""));
                releaseRequestManager();
                removeCallbacksAndMessages();

                removeGattListener();
                // Stops notify on the device passed in by the callback, using the UUIDs still
                // held.
                disableNotify(device);
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "BLEGattListener 2: " + (mGattListener != null ? mGattListener : ""));
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "BLEGattListener 3: " + (gattListener != null ? gattListener : ""));

                if (gattListener != null) {
                    gattListener.onDisConnected(isActiveDisConnected, gatt, status);
                }
            }

            private BleGattCallback getBleGattCallback() {
                return this;
            }
        });
    }

    /**
     * 发现服务
     *
     * @param gatt
     * @return
     */
    private boolean discoverService(BluetoothGatt gatt) {
        // Reset first, so a failed discovery leaves both values empty, which blocks writes and
        // notify calls.
        mServiceUUID = "";
        mCharacteristicUUID = "";
        BluetoothGattService service = getBluetoothGattService(gatt);
        if (service == null) {
            String services = getAllServiceUUID(gatt);
            BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + services);
            BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "service == null, return;");
            if (mGattListener != null) {
                // Code 0x1003 means no listed service was found, and 0x1004 further down means no
                // listed characteristic. Each failure is also recorded as a statistic module.
                mGattListener.onFailed(0x1003, "service == null");
            }
            BLEManager.getInstance().addModule("noBLEService", "ERROR", BleStatistic.getPayload(System.currentTimeMillis()));
            return false;
        }

        mServiceUUID = service.getUuid().toString();
        BluetoothGattCharacteristic characteristic = getBluetoothGattCharacteristic(service);
        if (characteristic == null) {
            String characteristics = getAllCharacterUUID(service);
            BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + characteristics);
            BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "characteristic == null, return;");
            if (mGattListener != null) {
                mGattListener.onFailed(0x1004, "characteristic == null");
            }
            BLEManager.getInstance().addModule("noBLECharacteristics", "ERROR", BleStatistic.getPayload(System.currentTimeMillis()));
            return false;
        }

        mCharacteristicUUID = characteristic.getUuid().toString();
        return true;
    }

    /**
     * 取得服务
     *
     * @param gatt
     * @return
     */
    private BluetoothGattService getBluetoothGattService(BluetoothGatt gatt) {
        if (gatt == null) {
            return null;
        }

        // The first UUID in BleSetupConfig.serviceUUID order that the device offers wins, so list
        // order sets priority.
        String[] serviceUUID = BleSetupConfig.serviceUUID;
        for (String uuid : serviceUUID) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuid));
            if (service != null) {
                return service;
            }
        }
        return null;
    }

    /**
     * 取得特征
     *
     * @param service
     * @return
     */
    private BluetoothGattCharacteristic getBluetoothGattCharacteristic(BluetoothGattService service) {
        if (service == null) {
            return null;
        }

        // Same first-match rule, over BleSetupConfig.characteristicUUID.
        String[] characteristicUUID = BleSetupConfig.characteristicUUID;
        for (String uuid : characteristicUUID) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(uuid));
            if (characteristic != null) {
                return characteristic;
            }
        }
        return null;
    }

    /**
     * 取得所有服务的UUID
     *
     * @param gatt
     * @return
     */
    private String getAllServiceUUID(BluetoothGatt gatt) {
        if (gatt == null) {
            return null;
        }

        // Builds log text only, for example "[uuidA  uuidB  ]". When the list is empty it gives
        // "[service is empty", with no closing bracket.
        List<BluetoothGattService> serviceList = gatt.getServices();
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        if (serviceList != null && serviceList.size() > 0) {
            for (BluetoothGattService service : serviceList) {
                buffer.append(service.getUuid() + "  ");
            }
            buffer.append("]");
        } else {
            buffer.append("service is empty");
        }
        return buffer.toString();
    }

    /**
     * 取得所有特征的UUID
     *
     * @param service
     * @return
     */
    private String getAllCharacterUUID(BluetoothGattService service) {
        if (service == null) {
            return null;
        }

        // Same format as getAllServiceUUID, applied to the service's characteristics.
        List<BluetoothGattCharacteristic> characterList = service.getCharacteristics();
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        if (characterList != null && characterList.size() > 0) {
            for (BluetoothGattCharacteristic character : characterList) {
                buffer.append(character.getUuid() + "  ");
            }
            buffer.append("]");
        } else {
            buffer.append("characteristic is empty");
        }
        return buffer.toString();
    }

    /**
     * 使能通知
     *
     * @param device
     */
    private void enableNotify(final BleDevice device) {
        if(device == null) {
            return;
        }

        // Skipped without a report when discovery did not fill both UUIDs.
        if (!TextUtils.isEmpty(mServiceUUID) && !TextUtils.isEmpty(mCharacteristicUUID)) {
            BleManager.getInstance().notify(device, mServiceUUID, mCharacteristicUUID, new BleNotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    BLELog.i(TAG, BLEManager.logThreadID() +  getDeviceName() + "onNotifySuccess");
                }

                @Override
                public void onNotifyFailure(BleException exception) {
                    BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onNotifyFailure:" + exception.getDescription());
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onCharacteristicChanged:" + HexUtil.byte2HexStr(data));
                    // match() decides the parse path. Matching devices get framed parsing through
                    // dataReceived. Other devices get the bytes as a default-charset string under
                    // code 0 with raw=true, which skips timeout cancellation.
                    if (mBluetoothDevice.match()) {
                        dataReceived(data);
                    } else {
                        BLEConnector.this.onCharacteristicChanged(0, new String(data), true);
                    }
                }
            });
        }
    }

    /**
     * 禁用通知
     *
     * @param device
     */
    private void disableNotify(final BleDevice device) {
        if(device == null) {
            return;
        }

        if (!TextUtils.isEmpty(mServiceUUID) && !TextUtils.isEmpty(mCharacteristicUUID)) {
            BleManager.getInstance().stopNotify(device, mServiceUUID, mCharacteristicUUID);
        }
    }


    /**
     * 设置MTU
     *
     * @param device
     */
    private void setMtu(BleDevice device) {
        if (device == null) {
            return;
        }

        // Asks for 512; onMtuChanged receives the MTU actually agreed.
        BleManager.getInstance().setMtu(device, 512, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onSetMTUFailure:" + exception.getDescription());
            }

            @Override
            public void onMtuChanged(int mtu) {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onMtuChanged:" + mtu);
                // Removes the 3-byte ATT header and keeps at least 20. Examples: 185 gives 182, 23
                // gives 20, and 20 gives 17, which is raised to 20. setSplitWriteNum then makes
                // later split writes use that chunk size.
                mtu -= 3;
                mMtu = mtu > 20 ? mtu : 20;
                BleManager.getInstance().setSplitWriteNum(mMtu);
            }
        });
    }


    /**
     * 接受蓝牙数据
     *
     * @param data
     */
    private void dataReceived(byte[] data) {
        // Bytes 0–1 hold the magic value and bytes 2–3 the flags; both are read before any length
        // check.
        byte[] bMAGIC = BLEUtil.extractBytes(data, 0, 2);
        byte[] bFlags = BLEUtil.extractBytes(data, 2, 2);
        int flags = BLEUtil.byteToInt(bFlags);

        int magic = BLEUtil.byteToInt(bMAGIC);
        // There are three cases. Magic 19536 with flags 32768 is a response with a 12-byte header.
        // Magic 19536 with any other flags is a notification with a 6-byte header, whose flags
        // field is taken as the length. Anything else is a continuation appended to mBleResponse.
        if (magic == 19536 && flags == 32768) {
            // 首个碎片
            if (data.length < 12) {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "response command format error! return.");
                return;
            }

            // First-packet header: bytes 4–5, 6–7, 8–9 and 10–11 hold the four 2-byte fields
            // below, and the payload starts at byte 12. Example: a 20-byte packet carries 8
            // payload bytes.
            byte[] bResponsedCode = BLEUtil.extractBytes(data, 4, 2);
            byte[] bCommandHead = BLEUtil.extractBytes(data, 6, 2);
            byte[] bFlagsNum = BLEUtil.extractBytes(data, 8, 2);
            byte[] bFragNum = BLEUtil.extractBytes(data, 10, 2);

            int responsedCode = BLEUtil.byteToInt(bResponsedCode);
            int commandHead = BLEUtil.byteToInt(bCommandHead);
            int flagsNum = BLEUtil.byteToInt(bFlagsNum);
            int fragNum = BLEUtil.byteToInt(bFragNum);

            byte[] responseData = BLEUtil.extractBytes(data, 12, data.length - 12);

            // getResponseData stays null until the builder's expected data is complete. Once
            // complete, the response is dispatched and cleared; until then mBleResponse waits for
            // continuation packets.
            mBleResponse = new BLEResponse.Builder(flagsNum, commandHead, fragNum)
                    .build();
            mBleResponse.pushData(responseData);
            if (mBleResponse != null && mBleResponse.getResponseData() != null) {
                onCharacteristicChanged(mBleResponse.getResponsedCode(), mBleResponse.getResponseData());
                mBleResponse = null;
            }
        } else if (magic == 19536) {
            // peripheral to host notification
            if (data.length < 6) {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "response command format error! return.");
                return;
            }

            // The builder gets 0 first, the bytes 2–3 length second and bytes 4–5 third; the
            // payload starts at byte 6.
            final int command_code = 0;
            final int command_length = BLEUtil.byteToInt(bFlags);

            byte[] fragNum = BLEUtil.extractBytes(data, 4, 2);
            int commandHead = BLEUtil.byteToInt(fragNum);

            byte[] responseData = BLEUtil.extractBytes(data, 6, data.length - 6);
            mBleResponse = new BLEResponse.Builder(command_code, command_length, commandHead)
                    .build();
            mBleResponse.pushData(responseData);
            if (mBleResponse != null && mBleResponse.getResponseData() != null) {
                onCharacteristicChanged(mBleResponse.getResponsedCode(), mBleResponse.getResponseData());
                mBleResponse = null;
            }
        } else {
            // A continuation that arrives with no pending response is dropped.
            if (mBleResponse == null) {
                BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "dataReceived mBleResponse is null");
                return;
            }

            mBleResponse.pushData(data);
            if (mBleResponse != null && mBleResponse.getResponseData() != null) {
                onCharacteristicChanged(mBleResponse.getResponsedCode(), mBleResponse.getResponseData());
                mBleResponse = null;
            }
        }
    }

    /**
     * Pads to four hex digits and adds 0x: 7 gives "0x0007" and 0x1001 gives "0x1001". Longer
     * strings are left as they are, so 0x12345 gives "0x12345", and a negative number gives eight
     * digits.
     */
    private String fillString(int number, String hexStr) {
        final int maxLength = 4;
        int length = maxLength - hexStr.length();

        if (length > 0) {
            for (int i = 0; i < length; i++) {
                hexStr = "0" + hexStr;
            }
        }
        return "0x" + hexStr;
    }

    /**
     * Used only to format codes in log lines.
     */
    private String intToHex(int number) {
        String hexStr = Integer.toHexString(number);
        return fillString(number, hexStr).replace(" ", "0");
    }

    private void onCharacteristicChanged(int responsedCode, String result) {
        // Cancels the timeout whose what equals this code, so a command's timeout is cleared only
        // when the reply carries the same code. Example: writeCommand(0x1001, ...) schedules what
        // 0x1001, and a 0x1001 reply within RESPONSETIMEOUT removes it.
        mHandler.removeMessages(responsedCode);

        BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onCharacteristicChanged responsedCode:" + intToHex(responsedCode) + "     result:" + result);

        // A 0x1001 reply carries commonInfo.protocolVersion. Its dots are removed and the rest is
        // read as an int: "1.0.3" gives 103, which is below 104 and sets splitCompatible on the
        // current RequestManger, while "1.0.4" gives 104 and leaves it unchanged. Non-numeric text
        // throws and is only logged, and listeners are still called.
        if (responsedCode == 0x1001) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("commonInfo") && !jsonObject.isNull("commonInfo")) {
                    JSONObject commonInfo = jsonObject.getJSONObject("commonInfo");

                    if (commonInfo.has("protocolVersion") && !commonInfo.isNull("protocolVersion")) {
                        String protocolVerson = commonInfo.getString("protocolVersion");
                        protocolVerson = protocolVerson.replaceAll("[.]", "");
                        BLELog.e(TAG, "protocolVersion:" + protocolVerson);
                        if (Integer.parseInt(protocolVerson) < 104 && mRequestManager != null) {
                            mRequestManager.splitCompatible = true;
                        }
                    }
                }
            } catch (Exception e) {
                BLELog.e(TAG, "protocolVersion Exception: " + e.getLocalizedMessage() + "    " + result);
            }
        }

        // Listeners are called one after another on the thread that delivered the result, from a
        // copy of the list.
        Object[] listeners = collectCharacteristicListeners();
        if (null == listeners) {
            return;
        }
        for (int i = 0; i < listeners.length; i++) {
            ((BLECharacteristicChangedListener) listeners[i]).onCharacteristicChanged(responsedCode, result);
        }
    }

    /**
     * Same steps as the two-argument overload, except that raw=true skips timeout removal.
     * Unframed notifications pass code 0 here, so no pending mHandler message is removed.
     */
    private void onCharacteristicChanged(int responsedCode, String result, boolean raw) {
        if (!raw) {
            mHandler.removeMessages(responsedCode);
        }

        BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "onCharacteristicChanged responsedCode:" + intToHex(responsedCode) + "     result:" + result);

        if (responsedCode == 0x1001) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("commonInfo") && !jsonObject.isNull("commonInfo")) {
                    JSONObject commonInfo = jsonObject.getJSONObject("commonInfo");

                    if (commonInfo.has("protocolVersion") && !commonInfo.isNull("protocolVersion")) {
                        String protocolVerson = commonInfo.getString("protocolVersion");
                        protocolVerson = protocolVerson.replaceAll("[.]", "");
                        BLELog.e(TAG, "protocolVersion:" + protocolVerson);
                        if (Integer.parseInt(protocolVerson) < 104 && mRequestManager != null) {
                            mRequestManager.splitCompatible = true;
                        }
                    }
                }
            } catch (Exception e) {
                BLELog.e(TAG, "protocolVersion Exception: " + e.getLocalizedMessage() + "    " + result);
            }
        }

        Object[] listeners = collectCharacteristicListeners();
        if (null == listeners) {
            return;
        }
        for (int i = 0; i < listeners.length; i++) {
            ((BLECharacteristicChangedListener) listeners[i]).onCharacteristicChanged(responsedCode, result);
        }
    }

    /**
     * 添加特征变化监听器
     *
     * @param listener
     */
    public void registerCharacteristicListener(BLECharacteristicChangedListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice per event.
        synchronized (mCharacteristicChangedListeners) {
            mCharacteristicChangedListeners.add(listener);
        }
    }

    /**
     * 取消特征变化监听器
     *
     * @param listener
     */
    public void unRegisterCharacteristicListener(BLECharacteristicChangedListener listener) {
        // ArrayList.remove drops only the first matching entry.
        synchronized (mCharacteristicChangedListeners) {
            mCharacteristicChangedListeners.remove(listener);
        }
    }

    /**
     * The copy is taken under the lock, so listeners may register or unregister during dispatch.
     * Returns null when the list is empty.
     */
    private Object[] collectCharacteristicListeners() {
        synchronized (mCharacteristicChangedListeners) {
            return mCharacteristicChangedListeners.size() > 0 ? mCharacteristicChangedListeners.toArray() : null;
        }
    }

    /**
     * 用BLE协议写数据
     *
     * @param cmd
     * @param listener
     */
    public void writeCommand(final String cmd, BleWriteCallback listener) {
        // Sends the string's bytes unframed, with no response timeout. Without a device, a live
        // link and discovered UUIDs, the listener gets onWriteFailure at once.
        if (mBleDevice == null || !isConnected() || TextUtils.isEmpty(mServiceUUID) || TextUtils.isEmpty(mCharacteristicUUID)) {
            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "writeCommand return");
            if (listener != null) {
                listener.onWriteFailure(new OtherException("writeCommand before return"));
            }
            return;
        }

        // Encoded with the platform default charset.
        byte[] data = cmd.getBytes();

        BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "  cmd:" + cmd);

        // Handed to RequestManger. If it is null, nothing is sent and the listener is not told.
        if (mRequestManager != null) {
            mRequestManager.write(data, listener);
        }
    }

    /**
     * 用BLE协议写数据，可延迟发送
     *
     * @param cmd
     * @param listener
     */
    public void writeCommand(final int command, final String cmd, int delayTime, final BleWriteCallback listener) {
       // The delay runs on mHandler, so disconnect() cancels pending delayed writes. The
       // connection checks run when the write fires, not when it is scheduled.
       if (delayTime > 0) {
           postDelayed(new Runnable() {
               @Override
               public void run() {
                   writeCommand(command, cmd, listener);
               }
           }, delayTime);
       } else {
           writeCommand(command, cmd, listener);
       }
    }

    /**
     * 用BLE协议写数据
     *
     * @param cmd
     * @param listener
     */
    public void writeCommand(final int command, final String cmd, final BleWriteCallback listener) {
        if (mBleDevice == null || !isConnected() || TextUtils.isEmpty(mServiceUUID) || TextUtils.isEmpty(mCharacteristicUUID)) {
            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "writeCommand return");
            if (listener != null) {
                listener.onWriteFailure(new OtherException("writeCommand before return"));
            }
            return;
        }

        // BLECommand builds the framed bytes. A null result is only logged; the listener gets no
        // callback.
        byte[] data = BLECommand.commandToByte(command, cmd);
        if (data == null) {
            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "cmd error: " + command + "  " + cmd);
            return;
        }

        BLELog.i(TAG, BLEManager.logThreadID() + getDeviceName() + "writeCmd code: " + intToHex(command) + "  command to hex: " + HexUtil.byte2HexStr(data));

        if (mRequestManager != null) {
            // The timeout is queued before the write, so if no reply with the same code arrives
            // within RESPONSETIMEOUT ms (15000 by default), listeners get onResponseTimeout.
            mHandler.sendEmptyMessageDelayed(command, RESPONSETIMEOUT);
            mRequestManager.write(data, listener);
        }
    }

    /**
     * Handler for the Wi-Fi setup chain, created in the constructor.
     */
    private Handler googleHandler;
    /**
     * Clears queued Runnables, timeouts and setup-chain messages on both handlers, so no step
     * queued before this call will run.
     */
    private void removeCallbacksAndMessages() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (null != googleHandler) {
            googleHandler.removeCallbacksAndMessages(null);
        }
    }

    private void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // mHandler is assigned in the constructor; if it were null, the Runnable would be logged
        // and dropped.
        if (mHandler == null) {
            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "mainHandler is null, return.");
            return;
        }
        mHandler.post(runnable);
    }

    private void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        if (mHandler == null) {
            BLELog.e(TAG, BLEManager.logThreadID() + getDeviceName() + "handler is null, return.");
            return;
        }
        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Starts the country write; listeners get 0x1003 with result OK once it succeeds.
     */
    private void googleSetCountry() {
        googleHandler.sendEmptyMessage(MSG_WRITE_COUNTRY);
    }

    /**
     * Starts the scan and the paged read. The result arrives as code 0x1007 holding the unzipped
     * text, and nothing happens while mBleDevice is null.
     */
    public void googleApList() {
        googleHandler.sendEmptyMessage(MSG_WRITE_SCAN_WIFI);
    }

    /**
     * Starts the chain public key, connect write, state polling, IP read and save. Outcomes arrive
     * as 0x1006 JSON with code 0 plus ip, or code 3 or 4. The Bundle keys must match the ones
     * MSG_WRITE_CONNECT reads.
     */
    public void googleConnect(String ssid, String password, int wpa_auth, int wpa_cipher) {
        final Message msg = googleHandler.obtainMessage(MSG_WRITE_PUBLIC_KEY);
        msg.arg1 = 0;
        msg.obj = new byte[0];
        Bundle bundle = new Bundle();
        bundle.putString("ssid", ssid);
        bundle.putString("password", password);
        bundle.putInt("wpa_auth", wpa_auth);
        bundle.putInt("wpa_cipher", wpa_cipher);
        msg.setData(bundle);
        googleHandler.sendMessage(msg);
    }
}
