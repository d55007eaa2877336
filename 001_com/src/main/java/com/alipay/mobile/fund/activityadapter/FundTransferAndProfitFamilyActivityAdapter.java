/*
 * Implements the transfer and profit operations for a family account by attaching relatedUserId to
 * the requests. Bill and profit queries go straight through RPC proxies and block. Transfer-in and
 * transfer-result run through RpcRunner with family runnables and subscribers. The main screen is
 * opened with the user id as an intent extra. relatedUserId has to be set before these calls so
 * they target that user.
 */
package com.alipay.mobile.fund.activityadapter;

import android.content.Intent;
import android.widget.Button;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity_;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebBillQueryManager;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebProfitQueryManager;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebBillQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

public class FundTransferAndProfitFamilyActivityAdapter extends FundTransferAndProfitActivityAdapter {
    /**
     * The user whose account is shown. It is copied into bill, profit and transfer-in requests and
     * into the main-screen intent.
     */
    public String relatedUserId;

    public FundTransferAndProfitFamilyActivityAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final FundBillQueryResult queryFundBill2(int param, String filterCondition) {
        FamilyYebBillQueryReq billFundQueryReq = new FamilyYebBillQueryReq();
        billFundQueryReq.currentPage = param;
        billFundQueryReq.pageSize = 15;
        billFundQueryReq.filterCodition = filterCondition;
        billFundQueryReq.relatedUserId = this.relatedUserId;
        return ((FamilyYebBillQueryManager) MicroServiceUtil.getRpcProxy(FamilyYebBillQueryManager.class)).queryFundBill(billFundQueryReq);
    }

    @Override
    public final ProfitQueryResult queryProfitDetails(String oprType) {
        FamilyYebProfitQueryReq profitQueryReq = new FamilyYebProfitQueryReq();
        profitQueryReq.oprType = oprType;
        profitQueryReq.relatedUserId = this.relatedUserId;
        return ((FamilyYebProfitQueryManager) MicroServiceUtil.getRpcProxy(FamilyYebProfitQueryManager.class)).queryUserProfitDetails(profitQueryReq);
    }

    @Override
    public final void openMainActivity(MicroApplication app) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FamilyAccountFundMainActivity_.class);
        intent.putExtra("relatedUserId", this.relatedUserId);
        app.getMicroApplicationContext().startActivity(app, intent);
    }

    @Override
    public final void loadTransferIn(String fundCode, FundTransferInActivity activity, Button btn) {
        FamilyTransferInApplyRunnable fundTransInRunnable = new FamilyTransferInApplyRunnable((byte) 0);
        FamilyTransferInApplySubscriber fundTransInSubscriber = new FamilyTransferInApplySubscriber(this, activity, activity);
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = false;
        new RpcRunner(config, fundTransInRunnable, fundTransInSubscriber).start(new Object[]{fundCode, this.relatedUserId});
    }

    @Override
    public final void loadTransferResult(String workId, FundTransferInResultActivity activity) {
        FamilyTransferInSuccessSubscriber fundTransInSuccessSubscriber = new FamilyTransferInSuccessSubscriber(this, activity, activity);
        FamilyTransferInSuccessRunnable fundTransInSuccessRunnable = new FamilyTransferInSuccessRunnable((byte) 0);
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        new RpcRunner(config, fundTransInSuccessRunnable, fundTransInSuccessSubscriber).start(new Object[]{workId, Boolean.valueOf(activity.getIntent().getBooleanExtra("fromFundMain", false))});
    }
}
