/*
 * Builds and sends the freeze-detail query. execute fills a request from its two arguments plus
 * the activity's freezeType, then returns what the bill query manager's queryFundFreezeDetails
 * gives back.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundFreezeDetailQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;

final class FreezeDetailRpcRunnable implements RpcRunnable<FundFreezeDetailQueryResult> {
    final FundFreezeDetailAcitvity activity;

    FreezeDetailRpcRunnable(FundFreezeDetailAcitvity fundFreezeDetailAcitvity) {
        this.activity = fundFreezeDetailAcitvity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final FundFreezeDetailQueryResult execute(Object... objArr) {
        FundFreezeDetailQueryReq fundFreezeDetailQueryReq = new FundFreezeDetailQueryReq();
        // Callers must pass the page number first and the page size second, both as Integer. Fewer
        // arguments throw ArrayIndexOutOfBoundsException, and other types throw
        // ClassCastException. For example, (1, 20) asks for the first page of twenty rows.
        fundFreezeDetailQueryReq.currentPage = (Integer) objArr[0];
        fundFreezeDetailQueryReq.pageSize = (Integer) objArr[1];
        fundFreezeDetailQueryReq.freezeType = this.activity.freezeType;
        return FundRpcFactory.getBillQueryManager().queryFundFreezeDetails(fundFreezeDetailQueryReq);
    }
}
