/*
 * Receives the identity verification outcome for a transfer-out and logs the returned code and
 * message. Code 1000 reports a success metric and continues through access$9000 with the
 * securityId kept at construction. Any other code reports a failure metric. Code 2006 also shows
 * an alert whose confirm button finishes the activity; other failure codes end after the metric.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

final class VerifyIdentityListener2
  implements VIListenerByVerifyId
{
  final String securityId;
  final FundTransferOutToCardFragment fragment;

  VerifyIdentityListener2(FundTransferOutToCardFragment paramFundTransferOutToCardFragment, String paramString)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    this.securityId = paramString;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onVerifyResult(String paramString1, String paramString2, String paramString3, VerifyIdentityResult paramVerifyIdentityResult)
  {
    LoggerFactory.getTraceLogger().info(FundTransferOutToCardFragment.TAG, "核身返回结果, verifyIdentityResult.code=" + paramVerifyIdentityResult.getCode() + ",message=" + paramVerifyIdentityResult.getMessage());
    if ("1000".equals(paramVerifyIdentityResult.getCode()))
    {
      LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "verify_toBankCard_onSuccess", paramVerifyIdentityResult.getCode(), null);
      // The securityId passed on is the one kept from the security verify response, not a value
      // from this callback's arguments.
      FundTransferOutToCardFragment.access$9000(this.fragment, this.securityId);
    }
    else
    {
      LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "verify_toBankCard_onFailed", paramVerifyIdentityResult.getCode(), null);
      if ("2006".equals(paramVerifyIdentityResult.getCode()))
      {
        BaseFragmentActivity localBaseFragmentActivity = this.fragment.getBaseActivity();
        // With no activity attached the 2006 message is not shown; the alert uses the ensure text
        // with FinishActivityClickListener as its action and passes Boolean false as its last
        // argument.
        if (localBaseFragmentActivity != null)
          localBaseFragmentActivity.alert(null, paramVerifyIdentityResult.getMessage(), this.fragment.getString(R.string.ensure), new FinishActivityClickListener(this, localBaseFragmentActivity), null, null, Boolean.valueOf(false));
      }
    }
  }
}
