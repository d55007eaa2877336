/*
 * Handles the positive button of the close-confirmation notice dialog. It logs the confirm click,
 * then turns on-site pay off through StopOnsitepayHelper and passes the caller's callback on.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Context;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class ConfirmClickListener implements OnClickPositiveListener {
    final String bizType;
    final OnsitepaySwitchCallback callback;
    final Context context;

    ConfirmClickListener(String bizType, Context context, OnsitepaySwitchCallback onsitepaySwitchCallback) {
        this.bizType = bizType;
        this.context = context;
        this.callback = onsitepaySwitchCallback;
    }

    public final void onClick() {
        OnsitepayActions.logCloseHintConfirmClick(this.bizType, this.context);
        // The switch is set with a null biz type, so the stored bizType is used only by the log
        // call above.
        StopOnsitepayHelper.disableOnsitepay(null, this.callback);
    }
}
