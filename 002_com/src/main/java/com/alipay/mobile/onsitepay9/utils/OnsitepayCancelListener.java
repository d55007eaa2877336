/*
 * One instance is attached to whichever of the three dialogs StopOnsitepayHelper shows, and it
 * runs when that dialog is cancelled, for example by back press or an outside touch. It reports
 * failure 999 to the callback only when bizType equals the payment config key, and otherwise does
 * nothing.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import com.alipay.mobile.onsitepay.common.config.PayConfig;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;

final class OnsitepayCancelListener implements OnCancelListener {
    final String bizType;
    final OnsitepaySwitchCallback callback;

    OnsitepayCancelListener(String bizType, OnsitepaySwitchCallback onsitepaySwitchCallback) {
        this.bizType = bizType;
        this.callback = onsitepaySwitchCallback;
    }

    public final void onCancel(DialogInterface dialog) {
        if (PayConfig.paymentConfigKey.equals(this.bizType)) {
            this.callback.onFailed(999);
        }
    }
}
