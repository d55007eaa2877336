/*
 * Implements the transfer and profit operations for the user's own account. Bill and profit
 * queries call RPC managers directly and return their results. Transfer-in and transfer-result run
 * through RpcRunner with their own runnables and subscribers. The main screen is started by class
 * name.
 */
package com.alipay.mobile.fund.activityadapter;

import android.widget.Button;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobile.fund.biz.impl.FundQueryRpcLocalProxy;
import com.alipay.mobile.fund.ui.FundMainNewActivity_;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundBillQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.ProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

public class FundTransferAndProfitNormalActivityAdapter extends FundTransferAndProfitActivityAdapter {
    public FundTransferAndProfitNormalActivityAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final FundBillQueryResult queryFundBill2(int param, String filterCondition) {
        FundBillQueryReq billFundQueryReq = new FundBillQueryReq();
        billFundQueryReq.currentPage = param;
        billFundQueryReq.pageSize = 15;
        billFundQueryReq.filterCodition = filterCondition;
        // Uses the same page size of 15 as the family version but carries no user id. The manager
        // comes from FundRpcFactory.
        return FundRpcFactory.getBillQueryManager().queryFundBill(billFundQueryReq);
    }

    @Override
    public final ProfitQueryResult queryProfitDetails(String oprType) {
        ProfitQueryReq profitQueryReq = new ProfitQueryReq();
        profitQueryReq.oprType = oprType;
        FundQueryRpcLocalProxy queryRpcLocalProxy = FundQueryRpcLocalProxy.getInstance();
        // The profit manager is created on demand: initManagers runs only while the shared proxy's
        // field is still null, and then the query goes through that manager.
        if (queryRpcLocalProxy.profitQueryManager == null) {
            queryRpcLocalProxy.initManagers();
        }
        return queryRpcLocalProxy.profitQueryManager.queryUserProfitDetails(profitQueryReq);
    }

    @Override
    public final void openMainActivity(MicroApplication app) {
        app.getMicroApplicationContext().startActivity(app, FundMainNewActivity_.class.getName());
    }

    @Override
    public final void loadTransferIn(String fundCode, FundTransferInActivity activity, Button btn) {
        FundTransferInApplyRunnable fundTransInRunnable = new FundTransferInApplyRunnable((byte) 0);
        FundTransferInApplySubscriber fundTransInSubscriber = new FundTransferInApplySubscriber(this, activity, activity);
        // The button is disabled before the request starts, so repeated taps do not send duplicate
        // requests while it runs. This method does not enable it again.
        btn.setEnabled(false);
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = false;
        // The activity's collected extras are sent along with the fund code.
        new RpcRunner(config, fundTransInRunnable, fundTransInSubscriber).start(new Object[]{fundCode, activity.collectExtras()});
    }

    @Override
    public final void loadTransferResult(String workId, FundTransferInResultActivity activity) {
        FundTransferInSuccessRunnable fundTransInSuccessRunnable = new FundTransferInSuccessRunnable((byte) 0);
        FundTransferInSuccessSubscriber fundTransInSuccessSubscriber = new FundTransferInSuccessSubscriber(this, activity, activity);
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        // Besides workId and the fromFundMain flag, the activity's extra parameters are passed as
        // a third argument.
        new RpcRunner(config, fundTransInSuccessRunnable, fundTransInSuccessSubscriber).start(new Object[]{workId, Boolean.valueOf(activity.getIntent().getBooleanExtra("fromFundMain", false)), activity.getExtraParams()});
    }
}
