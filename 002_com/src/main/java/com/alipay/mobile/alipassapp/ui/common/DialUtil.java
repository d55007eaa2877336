/*
 * Opens the phone dialer with a number filled in. It first checks that some activity can handle a
 * dial intent and shows a toast when none can.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.framework.AlipayApplication;

public final class DialUtil {
    public static void dial(final Context context, String phone) {
        Intent intent = new Intent("android.intent.action.DIAL");
        // The check uses a DIAL intent without data, so it only asks whether any dialer is
        // installed.
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() == 0) {
            SimpleToast.makeToast(context, R.string.dial_unsupported, 0).show();
            return;
        }
        // Adds the tel: scheme when it is absent, so "12345" becomes "tel:12345"; a value already
        // starting with tel: is left alone.
        if (!phone.startsWith("tel:")) {
            phone = "tel:" + phone;
        }
        final Intent intent2 = new Intent("android.intent.action.DIAL", Uri.parse(phone));
        try {
            PassUtils.getMicroApplicationContext2().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent2);
        } catch (ActivityNotFoundException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }
}
