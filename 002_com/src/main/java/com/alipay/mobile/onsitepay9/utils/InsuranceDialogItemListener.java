/*
 * Reacts to a pick in the three-item insurance list dialog that StopOnsitepayHelper builds, whose
 * items are added as enable-insurance, turn-off and cancel, so positions 0, 1 and 2 map to them.
 * Each branch chooses one of two tracking ids by whether bizType is the payment config key.
 * Enabling and cancelling report failure 999 to the callback only for that key, and turning off
 * disables on-site pay instead.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.onsitepay.common.config.PayConfig;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class InsuranceDialogItemListener implements OnItemClickListener {
    final String bizType;
    final OnsitepaySwitchCallback callback;
    final Context context;

    InsuranceDialogItemListener(String bizType, Context context, OnsitepaySwitchCallback onsitepaySwitchCallback) {
        this.bizType = bizType;
        this.context = context;
        this.callback = onsitepaySwitchCallback;
    }

    public final void onItemClick(int position) {
        String bizType;
        Context context;
        if (position == 0) {
            bizType = this.bizType;
            context = this.context;
            if (PayConfig.paymentConfigKey.equals(bizType)) {
                BehaviorLogUtils.logClickDetailed(bizType, context, "a16.b4822.c10874.d20009", null, null);
            } else {
                BehaviorLogUtils.logClickView(context, "a16.b63.c3807.d20002", null);
            }
            // This is checked again after logging, so any other biz type opens the URL without the
            // callback ever hearing back.
            if (PayConfig.paymentConfigKey.equals(this.bizType)) {
                this.callback.onFailed(999);
            }
            ServiceUtil2.openUrl("https://render.payapp.example/p/h5/insecurity/www/index.html?source=QIANBAO_PRESENT_V2&chInfo=ch_fukuanma");
        } else if (position == 1) {
            bizType = this.bizType;
            context = this.context;
            if (PayConfig.paymentConfigKey.equals(bizType)) {
                BehaviorLogUtils.logClickView(context, "a16.b4822.c10874.d20010", null);
            } else {
                BehaviorLogUtils.logClickView(context, "a16.b63.c3807.d20004", null);
            }
            // No direct callback call here: the callback travels with the disable request, which
            // carries a null biz type.
            StopOnsitepayHelper.disableOnsitepay(null, this.callback);
        } else if (position == 2) {
            bizType = this.bizType;
            context = this.context;
            if (PayConfig.paymentConfigKey.equals(bizType)) {
                BehaviorLogUtils.logClickView(context, "a16.b4822.c10874.d20011", null);
            } else {
                BehaviorLogUtils.logClickView(context, "a16.b63.c3807.d20005", null);
            }
            // Any position above 2 does nothing at all.
            if (PayConfig.paymentConfigKey.equals(this.bizType)) {
                this.callback.onFailed(999);
            }
        }
    }
}
