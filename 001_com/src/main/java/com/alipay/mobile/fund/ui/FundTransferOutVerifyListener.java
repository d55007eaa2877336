/*
 * Handles the result of the identity verification for a transfer-out. It logs the code, message
 * and business data, then branches on the result code. For code "1000" it parses the business data
 * JSON into a FundTransferOutResult. If that result has a password token creator, its externToken
 * becomes the fragment's tairKey, and the parsed result, possibly null, goes to
 * onTransferOutResult. For code "2006" it shows an alert whose button finishes the activity, and
 * any other code is only logged.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class FundTransferOutVerifyListener implements VIListenerByVerifyId {
  final FundTransferOutBaseFragment fragment;
  
  FundTransferOutVerifyListener(FundTransferOutBaseFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onVerifyResult(String verifyId, String code, String title, VerifyIdentityResult result) {
    LoggerFactory.getTraceLogger().info(FundTransferOutBaseFragment.logTag, "核身返回结果, verifyIdentityResult.code=" + result.getCode() + ",message=" + result.getMessage() + ",responseData=" + result.getBizResponseData());
    FundTransferOutResult transOutResult = null;
    if ("1000".equals(result.getCode())) {
      // Null data, or JSON that fails to parse, leaves transOutResult null. A parse failure is
      // logged as a warning rather than thrown, and onTransferOutResult still runs with null.
      if (result.getBizResponseData() != null) {
        try {
          transOutResult = JSON.parseObject(result.getBizResponseData(), FundTransferOutResult.class);
        } catch (Exception e) {
          LoggerFactory.getTraceLogger().warn(FundTransferOutBaseFragment.logTag, "parse bizResult error, bizResult:" + result.getBizResponseData());
        }
      }
      // The tairKey is set before onTransferOutResult runs, so the fragment already holds the new
      // key when it handles the result.
      if (transOutResult != null && transOutResult.passwordTokenCreator != null) {
        fragment.setTairKey(transOutResult.passwordTokenCreator.externToken);
      }
      fragment.onTransferOutResult(transOutResult);
    } else if ("2006".equals(result.getCode())) {
      BaseFragmentActivity baseActivity = fragment.getBaseActivity();
      // When getBaseActivity returns null, no alert is shown and nothing else happens for this
      // code.
      if (baseActivity != null) {
        baseActivity.alert(null, result.getMessage(), fragment.getString(R.string.ensure), new FundTransferOutVerifyErrorListener(this, baseActivity), null, null, Boolean.valueOf(false));
      }
    }
  }
}
