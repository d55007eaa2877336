/*
 * Passes the result of the transfer-in update RPC straight to the setting activity's
 * showApplyResult, so null and failed results reach that method unchanged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class AutoTransferInUpdateCallback extends RpcCallback {
   final FundAutoTransferInSettingActivity activity;

   AutoTransferInUpdateCallback(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
      super();
      activity = fundAutoTransferInSettingActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onResult(MicroApplication microApplication, Object result) {
      // The cast assumes a FundAutoTransferInApplyResult; any other type throws ClassCastException
      // before the activity sees it.
      FundAutoTransferInApplyResult applyResult = (FundAutoTransferInApplyResult)result;
      activity.showApplyResult(applyResult);
   }
}
