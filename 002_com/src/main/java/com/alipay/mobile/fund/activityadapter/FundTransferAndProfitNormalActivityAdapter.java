/*
 * Concrete adapter that serves the transfer and profit screens by calling fund RPC services
 * directly. Bill and profit queries run synchronously and return their results. Transfer-in
 * submission and result lookup are started asynchronously through RpcRunner, each pairing a
 * runnable that performs the call with a subscriber bound to the calling activity. Arguments reach
 * the runnable through RpcRunner.start, while the coupon is captured in the runnable's
 * constructor.
 */
package com.alipay.mobile.fund.activityadapter;

import android.widget.Button;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobile.fund.biz.impl.FundQueryRpcLocalProxy;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundBillQueryReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.ProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

public class FundTransferAndProfitNormalActivityAdapter extends FundTransferAndProfitActivityAdapter {

    @Override
    public final FundBillQueryResult queryFundBill2(int currentPage,
                                                    String filterCodition) {

        FundBillQueryReq req = new FundBillQueryReq();
        req.currentPage = currentPage;
        // Page size is fixed at 15, so currentPage counts pages of 15 records.
        req.pageSize = 15;
        req.filterCodition = filterCodition;

        return FundRpcFactory.getBillQueryManager().queryFundBill(req);
    }

    @Override
    public final ProfitQueryResult queryProfitDetails(String oprType) {

        ProfitQueryReq req = new ProfitQueryReq();
        req.oprType = oprType;

        FundQueryRpcLocalProxy proxy = FundQueryRpcLocalProxy.getInstance();
        // The query manager is created lazily on first use and reused afterwards through the
        // shared proxy instance.
        if (proxy.queryManager == null) {
            proxy.initQueryManager();
        }
        return proxy.queryManager.queryUserProfitDetails(req);
    }
	
	@Override
	public final void openFundHome() {
        FundCommonUtil.openUrlOrScheme(FundCommonUtil.getHomePageUrl());
	}

    @Override
    public final void submitTransferIn( String amount, FundTransferInActivity context, Button btnSubmit, Coupon coupon ) {
        ApplyTransferInRunnable aTransferIn = new ApplyTransferInRunnable( coupon );
        ApplyTransferInSubscriber sTransferIn = new ApplyTransferInSubscriber( this, context, context );

        // The button is disabled before the request starts, to block repeated submits; this method
        // does not re-enable it.
        btnSubmit.setEnabled( false );
        RpcRunConfig config = new RpcRunConfig();
        // Network errors are hidden for the submit call but shown for the result query below.
        config.showNetError = false;
        new RpcRunner(config,aTransferIn, sTransferIn ).start(amount,context.getIntentParams());
    }

    @Override
    public final void queryTransferInResult(String orderId, FundTransferInResultActivity activity) {
        TransferInSuccessRunnable rTransferInSuccess = new TransferInSuccessRunnable();
        TransferInSuccessSubscriber sTransferInSuccess = new TransferInSuccessSubscriber( this, activity, activity );
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        // When the "fromFundMain" extra is absent it is passed as false.
        new RpcRunner(config,rTransferInSuccess, sTransferInSuccess ).start(orderId,activity.getIntent().getBooleanExtra("fromFundMain", false),activity.getExtrasMap());
    }
}
