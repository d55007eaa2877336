/*
 * Holds the device, service UUID and secure flag of a connect request that waits for pairing to
 * complete, along with the manager that made it.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;

class ConnectRequestInfo {
    public BluetoothDevice device;
    public String          uuid;
    public boolean         secure;
    final BTManager manager;

    public ConnectRequestInfo(BTManager btmanager, BluetoothDevice device, String uuid,
            boolean secure) {
        manager = btmanager;
        this.device = device;
        this.uuid = uuid;
        this.secure = secure;
    }
}
