/*
 * Passes a successful auto-transfer setting query result to the activity's showQueryResult. Only
 * onSuccess is overridden, so failures get whatever handling the RpcSubscriber base provides.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundAutoTransferInSetQueryResultPB;

final class QueryAutoTransferSetSubscriber extends RpcSubscriber<FundAutoTransferInSetQueryResultPB> {
    final FundAutoTransferBalanceSettingActivity activity;

    /**
     * The responsable goes to the base class; the activity reference is used only in onSuccess.
     */
    QueryAutoTransferSetSubscriber(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(FundAutoTransferInSetQueryResultPB obj) {
        this.activity.showQueryResult(obj);
    }
}
