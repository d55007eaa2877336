/*
 * Receives the outcome of the identity verification that SecurityVerifySubscriber starts and acts
 * on its code. It logs the code and message first. Code "1000" starts the transfer with the
 * securityId this listener was built with. Code "2006" shows an alert with the result message, and
 * its confirm button finishes the activity. Any other code is only logged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

final class VerifyIdentityListener2 implements VIListenerByVerifyId {
    final String securityId;

    final FundTransferOutToAlipayFragment fragment;

    VerifyIdentityListener2(FundTransferOutToAlipayFragment fragment, String securityId) {
        this.fragment = fragment;
        this.securityId = securityId;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onVerifyResult(String verifyId, String token, String bizName, VerifyIdentityResult verifyIdentityResult) {
        // verifyIdentityResult is used here without a null check, so the verification service must
        // always pass a non-null result.
        LoggerFactory.getTraceLogger().info(FundTransferOutToAlipayFragment.TAG, (new StringBuilder("\u6838\u8EAB\u8FD4\u56DE\u7ED3\u679C, verifyIdentityResult.code=")).append(verifyIdentityResult.getCode()).append(",message=").append(verifyIdentityResult.getMessage()).toString());
        if ("1000".equals(verifyIdentityResult.getCode())) {
            FundTransferOutToAlipayFragment.startTransferOut(fragment, securityId);
        } else if ("2006".equals(verifyIdentityResult.getCode())) {
            BaseFragmentActivity activity = fragment.getBaseActivity();
            // Without a base activity the "2006" case shows nothing and leaves the screen
            // unchanged.
            if (activity != null) {
                activity.alert(null, verifyIdentityResult.getMessage(), fragment.getString(R.string.ensure), new VerifyFailDialogClickListener(this, activity), null, null, Boolean.valueOf(false));
            }
        }
    }
}
