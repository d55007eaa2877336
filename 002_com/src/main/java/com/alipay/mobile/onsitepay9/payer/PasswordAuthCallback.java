/*
 * Result callback of the on-site pay switch made from the password input screen. On success it
 * opens OspTabHostActivity, passes the source app id when one is present, and finishes the
 * password screen. On failure it clears the OTP skip flag. For mode 2 it then calls access$8700;
 * for any other mode it shows an auth-failed toast, finishes, and reports a failed pay result to
 * the source app. Neither path touches the UI once the activity is marked destroyed.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService.OnsitepaySwitchCallback;
import com.alipay.mobile.security.otp.OtpManager;

final class PasswordAuthCallback implements OnsitepaySwitchCallback {
    final InputPasswordActivity activity;

    PasswordAuthCallback(InputPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The result may arrive after the screen has closed; the screen then starts no activity
        // and does not finish again.
        if (activity.destroyed) {
            LoggerFactory.getTraceLogger().debug("InputPasswordActivity", "onSuccess: activity has been destroyed");
            return;
        }
        Intent intent = new Intent();
        // The intent is built on the application context because it is started through the
        // micro-application context, not by the activity itself.
        Context context = AlipayApplication.getInstance().getApplicationContext();
        intent.setClass(context, OspTabHostActivity.class);
        if (!TextUtils.isEmpty(activity.sourceAppId)) {
            intent.putExtra("sourceAppId", activity.sourceAppId);
        }
        AlipayApplication.getInstance().getMicroApplicationContext()
                .startActivity(activity.getActivityApplication(), intent);
        activity.finish();
    }

    @Override
    public void onFailed(int MODE) {
        // The flag is reset before the destroyed check, so it is cleared even when the screen is
        // already gone.
        OtpManager.SKIP_ONSITEPAY_SWITCH = false;
        if (activity.destroyed) {
            LoggerFactory.getTraceLogger().debug("InputPasswordActivity", "onFailed: activity has been destroyed");
            return;
        }
        if (2 == MODE) {
            InputPasswordActivity.access$8700(activity);
        } else {
            activity.toast(activity.getString(StringIds.payment_pw_auth_failed), 0);
            activity.finish();
            // The failure broadcast is sent only when a calling app id is known.
            if (!TextUtils.isEmpty(activity.sourceAppId)) {
                OspHelper.sendPayResultBroadcast(activity, false, activity.sourceAppId);
            }
        }
    }
}
