package com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.manager;

import android.content.Context;

import com.alipay.security.mobile.alipayauthenticatorservice.ifaf.manager.IFAAManagerFactory;
import com.alipay.security.mobile.util.CommonUtils;

import org.ifaa.android.manager.IFAAManager;

/**
 * Process-wide singleton wrapping the phone maker's IFAA manager for the fingerprint
 * authenticator. Without an IFAA manager on the device it knows no device model.
 */
public class IFAAFingerprintManagerAdapter {
    private static IFAAFingerprintManagerAdapter sInstance = null;
    private static final Object mInstanceLock = new Object();

    private final IFAAManager mIFAAManager;

    private IFAAFingerprintManagerAdapter(Context context) {
        mIFAAManager = IFAAManagerFactory.getIFAAManager(context);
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
     * AAID), or null without an IFAA manager.
     */
    public String getDeviceModel() {
        synchronized (this) {
            if (mIFAAManager == null) {
                return null;
            }
            String deviceModel = mIFAAManager.getDeviceModel();
            if (!CommonUtils.isBlank(deviceModel)) {
                deviceModel = deviceModel.replace(" ", "_");
            }
            return deviceModel;
        }
    }
}
