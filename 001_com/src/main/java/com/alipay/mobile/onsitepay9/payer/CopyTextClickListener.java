/*
 * On click, opens the URL or scheme given at construction and then logs a click event with fixed
 * tracking codes.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class CopyTextClickListener implements OnClickListener {
    final PaySuccessActivity activity;
    final String url;
    
    CopyTextClickListener(PaySuccessActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onClick(View v) {
        // The URL is fixed when the listener is built, so a later change on the activity does not
        // reach it.
        AppServices.openUrlOrScheme(url);
        BehaviorTracker.logClickEvent(activity, "a19.b66.c582.d885", "UC-KB");
    }
}
