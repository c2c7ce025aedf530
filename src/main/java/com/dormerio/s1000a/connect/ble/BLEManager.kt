/*
 * Scans for, connects to and writes to EC protocol devices over BLE. startScan filters on the
 * UUIDs of the products in the product table, and handleScanResult hands each new device address
 * to the result listener once. checkAndConnectDevice copies the advertised version and encryption
 * into CommandManager, then opens GATT. The link is set up in a fixed order: connect, discover
 * services, pick the characteristics, ask for the MTU, enable notifications, and only then report
 * ConnectSuccess. GATT callbacks are posted to the main handler and dropped unless they come from
 * the current bluetoothGatt. Outgoing frames are cut into chunks and queued, with one write in
 * flight at a time.
 */
package com.dormerio.s1000a.connect.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import com.dormerio.product_connect.base.BaseManager
import com.dormerio.product_connect.command.CommandBean
import com.dormerio.product_connect.command.CommandManager
import com.dormerio.product_connect.command.ECCommand
import com.dormerio.product_connect.command.command_enum.EncryptionCode
import com.dormerio.product_connect.connect.ConnectType
import com.dormerio.product_connect.connect.ConnectionStatusCode
import com.dormerio.product_connect.connect.DeviceConnectListener
import com.dormerio.product_connect.utile.EDUtils
import com.dormerio.product_connect.utile.logBtD
import com.dormerio.product_connect.utile.logBtE
import com.dormerio.s1000a.connect.BTConnectConfig
import com.dormerio.s1000a.connect.ProductManager
import com.dormerio.s1000a.model.Product
import com.dormerio.s1000a.model.ProductLite
import com.dormerio.s1000a.model.ScanResultWrapper
import com.selvavia.dblite.DbLiteFactory
import java.util.ArrayDeque
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * BLE transport of the EC protocol (S300/ES300 set-up).
 *
 * Scanning looks for the service UUIDs the products advertise (their searchUUID). Connecting
 * takes the product's serviceUUID / writeUUID / notifyUUID from the product table, asks for a
 * bigger MTU, switches the notifications on and then reports ConnectSuccess to its listener
 * (ConnectManager), which runs the 0xD8 handshake before anything else is sent.
 *
 * The advertised manufacturer data (after the 2-byte company id) is read as: byte 0 the EC
 * command version (ECCommand.BleVersionCode), byte 1 the encryption key (EncryptionCode.key,
 * 0x10 for XOR 0xA5), bytes 10..11 the end of the device address shown after the product name.
 * Shorter data keeps version 2 without encryption.
 */
@SuppressLint("MissingPermission")
class BLEManager : BaseManager() {
    companion object {
        /**
         * Built on first access under a lock, so threads racing on the first call get the same
         * object.
         */
        val getInstance: BLEManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BLEManager()
        }

        // The MTU asked for after connecting; 3 bytes of each packet are the ATT header.
        const val REQUEST_MTU = 512
        /**
         * The ATT default MTU of 23 minus the 3-byte header. It is the packet size until an MTU is
         * agreed, the floor in onMtuChanged and the value closeGatt restores.
         */
        private const val DEFAULT_PACKET_SIZE = 20
        /**
         * Milliseconds a write may wait for onCharacteristicWrite before writeTimeout moves the
         * queue on.
         */
        private const val WRITE_TIMEOUT = 1000L
        /**
         * The standard Client Characteristic Configuration descriptor (0x2902); writing it turns
         * notifications or indications on at the peripheral.
         */
        private val CLIENT_CHARACTERISTIC_CONFIG: UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    /**
     * GATT callbacks arrive on a binder thread; posting them here lets the connection fields and
     * the write queue change from one thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A result posted while this is null is lost, yet the address stays in foundDevices, so it is
     * not offered again until refreshDeviceCache.
     */
    private var resultDeviceListener: ((ScanResultWrapper) -> Unit)? = null

    // Devices already handed to the listener, by address; emptied by refreshDeviceCache.
    private val foundDevices = ConcurrentHashMap<String, ScanResultWrapper>()

    /**
     * Makes startScan restart a running scan and lets stopScan return early; onScanFailed clears
     * it.
     */
    private var isScanning = false

    // The products read when the scan started, to name the UUIDs found.
    private var scanProducts: List<Product> = emptyList()

