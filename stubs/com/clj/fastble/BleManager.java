// Stands in for FastBle's BleManager (com.clj.fastble, not served by any registry): scan, connect,
// notify, read, write (split into packets), MTU and disconnect as the app's com.lp.ble calls them,
// done over android.bluetooth (BluetoothLeScanner, BluetoothGatt). Callbacks come on the main
// thread. GATT operations of one device run one at a time, each with a timeout, since Android
// accepts a single outstanding GATT request per connection.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int DEFAULT_SPLIT_WRITE_NUM = 20;
    private static final int MAX_MTU = 512;
    private static final int MIN_MTU = 23;
    private static final long CONNECT_TIMEOUT_MS = 10_000;
    private static final long OPERATE_TIMEOUT_MS = 5_000;
    private static final long DISCONNECT_FALLBACK_MS = 2_000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private int splitWriteNum = DEFAULT_SPLIT_WRITE_NUM;
    private final List<Scan> scans = new ArrayList<>();
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private BleManager() {
    }

    public void init(Application application) {
        if (context == null && application != null) {
            context = application;
        }
    }

    public void initScanRule(BleScanRuleConfig config) {
        if (config != null) {
            // A null config keeps the current rule here; FastBle stores whatever it is given, null
            // included.
            scanRule = config;
        }
    }

    /** Payload size of each packet of a split write (after the MTU is known: MTU - 3). */
    public void setSplitWriteNum(int num) {
        // Returns nothing here, where FastBle returns the BleManager so calls can be chained; the
        // check that num is positive is the same.
        if (num > 0) {
            splitWriteNum = num;
        }
    }

    public BleDevice convertBleDevice(BluetoothDevice bluetoothDevice) {
        return bluetoothDevice == null ? null : new BleDevice(bluetoothDevice);
    }

    // ---------------------------------------------------------------- scan

    public void scan(BleScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleScanCallback can not be Null!");
        }
        onMain(() -> {
            BluetoothAdapter adapter = adapter();
            BluetoothLeScanner scanner = null;
            try {
                scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
            } catch (SecurityException ignored) {
                // no permission: the scan cannot start
            }
            if (scanner == null) {
                callback.onScanStarted(false);
                return;
            }
            // Each call starts its own scan, even while another runs, and cancelScan ends them
            // all. FastBle keeps one scan at a time and answers onScanStarted(false) while one is
            // in progress.
            Scan scan = new Scan(scanner, callback, scanRule);
            if (!scan.start()) {
                callback.onScanStarted(false);
                return;
            }
            scans.add(scan);
            callback.onScanStarted(true);
            long timeOut = scanRule.getScanTimeOut();
            if (timeOut > 0) {
                main.postDelayed(scan.finish, timeOut);
            }
        });
    }

    /** Stops every running scan; each one's callback gets onScanFinished. */
    public void cancelScan() {
        onMain(() -> {
            for (Scan scan : new ArrayList<>(scans)) {
                scan.finish.run();
            }
        });
    }

    private final class Scan extends ScanCallback {
        final BluetoothLeScanner scanner;
        final BleScanCallback callback;
        final BleScanRuleConfig rule;
        final Map<String, BleDevice> found = new LinkedHashMap<>();
        boolean finished;
        final Runnable finish = this::finish;

        Scan(BluetoothLeScanner scanner, BleScanCallback callback, BleScanRuleConfig rule) {
            this.scanner = scanner;
            this.callback = callback;
            this.rule = rule;
        }

        boolean start() {
            List<ScanFilter> filters = new ArrayList<>();
            // Only the rule's service UUIDs filter results here. FastBle also matches the device
            // names, fuzzy name matching and MAC address set in BleScanRuleConfig.
            UUID[] uuids = rule.getServiceUuids();
            if (uuids != null) {
                for (UUID uuid : uuids) {
                    if (uuid != null) {
                        filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
                    }
                }
            }
            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            try {
                scanner.startScan(filters, settings, this);
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        }

        void finish() {
            if (finished) {
                return;
            }
            finished = true;
            main.removeCallbacks(finish);
            scans.remove(this);
            try {
                scanner.stopScan(this);
            } catch (RuntimeException ignored) {
                // adapter turned off or permission gone: the scan is over anyway
            }
            callback.onScanFinished(new ArrayList<>(found.values()));
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            int rssi = result.getRssi();
            byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
            long time = result.getTimestampNanos();
            main.post(() -> {
                if (finished || device == null) {
                    return;
                }
                BleDevice known = found.get(device.getAddress());
                if (known == null) {
                    BleDevice bleDevice = new BleDevice(device, rssi, record, time);
                    found.put(device.getAddress(), bleDevice);
                    callback.onScanning(bleDevice);
                } else {
                    boolean changed = !Arrays.equals(known.getScanRecord(), record);
                    known.update(rssi, record, time);
                    // A device already found is reported again whenever its scan record changes;
                    // FastBle calls onScanning once per device per scan.
                    if (changed) {
                        callback.onScanning(known);
                    }
                }
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            main.post(this::finish);
        }
    }

    // ---------------------------------------------------------------- connect

    /** Connects and discovers services; returns the GATT client when called on the main thread. */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleGattCallback can not be Null!");
        }
        // Off the main thread the connection is posted and null comes back at once. FastBle only
        // logs a warning, connects on the calling thread and returns the BluetoothGatt.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(() -> doConnect(bleDevice, callback));
            return null;
        }
        return doConnect(bleDevice, callback);
    }

    private BluetoothGatt doConnect(BleDevice bleDevice, BleGattCallback callback) {
        if (bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!"));
            return null;
        }
        Connection existing = connections.get(bleDevice.getMac());
        if (existing != null && !existing.closed) {
            existing.callback = callback;
            if (existing.state == Connection.CONNECTED) {
                callback.onConnectSuccess(existing.bleDevice, existing.gatt, BluetoothGatt.GATT_SUCCESS);
            }
            return existing.gatt;
        }
        BluetoothAdapter adapter = adapter();
        if (context == null || adapter == null || !adapter.isEnabled()) {
            callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!"));
            return null;
        }
        Connection connection = new Connection(bleDevice, callback);
        connections.put(bleDevice.getMac(), connection);
        callback.onStartConnect();
        BluetoothGatt gatt;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // autoConnect is always false here; FastBle passes the autoConnect flag of the
                // scan rule.
                gatt = bleDevice.getDevice().connectGatt(context, false, connection.gattCallback,
                        BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = bleDevice.getDevice().connectGatt(context, false, connection.gattCallback);
            }
        } catch (SecurityException e) {
            gatt = null;
        }
        if (gatt == null) {
            connection.failConnect(new OtherException("GATT connection could not be opened"), 0);
            return null;
        }
        if (connection.gatt == null) {
            connection.gatt = gatt;
        }
        // The 10 second timeout is fixed and a failed attempt is never retried; FastBle takes both
        // from setConnectOverTime and setReConnectCount.
        main.postDelayed(connection.connectTimeout, CONNECT_TIMEOUT_MS);
        return gatt;
    }

    public void disconnect(BleDevice bleDevice) {
        Connection connection = connection(bleDevice);
        if (connection == null) {
            return;
        }
        onMain(connection::disconnect);
    }

    public boolean isConnected(BleDevice bleDevice) {
        Connection connection = connection(bleDevice);
        // Connected here means this manager finished service discovery. FastBle asks
        // BluetoothManager.getConnectionState for the GATT profile, so it reports true as soon as
        // the link is up.
        return connection != null && connection.state == Connection.CONNECTED;
    }

    /** Stops scans and closes every connection; pending operations fail, no disconnect is reported. */
    public void destroy() {
        onMain(() -> {
            for (Scan scan : new ArrayList<>(scans)) {
                scan.finish();
            }
            for (Connection connection : new ArrayList<>(connections.values())) {
                connection.close();
            }
            connections.clear();
        });
    }

    // ---------------------------------------------------------------- GATT operations

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleNotifyCallback can not be Null!");
        }
        onMain(() -> {
            Connection connection = connected(bleDevice);
            if (connection == null) {
                callback.onNotifyFailure(new OtherException("This device not connect!"));
                return;
            }
            BluetoothGattCharacteristic ch = connection.characteristic(uuidService, uuidNotify);
            if (ch == null || (ch.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                    | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
                callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
                return;
            }
            connection.notifyCallbacks.put(key(ch.getUuid()), callback);
            connection.enqueue(new NotifyOp(connection, ch, true, callback));
        });
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Connection connection = connected(bleDevice);
        if (connection == null) {
            return false;
        }
        BluetoothGattCharacteristic ch = connection.characteristic(uuidService, uuidNotify);
        if (ch == null) {
            return false;
        }
        onMain(() -> {
            connection.notifyCallbacks.remove(key(ch.getUuid()));
            connection.enqueue(new NotifyOp(connection, ch, false, null));
        });
        // true only means the request was queued. FastBle returns whether disabling the
        // notification and writing its descriptor were accepted.
        return true;
    }

    public void read(BleDevice bleDevice, String uuidService, String uuidRead, BleReadCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleReadCallback can not be Null!");
        }
        onMain(() -> {
            Connection connection = connected(bleDevice);
            if (connection == null) {
                callback.onReadFailure(new OtherException("This device not connect!"));
                return;
            }
            BluetoothGattCharacteristic ch = connection.characteristic(uuidService, uuidRead);
            if (ch == null || (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
                callback.onReadFailure(new OtherException("this characteristic not support read!"));
                return;
            }
            connection.enqueue(new ReadOp(connection, ch, callback));
        });
    }

    /** Writes data, split into packets of the split write size when longer. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, true, callback);
    }

    /** Writes data, split into packets of the split write size when split is true and it is longer. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        write(bleDevice, uuidService, uuidWrite, data, false, false, split, 0, callback);
    }

    /**
     * Writes data to the characteristic.
     *
     * @param noResponse      write without response when the characteristic allows it
     * @param splitCompatible split into packets of 20 bytes (what every peer takes, whatever MTU
     *                        was agreed) instead of the split write size
     * @param split           split data longer than a packet into several writes
     * @param interval        milliseconds between two packets
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean noResponse,
                      boolean splitCompatible, boolean split, long interval, BleWriteCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        }
        onMain(() -> {
            if (data == null) {
                callback.onWriteFailure(new OtherException("the data to be written is empty"));
                return;
            }
            Connection connection = connected(bleDevice);
            if (connection == null) {
                callback.onWriteFailure(new OtherException("This device not connect!"));
                return;
            }
            BluetoothGattCharacteristic ch = connection.characteristic(uuidService, uuidWrite);
            int props = ch == null ? 0 : ch.getProperties();
            boolean canWrite = (props & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0;
            boolean canWriteNoResponse = (props & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0;
            if (!canWrite && !canWriteNoResponse) {
                callback.onWriteFailure(new OtherException("this characteristic not support write!"));
                return;
            }
            int writeType = (noResponse && canWriteNoResponse) || !canWrite
                    ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
            int packetSize = splitCompatible ? DEFAULT_SPLIT_WRITE_NUM : splitWriteNum;
            List<byte[]> packets = new ArrayList<>();
            if (split && data.length > packetSize) {
                for (int from = 0; from < data.length; from += packetSize) {
                    packets.add(Arrays.copyOfRange(data, from, Math.min(data.length, from + packetSize)));
                }
            } else {
                packets.add(data);
            }
            connection.enqueue(new WriteOp(connection, ch, packets, writeType, Math.max(0, interval), callback));
        });
    }

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("BleMtuChangedCallback can not be Null!");
        }
        onMain(() -> {
            if (mtu > MAX_MTU || mtu < MIN_MTU) {
                callback.onSetMTUFailure(new OtherException("requiredMtu should be between " + MIN_MTU + " and " + MAX_MTU));
                return;
            }
            Connection connection = connected(bleDevice);
            if (connection == null) {
                callback.onSetMTUFailure(new OtherException("This device not connect!"));
                return;
            }
            connection.enqueue(new MtuOp(connection, mtu, callback));
        });
    }

    // ---------------------------------------------------------------- internals

    private BluetoothAdapter adapter() {
        if (context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    private Connection connection(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) {
            return null;
        }
        Connection connection = connections.get(bleDevice.getMac());
        return connection == null || connection.closed ? null : connection;
    }

    private Connection connected(BleDevice bleDevice) {
        Connection connection = connection(bleDevice);
        return connection != null && connection.state == Connection.CONNECTED ? connection : null;
    }

    private static String key(UUID uuid) {
        return uuid.toString().toLowerCase(Locale.ROOT);
    }

    private static BleException gattError(String what, int status) {
        return new BleException(BleException.ERROR_CODE_GATT, what + " failed, GATT status " + status);
    }

    private static BleException timeout(String what) {
        return new BleException(BleException.ERROR_CODE_TIMEOUT, what + " timeout");
    }

    /** One GATT connection and its queue of operations; state is touched on the main thread only. */
    private final class Connection {
        static final int CONNECTING = 0;
        static final int DISCOVERING = 1;
        static final int CONNECTED = 2;

        final BleDevice bleDevice;
        BleGattCallback callback;
        BluetoothGatt gatt;
        volatile int state = CONNECTING;
        volatile boolean closed;
        boolean activeDisconnect;
        final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        Op current;

        final Runnable connectTimeout = () -> {
            if (!closed && state != CONNECTED) {
                failConnect(timeout("connect"), 0);
            }
        };

        final Runnable disconnectFallback = () -> onDisconnected(0);

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        BluetoothGattCharacteristic characteristic(String uuidService, String uuidCharacteristic) {
            if (gatt == null || uuidService == null || uuidCharacteristic == null) {
                return null;
            }
            try {
                BluetoothGattService service = gatt.getService(UUID.fromString(uuidService));
                return service == null ? null : service.getCharacteristic(UUID.fromString(uuidCharacteristic));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        void failConnect(BleException exception, int status) {
            if (closed) {
                return;
            }
            close();
            connections.remove(bleDevice.getMac());
            callback.onConnectFail(bleDevice, exception);
        }

        void disconnect() {
            if (closed) {
                return;
            }
            activeDisconnect = true;
            if (state != CONNECTED) {
                // still connecting: give the attempt up
                close();
                connections.remove(bleDevice.getMac());
                callback.onDisConnected(true, bleDevice, gatt, 0);
                return;
            }
            try {
                gatt.disconnect();
            } catch (SecurityException ignored) {
                // falls back to closing below
            }
            // If Android does not report the disconnect within 2 seconds, the connection is closed
            // and onDisConnected is called with status 0. FastBle has no such fallback and waits
            // for the GATT callback.
            main.postDelayed(disconnectFallback, DISCONNECT_FALLBACK_MS);
        }

        void onDisconnected(int status) {
            if (closed) {
                return;
            }
            boolean wasConnected = state == CONNECTED;
            close();
            connections.remove(bleDevice.getMac());
            if (wasConnected || activeDisconnect) {
                callback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
            } else {
                callback.onConnectFail(bleDevice, gattError("connect", status));
            }
        }

        /** Closes the GATT client; pending operations fail, notify callbacks are dropped. */
        void close() {
            if (closed) {
                return;
            }
            closed = true;
            main.removeCallbacks(connectTimeout);
            main.removeCallbacks(disconnectFallback);
            if (gatt != null) {
                try {
                    gatt.close();
                } catch (SecurityException ignored) {
                    // nothing more can be done
                }
            }
            notifyCallbacks.clear();
            List<Op> pending = new ArrayList<>();
            if (current != null) {
                pending.add(current);
                current = null;
            }
            pending.addAll(ops);
            ops.clear();
            for (Op op : pending) {
                op.cancelTimeout();
                op.fail(new OtherException("device disconnected"));
            }
        }

        /**
         * Requests of one connection run one after another here, each starting after the previous
         * one finished or timed out. FastBle sends each request straight to BluetoothGatt, so
         * overlapping calls can be refused by Android.
         */
        void enqueue(Op op) {
            if (closed) {
                op.fail(new OtherException("This device not connect!"));
                return;
            }
            ops.add(op);
            next();
        }

        void next() {
            while (current == null && !closed && !ops.isEmpty()) {
                Op op = ops.poll();
                current = op;
                op.armTimeout();
                boolean started;
                try {
                    started = op.start();
                } catch (SecurityException e) {
                    started = false;
                }
                if (!started && current == op) {
                    op.cancelTimeout();
                    current = null;
                    op.fail(new OtherException(op.name() + " could not be started"));
                }
            }
        }

        void done(Op op) {
            if (current != op) {
                return;
            }
            op.cancelTimeout();
            current = null;
            next();
        }

        final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                main.post(() -> {
                    if (closed) {
                        return;
                    }
                    if (gatt == null) {
                        gatt = g;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        if (state == CONNECTING) {
                            state = DISCOVERING;
                            boolean started;
                            try {
                                started = g.discoverServices();
                            } catch (SecurityException e) {
                                started = false;
                            }
                            if (!started) {
                                failConnect(new OtherException("service discovery could not be started"), status);
                            }
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED
                            || status != BluetoothGatt.GATT_SUCCESS) {
                        onDisconnected(status);
                    }
                });
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                main.post(() -> {
                    if (closed || state != DISCOVERING) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        state = CONNECTED;
                        main.removeCallbacks(connectTimeout);
                        callback.onConnectSuccess(bleDevice, g, status);
                    } else {
                        failConnect(gattError("service discovery", status), status);
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
                changed(ch, ch.getValue());
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
                changed(ch, value);
            }

            private void changed(BluetoothGattCharacteristic ch, byte[] value) {
                byte[] data = value == null ? new byte[0] : value.clone();
                main.post(() -> {
                    BleNotifyCallback cb = closed ? null : notifyCallbacks.get(key(ch.getUuid()));
                    if (cb != null) {
                        cb.onCharacteristicChanged(data);
                    }
                });
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                read(ch, ch.getValue(), status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
                read(ch, value, status);
            }

            private void read(BluetoothGattCharacteristic ch, byte[] value, int status) {
                byte[] data = value == null ? new byte[0] : value.clone();
                main.post(() -> {
                    if (current instanceof ReadOp) {
                        ((ReadOp) current).onRead(ch, data, status);
                    }
                });
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                main.post(() -> {
                    if (current instanceof WriteOp) {
                        ((WriteOp) current).onWrite(ch, status);
                    }
                });
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                main.post(() -> {
                    if (current instanceof NotifyOp) {
                        ((NotifyOp) current).onDescriptorWrite(descriptor, status);
                    }
                });
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                main.post(() -> {
                    if (current instanceof MtuOp) {
                        ((MtuOp) current).onMtu(mtu, status);
                    }
                });
            }
        };
    }

    /** A queued GATT request of one connection. */
    private abstract class Op {
        final Connection connection;
        private final Runnable timeoutTask = this::onTimeout;

        Op(Connection connection) {
            this.connection = connection;
        }

        abstract String name();

        /** Issues the GATT request; false when Android refused it. */
        abstract boolean start();

        /** Reports the failure to the caller's callback (if any). */
        abstract void fail(BleException exception);

        void armTimeout() {
            main.postDelayed(timeoutTask, OPERATE_TIMEOUT_MS);
        }

        void cancelTimeout() {
            main.removeCallbacks(timeoutTask);
        }

        private void onTimeout() {
            if (connection.current != this) {
                return;
            }
            connection.done(this);
            fail(timeout(name()));
        }

        /** Finishes this operation and lets the next one start. */
        void finish() {
            connection.done(this);
        }
    }

    private final class ReadOp extends Op {
        final BluetoothGattCharacteristic ch;
        final BleReadCallback callback;

        ReadOp(Connection connection, BluetoothGattCharacteristic ch, BleReadCallback callback) {
            super(connection);
            this.ch = ch;
            this.callback = callback;
        }

        @Override
        String name() {
            return "read";
        }

        @Override
        boolean start() {
            return connection.gatt.readCharacteristic(ch);
        }

        void onRead(BluetoothGattCharacteristic from, byte[] data, int status) {
            if (!from.getUuid().equals(ch.getUuid())) {
                return;
            }
            finish();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onReadSuccess(data);
            } else {
                callback.onReadFailure(gattError("read", status));
            }
        }

        @Override
        void fail(BleException exception) {
            callback.onReadFailure(exception);
        }
    }

    private final class WriteOp extends Op {
        final BluetoothGattCharacteristic ch;
        final List<byte[]> packets;
        final int writeType;
        final long interval;
        final BleWriteCallback callback;
        int index;
        boolean waitingInterval;

        WriteOp(Connection connection, BluetoothGattCharacteristic ch, List<byte[]> packets, int writeType,
                long interval, BleWriteCallback callback) {
            super(connection);
            this.ch = ch;
            this.packets = packets;
            this.writeType = writeType;
            this.interval = interval;
            this.callback = callback;
        }

        @Override
        String name() {
            return "write";
        }

        @Override
        boolean start() {
            byte[] packet = packets.get(index);
            if (Build.VERSION.SDK_INT >= 33) {
                return connection.gatt.writeCharacteristic(ch, packet, writeType) == BluetoothStatusCodes.SUCCESS;
            }
            ch.setWriteType(writeType);
            ch.setValue(packet);
            return connection.gatt.writeCharacteristic(ch);
        }

        void onWrite(BluetoothGattCharacteristic from, int status) {
            if (waitingInterval || !from.getUuid().equals(ch.getUuid())) {
                return;
            }
            cancelTimeout();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                finish();
                callback.onWriteFailure(gattError("write", status));
                return;
            }
            byte[] written = packets.get(index);
            index++;
            int total = packets.size();
            if (index >= total) {
                finish();
                callback.onWriteSuccess(index, total, written);
                callback.onWriteFinished(total);
                return;
            }
            callback.onWriteSuccess(index, total, written);
            waitingInterval = true;
            main.postDelayed(() -> {
                waitingInterval = false;
                if (connection.closed || connection.current != this) {
                    return;
                }
                armTimeout();
                boolean started;
                try {
                    started = start();
                } catch (SecurityException e) {
                    started = false;
                }
                if (!started) {
                    finish();
                    callback.onWriteFailure(new OtherException("write of packet " + (index + 1) + " could not be started"));
                }
            }, interval);
        }

        @Override
        void fail(BleException exception) {
            callback.onWriteFailure(exception);
        }
    }

    private final class NotifyOp extends Op {
        final BluetoothGattCharacteristic ch;
        final boolean enable;
        final BleNotifyCallback callback;
        BluetoothGattDescriptor descriptor;

        NotifyOp(Connection connection, BluetoothGattCharacteristic ch, boolean enable, BleNotifyCallback callback) {
            super(connection);
            this.ch = ch;
            this.enable = enable;
            this.callback = callback;
        }

        @Override
        String name() {
            return enable ? "notify" : "stop notify";
        }

        @Override
        boolean start() {
            if (!connection.gatt.setCharacteristicNotification(ch, enable)) {
                return false;
            }
            descriptor = ch.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            // A characteristic without a client configuration descriptor counts as a success here;
            // FastBle reports onNotifyFailure for it.
            if (descriptor == null) {
                // nothing to write on the peer: notifications are on (or off) locally
                main.post(() -> {
                    if (connection.current == this) {
                        finish();
                        succeed();
                    }
                });
                return true;
            }
            // For a characteristic that indicates but does not notify, the indication value is
            // written. FastBle's notify always writes the notification value and leaves
            // indications to its separate indicate call.
            byte[] value = !enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                    : (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
            if (Build.VERSION.SDK_INT >= 33) {
                return connection.gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS;
            }
            descriptor.setValue(value);
            return connection.gatt.writeDescriptor(descriptor);
        }

        void onDescriptorWrite(BluetoothGattDescriptor from, int status) {
            if (descriptor == null || !from.getUuid().equals(descriptor.getUuid())
                    || !from.getCharacteristic().getUuid().equals(ch.getUuid())) {
                return;
            }
            finish();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                succeed();
            } else {
                fail(gattError(name(), status));
            }
        }

        private void succeed() {
            if (callback != null) {
                callback.onNotifySuccess();
            }
        }

        @Override
        void fail(BleException exception) {
            if (callback != null) {
                connection.notifyCallbacks.remove(key(ch.getUuid()), callback);
                callback.onNotifyFailure(exception);
            }
        }
    }

    private final class MtuOp extends Op {
        final int mtu;
        final BleMtuChangedCallback callback;

        MtuOp(Connection connection, int mtu, BleMtuChangedCallback callback) {
            super(connection);
            this.mtu = mtu;
            this.callback = callback;
        }

        @Override
        String name() {
            return "set mtu";
        }

        @Override
        boolean start() {
            return connection.gatt.requestMtu(mtu);
        }

        void onMtu(int agreed, int status) {
            finish();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                callback.onMtuChanged(agreed);
            } else {
                callback.onSetMTUFailure(gattError(name(), status));
            }
        }

        @Override
        void fail(BleException exception) {
            callback.onSetMTUFailure(exception);
        }
    }
}
