/*
 * Handles the result of the transfer-out apply RPC for its list activity. A missing or
 * unsuccessful result is shown as an error through CommonResultUtil, and a successful one goes to
 * showRuleList.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

final class AutoTransferOutApplyCallback extends RpcCallback {
   final FundAutoTransferOutListActivity activity;

   AutoTransferOutApplyCallback(FundAutoTransferOutListActivity fundAutoTransferOutListActivity) {
      super();
      activity = fundAutoTransferOutListActivity;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onResult(MicroApplication microApplication, Object result) {
      // The cast assumes the RPC yields a FundAutoTransferOutApplyResult; any other type throws
      // ClassCastException here.
      FundAutoTransferOutApplyResult applyResult = (FundAutoTransferOutApplyResult)result;
      // Null is checked first so success is never read on a null result; in that case the error
      // helper receives the null.
      if (applyResult == null || !applyResult.success) {
         CommonResultUtil.showErrorResult(applyResult, activity.mApp);
      } else {
         activity.showRuleList(applyResult);
      }
   }
}