    /**
     * Callbacks compare their gatt with this field, so one from a closed earlier attempt is
     * ignored. Null when no attempt is open.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    /**
     * Kept after a disconnect so startConnect can reconnect; only finish clears it.
     */
    private var targetDevice: BluetoothDevice? = null
    /**
     * The UUID picked at scan time. findCharacteristics falls back to it as the service UUID.
     */
    private var targetUuid: String = ""
    /**
     * Null when there is no context or matchProduct finds nothing; findCharacteristics then
     * searches by properties.
     */
    private var targetProduct: Product? = null
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Attempts already retried for the current connection; reset by each new connect and by
     * onLinkReady.
     */
    private var retryCount = 0

    // From the choice of a device until the link is ready or given up.
    private var isConnecting = false

    // Largest chunk written at once: MTU minus the ATT header.
    var packetSize = DEFAULT_PACKET_SIZE
        private set

    /**
     * Chunks waiting to be written, in order. isWriting is true while one chunk waits for its
     * confirmation or timeout.
     */
    private val writeQueue = ArrayDeque<ByteArray>()
    private var isWriting = false

    // A write whose confirmation never comes does not hold up the packets behind it.
    private val writeTimeout = Runnable {
        logBtE("ble write not confirmed, go on")
        isWriting = false
        writeNext()
    }

    fun setCurrentContext(context: Context) {
        // The application context is kept, so the long-lived singleton holds no Activity.
        this.context = context.applicationContext
    }

    fun setOnBleListener(bleListener: DeviceConnectListener) {
        this.connectListener = bleListener
    }

    /**
     * Each device found is handed over once, on the main thread, until refreshDeviceCache.
     */
    fun setResultDeviceListener(listener: (ScanResultWrapper) -> Unit) {
        this.resultDeviceListener = listener
    }

    /**
     * Uses the system BluetoothManager's adapter and falls back to the default adapter when no
     * context is set yet.
     */
    private fun bluetoothAdapter(): BluetoothAdapter? {
        val manager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        return manager?.adapter ?: BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Products known to the app that are found over BLE, by the UUID they advertise.
     */
    private fun knownProducts(): List<Product> {
        // A product whose supportBLE is null still counts as BLE. A failed read gives an empty
        // list, so startScan then scans without filters.
        return try {
            DbLiteFactory.create(ProductLite::class.java).select()
                .filter { !it.searchUUID.isNullOrEmpty() && it.supportBLE != false }
        } catch (e: Exception) {
            logBtE("ble read products failed:$e")
            emptyList()
        }
    }

    override fun startScan(context: Context) {
        setCurrentContext(context)
        // Only logged: no status goes to the listener.
        if (!checkPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            logBtE("ble scan no permission")
            return
        }
        val adapter = bluetoothAdapter()
        if (adapter == null || !adapter.isEnabled) {
            connectionStatusChange(ConnectionStatusCode.BluetoothOff)
            return
        }
        // The LE scanner can be null while Bluetooth is switching off, so this is also reported as
        // BluetoothOff.
        val scanner = adapter.bluetoothLeScanner ?: run {
            connectionStatusChange(ConnectionStatusCode.BluetoothOff)
            return
        }
        // A running scan is restarted, so a second caller does not end up with two callbacks.
        if (isScanning) {
            scanner.stopScan(scanCallback)
            isScanning = false
        }
        // Snapshot read once per scan; handleScanResult matches against it without reading the
        // table again.
        scanProducts = knownProducts()
        // Malformed searchUUIDs are skipped, and distinct merges products sharing one UUID into a
        // single filter.
        val filters = scanProducts.mapNotNull { product ->
            try {
                ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(product.searchUUID)).build()
            } catch (e: IllegalArgumentException) {
                null
            }
        }.distinct()
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        logBtD("ble startScan filters:${filters.size}")
        // Without any known product nothing is filtered; results without a service UUID are
        // still dropped in onScanResult.
        scanner.startScan(if (filters.isEmpty()) null else filters, settings, scanCallback)
        isScanning = true
        connectionStatusChange(ConnectionStatusCode.Scanning)
    }

    override fun stopScan() {
        // The flag is cleared before the permission check, so a missing permission cannot leave it
        // stuck at true.
        if (!isScanning) return
        isScanning = false
        if (!checkPermission(Manifest.permission.BLUETOOTH_SCAN)) return
        try {
            bluetoothAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: Exception) {
            logBtE("ble stopScan failed:$e")
        }
    }

