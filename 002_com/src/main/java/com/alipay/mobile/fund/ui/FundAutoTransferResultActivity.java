package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.component.FundAutoTransferFlowResultView;
import com.alipay.mobile.fund.component.FundAutoTransferResultView;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInQueryResultRpcRunnable;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutQueryResultRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.AutoTransferResultInfo;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInQueryRuleResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutQueryRuleResult;

import java.util.List;

/**
 * Shows the latest outcome of an automatic transfer rule, either into or out of the fund.
 * queryResult reads the rule id and a type from the intent and starts the matching query RPC. The
 * result reaches onTransferInResult or onTransferOutResult through a subscriber object. Both set
 * the title and the next-execution text, then choose a two-step flow view when more than one
 * result entry exists, or a single result view when exactly one exists. The status letter decides
 * which show method each view gets.
 */
public class FundAutoTransferResultActivity extends FundBaseActivity {
    APTitleBar titleBar;

    TextView nextExecuteText;

    FundAutoTransferFlowResultView flowResultView;

    FundAutoTransferResultView resultView;

    public FundAutoTransferResultActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * A null result does nothing, not even exposure tracking. A failed result goes to the common
     * failure handler, and exposure is tracked after both success and failure. With an empty
     * result list, neither view is made visible.
     */
    void onTransferInResult(MicroApplication application, FundAutoTransferInQueryRuleResult result) {
        if (result != null) {
            if (result.success) {
                this.titleBar.setTitleText(result.memo);
                this.nextExecuteText.setText(result.nextExecuteDayView);
                String lastStatus = result.lastStatus;
                if (result.autoTransferResultInfos.size() > 1) {
                    showFlowResult(lastStatus, result.autoTransferResultInfos);
                } else if (result.autoTransferResultInfos.size() == 1) {
                    showSingleResult(lastStatus, result.autoTransferResultInfos);
                }
            } else {
                FundCommonUtil.handleRpcFailure(result, application);
            }
            FundSpmTracker.trackExposure("a124.b3601.c8305");
        }
    }

    /**
     * Same handling as onTransferInResult, for the transfer-out result type.
     */
    void onTransferOutResult(MicroApplication application, FundAutoTransferOutQueryRuleResult result) {
        if (result != null) {
            if (result.success) {
                this.titleBar.setTitleText(result.memo);
                this.nextExecuteText.setText(result.nextExecuteDayView);
                String lastStatus = result.lastStatus;
                if (result.autoTransferResultInfos.size() > 1) {
                    showFlowResult(lastStatus, result.autoTransferResultInfos);
                } else if (result.autoTransferResultInfos.size() == 1) {
                    showSingleResult(lastStatus, result.autoTransferResultInfos);
                }
            } else {
                FundCommonUtil.handleRpcFailure(result, application);
            }
            FundSpmTracker.trackExposure("a124.b3601.c8305");
        }
    }

    /**
     * Uses only the first two entries. Status "I" and "A" both get showNormal here, "T" gets
     * showSuccess and "F" gets showFail, all case-insensitive. Any other status leaves the view
     * visible with no show method called.
     */
    final void showFlowResult(String status, List<AutoTransferResultInfo> list) {
        this.flowResultView.setVisibility(0);
        AutoTransferResultInfo autoTransferResultInfo = list.get(0);
        AutoTransferResultInfo autoTransferResultInfo2 = list.get(1);
        if ("I".equalsIgnoreCase(status)) {
            this.flowResultView.showNormal(autoTransferResultInfo, autoTransferResultInfo2);
        }
        if ("A".equalsIgnoreCase(status)) {
            this.flowResultView.showNormal(autoTransferResultInfo, autoTransferResultInfo2);
        }
        if ("T".equalsIgnoreCase(status)) {
            this.flowResultView.showSuccess(autoTransferResultInfo, autoTransferResultInfo2);
        }
        if ("F".equalsIgnoreCase(status)) {
            this.flowResultView.showFail(autoTransferResultInfo, autoTransferResultInfo2);
        }
    }

    /**
     * A type other than "transferOut" or "transferIn", including a missing one, starts no query.
     * Both branches wrap their subscriber in CommonRpcSubscriber with this activity.
     */
    protected final void queryResult() {
        String ruleId = getIntent().getStringExtra("ruleId");
        String type = getIntent().getStringExtra("type");
        if ("transferOut".equals(type)) {
            FundAutoTransferOutQueryResultRpcRunnable fundAutoTransferOutQueryResultRpcRunnable = new FundAutoTransferOutQueryResultRpcRunnable(ruleId);
            AutoTransferOutResultSubscriber outResultSubscriber = new AutoTransferOutResultSubscriber(this);
            new RpcRunner(fundAutoTransferOutQueryResultRpcRunnable, new CommonRpcSubscriber(this.mApp, this, outResultSubscriber)).start();
        } else if ("transferIn".equals(type)) {
            AutoTransferInResultSubscriber inResultSubscriber = new AutoTransferInResultSubscriber(this);
            FundAutoTransferInQueryResultRpcRunnable fundAutoTransferInQueryResultRpcRunnable = new FundAutoTransferInQueryResultRpcRunnable(ruleId);
            new RpcRunner(fundAutoTransferInQueryResultRpcRunnable, new CommonRpcSubscriber(this.mApp, this, inResultSubscriber)).start();
        }
    }

    /**
     * Unlike the flow view, status "A" gets showProccess here instead of showNormal. "I" gets
     * showNormal, "T" showSuccess and "F" showFail, and any other letter calls no show method.
     */
    final void showSingleResult(String status, List<AutoTransferResultInfo> list) {
        this.resultView.setVisibility(0);
        AutoTransferResultInfo autoTransferResultInfo = list.get(0);
        if ("I".equalsIgnoreCase(status)) {
            this.resultView.showNormal(autoTransferResultInfo);
        }
        if ("A".equalsIgnoreCase(status)) {
            this.resultView.showProccess(autoTransferResultInfo);
        }
        if ("T".equalsIgnoreCase(status)) {
            this.resultView.showSuccess(autoTransferResultInfo);
        }
        if ("F".equalsIgnoreCase(status)) {
            this.resultView.showFail(autoTransferResultInfo);
        }
    }

    @Override
    public void onBackPressed() {
        FundLogAgent.clickResultPageBackBtn();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The same page code is used for create, pause and resume tracking.
        FundSpmTracker.trackPageCreate("a124.b3601");
    }

    @Override
    protected void onPause() {
        super.onPause();
        FundSpmTracker.trackPagePause("a124.b3601");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FundSpmTracker.trackPageResume("a124.b3601");
    }
}
