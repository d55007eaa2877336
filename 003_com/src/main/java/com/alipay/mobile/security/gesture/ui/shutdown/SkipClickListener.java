/*
 * Skip button of the shutdown dialog. It logs the event, then stores the current time under the
 * user's encrypted id in the "show_color_alert" preferences. GestureShutdownHelper's constructor
 * reads that entry and skips the server query for seven days after it. Without userInfo nothing is
 * stored, and any exception while storing is logged. onAlertHandled runs in every case.
 */
package com.alipay.mobile.security.gesture.ui.shutdown;

import android.content.DialogInterface;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import android.content.SharedPreferences;
import android.content.Context;

final class SkipClickListener implements DialogInterface.OnClickListener {

    final GestureShutdownHelper helper;

    SkipClickListener(GestureShutdownHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GestureShutdownHelper.logBehavior("UC-SECURITY-150515-02", "safeskip");
        try {
            if (this.helper.activity.userInfo != null) {
                SharedPreferences perferences = this.helper.activity.getSharedPreferences("show_color_alert", Context.MODE_PRIVATE);
                // The key must match the one GestureShutdownHelper's constructor builds: the same
                // encryptor, activity and user id.
                String key = TaobaoSecurityEncryptor.encrypt(this.helper.activity, helper.activity.userInfo.getUserId());
                perferences.edit().putLong(key, System.currentTimeMillis()).commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("GestureShutdownHelper", e);
        }
        this.helper.activity.onAlertHandled();
    }

}
