/*
 * Shows the result of an automatic transfer rule. loadResult reads the "ruleId" and "type" extras
 * and, for "transferOut" or "transferIn", starts an RpcRunner with the matching query runnable and
 * a CommonRpcSubscriber that wraps a callback holding this activity. showTransferInResult and
 * showTransferOutResult take a rule query result, set the title and tip text, and pick the single
 * or flow box by how many result entries there are. The lastStatus letter then decides which
 * display method that box gets.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.component.FundAutoTransferFlowResultView;
import com.alipay.mobile.fund.component.FundAutoTransferResultView;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferin.FundAutoTransferInQueryResultRpcRunnable;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutQueryResultRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.AutoTransferResultInfo;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInQueryRuleResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutQueryRuleResult;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;

@EActivity(resName = "fund_auto_transfer_result")
public class FundAutoTransferResultActivity extends BaseActivity {

    @ViewById
    APTitleBar titleBar;

    /**
     * 单笔转入、单笔转出 结果展示
     */
    @ViewById
    FundAutoTransferResultView resultBox;

    /**
     * 联动转入、联动转出 结果展示
     */
    @ViewById
    FundAutoTransferFlowResultView flowBox;

    /**
     * 额外提示文本展示
     */
    @ViewById
    TextView resultTipView;


    /**
     * 处理自动转入规则查询结果
     */
    void showTransferInResult(MicroApplication application, FundAutoTransferInQueryRuleResult result) {
        // A null result is ignored and leaves the screen as the layout set it.
        if (result != null) {
            // A failed result goes to FundCommonUtil.handleCommonResult, and the method returns
            // before any view is touched.
            if (!result.success) {
                FundCommonUtil.handleCommonResult(result, application);
                return;
            }
            titleBar.setTitleText(result.memo);
            resultTipView.setText(result.nextExecuteDayView);
            String lastStatus = result.lastStatus;
            // More than one entry selects the flow box, which uses the first two entries; exactly
            // one selects the single box. An empty list selects neither, so only the title and tip
            // change.
            if (result.autoTransferResultInfos.size() > 1) {
                showFlowTransferResult(lastStatus, result.autoTransferResultInfos);
            } else if (result.autoTransferResultInfos.size() == 1) {
                showSingleTransferResult(lastStatus, result.autoTransferResultInfos);
            }
        }
    }


    /**
     * 处理自动转出规则查询结果
     */
    void showTransferOutResult(MicroApplication application, FundAutoTransferOutQueryRuleResult result) {
        // Same steps as showTransferInResult, applied to the transfer-out result type.
        if (result != null) {
            if (!result.success) {
                FundCommonUtil.handleCommonResult(result, application);
                return;
            }
            titleBar.setTitleText(result.memo);
            resultTipView.setText(result.nextExecuteDayView);
            String lastStatus = result.lastStatus;
            if (result.autoTransferResultInfos.size() > 1) {
                showFlowTransferResult(lastStatus, result.autoTransferResultInfos);
            } else if (result.autoTransferResultInfos.size() == 1) {
                showSingleTransferResult(lastStatus, result.autoTransferResultInfos);
            }
        }
    }


    /**
     * 显示单笔结果信息
     */
    final void showSingleTransferResult(String ruleStatus, List<AutoTransferResultInfo> resultList) {

        // The box is made visible before the status check, so it shows even when ruleStatus
        // matches none of the four letters. The comparisons are case-insensitive, and a null
        // ruleStatus matches none, because equalsIgnoreCase(null) returns false.
        resultBox.setVisibility(View.VISIBLE);

        // 这里使用第一笔结果
        AutoTransferResultInfo result = resultList.get(0);
        // 按上次执行状态展示
        if ("I".equalsIgnoreCase(ruleStatus)) {
            resultBox.showNormal(result);
        }

        if ("A".equalsIgnoreCase(ruleStatus)) {
            resultBox.showProccess(result);
        }

        if ("T".equalsIgnoreCase(ruleStatus)) {
            resultBox.showSuccess(result);
        }

        if ("F".equalsIgnoreCase(ruleStatus)) {
            resultBox.showFail(result);
        }

    }


    /**
     * 显示联动结果信息
     */
    final void showFlowTransferResult(String ruleStatus, List<AutoTransferResultInfo> resultList){

        // Shown before the status check, so an unmatched or null status still leaves the box
        // visible with no content method called.
        flowBox.setVisibility(View.VISIBLE);

        // 使用前两笔结果
        AutoTransferResultInfo out = resultList.get(0);
        // Callers pass lists with more than one entry, so index 1 exists; entry 0 is passed as the
        // first argument and entry 1 as the second, and any further entries are ignored.
        AutoTransferResultInfo in  = resultList.get(1);

        // 按上次执行状态展示
        if ("I".equalsIgnoreCase(ruleStatus)) {
            flowBox.showNormal(out, in);
        }

        if ("A".equalsIgnoreCase(ruleStatus)) {
            // In the flow box, "A" calls showNormal just as "I" does, while the single box calls
            // showProccess for "A".
            flowBox.showNormal(out, in);
        }

        if ("T".equalsIgnoreCase(ruleStatus)) {
           flowBox.showSuccess(out, in);
        }

        if ("F".equalsIgnoreCase(ruleStatus)) {
            flowBox.showFail(out, in);
        }
    }


    /**
     * 查询自动转账规则执行结果
     */
    @AfterViews
    protected final void loadResult() {

        // Either extra may be null; a null or unknown type matches neither branch, so no query
        // starts.
        String ruleId         = getIntent().getStringExtra("ruleId");
        String type           = getIntent().getStringExtra("type");

        // 自动转出
        if ("transferOut".equals(type)) {
            FundAutoTransferOutQueryResultRpcRunnable queryResultRpcRunnable = new FundAutoTransferOutQueryResultRpcRunnable(ruleId);
            RuleQueryCallback    rpcCallback = new RuleQueryCallback(this);
            // The subscriber is given mApp, this activity and the callback; runner.start() sends
            // the query built from ruleId.
            RpcRunner runner     = new RpcRunner(queryResultRpcRunnable, new CommonRpcSubscriber(mApp, this, rpcCallback));
            runner.start();
        } else if("transferIn".equals(type)){

            // Building the callback before the runnable has no effect on the result; both are
            // handed to the runner together.
            TransferInRuleQueryCallback    rpcCallback = new TransferInRuleQueryCallback(this);
            FundAutoTransferInQueryResultRpcRunnable queryResultRpcRunnable = new FundAutoTransferInQueryResultRpcRunnable(ruleId);

            RpcRunner runner     = new RpcRunner(queryResultRpcRunnable, new CommonRpcSubscriber(mApp, this, rpcCallback));
            runner.start();
        }
    }

    /** BACK KEY事件处理 */
    @Override
    public void onBackPressed() {

        // 采集点击结果页返回事件
        FundLogAgent.clickResultPageBackBtn();
        // The back-click event is logged before super.onBackPressed() so it is recorded while the
        // activity is still running.
        super.onBackPressed();
    }
}
