/*
 * Posts a result notification through NotificationProvider and vibrates the device for 200 ms.
 * notifyResult runs the notification and then the vibration inside one try, so a failure while
 * notifying skips the vibration. vibrate has its own catch, so its errors are logged rather than
 * thrown.
 */
package com.alipay.android.phone.offlinepay.nfc.api.impl;

import android.content.Context;
import android.os.Vibrator;

import com.alipay.android.phone.offlinepay.nfc.api.NfcOperationAPI;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.notification.NotificationProvider;

import java.util.Map;

public class NotifyResultAPI extends INfcAPI {
    static final String TAG = "offlinecode.nfc";

    private void notifyResultImpl(Context context, String title, String message, NfcOperationAPI.NotifyEnum type, Map data) {
        NotificationProvider provider = new NotificationProvider();
        // Only PAY_FAILED gets a non-empty scheme, built from the data map; the other types, and a
        // null type, keep the empty string.
        String scheme = "";
        if(type == NfcOperationAPI.NotifyEnum.PAY_SUCCESS) {
            scheme = "";
        }
        else if(type == NfcOperationAPI.NotifyEnum.PAY_FAILED) {
            scheme = provider.buildPayFailedScheme(data);
        }
        else if(type == NfcOperationAPI.NotifyEnum.DEFAULT) {
            scheme = "";
        }

        provider.sendNotification(context, title, message, scheme);
    }

    public void notifyResult(Context context, String title, String message, NfcOperationAPI.NotifyEnum type, Map data) {
        try {
            this.notifyResultImpl(context, title, message, type, data);
            this.vibrate(context);
        }
        catch(Throwable e) {
            LogNfcUtils.error("offlinecode.nfc", e);
        }
    }

    public void vibrate(Context context) {
        try {
            ((Vibrator)context.getSystemService("vibrator")).vibrate(200);
        }
        catch(Throwable e) {
            LogNfcUtils.error("offlinecode.nfc", e);
        }
    }
}
