/*
 * Opens the phone dialer with a number, after checking that some activity can handle a dial
 * intent; if none can, it shows a toast instead.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.List;

public final class DialerLauncher {
    public static void dial(final Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        PackageManager pm = context.getPackageManager();
        // Probes with a dial intent that has no number, only to learn whether any dialer exists.
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (infos.size() == 0) {
            SimpleToast.makeToast(context, R.string.dial_unsupported, Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, "12345" becomes "tel:12345"; a value already starting with "tel:" is kept
        // as is.
        if (!number.startsWith("tel:")) {
            number = "tel:" + number;
        }   
        intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));  
        try {
            // Started from the top micro-application; a missing handler is logged rather than
            // thrown.
            PassUtils.getMicroApplicationContext2().startActivity(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), intent);
        } catch (ActivityNotFoundException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }
}
