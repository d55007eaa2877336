/*
 * Handles the security verify RPC result for a transfer-out. On success it either starts identity
 * verification through VerifyIdentityService, with the entered amount in the prompt and a
 * VerifyIdentityListener2 to receive the outcome, or calls access$9000 directly with the returned
 * securityId. On failure with result code 16234 it calls access$8900 with the fragment's
 * securityRetryCode, and it logs every failure.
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

final class SecurityVerifySubscriber2 extends RpcSubscriber
{
  final FundTransferOutToCardFragment fragment;

  SecurityVerifySubscriber2(FundTransferOutToCardFragment paramFundTransferOutToCardFragment, ActivityResponsable paramActivityResponsable)
  {
    super(paramActivityResponsable);
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  protected final void onFail(Object paramObject)
  {
    FundSecurityVerifyResultPB localFundSecurityVerifyResultPB = (FundSecurityVerifyResultPB)paramObject;
    super.onFail(localFundSecurityVerifyResultPB);
    // The base class handles the failure first; a null result or any other code is only logged.
    if ((localFundSecurityVerifyResultPB != null) && ("16234".equals(localFundSecurityVerifyResultPB.resultCode)))
      FundTransferOutToCardFragment.access$8900(this.fragment, this.fragment.securityRetryCode);
    LoggerFactory.getTraceLogger().warn(FundTransferOutToCardFragment.TAG, "startVerifyRpcExcutor onFail");
  }

  @Override
  protected final void onSuccess(Object paramObject)
  {
    FundSecurityVerifyResultPB localFundSecurityVerifyResultPB = (FundSecurityVerifyResultPB)paramObject;
    super.onSuccess(localFundSecurityVerifyResultPB);
    if (localFundSecurityVerifyResultPB != null)
    {
      // Verification runs only when both conditions hold. Either a securityId of SKIP_VERIFY or an
      // empty securityVerifyId takes the else branch: for example, securityId "X" with verify id
      // "" calls access$9000 with "X" at once.
      if ((!"SKIP_VERIFY".equals(localFundSecurityVerifyResultPB.securityId)) && (!TextUtils.isEmpty(localFundSecurityVerifyResultPB.securityVerifyId)))
      {
        FundTransferOutToCardFragment localFundTransferOutToCardFragment = this.fragment;
        String str1 = localFundSecurityVerifyResultPB.securityVerifyId;
        String str2 = localFundSecurityVerifyResultPB.securityId;
        String str3 = this.fragment.amountInput.getInputedText();
        VerifyIdentityService localVerifyIdentityService = (VerifyIdentityService)MicroServiceUtil.getExtServiceByInterface(VerifyIdentityService.class);
        // If the service lookup returns null, nothing further happens in this method and no
        // message is shown.
        if (localVerifyIdentityService != null)
        {
          Bundle localBundle = new Bundle();
          localBundle.putString("keyHeadline", localFundTransferOutToCardFragment.getString(R.string.input_pay_password));
          // The headline, the amount line filled from the entered text and the loading tip all
          // come from string resources; isNeedFP is passed as the string "true".
          localBundle.putString("bodyContent", localFundTransferOutToCardFragment.getString(R.string.transfer_amount, new Object[] { str3 }));
          localBundle.putString("loadingTip", localFundTransferOutToCardFragment.getString(R.string.verify_tip));
          localBundle.putString("isNeedFP", "true");
          VerifyIdentityListener2 localVerifyIdentityListener2 = new VerifyIdentityListener2(localFundTransferOutToCardFragment, str2);
          localVerifyIdentityService.startVerifyByVerifyId(str1, null, null, localBundle, localVerifyIdentityListener2);
        }
      }
      else
      {
        FundTransferOutToCardFragment.access$9000(this.fragment, localFundSecurityVerifyResultPB.securityId);
      }
    }
  }
}
