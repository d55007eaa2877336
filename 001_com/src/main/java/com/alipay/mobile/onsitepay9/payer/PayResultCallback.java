/*
 * Receives the cashier's answer to the password check started by InputPasswordActivity. A success
 * with result code 9000 stores the token parsed from the memo in the static cachedToken and posts
 * MSG_DONE to the shared handler, which PasswordHandler turns into opening onsite pay. Any other
 * outcome closes the activity and, when a source app id is set, broadcasts a failed pay result to
 * it.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

final class PayResultCallback implements PhoneCashierCallback {
    final InputPasswordActivity activity;

    PayResultCallback(InputPasswordActivity inputPasswordActivity) {
        this.activity = inputPasswordActivity;
    }

    /**
     * Finishes first, then broadcasts; the broadcast is skipped for a null or empty sourceAppId.
     */
    private void finishWithTip() {
        activity.finish();
        if (!TextUtils.isEmpty(activity.sourceAppId)) {
            PayChannelUtils.sendPayResultBroadcast(activity, false, activity.sourceAppId);
        }
    }

    @Override
    public void onPaySuccess(PhoneCashierPaymentResult alipayCashierPaymentResult) {
        // A success callback with a null result or any other code is handled like a failure.
        if (alipayCashierPaymentResult != null && alipayCashierPaymentResult.getResultCode() == 9000) {
            // The token is stored before the message is sent, so the handler and a later
            // FacePaySwitchTask can read it; it may be null, which the debug log records.
            InputPasswordActivity.cachedToken = InputPasswordActivity.parseToken(alipayCashierPaymentResult.getMemo());
            InputPasswordActivity.handler.sendEmptyMessage(InputPasswordActivity.MSG_DONE);
            LoggerFactory.getTraceLogger().debug(InputPasswordActivity.TAG, "check password ok, token is null(" + (InputPasswordActivity.cachedToken == null) + ")");
        } else {
            finishWithTip();
        }
    }

    @Override
    public void onPayFailed(PhoneCashierPaymentResult alipayCashierPaymentResult) {
        // Only this path shows a toast, while install failure and a non-9000 success close without
        // one.
        activity.toast(activity.getString(OnsitePayStrings.payment_pw_auth_failed), Toast.LENGTH_SHORT);
        finishWithTip();
    }

    @Override
    public void onInstallFailed() {
        LoggerFactory.getTraceLogger().debug(InputPasswordActivity.TAG, "check password failed");
        finishWithTip();
    }
}
