/*
 * Wraps the BLE scanner and connector in one process-wide singleton that scans, connects, reads
 * device information and pushes Wi-Fi credentials to a device. A caller runs init, scans, calls
 * connectBLE and then connectWLAN, and connectWLAN depends on the connector and device that
 * connectBLE stored. For devices whose match() is true, a shared characteristic listener reacts to
 * numbered replies (device info, country code, AP list, connect start and result). From those
 * replies it decides whether to fetch the AP list, hex-encode the password and split the command
 * into separate SSID and password writes. Credentials, the hex flag, the Wi-Fi listener and the
 * connected device sit in fields shared by every step, so a second connectWLAN overwrites the
 * state of one still running. Devices where match() is false get one legacy command, and their
 * text reply is parsed by setupResultOld.
 */
package com.lp.ble.manager;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import io.github.g00fy2.versioncompare.Version;
import com.lp.ble.BLECharacteristicChangedListener;
import com.lp.ble.BLEConnector;
import com.lp.ble.BLEManager;
import com.lp.ble.BLEScanListener;
import com.lp.ble.BLEScanner;
import com.lp.ble.entity.LPBluetoothDevice;
import com.lp.ble.statistic.StatisticCallback;
import com.lp.ble.utils.BLELog;
import com.lp.ble.utils.BLEUtil;
import com.lp.ble.utils.GsonUtil;
import com.lp.ble.utils.HexUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LPBLEManager {
    /**
     * Set by parseDeviceInfo when the device info arrives without a commonInfo wrapper but with
     * protocolVersion. getWLANApInfo then hex-encodes each AP's SSID before building the display
     * SSID from it.
     */
    private boolean isiEastSpecial;//设备信息没有 commonInfo 包装时的特殊处理，ssid 需要转成16进制
    /**
     * Created by connectBLE only when null and cleared by disConnect. Every command write and
     * listener registration goes through it.
     */
    private BLEConnector mBLEConnector;

    /**
     * Replaced wholesale by init and read only when the device-info reply (4097) arrives. When it
     * is null, that reply only records the device info and nothing further is sent.
     */
    private LPBLEConfig lpbleConfig;//额外设置

    /**
     * Device passed to the last connectBLE call. match() true selects the numbered-command
     * protocol logged as 2.0, and false selects the single legacy command logged as 1.0. Its
     * stored device info feeds the BLE version checks below.
     */
    private LPBluetoothDevice lpBluetoothDevice; // 特定设备
    /**
     * Whether getCommandInfo hex-encodes the password. connectBLE and parseDeviceInfo clear it. It
     * is set when protocolVersion is above 1.0.2, when bHexPasswordCommand is on, or on the
     * fast-OOBE path in connectWLAN.
     */
    private boolean mNeedHexStr;

    /**
     * Returned only by getVersion. The device version checks below read the device's own
     * bleVersion instead.
     */
    private String version = "1.0.1";

    public String getVersion() {
        return version;
    }

    /**
     * Private, so getInstance is the only way to obtain the manager. The handler is bound to the
     * main looper.
     */
    private LPBLEManager() {//单例，通过 getInstance 获取
        handler = new Handler(Looper.getMainLooper());
    }

    private static LPBLEManager instance;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test keeps two racing threads from each creating one.
     */
    public static LPBLEManager getInstance() {
        if (instance == null) {
            synchronized (LPBLEManager.class) {
                if (instance == null) {
                    instance = new LPBLEManager();
                }
            }
        }
        return instance;
    }

    //初始化
    public void init(Application application) {
        //默认不开启
        lpbleConfig = new LPBLEConfig();
        // Forces plain-text passwords unless the caller supplies a config through the other init
        // overload.
        lpbleConfig.bHexPasswordCommand = false;
        BLEManager.getInstance().init(application);
    }

    //初始化
    public void init(Application application,LPBLEConfig bleConfig) {
        // Stored as given. A null config makes the device-info reply end provisioning without
        // sending credentials.
        this.lpbleConfig = bleConfig;
        BLEManager.getInstance().init(application);
    }

    /**
     * 开始扫描
     *
     * @param listener
     */
    public void startScan(LPBLEScanListener listener) {
        // Stops any running scan first, so each call starts a fresh one.
        BLEScanner.getInstance().stopScan();
        // Adapts BLEScanListener callbacks to LPBLEScanListener and drops them silently when the
        // caller passed null.
        BLEScanner.getInstance().startScan(new BLEScanListener() {
            @Override
            public void onScanFinished() {
                if (listener != null) {
                    listener.LPBLEScanFinish();
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                if (listener != null) {
                    listener.LPBLEScanFailed(errorCode);
                }
            }

            @Override
            public void onScanResult(LPBluetoothDevice device) {
                if (listener != null) {
                    listener.LPBLEScanResult(device);
                }
            }
        });
    }

    /**
     * 发送app自定义的指令，不走固定的配网流程，只回调该指令返回的结果
     */
    public void sendCustomerCMD(final int cmdId, String cmdContent, final LPBLEResultListener listener) {

        // The one-shot listener is registered before the write, so a reply that arrives right
        // after the write already has a receiver.
        if (mBLEConnector != null) {
            mBLEConnector.registerCharacteristicListener(new BLECharacteristicChangedListener() {
                @Override
                public void onCharacteristicChanged(int responseCode, String result) {
                    //取消
                    mBLEConnector.unRegisterCharacteristicListener(this);
                    BLELog.i("LPBLEServiceManager", "sent " + cmdId + " cmd result success:" + result);
                    if (responseCode == cmdId) {
                        //通知下
                        if (listener != null) {
                            listener.onResult(result);
                        }
                    }
                }

                @Override
                public void onResponseTimeout(int responseCode) {
                    BLELog.i("LPBLEServiceManager", "sent " + cmdId + "  cmd result timeout: " + responseCode);
                    // On timeout the listener is always removed, but failure is reported only for
                    // this command's code. The null check covers a disConnect that cleared the
                    // connector in the meantime.
                    if (mBLEConnector != null) {
                        mBLEConnector.unRegisterCharacteristicListener(this);
                    }
                    if (responseCode == cmdId) {
                        if (listener != null) {
                            listener.onFailed(new Exception("response timeout"));
                        }
                    }
                }
            });



            // Write success is ignored because the result comes through the listener above. A
            // failed write is reported to the caller at once.
            mBLEConnector.writeCommand(cmdId, cmdContent, new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                }

                @Override
                public void onWriteFailure(BleException exception) {
                    BLELog.i("LPBLEServiceManager", "sent " + cmdId + "  cmd on write failed. ");
                    if (listener != null) {
                        listener.onFailed(new Exception(exception.getDescription()));
                    }
                }
            });

        } else {
            listener.onFailed(new Exception("mBLEConnector is null"));
        }
    }

    //设置oobe 已经完成
    public void setOOBEDone(LPBLEResultListener listener) {
        // Sends command 0x100C with the body {"oobe": "1"}. The device's reply comes back through
        // the same one-shot mechanism as any custom command.
        sendCustomerCMD(0x100C, "{\"oobe\": \"1\"}", listener);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        BLEScanner.getInstance().stopScan();
    }

    /**
     * 连接 BLE 模式 通过设备地址直接连接设备
     */
    public void connectBLE(LPBluetoothDevice lpBluetoothDevice, LPConnectBLEListener listener) {
        // Resets the hex flag so a previous device's setting does not carry into this connection.
        mNeedHexStr = false;
        // The connector is built only when none exists. A second connectBLE without disConnect
        // therefore reuses the existing connector, while lpBluetoothDevice is updated to the new
        // device.
        if (mBLEConnector == null) {
            mBLEConnector = new BLEConnector(lpBluetoothDevice);
        }
        this.lpBluetoothDevice = lpBluetoothDevice;
        mBLEConnector.connect(new LPConnectBLEListener() {
            @Override
            public void onFailed(int code, String message) {
                if (listener != null) {
                    listener.onFailed(code, message);
                }
            }

            @Override
            public void onStartConnect() {
                if (listener != null) {
                    listener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(Exception exception) {
                if (listener != null) {
                    listener.onConnectFail(exception);
                }
            }

            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status) {
                // For legacy devices success is reported straight away. For matched devices it is
                // held back until the device-info request (4097) has answered or failed.
                if (!lpBluetoothDevice.match()) {
                    if (listener != null) {
                        listener.onConnectSuccess(gatt, status);
                    }
                } else {
                    //连接成功后先读取设备信息
                    sendCustomerCMD(4097, "", new LPBLEResultListener() {
                        @Override
                        public void onResult(String result) {
                            try {
                                BLELog.i("LPBLEServiceManager", "connectBLE:LP_GET_DEVICEINFO:" + result);
                                // parseCommonInfoGson returns null on empty or unparsable text, in
                                // which case the device keeps whatever info it had.
                                LPBLEDeviceInfo info = parseCommonInfoGson(result);
                                if (lpBluetoothDevice != null && info != null) {
                                    lpBluetoothDevice.setLpbleDeviceInfo(info);
                                }
                            } catch (Exception e) {
                                //设备信息解析失败也算连接成功
                            } finally {
                                if (listener != null) {
                                    listener.onConnectSuccess(gatt, status);
                                }
                            }
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            // On API level 33 and above, a failed device-info read still counts as
                            // success and flags the device for the fast-OOBE path that connectWLAN
                            // checks. On older levels the failure is reported as onConnectFail.
                            if (Build.VERSION.SDK_INT > 32) {
                                mBLEConnector.getDevice().setAndroid14LPBleFastOOBE(true);
                                if (listener != null) {
                                    listener.onConnectSuccess(gatt, status);
                                }
                            } else if (listener != null) {
                                listener.onConnectFail(exception);
                            }
                        }
                    });
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BluetoothGatt gatt, int status) {
                if (listener != null) {
                    listener.onDisConnected(isActiveDisConnected, gatt, status);
                }
            }
        });
    }

    private Handler handler;
    /**
     * Shared listener registered by connectWLAN. It dispatches on the reply code and carries
     * provisioning from device info through country code and AP lookup to the credential writes,
     * reporting through the listener field.
     */
    BLECharacteristicChangedListener characteristicChangedListener = new BLECharacteristicChangedListener() {
        @Override
        public void onCharacteristicChanged(int responseCode, String result) {
            BLELog.i("LPBLEServiceManager", "onCharacteristicChanged responseCode: " + responseCode + "; result: " + result);
            // 4099 is the reply to the country-code write sent from the 4097 branch below.
            // Receiving it means the credentials can now go out.
            if (responseCode == 4099) {

                if (lpBluetoothDevice.match()) {
                    // Empty auth or encry means the security type is unknown. It is then looked up
                    // in the device's AP list, unless the network is flagged as non-Wi-Fi, which
                    // sends the stored values directly.
                    if (TextUtils.isEmpty(mBLEInfo.auth) || TextUtils.isEmpty(mBLEInfo.encry)) {
                        //等待回调wifi列表
                        if (mBLEInfo.bOtherNetwork) {//其它网络类型直接发送
                            String json = getCommandInfo(null);
                            sendPWD(json);
                            return;
                        }
                        getWLANList(new LPBLEAPListListener() {
                            @Override
                            public void onSuccess(List<ApItem> result) {
                                // The AP entry matching the stored SSID supplies ssid, auth and
                                // encry. When none matches, item is null and getCommandInfo falls
                                // back to the stored values.
                                ApItem item = getCurrApItem(result, mBLEInfo.ssid);
                                String json = getCommandInfo(item);
                                sendPWD(json);
                            }

                            @Override
                            public void onFailed(Exception exception) {
                            }
                        });
                    } else {
                        String json = getCommandInfo(null);
                        sendPWD(json);
                    }
                } else {
                    String json = getCommandInfo(null);
                    sendPWD(json);
                }

            } else if (responseCode == 4101) {
                //私有协议连接路由开始
                if (listener != null) {
                    // 4101 only announces that the device started joining the router. The outcome
                    // comes later as 4102.
                    listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_START, result);
                }
            } else if (responseCode == 4102) {
                //私有协议连接路由结果
                //接口返回不为0 其它代表失败，走失败回调
                JSONObject reObject = null;
                try {
                    reObject = new JSONObject(result);
                    // 4102 carries JSON with a code field: 0 maps to success, and any other value
                    // is translated by BLEUtil.getConnectApResult. A reply without code, or one
                    // that is not valid JSON, produces no callback.
                    if (reObject.has("code")) {
                        int code = reObject.getInt("code");
                        if (code == 0) {
                            if (listener != null) {
                                listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_SUCCESS, result);
                            }
                        } else {
                            if (listener != null) {
                                listener.LPConnectResult(BLEUtil.getConnectApResult(code), result);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (responseCode == 4097) {
                //读取设备信息
                BLELog.i("LPBLEServiceManager", "connectWLAN:LP_GET_DEVICEINFO:" + result);
                // Records device info and sets mNeedHexStr from protocolVersion before the config
                // picks the next step.
                parseDeviceInfo(result);
                if (lpbleConfig != null) {
                    // bHexPasswordCommand takes precedence over bNeedCountryCode and forces hex
                    // passwords whatever protocolVersion said.
                    if (lpbleConfig.bHexPasswordCommand) {
                        mNeedHexStr = true;
                        getDeviceInfo();
                    } else if (lpbleConfig.bNeedCountryCode) {//需要发送国家码
                        // code and ccode both carry BLEUtil.getCountryCode(). The device's 4099
                        // reply then triggers the credential send in the branch above.
                        String cmdCode = "{\n" +
                                "\"code\":\"" + BLEUtil.getCountryCode() + "\",\n" +
                                "\"ccode\":\"" + BLEUtil.getCountryCode() + "\",\n" +
                                "}";
                        BLELog.i("LPBLEServiceManager", "set country code :" + cmdCode);
                        // A failed country-code write ends the run with LPConnectFailed. A timeout
                        // on the reply is handled in onResponseTimeout.
                        mBLEConnector.writeCommand(4099, cmdCode, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                BLELog.i("LPBLEServiceManager", "country code onWriteSuccess");
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                BLELog.i("LPBLEServiceManager", "country code onWriteFailure:" + exception.toString());
                                if (listener != null) {
                                    listener.LPConnectFailed(new Exception(exception.getDescription()));
                                }
                            }
                        });
                    } else {
                        // Same AP-list decision as the 4099 branch, except that a list failure is
                        // reported here and the non-Wi-Fi flag is not consulted.
                        if (lpBluetoothDevice.match()) {
                            if (TextUtils.isEmpty(mBLEInfo.auth) || TextUtils.isEmpty(mBLEInfo.encry)) {
                                //等待回调wifi列表
                                getWLANList(new LPBLEAPListListener() {
                                    @Override
                                    public void onSuccess(List<ApItem> result) {
                                        ApItem item = getCurrApItem(result, mBLEInfo.ssid);
                                        String json = getCommandInfo(item);
                                        sendPWD(json);
                                    }

                                    @Override
                                    public void onFailed(Exception exception) {
                                        if (listener != null) {
                                            listener.LPConnectFailed(new Exception(exception.getMessage()));
                                        }
                                    }
                                });
                            } else {
                                String json = getCommandInfo(null);
                                sendPWD(json);
                            }
                        } else {
                            String json = getCommandInfo(null);
                            sendPWD(json);
                        }
                    }
                }
            } else if (responseCode == 0) {
                //之前相同的协议
                setupResultOld(result, listener);
            }
        }

        /**
         * 需要时先获取wifi列表，再发送配网信息
         */
        private void sendWiFiInfoCommand(int ltaProtocol) {
            // Called from getDeviceInfo with protocol 2. The argument is only logged in
            // getWLNListInfo.
            if (lpBluetoothDevice.match()) {
                if (TextUtils.isEmpty(mBLEInfo.auth) || TextUtils.isEmpty(mBLEInfo.encry)) {
                    //等待回调wifi列表
                    getWLNListInfo(ltaProtocol);
                } else {
                    String json = getCommandInfo(null);
                    sendPWD(json);
                }
            } else {
                String json = getCommandInfo(null);
                sendPWD(json);
            }
        }

        /**
         * 获取wifi列表，找到目标路由后发送配网信息
         */
        private void getWLNListInfo(int ltaProtocol) {
            //发送 获取wifi列表指令
            BLELog.i("LPBLEServiceManager", "getWLANList start:" + ltaProtocol);
            //如果非wifi网络,不用获取wifi列表
            if (mBLEInfo.bOtherNetwork) {
                // Non-Wi-Fi networks skip the AP list because there is no access point to look up.
                String json = getCommandInfo(null);
                sendPWD(json);
                return;
            }
            getWLANList(new LPBLEAPListListener() {
                @Override
                public void onSuccess(List<ApItem> result) {
                    ApItem item = getCurrApItem(result, mBLEInfo.ssid);
                    String json = getCommandInfo(item);
                    sendPWD(json);
                }

                @Override
                public void onFailed(Exception exception) {
                    if (listener != null) {
                        listener.LPConnectFailed(new Exception("getWLANList onFailed:" + exception.getLocalizedMessage()));
                    }
                }
            });
        }

        /**
         * 根据是否需要16进制决定发送配网信息的方式
         */
        private void getDeviceInfo() {
            // Sends credentials. With hex required it may first consult the AP list; otherwise it
            // sends the stored values as they are.
            if (mNeedHexStr) {//16进制
                sendWiFiInfoCommand(2);
            } else {
                //之前相同的协议
                String json = getCommandInfo(null);
                sendPWD(json);
            }
        }

        @Override
        public void onResponseTimeout(int responseCode) {
            // A country-code timeout ends the run and removes the shared listener. Later replies
            // are then ignored until connectWLAN registers it again.
            if (4099 == responseCode) {

                if (listener != null) {//发送国家码失败就直接走失败流程
                    listener.LPConnectFailed(new Exception(responseCode + "######set country code timeout"));
                }
                mBLEConnector.unRegisterCharacteristicListener(this);
            } else if (4098 == responseCode
                    || 4114 == responseCode
                    || 4115 == responseCode) {
                // Timeouts of the combined write (4098) or of the split SSID (4114) and password
                // (4115) writes end the run the same way. Timeouts for other codes are ignored
                // here.
                if (listener != null) {//发送密码指令超时
                    listener.LPConnectFailed(new Exception(responseCode + "######send ssid password timeout"));
                }
                mBLEConnector.unRegisterCharacteristicListener(this);
            }
        }
    };

    /**
     * Public entry for reading the device's AP list. The result goes only to the given listener,
     * not to the Wi-Fi listener.
     */
    public void getWLANList(LPBLEAPListListener listener) {
        //发送不同的指令获取结果
        privateGetWLANList(listener);
    }

    private void privateGetWLANList(final LPBLEAPListListener listener) {
        if (mBLEConnector != null) {
            // One-shot listener for reply 4103. Other codes pass through untouched, so the shared
            // listener keeps working alongside it.
            mBLEConnector.registerCharacteristicListener(new BLECharacteristicChangedListener() {
                @Override
                public void onCharacteristicChanged(int responseCode, String result) {
                    //公共指令：设备获取wifi列表这里
                    if (responseCode == 4103) {
                        // getWLANApInfo may return null (empty reply, bad JSON or empty list), and
                        // that null is passed on to onSuccess.
                        List<ApItem> apInfos = getWLANApInfo(result);
                        if (listener != null) {
                            listener.onSuccess(apInfos);
                        }
                        mBLEConnector.unRegisterCharacteristicListener(this);
                    }
                }

                @Override
                public void onResponseTimeout(int responseCode) {
                    //发送获取wifi列表指令超时
                    if (4103 == responseCode) {
                        mBLEConnector.unRegisterCharacteristicListener(this);
                        if (listener != null) {
                            listener.onFailed(new Exception("response timeout"));
                        }
                    }
                }
            });
            // Sent with an empty payload. Write failures are not reported, so the caller hears
            // back only through the reply or the timeout.
            mBLEConnector.writeCommand(4103, "", new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                }

                @Override
                public void onWriteFailure(BleException exception) {
                }
            });
        } else {
            listener.onFailed(new Exception("mBLEConnector is null"));
        }
    }

    //解析wifi路由
    private List<ApItem> getWLANApInfo(String result) {
        // Every failure case returns null rather than an empty list, and getCurrApItem treats null
        // the same as no match.
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            ApInfo apInfo = GsonUtil.parseJsonToBean(result, ApInfo.class);
            if (apInfo == null) {
                return null;
            }
            List<ApItem> apItems = apInfo.getAplist();
            if (apItems == null || apItems.size() == 0) {
                return null;
            }
            for (int i = 0; i < apItems.size(); i++) {
                ApItem item = apItems.get(i);
                if (item != null) {
                    // In the special case the plain SSID is hex-encoded first. hex2Str below then
                    // turns it back into the same text for displaySSID, while ssid keeps the hex
                    // form that is sent to the device.
                    if (isiEastSpecial) {//ssid 先转成16进制字符串
                        item.setSsid(HexUtil.str2HexStr(item.getSsid()));
                    }
                    item.setDisplaySSID(HexUtil.hex2Str(item.getSsid()));
                }
            }
            return apItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //获取当前路由
    private ApItem getCurrApItem(List<ApItem> allItems, String ssidStr) {
        if (allItems == null || allItems.size() == 0) {
            return null;
        }
        for (int i = 0; i < allItems.size(); i++) {
            ApItem item = allItems.get(i);
            // The target may be given either as the raw SSID from the device or as the readable
            // display SSID. The first match in list order wins.
            if (TextUtils.equals(item.getSsid(), ssidStr) || TextUtils.equals(item.getDisplaySSID(), ssidStr)) {
                BLELog.i("LPBLEServiceManager", "找到了目标路由 " + item.getDisplaySSID());
                return item;
            }
        }

        return null;
    }

    /**
     * Credentials only: auth and encry go in as empty strings, which later triggers the AP-list
     * lookup for matched devices.
     */
    public void connectWLAN(String wlanSSID, String wlanPwd, LPConnectWiFiListener listener) {
        //不需要传递加密协议
        connectWLAN(wlanSSID, wlanPwd, "", "", listener);
    }

    /**
     * Synchronized so overlapping callers do not interleave their writes or their resets of
     * failedCallback.
     */
    private synchronized void sendPWD(String command) {
        if (mBLEConnector == null) {
            if (listener != null) {
                listener.LPConnectFailed(new Exception("BLEConnector is null."));
            }
            return;
        }

        // Devices with bleVersion 1.0.2 or higher get SSID and password as separate writes.
        // getCommandInfo applies the same test, so the split below matches what it joined.
        if (isBLEVersionMore102()) {
            // Reset on each call. The two failure handlers below use it so the write chain reports
            // LPConnectFailed at most once.
            failedCallback = false;
            // split takes a regex, but "######" has no metacharacters, so it splits literally. A
            // command without the separator yields one element and falls through to the single
            // 4098 write.
            String[] arrays = command.split(getSplitCharacter());
            boolean isSplitSucc = false;
            String strSSIDCmd = "";
            String strPwdCmd = "";
            if (arrays != null && arrays.length >= 2) {
                strSSIDCmd = arrays[0];
                strPwdCmd = arrays[1];
                isSplitSucc = true;
            } else {
                strSSIDCmd = command;
            }
            if (isSplitSucc) {//分解成功，才区分ssid 和 password
                BLELog.i("LPBLEServiceManager", "send ssid command: " + strSSIDCmd);
                //设置ssid
                String finalStrPwdCmd = strPwdCmd;
                mBLEConnector.writeCommand(4114, strSSIDCmd, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        BLELog.i("LPBLEServiceManager", "send ssid success");
                        BLELog.i("LPBLEServiceManager", "send password command, length: " + finalStrPwdCmd.length());
                        //设置密码
                        mBLEConnector.writeCommand(4115, finalStrPwdCmd, 0, new BleWriteCallback() {
                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                BLELog.i("LPBLEServiceManager", "send password success");
                            }

                            @Override
                            public void onWriteFailure(BleException exception) {
                                BLELog.i("LPBLEServiceManager", "BLECommand LP_CMD_SET_PASSWORD onWriteFailure: " + exception.getDescription());
                                if (failedCallback == false) {
                                    failedCallback = true;
                                    if (listener != null) {
                                        listener.LPConnectFailed(new Exception(exception.getDescription()));
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        BLELog.i("LPBLEServiceManager", "BLECommand LP_CMD_SET_SSID onWriteFailure: " + exception.getDescription());
                        if (failedCallback == false) {
                            failedCallback = true;
                            if (listener != null) {
                                listener.LPConnectFailed(new Exception(exception.getDescription()));
                            }
                        }
                    }
                });
                return;
            }
        }
        //此处脱离前面2个条件
        BLELog.i("LPBLEServiceManager", "send password command, length: " + command.length());
        mBLEConnector.writeCommand(4098, command, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
            }

            @Override
            public void onWriteFailure(BleException exception) {
                //发送指令失败回调
                BLELog.i("LPBLEServiceManager", "BLECommand LP_SEND_SSID_PASSWORD onWriteFailure: " + exception.getDescription());
                if (listener != null) {
                    listener.LPConnectFailed(new Exception(exception.getDescription()));
                }
            }
        });
    }



    /**
     * Created lazily and reused. Each connectWLAN overwrites its fields, and getCommandInfo reads
     * them.
     */
    ConnectBLEInfo mBLEInfo = null;
    private final String SplitCharacter = "######";
    boolean failedCallback = false;
    /**
     * Wi-Fi listener from the latest connectWLAN. The shared characteristic listener and sendPWD
     * both report through it.
     */
    LPConnectWiFiListener listener;

    /**
     * With bleVersion at least 1.0.2 the result is an SSID object and a password object joined by
     * "######", e.g. {"ssid":"Home","sessionId":"s"}######{"sessionId":"s","pass":...}. Otherwise
     * it is one object with every field. A non-null apItem overrides ssid, auth and encry.
     * identity is always hex-encoded, the password only when mNeedHexStr is set.
     */
    private String getCommandInfo(ApItem apItem) {

        String commandStr = "";

        if (isBLEVersionMore102()) {
            JSONObject jsonBLE = new JSONObject();
            try {
                jsonBLE.put("ssid", apItem == null ? mBLEInfo.ssid : apItem.getSsid());
                jsonBLE.put("sessionId", mBLEInfo.getSessionId());
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                jsonBLE.toString();
            }
            commandStr += jsonBLE.toString() + getSplitCharacter();
            JSONObject json = new JSONObject();
            try {
                json.put("sessionId", mBLEInfo.getSessionId());
                json.put("pass", mNeedHexStr ? HexUtil.str2HexStr(mBLEInfo.password) : mBLEInfo.password);
                // pass and password always carry the same value.
                json.put("password", mNeedHexStr ? HexUtil.str2HexStr(mBLEInfo.password) : mBLEInfo.password);
                json.put("auth", apItem == null ? mBLEInfo.auth : apItem.getAuth());
                json.put("encry", apItem == null ? mBLEInfo.encry : apItem.getEncry());
                json.put("identity", HexUtil.str2HexStr(mBLEInfo.getIdentity()));
                json.put("appIP", mBLEInfo.getAppIP());
                json.put("os", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                json.toString();
            }
            commandStr += json.toString();
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("ssid", apItem == null ? mBLEInfo.ssid : apItem.getSsid());
                json.put("pass", mNeedHexStr ? HexUtil.str2HexStr(mBLEInfo.password) : mBLEInfo.password);
                json.put("password", mNeedHexStr ? HexUtil.str2HexStr(mBLEInfo.password) : mBLEInfo.password);
                json.put("auth", apItem == null ? mBLEInfo.auth : apItem.getAuth());
                json.put("encry", apItem == null ? mBLEInfo.encry : apItem.getEncry());
                json.put("identity", HexUtil.str2HexStr(mBLEInfo.getIdentity()));
                json.put("appIP", mBLEInfo.getAppIP());
                json.put("os", "android");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            commandStr += json.toString();
        }
        return commandStr;
    }

    /**
     * Needs connectBLE to have set mBLEConnector and lpBluetoothDevice first. It copies the
     * caller's fields into the reused mBLEInfo instead of keeping the caller's object.
     */
    public void connectWLAN(ConnectBLEInfo info, LPConnectWiFiListener listener) {
        if (mBLEInfo == null) {
            mBLEInfo = new ConnectBLEInfo();
        }

        mBLEInfo.appIP = info.appIP;
        mBLEInfo.ssid = info.ssid;
        mBLEInfo.password = info.password;
        mBLEInfo.auth = info.auth;
        mBLEInfo.encry = info.encry;
        mBLEInfo.bOtherNetwork = info.bOtherNetwork;
        mBLEInfo.identity = info.identity;

        if (TextUtils.isEmpty(info.sessionId)) {
            // The fallback session id is the seconds since the epoch as a decimal string, so it is
            // never empty.
            mBLEInfo.sessionId = System.currentTimeMillis() / 1000 + ""; //防止id为空
        } else {
            mBLEInfo.sessionId = info.sessionId;
        }
        this.listener = listener;

        // Removes any earlier registration of the shared listener before adding it back.
        mBLEConnector.unRegisterCharacteristicListener(characteristicChangedListener);
        mBLEConnector.registerCharacteristicListener(characteristicChangedListener);

        if (!lpBluetoothDevice.match()) {
            BLELog.i("LPBLEServiceManager", lpBluetoothDevice.getBluetoothDevice().getName() + " is 1.0 protocol");
            BLELog.i("LPBLEServiceManager", "ble1.0设备");
            // Legacy devices get one command built from SSID and password. Their reply arrives
            // with code 0 and goes to setupResultOld.
            mBLEConnector.writeCommand(BLEUtil.getBleConnCmd(mBLEInfo.ssid, mBLEInfo.password), new BleWriteCallback() {
                @Override
                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                }

                @Override
                public void onWriteFailure(BleException exception) {

                }
            });
        } else {
            BLELog.i("LPBLEServiceManager", "ble2.0设备");

            // If the device-info read failed during connectBLE on newer API levels, it is not
            // requested again. The hex flag is forced and the stored credentials go out at once.
            if (mBLEConnector.getDevice().isAndroid14FastOOBE()){
                mNeedHexStr = true;
                String json = getCommandInfo(null);
                sendPWD(json);
            }else {
                // Requests device info. The 4097 reply then drives the rest of provisioning in the
                // shared listener.
                mBLEConnector.writeCommand(4097, "", new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
            }
        }
    }

    /**
     * @param wlanSSID
     * @param wlanPwd
     * @param auth
     * @param encry
     * @param listener
     */

    public void connectWLAN(String wlanSSID, String wlanPwd, String auth, String encry, LPConnectWiFiListener listener) {

        // Reports a missing connector through the listener and stops before touching mBLEInfo.
        if (mBLEConnector == null) {
            if (listener != null) {
                listener.LPConnectFailed(new Exception("ble connector is null"));
            }
            return;
        }
        if (mBLEInfo == null) {
            mBLEInfo = new ConnectBLEInfo();
        }
        // Fields that are not parameters are reset, so values from an earlier ConnectBLEInfo call
        // do not carry into this run. A fresh session id is always generated.
        mBLEInfo.appIP = "";
        mBLEInfo.ssid = wlanSSID;
        mBLEInfo.password = wlanPwd;
        mBLEInfo.auth = auth;
        mBLEInfo.encry = encry;
        mBLEInfo.bOtherNetwork = false;
        mBLEInfo.identity = "";
        mBLEInfo.sessionId = System.currentTimeMillis() / 1000 + ""; //防止id为空

        // The overload copies mBLEInfo's fields onto itself. It keeps the session id just
        // generated because that id is not empty.
        connectWLAN(mBLEInfo, listener);
    }

    private void setupResultOld(String result, LPConnectWiFiListener listener) {
        // The legacy success reply has the form "IP:<ip>:UUID:<uuid>". For example, "IP:a:UUID:b"
        // gives IP "a" and UUID "b", rewrapped as JSON with code "0" like a 4102 success.
        if (result.contains("IP:") && result.contains(":UUID:")) {//之前协议的解析
            int indexIP = result.indexOf("IP:");
            int indexUUID = result.indexOf(":UUID:");
            String strIP = result.substring(indexIP, indexUUID).replace("IP:", "");
            String strUUID = result.substring(indexUUID).replace(":UUID:", "");
            //走成功
            if (listener != null) {
                JSONObject reObject = new JSONObject();
                try {
                    reObject.put("IP", strIP);
                    reObject.put("UUID", strUUID);
                    reObject.put("code", "0");
                    listener.LPConnectResult(BLEConnectApResult.LP_CONNECT_AP_SUCCESS, reObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (result.startsWith("LP0.1:NETRES:ERR:CODE:")) {
            if (listener != null) {
                listener.LPConnectFailed(new Exception("ble link error"));
            }
        }
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        // Disconnects, removes the shared listener and drops the connector, so the next connectBLE
        // builds a fresh one for its device.
        if (mBLEConnector != null) {
            mBLEConnector.disconnect();
            if (characteristicChangedListener != null) {
                mBLEConnector.unRegisterCharacteristicListener(characteristicChangedListener);
            }
            mBLEConnector = null;
        }
    }


    /**
     * @return 是否已连接
     */
    public boolean isConnect() {
        // False when no connector exists, e.g. after disConnect.
        if (mBLEConnector != null) {
            return mBLEConnector.isConnected();
        }
        return false;
    }


    /**
     * 蓝牙是否可用
     *
     * @return
     */
    public boolean isBluetoothEnable() {
        return BLEManager.getInstance().isBluetoothEnable();
    }


    /**
     * 设置统计数据回调
     *
     * @param callback 统计回调
     */
    public void setStatisticCallback(StatisticCallback callback) {
        BLEManager.getInstance().setStatisticCallback(callback);
    }

    /**
     * 添加模块
     *
     * @param samplingVersion
     * @param md5
     * @param modulePath
     */
    public void addModule(String samplingVersion, String md5, String modulePath) {
        BLEManager.getInstance().addModule(samplingVersion, md5, modulePath);
    }

    /**
     * 解析设备信息 json
     *
     * @param jsonStr
     * @return
     */
    private LPBLEDeviceInfo parseCommonInfoGson(String jsonStr) {
        // Returns null for empty input or any parse exception, and callers treat null as no info.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        try {
            LPBLEDeviceInfo info = GsonUtil.parseJsonToBean(jsonStr, LPBLEDeviceInfo.class);
            if (info != null && info.getCommonInfo() != null) {
                //没有 first_oobe 字段时标记为 -1
                String firstOOBEKey = "first_oobe";
                // Marks first_oobe as -1 when the key is absent, so callers can tell that apart
                // from a value the device sent.
                boolean bContains = isCommonInfoContainsKey(jsonStr, firstOOBEKey);
                if (!bContains) {
                    info.getCommonInfo().setFirst_oobe(-1);
                }
            }
            return info;
        } catch (Exception e) {
        }
        return null;
    }

    private boolean isCommonInfoContainsKey(String jsonStr, String key) {
        if (TextUtils.isEmpty(jsonStr))
            return false;

        // A plain substring test on the whole text, so the key counts as present wherever it
        // appears, not only inside commonInfo.
        if (jsonStr.contains(key)) {
            return true;
        }
        return false;
    }

    private void parseDeviceInfo(String strJson) {
        isiEastSpecial = false;
        // Wraps a bare info object, e.g. {"protocolVersion":"1.0.3"} becomes
        // {"commonInfo":{"protocolVersion":"1.0.3"}}, so both shapes parse the same way.
        if (!strJson.contains("commonInfo") && strJson.contains("protocolVersion")) {
            strJson = "{\"commonInfo\":" + strJson + "}";
            isiEastSpecial = true;
        }
        mNeedHexStr = false;
        try {
            LPBLEDeviceInfo info = parseCommonInfoGson(strJson);
            // Device info is stored before the version parse, so isBLEVersionMore102 can see
            // bleVersion even if that parse throws.
            if (info != null && lpBluetoothDevice != null) {
                lpBluetoothDevice.setLpbleDeviceInfo(info);
            }
            JSONObject jsonObject = new JSONObject(strJson);
            String protocolVersion = "";
            if (jsonObject.has("commonInfo")) {
                jsonObject = jsonObject.getJSONObject("commonInfo");
                if (jsonObject.has("protocolVersion")) {
                    protocolVersion = jsonObject.getString("protocolVersion");
                }
            }
            BLELog.i("LPBLEServiceManager", "protocolVersion:" + protocolVersion);
            // Dots are stripped and the rest is read as an integer: "1.0.3" gives 103, above 102,
            // so passwords go hex, while "1.0.2" gives 102 and stays plain. A missing version
            // leaves "", which throws, is caught, and keeps the flag false.
            int version = Integer.parseInt(protocolVersion.replaceAll("\\.", ""));
            if (version > 102) {//> 1.0.2 要转16进制
                mNeedHexStr = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            BLELog.i("LPBLEServiceManager", "protocolVersion Exception:" + e.getMessage());
        }
    }

    /**
     * Separator shared by getCommandInfo and sendPWD, so changing it changes both the joining and
     * the splitting.
     */
    public String getSplitCharacter() {
        return "######";
    }

    //检查版本是不是大于等于这个输入的版本
    private boolean isDevBLEVersionMoreThanInput(String strVersion) {
        // Any missing piece (no device, no info, no commonInfo, empty bleVersion) or a parse
        // exception counts as an older device.
        try {
            if (TextUtils.isEmpty(strVersion)) {
                return false;
            }
            if (lpBluetoothDevice == null) {//没有连接
                return false;
            }
            if (lpBluetoothDevice.getLpbleDeviceInfo() == null) {//没有设备信息页没有办法判断这个
                return false;
            }
            if (lpBluetoothDevice.getLpbleDeviceInfo().getCommonInfo() == null) {
                return false;
            }
            String bleVersion = lpBluetoothDevice.getLpbleDeviceInfo().getCommonInfo().getBleVersion();
            if (TextUtils.isEmpty(bleVersion)) {//没有这个字段就默认都是老版本
                return false;
            }
            // Compared with the version-compare library: bleVersion "1.0.2" is at least "1.0.2"
            // and passes, while "1.0.1" does not.
            Version version = new Version(bleVersion);
            if (version.isAtLeast(strVersion)) {//大于等于输入的版本
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * getCommandInfo and sendPWD use this to choose between one combined write and separate SSID
     * and password writes.
     */
    private boolean isBLEVersionMore102() {
        return isDevBLEVersionMoreThanInput("1.0.2");
    }


}
