/*
 * Logs a click on the negative button of the close-confirmation notice dialog and picks one of two
 * tracking ids by biz type. It leaves the callback and the on-site pay switch untouched.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;
import com.alipay.mobile.onsitepay.common.config.PayConfig;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class CancelClickListener implements OnClickNegativeListener {
    final String bizType;
    final Context context;

    CancelClickListener(String bizType, Context context) {
        this.bizType = bizType;
        this.context = context;
    }

    public final void onClick() {
        String bizType = this.bizType;
        Context context = this.context;
        // Only the payment config key gets the first id. Any other biz type, null included, gets
        // the second.
        if (PayConfig.paymentConfigKey.equals(bizType)) {
            BehaviorLogUtils.logClickDetailed(bizType, context, "a16.b4822.c10876.d20019", null, null);
        } else {
            BehaviorLogUtils.logClickDetailed(bizType, context, "a16.b63.c3807.d20392", null, null);
        }
    }
}
