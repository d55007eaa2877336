/*
 * On click, opens the order detail URL from the activity's payment info and logs a click event.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class OrderDetailClickListener implements OnClickListener {
    final PaySuccessActivity activity;
    
    OrderDetailClickListener(PaySuccessActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onClick(View view) {
        // The "orderDetailUrl" entry is looked up at click time, not when the listener is built,
        // so the current payInfo.extInfo is used.
        AppServices.openUrlOrScheme(activity.payInfo.extInfo.getString("orderDetailUrl"));
        BehaviorTracker.logClickEvent(activity, "a19.b66.c582.d886", "UC-KB");
    }
}
