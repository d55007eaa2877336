/*
 * Receives the cashier's payment result and routes it back to the SocialChannelActivity that
 * booted the cashier. It reads the channel again from that activity's extras and decodes it the
 * same way onCreate does.
 */
package com.alipay.android.substitute.channels;

import android.text.TextUtils;

import com.alipay.android.substitute.utils.DecodeUtil;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierExCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;

final class PayResultCallback implements PhoneCashierExCallback {
    final SocialChannelActivity activity;

    PayResultCallback(SocialChannelActivity activity) {
        this.activity = activity;
    }

    public final void onPayResult(PhoneCashierPaymentResult result) {
        String channel = null;
        if (activity.extras != null) {
            channel = DecodeUtil.decode(activity.extras.getString("channel"));
        }

        if (TextUtils.equals(channel, "friends")) {
            activity.handlePayResult(result);
        } else if (TextUtils.equals(channel, "phone")) {
            activity.handlePayResult(result);
        } else {
            // Any other channel, or a missing one (including null extras), only closes the
            // activity.
            activity.finish();
        }

        // Set after every branch, so the activity also finishes when it next stops.
        activity.finishOnStop = true;
    }
}
