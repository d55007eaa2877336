/*
 * Receives the identity verification outcome for a transfer out to balance and, using the
 * securityId kept from the security check, either starts the transfer or reports the failure. Each
 * outcome is written to the trace log and reported to the monitor logger under YuebaoTrade.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

final class VerifyIdentityListener
    implements VIListenerByVerifyId
{
    final String securityId;
    final FundTransferOutToAlipayFragment fragment;

    VerifyIdentityListener(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment, String s)
    {
        fragment = fundtransferouttoalipayfragment;
        securityId = s;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onVerifyResult(String s, String s1, String s2, VerifyIdentityResult verifyidentityresult)
    {
        // The result must be non-null, since its code is read here before any check.
        LoggerFactory.getTraceLogger().info(FundTransferOutToAlipayFragment.TAG, (new StringBuilder("\u6838\u8EAB\u8FD4\u56DE\u7ED3\u679C, verifyIdentityResult.code=")).append(verifyidentityresult.getCode()).append(",message=").append(verifyidentityresult.getMessage()).toString());
        // Code 1000 starts the transfer with the saved securityId; every other code is reported as
        // a failure.
        if ("1000".equals(verifyidentityresult.getCode()))
        {
            LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "verify_toBalance_onSuccess", verifyidentityresult.getCode(), null);
            FundTransferOutToAlipayFragment.startTransferOut(fragment, securityId);
        } else
        {
            LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "verify_toBalance_onFailed", verifyidentityresult.getCode(), null);
            // Only code 2006 shows an alert with the service's message, whose confirm button
            // finishes the activity; other failure codes end after the report, and no alert
            // appears if the fragment has no activity.
            if ("2006".equals(verifyidentityresult.getCode()))
            {
                BaseFragmentActivity activity = fragment.getBaseActivity();
                if (activity != null)
                    activity.alert(null, verifyidentityresult.getMessage(), fragment.getString(R.string.ensure), new AlertDismissListener(this, activity), null, null, Boolean.valueOf(false));
            }
        }
    }
}
