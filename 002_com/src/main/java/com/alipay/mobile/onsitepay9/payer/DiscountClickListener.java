/*
 * Handles taps on the merchant discount image. It opens the callback's imageUrl only when that is
 * non-empty, then logs a click event for the activity whether or not a URL was opened.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class DiscountClickListener implements View.OnClickListener {
    final DiscountViewShower shower;

    DiscountClickListener(DiscountViewShower discountViewShower) {
        this.shower = discountViewShower;
    }

    public final void onClick(View view) {
        if (!TextUtils.isEmpty(this.shower.callback.imageUrl)) {
            ServiceUtil2.openUrl(this.shower.callback.imageUrl);
        }
        BehaviorLogUtils.logClickView(this.shower.callback.activity, "a19.b66.c539.d899", "UC-KB");
    }
}
