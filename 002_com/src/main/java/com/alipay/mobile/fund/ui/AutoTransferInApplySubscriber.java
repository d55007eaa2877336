/*
 * Handles the reply of the auto transfer-in apply RPC for FundAutoTransferInSettingActivity. When
 * a failure result has resultCode "16121", it shows the content view and stores the result on the
 * activity. It then swaps in a no-card fragment whose arguments come from the result's messages.
 * On success the result goes to the activity's showApplyResult. On the failure path resultDesc and
 * resultView are blanked before super.onFail runs, so the superclass receives those two fields
 * empty.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;

final class AutoTransferInApplySubscriber extends RpcSubscriber {
    /**
     * Activity whose views, fragment slot and applyResult field the failure path writes to, and
     * whose showApplyResult the success path calls.
     */
    final FundAutoTransferInSettingActivity activity;

    AutoTransferInApplySubscriber(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity, ActivityResponsable context) {
        super(context);
        this.activity = fundAutoTransferInSettingActivity;
        if (false) ClassVerifier.class.toString();
    }

    @Override
    protected final void onFail(Object t) {
        FundAutoTransferInApplyResult result = (FundAutoTransferInApplyResult) t;
        FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity = this.activity;
        // Only a non-null result whose resultCode equals "16121" takes the no-card path. A null
        // result, or any other code, goes straight to the blanking and superclass steps below.
        if (!(result == null || !"16121".equals(result.resultCode))) {
            fundAutoTransferInSettingActivity.contentView.setVisibility(0);
            // The result is stored on the activity first, so later code such as the save click
            // listener reads this same object.
            fundAutoTransferInSettingActivity.applyResult = result;
            FundAutoTransferInApplyResult tempResult = fundAutoTransferInSettingActivity.applyResult;
            // A finishing activity gets no fragment work, but the result has already been stored
            // and the content view shown.
            if (!fundAutoTransferInSettingActivity.isFinishing()) {
                Bundle args;
                FragmentTransaction transaction;
                // The fragment is created once and kept on the activity; a later matching failure
                // only gives it fresh arguments.
                if (fundAutoTransferInSettingActivity.noCardFragment == null) {
                    fundAutoTransferInSettingActivity.noCardFragment = new FundTransferOutNoCardFragment_();
                }
                args = new Bundle();
                args.putString("source", "mfundAutoTransferIn");
                args.putString("bizId", "MOBILEWEALTH_MFUND_AUTO_TRANSFERIN_SIGN_EXPRESS_CONFIG");
                args.putString("noCardWarn1", tempResult.resultView);
                // noCardWarn2 is only added when both the rule set result and its card list model
                // exist, so the fragment can receive just the first warning.
                if (!(tempResult.fundAutoTransferRuleSetResult == null || tempResult.fundAutoTransferRuleSetResult.bankCardListModel == null)) {
                    args.putString("noCardWarn2", tempResult.fundAutoTransferRuleSetResult.bankCardListModel.supportBankView);
                }
                fundAutoTransferInSettingActivity.noCardFragment.setArguments(args);
                try {
                    transaction = fundAutoTransferInSettingActivity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragmentContainer, fundAutoTransferInSettingActivity.noCardFragment);
                    // commitAllowingStateLoss lets the replace go through even after the activity
                    // state is saved. An IllegalStateException from the transaction is logged as a
                    // warning and closes the activity.
                    transaction.commitAllowingStateLoss();
                    // The main layout is hidden (GONE) and the fragment container shown (VISIBLE)
                    // only after the commit call returns without throwing.
                    fundAutoTransferInSettingActivity.mainLayout.setVisibility(8);
                    fundAutoTransferInSettingActivity.fragmentLayout.setVisibility(0);
                } catch (IllegalStateException e) {
                    LoggerFactory.getTraceLogger().warn("fund-auto-transfer-in", e);
                    fundAutoTransferInSettingActivity.finish();
                }
            }
        }
        // This runs for every non-null failure result, after resultView has already been copied
        // into the fragment arguments above.
        if (result != null) {
            result.resultDesc = "";
            result.resultView = "";
        }
        super.onFail(result);
    }

    @Override
    protected final void onSuccess(Object t) {
        FundAutoTransferInApplyResult result = (FundAutoTransferInApplyResult) t;
        // The superclass handles the reply before the activity renders it.
        super.onSuccess(result);
        this.activity.showApplyResult(result);
    }
}
