/*
 * Stand-in for the pay engine's bracelet operator (the bracelet makers' pay channel and the link to
 * the bracelet are not here). It keeps the cashier server's session of the bracelet flow; no
 * bracelet can be reached, so every operation is refused with SYS_ERROR.
 */
package com.alipay.android.app.hardwarepay.bracelet;

import android.content.Context;

import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.WearDeviceErrorCode;

import java.util.Properties;

import org.json.JSONObject;

public class BraceletOperator {
    private String session;

    public synchronized String loadSession() {
        return session;
    }

    public synchronized void saveSession(String session) {
        this.session = session;
    }

    /** No bracelet link here: the callback, when given, is told the operation failed. */
    public void operate(Context context, JSONObject params, WearDeviceCallback callback, Properties config) {
        if (callback != null) {
            callback.onProcessFailed(WearDeviceErrorCode.SYS_ERROR, "\u624b\u73af\u672a\u8fde\u63a5", null);
        }
    }
}
