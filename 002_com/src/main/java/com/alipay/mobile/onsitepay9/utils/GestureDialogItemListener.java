/*
 * Reacts to a pick in the three-item gesture list dialog that StopOnsitepayHelper builds, where
 * positions 0, 1 and 2 are the enable-gesture, turn-off and cancel items in the order they were
 * added. Each branch logs the click. Enabling and cancelling report failure 999 to the callback
 * only for the payment config key, while turning off goes on to disable on-site pay.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUListDialog.OnItemClickListener;
import com.alipay.mobile.onsitepay.common.config.PayConfig;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class GestureDialogItemListener implements OnItemClickListener {
    final String bizType;
    final OnsitepaySwitchCallback callback;
    final Context context;

    GestureDialogItemListener(String bizType, Context context, OnsitepaySwitchCallback onsitepaySwitchCallback) {
        this.bizType = bizType;
        this.context = context;
        this.callback = onsitepaySwitchCallback;
    }

    public final void onItemClick(int position) {
        String bizType;
        Context context;
        // Failure is reported before the URL opens, so for the payment config key the caller
        // learns the switch stayed on even as the user is sent away.
        if (position == 0) {
            OnsitepayActions.logEnableGestureClick(this.bizType, this.context);
            if (PayConfig.paymentConfigKey.equals(this.bizType)) {
                this.callback.onFailed(999);
            }
            ServiceUtil2.openUrl("payapps://platformapi/startApp?appId=20000184&from=onsitepay&targetProtectedMode=normal");
        } else if (position == 1) {
            OnsitepayActions.logGestureTurnOffClick(this.bizType, this.context);
            StopOnsitepayHelper.disableOnsitepay(null, this.callback);
        } else if (position == 2) {
            bizType = this.bizType;
            context = this.context;
            if (PayConfig.paymentConfigKey.equals(bizType)) {
                BehaviorLogUtils.logClickDetailed(bizType, context, "a16.b4822.c10875.d20016", null, null);
            } else {
                BehaviorLogUtils.logClickView(context, "a16.b63.c3807.d20003", null);
            }
            if (PayConfig.paymentConfigKey.equals(this.bizType)) {
                this.callback.onFailed(999);
            }
        }
    }
}
