package com.alipay.android.app.hardwarepay.bracelet;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceErrorCode;

import java.util.Properties;

import org.json.JSONObject;

/**
 * Bracelet operations of the cashier: it keeps the cashier server's session of the bracelet flow
 * and hands an operation to the paired bracelet; no bracelet is reachable from this program, so an
 * operation is refused with SYS_ERROR.
 */
public class BraceletOperator {
    private String session;

    public synchronized String loadSession() {
        return session;
    }

    public synchronized void saveSession(String session) {
        this.session = session;
    }

    /** The bracelet cannot be reached: the callback, when given, is told the operation failed. */
    public void operate(Context context, JSONObject params, WearDeviceCallback callback, Properties config) {
        if (callback != null) {
            callback.onProcessFailed(WearDeviceErrorCode.SYS_ERROR, "\u624b\u73af\u672a\u8fde\u63a5", null);
        }
    }
}