    /**
     * The same object is passed to startScan and stopScan, which is how the scanner knows which
     * scan to stop.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            handleScanResult(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { handleScanResult(it) }
        }

        override fun onScanFailed(errorCode: Int) {
            logBtE("ble scan failed:$errorCode")
            // No status is reported; the next startScan starts a fresh scan.
            isScanning = false
        }
    }

    /**
     * Runs on the scanner's thread. It drops devices with no advertised service UUIDs, because the
     * UUID is what connecting relies on.
     */
    private fun handleScanResult(result: ScanResult) {
        val device = result.device ?: return
        val record = result.scanRecord ?: return
        val advertised = record.serviceUuids?.map { it.uuid.toString() } ?: return
        if (advertised.isEmpty()) return
        // The UUID is reported in the product table's spelling when a product knows it.
        val uuid = advertised.firstNotNullOfOrNull { found ->
            scanProducts.firstOrNull { it.searchUUID.equals(found, ignoreCase = true) }?.searchUUID
        } ?: advertised.first()
        // Only the first manufacturer entry of the SparseArray is kept (the lowest company id).
        // Both values stay null when nothing is advertised.
        val manufacturer = record.manufacturerSpecificData
        val manufacturerId = if (manufacturer != null && manufacturer.size() > 0) manufacturer.keyAt(0) else null
        val manufacturerData = if (manufacturer != null && manufacturer.size() > 0) manufacturer.valueAt(0) else null
        val wrapper = ScanResultWrapper(device, manufacturerId, manufacturerData, uuid)
        // putIfAbsent is atomic, so two results for one address hand the device over once. The
        // first result's data wins until refreshDeviceCache.
        if (foundDevices.putIfAbsent(device.address, wrapper) != null) return
        logBtD("ble found ${device.address} uuid:$uuid data:${manufacturerData?.let { EDUtils.instance.bytes2HexString(it) }}")
        mainHandler.post { resultDeviceListener?.invoke(wrapper) }
    }

    /**
     * Connects to a device found by the scan. The advertisement gives the command version and
     * encryption of the link, the UUID gives the product whose GATT UUIDs are used.
     */
    fun checkAndConnectDevice(device: BluetoothDevice, manufacturerId: Int, manufacturerData: ByteArray, uuid: String) {
        // Only logged; the caller gets no status.
        if (!checkPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
            logBtE("ble connect no permission")
            return
        }
        // Tapping the device that is already connected reports the link again instead of
        // reconnecting.
        if (isConnected && bluetoothGatt != null && targetDevice?.address == device.address) {
            connectionStatusChange(ConnectionStatusCode.ConnectSuccess)
            return
        }
        // disConnect reports Disconnected for any previous link before Connecting is reported for
        // the new one.
        stopScan()
        disConnect()
        targetDevice = device
        targetUuid = uuid
        targetProduct = context?.let { ProductManager.getInstance().matchProduct(uuid, it) }
        // Set before connecting, so frames built after ConnectSuccess already use this device's
        // version and key.
        applyAdvertisedProtocol(manufacturerId, manufacturerData)
        retryCount = 0
        isConnecting = true
        connectionStatusChange(ConnectionStatusCode.Connecting)
        connectGatt()
    }

    /**
     * Only V1 and V2 are accepted; any other byte 0 falls back to V2. Any byte 1 except
     * Encryption10's key means Default. The results go both to this manager's fields and to
     * CommandManager.
     */
    private fun applyAdvertisedProtocol(manufacturerId: Int, manufacturerData: ByteArray) {
        val version = EDUtils.instance.getByteValue(manufacturerData, 0)
        bleVersion = if (version == ECCommand.BleVersionCode.V1 || version == ECCommand.BleVersionCode.V2) {
            version
        } else {
            ECCommand.BleVersionCode.V2
        }
        encryptionByte = if (EDUtils.instance.getByteValue(manufacturerData, 1) == EncryptionCode.Encryption10.key) {
            EncryptionCode.Encryption10.key
        } else {
            EncryptionCode.Default.key
        }
        CommandManager.instance.manufacturerID = manufacturerId
        CommandManager.instance.bleVersion = bleVersion
        CommandManager.instance.encryption = encryptionByte
        logBtD("ble protocol manufacturer:${Integer.toHexString(manufacturerId)} version:$bleVersion encryption:$encryptionByte")
    }

