/*
 * Stand-in for the band's classic-Bluetooth (SPP) link: the wearable's serial protocol is not in
 * the project, so this connector never links. init has nothing to keep, waitForConnected reports no
 * link (BraceletConnectorAdapter then keeps to the BLE connector), and getPeripheral has none.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.spp;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.IBraceletConnector;
import com.alipay.security.mobile.module.bracelet.lib.profile.IAliAuthProfile;

public class BraceletSPPConnector implements IBraceletConnector {

    private static BraceletSPPConnector sInstance;

    private BraceletSPPConnector() {
    }

    public static BraceletSPPConnector getInstance(Context context) {
        synchronized (BraceletSPPConnector.class) {
            if (sInstance == null) {
                sInstance = new BraceletSPPConnector();
            }
            return sInstance;
        }
    }

    @Override
    public void init(BluetoothDevice bluetoothDevice) {
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public IAliAuthProfile getPeripheral() {
        return null;
    }

    @Override
    public boolean waitForConnected(int timeout) {
        return false;
    }
}
