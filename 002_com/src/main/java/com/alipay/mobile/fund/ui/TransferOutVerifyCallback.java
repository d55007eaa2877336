/*
 * Handles the identity-verification result of a transfer-out. Code 1000 counts as success: a
 * monitor event is reported according to the transfer type, the business response JSON is parsed
 * into a FundTransferOutResult, its token is pushed to the fragment, and the fragment handles the
 * result. Any other code reports a failure event, and only code 2006 also shows an alert whose
 * confirm button finishes the activity.
 */
package com.alipay.mobile.fund.ui;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutVerifyCallback implements VIListenerByVerifyId {
    /**
     * TYPE_TO_ALIPAY and TYPE_TO_CARD select the balance or bank-card monitor event name; any
     * other value reports nothing.
     */
    final String transferType;
    final FundTransferOutBaseFragment fragment;

    TransferOutVerifyCallback(FundTransferOutBaseFragment fundTransferOutBaseFragment, String str) {
        this.fragment = fundTransferOutBaseFragment;
        this.transferType = str;
    }

    public final void onVerifyResult(String str, String str2, String str3, VerifyIdentityResult verifyIdentityResult) {
        // Stays null when there is no response data or parsing fails, and is still passed on to
        // the fragment in that case.
        FundTransferOutResult fundTransferOutResult = null;
        LoggerFactory.getTraceLogger().info(FundTransferOutBaseFragment.TAG, "核身返回结果, verifyIdentityResult.code=" + verifyIdentityResult.getCode() + ",message=" + verifyIdentityResult.getMessage() + ",responseData=" + verifyIdentityResult.getBizResponseData());
        if ("1000".equals(verifyIdentityResult.getCode())) {
            if ("TYPE_TO_ALIPAY".equals(this.transferType)) {
                LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "fastVerify_toBalance_onSuccess", verifyIdentityResult.getCode(), null);
            } else if ("TYPE_TO_CARD".equals(this.transferType)) {
                LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "fastVerify_toBankCard_onSuccess", verifyIdentityResult.getCode(), null);
            }
            if (verifyIdentityResult.getBizResponseData() != null) {
                try {
                    fundTransferOutResult = (FundTransferOutResult) JSON.parseObject(verifyIdentityResult.getBizResponseData(), FundTransferOutResult.class);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(FundTransferOutBaseFragment.TAG, "parse bizResult error, bizResult:" + verifyIdentityResult.getBizResponseData());
                }
            }
            // Both checks guard the token update, so a null result or a missing token creator
            // never reaches externToken.
            if (fundTransferOutResult != null && fundTransferOutResult.passwordTokenCreator != null) {
                this.fragment.updateExternToken(fundTransferOutResult.passwordTokenCreator.externToken);
            }
            // Called even with a null result, so handleTransferOutResult must accept null.
            this.fragment.handleTransferOutResult(fundTransferOutResult);
            return;
        }
        if ("TYPE_TO_ALIPAY".equals(this.transferType)) {
            LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "fastVerify_toBalance_onFailed", verifyIdentityResult.getCode(), null);
        } else if ("TYPE_TO_CARD".equals(this.transferType)) {
            LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "fastVerify_toBankCard_onFailed", verifyIdentityResult.getCode(), null);
        }
        // Only 2006 gets an alert; other failure codes end after the monitor report with nothing
        // shown.
        if ("2006".equals(verifyIdentityResult.getCode())) {
            BaseFragmentActivity activity = this.fragment.getBaseActivity();
            // A null activity skips the alert, and the failure then ends silently.
            if (activity != null) {
                activity.alert(null, verifyIdentityResult.getMessage(), this.fragment.getString(R.string.ensure), new VerifyFailDialogListener(this, activity), null, null, false);
            }
        }
    }
}
