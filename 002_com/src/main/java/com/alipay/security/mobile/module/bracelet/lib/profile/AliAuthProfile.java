/*
 * Connects to a Bluetooth GATT peripheral and attaches one auth service bound to that same
 * peripheral, so callers reach the service through this profile. init and cleanup are forwarded to
 * that service.
 */
package com.alipay.security.mobile.module.bracelet.lib.profile;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.security.mobile.module.bracelet.lib.core.GattPeripheral;
import com.alipay.security.mobile.module.bracelet.lib.core.IConnectionStateChangeCallback;
import com.alipay.security.mobile.module.bracelet.lib.service.AliIAuthService;
import com.alipay.security.mobile.module.bracelet.lib.service.AliServices;

public class AliAuthProfile extends GattPeripheral implements IAliAuthProfile {
    public AliAuthProfile(Context context, BluetoothDevice bluetoothDevice, IConnectionStateChangeCallback stateCallback) {
        super(context, bluetoothDevice, stateCallback);
    }
    /**
     * Field initializers run after the superclass constructor, so this is still null while
     * super(...) executes.
     */
    private final AliIAuthService m_AuthService = AliServices.newAuthService(this);

    public AliIAuthService getAuthService() {
        return this.m_AuthService;
    }

    @Override
    public boolean init() {
        return this.m_AuthService.init();
    }

    @Override
    public void cleanup() {
        // The service is cleaned up before the base peripheral's own cleanup runs.
        this.m_AuthService.cleanup();
        super.cleanup();
    }
}
