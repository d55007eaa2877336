package com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.manager;

import android.content.Context;

import com.alipay.security.mobile.alipayauthenticatorservice.hardcert.manager.IFAAHardCertManagerAdapter;

/**
 * Process-wide singleton for the fingerprint authenticator's view of the phone maker's IFAA
 * manager; it asks the hard-cert adapter (IFAAHardCertManagerAdapter) for the device model.
 */
public class IFAAFingerprintManagerAdapter {
    private static IFAAFingerprintManagerAdapter sInstance = null;
    private static final Object mInstanceLock = new Object();

    private final Context mContext;

    private IFAAFingerprintManagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * The first caller's context is kept; later contexts are ignored.
     */
    public static IFAAFingerprintManagerAdapter getInstance(Context context) {
        synchronized (mInstanceLock) {
            if (sInstance == null) {
                sInstance = new IFAAFingerprintManagerAdapter(context);
            }
            return sInstance;
        }
    }

    /**
     * The maker's device model with spaces turned into underscores (it names the authenticator, the
     * AAID), as IFAAHardCertManagerAdapter gives it.
     */
    public String getDeviceModel() {
        return IFAAHardCertManagerAdapter.getInstance(mContext).getDeviceModel();
    }
}
