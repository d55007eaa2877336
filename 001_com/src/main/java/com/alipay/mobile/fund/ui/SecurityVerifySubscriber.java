/*
 * Handles the security-verify RPC result for the transfer-to-balance fragment. On failure it logs
 * a warning and, if there is a message, shows it as a toast. On success it either goes straight to
 * startTransferOut or opens the identity verification service. The verification screen prompts for
 * the pay password and shows the entered amount. The securityId travels inside a
 * VerifyIdentityListener2, so the transfer can start after verification.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSecurityVerifyResultPB;

final class SecurityVerifySubscriber extends RpcSubscriber<FundSecurityVerifyResultPB> {
    final FundTransferOutToAlipayFragment fragment;

    SecurityVerifySubscriber(FundTransferOutToAlipayFragment fragment, ActivityResponsable responsable) {
        super(responsable);
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected void onFail(FundSecurityVerifyResultPB result) {
        LoggerFactory.getTraceLogger().warn(FundTransferOutToAlipayFragment.TAG, "startTransferOutRpcExcutor onFail");
        BaseFragmentActivity activity = fragment.getBaseActivity();
        // A null result, a missing activity or an empty resultView shows nothing, so a failure
        // without a server message stays silent to the user.
        if (result != null && activity != null && !TextUtils.isEmpty(result.resultView)) {
            activity.toast(result.resultView, 0);
        }
    }

    @Override
    protected void onSuccess(FundSecurityVerifyResultPB result) {
        // A null success result is dropped and nothing is started.
        if (result != null) {
            // Example: securityId "SKIP_VERIFY" with any verify id, or any securityId with an
            // empty verify id, both go straight to startTransferOut with that securityId.
            if ("SKIP_VERIFY".equals(result.securityId) || TextUtils.isEmpty(result.securityVerifyId)) {
                FundTransferOutToAlipayFragment.startTransferOut(fragment, result.securityId);
            } else {
                FundTransferOutToAlipayFragment alipayFragment = fragment;
                String securityVerifyId = result.securityVerifyId;
                String securityId = result.securityId;
                String inputedText = fragment.amountInput.getInputedText();
                VerifyIdentityService verifyIdentityService = (VerifyIdentityService) MicroServiceUtil.getExtServiceByInterface(VerifyIdentityService.class);
                // After the branch above, only a missing verification service can fail this check;
                // in that case nothing happens and no transfer starts.
                if (verifyIdentityService != null && !"SKIP_VERIFY".equals(securityId) && !TextUtils.isEmpty(securityVerifyId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyHeadline", alipayFragment.getString(R.string.input_pay_password));
                    bundle.putString("bodyContent", alipayFragment.getString(R.string.transfer_amount, new Object[] { inputedText }));
                    bundle.putString("loadingTip", alipayFragment.getString(R.string.verify_tip));
                    bundle.putString("isNeedFP", "true");
                    verifyIdentityService.startVerifyByVerifyId(securityVerifyId, null, null, bundle, new VerifyIdentityListener2(alipayFragment, securityId));
                }
            }
        }
    }
}
