/*
 * Contract for a bracelet Bluetooth connection: init with a device, connect or disconnect, wait up
 * to a timeout for connection, and expose the auth profile.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi;

import android.bluetooth.BluetoothDevice;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.module.bracelet.lib.profile.IAliAuthProfile;

public interface IBraceletConnector {

    /**
     * Boolean.TRUE makes this constant always String.class; ClassVerifier is only referenced.
     */
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    public abstract void init(BluetoothDevice bluetoothDevice);

    public abstract void connect();

    public abstract void disconnect();

    public abstract IAliAuthProfile getPeripheral();
    
    public abstract boolean  waitForConnected(int timeout);
      
}
