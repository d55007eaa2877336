/*
 * Finishes saving a transfer-in rule once the phone cashier auth step ends. On success it fills
 * the prepared update request with the uuid and apiService of the activity's applyResult token
 * creator and the returned token, then starts the rule save RPC through RpcRunner, with
 * CommonRpcSubscriber and an UpdateResultCallback bound to the setting activity. Both success and
 * failure re-enable the confirm button, which SaveRuleClickListener disables when auth starts.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.PhoneCashierAuthUtil.AuthCallback;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.UpdateResultCallback;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInRuleSaveRpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInUpdateReq;

final class AutoTransferUpdateAuthCallback implements AuthCallback {
   final FundAutoTransferInSettingActivity activity;
   final FundAutoTransferInUpdateReq updateRequest;

   AutoTransferUpdateAuthCallback(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity, FundAutoTransferInUpdateReq fundAutoTransferInUpdateReq) {
      activity = fundAutoTransferInSettingActivity;
      updateRequest = fundAutoTransferInUpdateReq;
      // Never taken; only keeps a reference to ClassVerifier.
      if (Boolean.FALSE) {
         ClassVerifier.class.toString();
      }
   }

   @Override
   public final void onSuccess(String token) {
      // Taken from the same passwordTokenCreator that SaveRuleClickListener passed to auth, so the
      // request pairs the token with that creator's values.
      updateRequest.uuid = activity.applyResult.passwordTokenCreator.uuid;
      updateRequest.apiService = activity.applyResult.passwordTokenCreator.apiService;
      updateRequest.token = token;
      FundAutoTransferInClientManager manager = FundAutoTransferInClientManager.getInstance();
      ActivityApplication application = activity.mApp;
      FundAutoTransferInUpdateReq request = updateRequest;
      FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity = activity;
      // start receives the request inside an Object array. The result flows through
      // CommonRpcSubscriber, which also gets the activity as ActivityResponsable, to
      // UpdateResultCallback.
      new RpcRunner(new FundAutoTransferInRuleSaveRpcRunnable(), new CommonRpcSubscriber(application, (ActivityResponsable)fundAutoTransferInSettingActivity, new UpdateResultCallback(manager, fundAutoTransferInSettingActivity))).start(new Object[]{request});
      // Re-enabled as soon as the RPC is started, without waiting for its result.
      activity.enableConfirmButton();
   }

   @Override
   public final void onFailure() {
      // When auth fails, no request is sent and only the button is restored.
      activity.enableConfirmButton();
   }
}
