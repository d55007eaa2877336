package com.alipay.mobile.framework.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The device's NFC: whether it has and enables it, the foreground dispatch of an activity, and
 * the connection to a tag by its key with the APDU commands sent to it.
 */
public abstract class NFCService extends ExternalService {
    public abstract boolean hasFeatureNfc(Activity activity);

    public abstract boolean isNfcEnable(Activity activity);

    public abstract boolean isAlipayNfcEnable(Activity activity);

    public abstract void enableAlipayNfc(Activity activity);

    public abstract void enableForegroundDispatch(Activity activity);

    public abstract void disableForegroundDispatch(Activity activity);

    public abstract void preLoad(String key, Bundle extras);

    public abstract void connect(String key);

    public abstract boolean isConnected(String key);

    public abstract byte[] processCommandApdu(String key, byte[] command);

    public abstract void close(String key);
}
