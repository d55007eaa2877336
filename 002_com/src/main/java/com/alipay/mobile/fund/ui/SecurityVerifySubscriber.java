/*
 * Handles the security-check RPC result for the transfer out to balance and decides how the
 * transfer goes on. On success it either submits at once with the returned securityId or starts
 * identity verification through VerifyIdentityService, whose VerifyIdentityListener keeps the
 * securityId until verification ends. On failure it still submits when the result code is 16234.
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
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSecurityVerifyResultPB;

final class SecurityVerifySubscriber extends RpcSubscriber
{
    final FundTransferOutToAlipayFragment fragment;

    SecurityVerifySubscriber(FundTransferOutToAlipayFragment fundtransferouttoalipayfragment, 
            ActivityResponsable activityresponsable)
    {
        super(activityresponsable);
        fragment = fundtransferouttoalipayfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    protected final void onFail(Object obj)
    {
        FundSecurityVerifyResultPB fundsecurityverifyresultpb = (FundSecurityVerifyResultPB)obj;
        super.onFail(fundsecurityverifyresultpb);
        // The base handler runs first; then only code 16234 on a non-null result goes on to
        // submitTransferOut, and the warning is logged in every failure case.
        if (fundsecurityverifyresultpb != null && "16234".equals(fundsecurityverifyresultpb.resultCode))
            fragment.submitTransferOut();
        LoggerFactory.getTraceLogger().warn(FundTransferOutToAlipayFragment.TAG, "startTransferOutRpcExcutor onFail");
    }

    protected final void onSuccess(Object obj)
    {
        obj = (FundSecurityVerifyResultPB)obj;
        super.onSuccess(obj);
        if (obj != null)
        {
            // Verification is skipped when securityId is SKIP_VERIFY or no verify id came back;
            // for example securityId abc with an empty verify id submits directly with abc.
            if ("SKIP_VERIFY".equals(((FundSecurityVerifyResultPB) (obj)).securityId) || TextUtils.isEmpty(((FundSecurityVerifyResultPB) (obj)).securityVerifyId))
                FundTransferOutToAlipayFragment.submitTransferOutWithSecurityId(fragment, ((FundSecurityVerifyResultPB) (obj)).securityId);
            else
            {
                String securityVerifyId = ((FundSecurityVerifyResultPB) (obj)).securityVerifyId;
                String securityId = ((FundSecurityVerifyResultPB) (obj)).securityId;
                // The amount is read from the input at this moment to fill the prompt body.
                String inputedText = fragment.amountInput.getInputedText();
                // If this lookup returns null, this branch ends with neither a submit nor a
                // verification prompt.
                VerifyIdentityService verifyIdentityService = (VerifyIdentityService)MicroServiceUtil.getExtServiceByInterface(VerifyIdentityService.class);
                // Identity verification runs only when the service exists and a verify id was issued
                if (verifyIdentityService != null && !"SKIP_VERIFY".equals(securityId) && !TextUtils.isEmpty(securityVerifyId))
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("keyHeadline", fragment.getString(R.string.input_pay_password));
                    bundle.putString("bodyContent", fragment.getString(R.string.transfer_amount, new Object[] { inputedText }));
                    bundle.putString("loadingTip", fragment.getString(R.string.verify_tip));
                    bundle.putString("isNeedFP", "true");
                    verifyIdentityService.startVerifyByVerifyId(securityVerifyId, null, null, bundle, new VerifyIdentityListener(fragment, securityId));
                }
            }
        }
    }
}
