/*
 * Handles a tap on the merchant discount image: it opens the image URL kept by the download
 * callback when that URL is not empty, then logs a click event.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class MerchantDiscountClickListener implements View.OnClickListener {
	MerchantDiscountClickListener(MerchantDiscountShowRunnable runnable) {
        source = runnable;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        // TextUtils.isEmpty is true for both null and "", so in either case nothing is opened, but
        // the click is still logged.
        if (!TextUtils.isEmpty(source.callback.imageUrl))
            AppServices.openUrlOrScheme(source.callback.imageUrl);
        BehaviorTracker.logClickEvent(source.callback.activity, "a19.b66.c539.d899", "UC-KB");
    }

    final MerchantDiscountShowRunnable source;
}