    /**
     * Connects again to the last device chosen.
     */
    override fun startConnect() {
        // Does nothing when no device was ever chosen, after finish, or while a link is up or
        // being opened.
        if (targetDevice == null || isConnected || isConnecting) return
        retryCount = 0
        isConnecting = true
        connectionStatusChange(ConnectionStatusCode.Connecting)
        connectGatt()
    }

    /**
     * autoConnect false makes a direct, one-off attempt. On Android M and later, TRANSPORT_LE
     * keeps a dual-mode device from being reached over classic Bluetooth.
     */
    private fun connectGatt() {
        val device = targetDevice ?: return
        val ctx = context ?: return
        logBtD("ble connect ${device.address} try:${retryCount}")
        bluetoothGatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            device.connectGatt(ctx, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
        } else {
            device.connectGatt(ctx, false, gattCallback)
        }
        // A null handle counts as a failed attempt and goes through the retry path.
        if (bluetoothGatt == null) {
            onConnectAttemptFailed()
        }
    }

    /**
     * Kept as one instance so closeGatt can cancel a retry that is still pending.
     */
    private val retryRunnable = Runnable { connectGatt() }

    /**
     * A failed attempt is repeated BLE_RETRY_CONNECT_COUNT times, BLE_RETRY_INTERVAL_TIME apart,
     * before ConnectFailed is reported.
     */
    private fun onConnectAttemptFailed() {
        // closeGatt runs first, so each retry opens a fresh handle. It also cancels any older
        // pending retry before a new one is posted. With a retry count of 3, connectGatt is called
        // four times before ConnectFailed.
        closeGatt()
        if (retryCount < BTConnectConfig.BLE_RETRY_CONNECT_COUNT && targetDevice != null) {
            retryCount++
            mainHandler.postDelayed(retryRunnable, BTConnectConfig.BLE_RETRY_INTERVAL_TIME)
        } else {
            isConnecting = false
            connectionStatusChange(ConnectionStatusCode.ConnectFailed)
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        // Only onLinkReady sets isConnected. So a drop during discovery, the MTU request or the
        // descriptor write counts as a failed attempt and is retried. A drop after ConnectSuccess
        // is reported as Disconnected with no retry.
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt) return@post
                logBtD("ble state status:$status newState:$newState")
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!gatt.discoverServices()) {
                        onConnectAttemptFailed()
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (isConnected) {
                        closeGatt()
                        connectionStatusChange(ConnectionStatusCode.Disconnected)
                    } else {
                        onConnectAttemptFailed()
                    }
                }
            }
        }

        // A service or characteristic that is missing is not retried, since the device was reached
        // but cannot carry the protocol.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt) return@post
                if (status != BluetoothGatt.GATT_SUCCESS || !findCharacteristics(gatt)) {
                    logBtE("ble service or characteristic not found, status:$status")
                    failConnect()
                    return@post
                }
                // When the MTU cannot be asked for, the link goes on with 20-byte packets.
                if (!gatt.requestMtu(REQUEST_MTU)) {
                    enableNotification(gatt)
                }
            }
        }

        // Example: an MTU of 185 gives packetSize 182, and 23 gives 20. A failed request keeps the
        // current size.
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            mainHandler.post {
                if (gatt != bluetoothGatt) return@post
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    packetSize = maxOf(DEFAULT_PACKET_SIZE, mtu - 3)
                }
                logBtD("ble mtu:$mtu status:$status packetSize:$packetSize")
                // An MTU change after the link is ready only updates packetSize and does not
                // enable notifications again.
                if (!isConnected) {
                    enableNotification(gatt)
                }
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            mainHandler.post {
                // Only the configuration descriptor written by enableNotification moves the set-up
                // on.
                if (gatt != bluetoothGatt || descriptor.uuid != CLIENT_CHARACTERISTIC_CONFIG) return@post
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    onLinkReady()
                } else {
                    logBtE("ble notification not enabled, status:$status")
                    failConnect()
                }
            }
        }

        // The pre-API 33 form reads the value from the characteristic. On API 33 and later the
        // overload below gets the value as a parameter.
        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            onNotified(gatt, characteristic, characteristic.value ?: return)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            onNotified(gatt, characteristic, value)
        }

        // A failed write is only logged; the chunk is not sent again. Cancelling the timeout stops
        // it from also advancing the queue.
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            mainHandler.post {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    logBtE("ble write failed, status:$status")
                }
                mainHandler.removeCallbacks(writeTimeout)
                isWriting = false
                writeNext()
            }
        }
    }

    /**
     * Not posted: it runs on the callback thread. Data is accepted only from the current link's
     * notify characteristic. The copy gives the listener its own array.
     */
    private fun onNotified(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        if (gatt != bluetoothGatt || characteristic.uuid != notifyCharacteristic?.uuid) return
        logBtD("ble 收到数据 rawData:" + EDUtils.instance.bytes2HexString(value))
        connectListener?.appReceiveDataListener(value.copyOf(), ConnectType.BLE)
    }

    /**
     * The product's UUIDs are used when it has them; otherwise the service advertised for the
     * search and its first writable and first notifying characteristic.
     */
    private fun findCharacteristics(gatt: BluetoothGatt): Boolean {
        // The service is the product's serviceUUID, else the scanned UUID. The write
        // characteristic is the product's writeUUID, else the first with any kind of write. The
        // notify one is notifyUUID without a property check, else readUUID if it notifies or
        // indicates, else the first that does. Both must be found.
        val product = targetProduct
        val service: BluetoothGattService = uuidOf(product?.serviceUUID)?.let { gatt.getService(it) }
            ?: uuidOf(targetUuid)?.let { gatt.getService(it) }
            ?: return false
        val writable = BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
        val notifying = BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE
        writeCharacteristic = uuidOf(product?.writeUUID)?.let { service.getCharacteristic(it) }
            ?: service.characteristics.firstOrNull { it.properties and writable != 0 }
        notifyCharacteristic = uuidOf(product?.notifyUUID)?.let { service.getCharacteristic(it) }
            ?: uuidOf(product?.readUUID)?.let { uuid -> service.getCharacteristic(uuid)?.takeIf { it.properties and notifying != 0 } }
            ?: service.characteristics.firstOrNull { it.properties and notifying != 0 }
        return writeCharacteristic != null && notifyCharacteristic != null
    }

    /**
     * Null, empty or malformed text gives null, which sends the caller on to its next fallback.
     */
    private fun uuidOf(text: String?): UUID? {
        if (text.isNullOrEmpty()) return null
        return try {
            UUID.fromString(text.lowercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun enableNotification(gatt: BluetoothGatt) {
        val characteristic = notifyCharacteristic ?: return
        // Enables delivery on the phone's side; the descriptor write below tells the peripheral to
        // send.
        gatt.setCharacteristicNotification(characteristic, true)
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
        if (descriptor == null) {
            // Without a configuration descriptor the notifications need no switching on.
            onLinkReady()
            return
        }
        // Notification is chosen when the characteristic supports both notification and
        // indication.
        val value = if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
            BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        }
        // On API 33 and later writeDescriptor returns a status code; before that it returns a
        // boolean, with the value set on the descriptor.
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS
        } else {
            @Suppress("DEPRECATION")
            descriptor.value = value
            @Suppress("DEPRECATION")
            gatt.writeDescriptor(descriptor)
        }
        if (!started) {
            logBtE("ble write descriptor refused")
            failConnect()
        }
    }

    /**
     * Gives up a link that connected but cannot carry the protocol: no retry.
     */
    private fun failConnect() {
        // disconnect is attempted before close and a failure is only logged, so closeGatt and the
        // ConnectFailed report always follow.
        try {
            bluetoothGatt?.disconnect()
        } catch (e: Exception) {
            logBtE("ble disconnect failed:$e")
        }
        closeGatt()
        isConnecting = false
        connectionStatusChange(ConnectionStatusCode.ConnectFailed)
    }

    private fun onLinkReady() {
        // The guard keeps ConnectSuccess to one report per link, whichever path reaches here.
        if (isConnected) return
        isConnected = true
        isConnecting = false
        retryCount = 0
        logBtD("ble link ready ${targetDevice?.address}")
        connectionStatusChange(ConnectionStatusCode.ConnectSuccess)
    }

    /**
     * Writes the frame in packets of at most packetSize bytes (or the command's packageSize when
     * smaller), one write in flight at a time.
     */
    override fun sendData2Device(command: CommandBean) {
        // Posted, so the queue is only filled on the main thread. A frame sent while no link is
        // ready is dropped, not kept for later.
        mainHandler.post {
            if (!isConnected || bluetoothGatt == null || writeCharacteristic == null) {
                logBtE("ble not connected, drop ${Integer.toHexString(command.commandIndex)}")
                return@post
            }
            logBtD("ble 发送数据 rawData:" + EDUtils.instance.bytes2HexString(command.rawData))
            // Example: a 50-byte frame with packetSize 20 and packageSize 0 gives chunks of 20, 20
            // and 10. With packageSize 16 and packetSize 182, chunks are 16 bytes.
            val size = if (command.packageSize > 0) minOf(command.packageSize, packetSize) else packetSize
            val data = command.rawData
            var start = 0
            while (start < data.size) {
                val end = minOf(start + size, data.size)
                writeQueue.add(data.copyOfRange(start, end))
                start = end
            }
            writeNext()
        }
    }

    private fun writeNext() {
        // Only one write is in flight; the confirmation or the timeout calls this again for the
        // next chunk.
        if (isWriting) return
        val gatt = bluetoothGatt ?: return
        val characteristic = writeCharacteristic ?: return
        val chunk = writeQueue.poll() ?: return
        // Write-without-response is used whenever the characteristic allows it.
        val writeType = if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0) {
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        } else {
            BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        }
        isWriting = true
        // The timeout is armed before the write starts, so a write that never returns cannot stall
        // the queue.
        mainHandler.postDelayed(writeTimeout, WRITE_TIMEOUT)
        val started = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gatt.writeCharacteristic(characteristic, chunk, writeType) == BluetoothGatt.GATT_SUCCESS
        } else {
            characteristic.writeType = writeType
            @Suppress("DEPRECATION")
            characteristic.value = chunk
            @Suppress("DEPRECATION")
            gatt.writeCharacteristic(characteristic)
        }
        // A refused chunk is dropped. The next one is posted rather than called directly, so a run
        // of refusals does not recurse.
        if (!started) {
            logBtE("ble write refused, drop packet")
            mainHandler.removeCallbacks(writeTimeout)
            isWriting = false
            mainHandler.post { writeNext() }
        }
    }

    /**
     * Forgets the devices already reported, so the next scan reports them again, and clears the
     * GATT cache of an open link (BluetoothGatt.refresh, hidden API).
     */
    fun refreshDeviceCache() {
        // Cleared even without an open link. Later scan results for the same addresses are then
        // handed over again.
        foundDevices.clear()
        val gatt = bluetoothGatt ?: return
        try {
            val refresh = gatt.javaClass.getMethod("refresh")
            refresh.invoke(gatt)
        } catch (e: Exception) {
            logBtE("ble refresh cache failed:$e")
        }
    }

    /**
     * Resets only per-link state. targetDevice, targetProduct, retryCount and isConnecting stay,
     * so the retry and reconnect paths can use them.
     */
    private fun closeGatt() {
        mainHandler.removeCallbacks(retryRunnable)
        mainHandler.removeCallbacks(writeTimeout)
        writeQueue.clear()
        isWriting = false
        isConnected = false
        writeCharacteristic = null
        notifyCharacteristic = null
        packetSize = DEFAULT_PACKET_SIZE
        bluetoothGatt?.let {
            try {
                it.close()
            } catch (e: Exception) {
                logBtE("ble close failed:$e")
            }
        }
        bluetoothGatt = null
    }

    override fun disConnect() {
        logBtD("ble disConnect")
        // Disconnected is reported only when a link was open or being opened.
        val hadLink = bluetoothGatt != null || isConnecting
        isConnecting = false
        bluetoothGatt?.let {
            try {
                it.disconnect()
            } catch (e: Exception) {
                logBtE("ble disconnect failed:$e")
            }
        }
        closeGatt()
        if (hadLink) {
            connectionStatusChange(ConnectionStatusCode.Disconnected)
        }
    }

    override fun finish() {
        stopScan()
        disConnect()
        // Clearing the target makes startConnect do nothing until a device is chosen again.
        targetDevice = null
    }

    /**
     * Runs on the caller's thread: directly from startScan and checkAndConnectDevice, on the main
     * thread from callbacks.
     */
    override fun connectionStatusChange(statusCode: ConnectionStatusCode) {
        logBtD("BLE ConnectionStatusCode:" + statusCode.name)
        currentStatus = statusCode
        connectListener?.deviceStatusChangeListener(statusCode, ConnectType.BLE)
    }
}
