package com.lp.ble.manager;

import com.lp.ble.BLEGattListener;

/** Connection events of LPBLEManager.connectBLE; the connector's GATT events, passed on. */
public interface LPConnectBLEListener extends BLEGattListener {
}
