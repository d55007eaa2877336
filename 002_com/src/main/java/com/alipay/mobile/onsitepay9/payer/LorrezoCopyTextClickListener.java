/*
 * Click listener for the Lorrezo page that opens the held text as a URL and then logs a click
 * behavior event with its SPM code.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class LorrezoCopyTextClickListener implements View.OnClickListener {
    final String text;
    final LorrezoPaySuccessActivity activity;

    LorrezoCopyTextClickListener(LorrezoPaySuccessActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public void onClick(View v) {
        // The stored text is used directly as the link to open.
        ServiceUtil2.openUrl(text);
        BehaviorLogUtils.logClickDetailed("LORREZO", activity, "a13.b1963.c4109.d6172", null, null); // SPM
    }
}
