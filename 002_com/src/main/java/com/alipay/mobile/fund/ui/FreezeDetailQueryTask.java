/*
 * Builds one page of the freeze-detail query. It takes the page number and page size from the
 * arguments and the freezeType from the activity, then returns what queryFundFreezeDetails
 * returns.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundFreezeDetailQueryReq;

final class FreezeDetailQueryTask implements RpcRunnable {
    final FundFreezeDetailAcitvity activity;

    FreezeDetailQueryTask(FundFreezeDetailAcitvity fundFreezeDetailAcitvity) {
        this.activity = fundFreezeDetailAcitvity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final Object execute(Object[] objArr) {
        FundFreezeDetailQueryReq fundFreezeDetailQueryReq = new FundFreezeDetailQueryReq();
        // objArr must hold at least two Integer elements, the page number and then the page size.
        // Fewer elements throw ArrayIndexOutOfBoundsException, and other types throw
        // ClassCastException.
        fundFreezeDetailQueryReq.currentPage = (Integer) objArr[0];
        fundFreezeDetailQueryReq.pageSize = (Integer) objArr[1];
        fundFreezeDetailQueryReq.freezeType = this.activity.freezeType;
        return FundRpcFactory.getBillQueryManager().queryFundFreezeDetails(fundFreezeDetailQueryReq);
    }
}
