/*
 * Handles the result of the auto-transfer-out apply call for FundAutoTransferOutSettingActivity
 * and reads and writes that activity's fields directly. On success it runs the base handler first
 * and then the activity's showApplyResult. On the no-card failure it fills a bundle and swaps the
 * activity's no-card fragment into the fragment container. On any failure with a non-null result
 * it empties resultDesc and resultView before the base onFail runs.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

final class AutoTransferOutApplySubscriber extends RpcSubscriber {
    final FundAutoTransferOutSettingActivity activity;

    /**
     * The ActivityResponsable goes to the RpcSubscriber base. The activity is kept in its own
     * field so both callbacks can reach its views, fragment and methods.
     */
    AutoTransferOutApplySubscriber(FundAutoTransferOutSettingActivity fundAutoTransferOutSettingActivity, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.activity = fundAutoTransferOutSettingActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onFail(Object obj) {
        FundAutoTransferOutApplyResult fundAutoTransferOutApplyResult = (FundAutoTransferOutApplyResult) obj;
        FundAutoTransferOutSettingActivity fundAutoTransferOutSettingActivity = this.activity;
        // Result code 16120 switches the page to the no-card fragment
        if (fundAutoTransferOutApplyResult != null && "16120".equals(fundAutoTransferOutApplyResult.resultCode)) {
            // 0 is View.VISIBLE. The main container is shown before the isFinishing check, so it
            // becomes visible even when no fragment is added.
            fundAutoTransferOutSettingActivity.mainContainer.setVisibility(0);
            if (!fundAutoTransferOutSettingActivity.isFinishing()) {
                // The fragment is created only on the first such failure. Later failures reuse the
                // same instance and give it a new bundle.
                if (fundAutoTransferOutSettingActivity.noCardFragment == null) {
                    fundAutoTransferOutSettingActivity.noCardFragment = new FundTransferOutNoCardFragment_();
                }
                Bundle bundle = new Bundle();
                bundle.putString("source", "mfundAutoTransferOut");
                bundle.putString("bizId", "MOBILEWEALTH_MFUND_AUTO_TRANSFEROUT_SIGN_EXPRESS_CONFIG");
                // resultView is read here, before it is blanked further down. This way the
                // fragment gets the server's text, not an empty string.
                bundle.putString("noCardWarn1", fundAutoTransferOutApplyResult.resultView);
                // noCardWarn2 is set only when both the rule-set result and its bankCardListModel
                // are non-null. Otherwise the bundle has no such key.
                if (!(fundAutoTransferOutApplyResult.fundAutoTransferRuleSetResult == null || fundAutoTransferOutApplyResult.fundAutoTransferRuleSetResult.bankCardListModel == null)) {
                    bundle.putString("noCardWarn2", fundAutoTransferOutApplyResult.fundAutoTransferRuleSetResult.bankCardListModel.supportBankView);
                }
                fundAutoTransferOutSettingActivity.noCardFragment.setArguments(bundle);
                try {
                    FragmentTransaction beginTransaction = fundAutoTransferOutSettingActivity.getSupportFragmentManager().beginTransaction();
                    beginTransaction.replace(R.id.fragmentContainer, fundAutoTransferOutSettingActivity.noCardFragment);
                    // commitAllowingStateLoss lets the replace go through even after the
                    // activity's state has been saved. 8 is View.GONE, so the card layout is
                    // hidden while the fragment container is shown.
                    beginTransaction.commitAllowingStateLoss();
                    fundAutoTransferOutSettingActivity.cardLayout.setVisibility(8);
                    fundAutoTransferOutSettingActivity.fragmentContainer.setVisibility(0);
                } catch (IllegalStateException e) {
                    LoggerFactory.getTraceLogger().warn("fund-auto-transfer-out", e);
                    fundAutoTransferOutSettingActivity.finish();
                }
            }
        }
        // This runs for every non-null failure, not only the no-card code. The base onFail
        // therefore always receives empty strings in both fields.
        if (fundAutoTransferOutApplyResult != null) {
            fundAutoTransferOutApplyResult.resultDesc = "";
            fundAutoTransferOutApplyResult.resultView = "";
        }
        super.onFail(fundAutoTransferOutApplyResult);
    }

    @Override
    protected final void onSuccess(Object obj) {
        FundAutoTransferOutApplyResult fundAutoTransferOutApplyResult = (FundAutoTransferOutApplyResult) obj;
        // The base handler runs before showApplyResult, so the activity gets the result only after
        // the base class has handled it.
        super.onSuccess(fundAutoTransferOutApplyResult);
        this.activity.showApplyResult(fundAutoTransferOutApplyResult);
    }
}
