/*
 * Binds a GATT peripheral connection to the authentication service: the constructor creates a
 * service that talks through this peripheral. init hands characteristic discovery to that service,
 * and cleanup tears the service down first and the peripheral after.
 */
package com.alipay.security.mobile.module.bracelet.lib.profile;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.module.bracelet.lib.core.GattPeripheral;
import com.alipay.security.mobile.module.bracelet.lib.core.IConnectionStateChangeCallback;
import com.alipay.security.mobile.module.bracelet.lib.service.AliIAuthService;
import com.alipay.security.mobile.module.bracelet.lib.service.AliServices;

public class AliAuthProfile extends GattPeripheral implements IAliAuthProfile {
    private final AliIAuthService m_AuthService;

    public AliAuthProfile(final Context context, final BluetoothDevice device, final IConnectionStateChangeCallback callback) {
        super(context, device, callback);

        m_AuthService = AliServices.newAuthService(this);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void cleanup() {
        // The service is cleaned up before the base peripheral, so teardown runs from inner to
        // outer.
        m_AuthService.cleanup();
        super.cleanup();
    }

    @Override
    public AliIAuthService getAuthService() {
        return m_AuthService;
    }

    @Override
    public boolean init() {
        // The result is the service's discovery result only, so it is false when neither
        // characteristic layout is found.
        return m_AuthService.init();
    }
}
