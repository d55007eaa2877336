/*
 * Runs the auto-transfer setting query through the activity's setManagerPB and returns its
 * protobuf result unchanged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundAutoTransferInSetQueryResultPB;

final class QueryAutoTransferSetRunnable implements RpcRunnable<FundAutoTransferInSetQueryResultPB> {
    final FundAutoTransferBalanceSettingActivity activity;

    QueryAutoTransferSetRunnable(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * params is ignored and no request object is built. Any exception from the manager call
     * propagates out of execute.
     */
    public FundAutoTransferInSetQueryResultPB execute(Object[] params) {
        return this.activity.setManagerPB.queryFundAutoTransferInSet();
    }
}
