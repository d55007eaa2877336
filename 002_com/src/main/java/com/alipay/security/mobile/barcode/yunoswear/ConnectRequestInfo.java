/*
 * Holds the device, UUID string and security flag of a connect request that waits until bonding
 * completes; BondStateReceiver replays them into BTManager.connect.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.bluetooth.BluetoothDevice;

class ConnectRequestInfo
{
    public BluetoothDevice device;
    public String uuid;
    public boolean secure;

    final BTManager btManager;
    
    public ConnectRequestInfo(BTManager btManager, BluetoothDevice device, String uuid, boolean secure)
    {
        this.btManager = btManager;
    	this.device = device;
        this.uuid = uuid;
        this.secure = secure;
    }
}
