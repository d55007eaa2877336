/*
 * Subscriber for the auto-transfer setting query: on success it casts the result to
 * FundAutoTransferInSetQueryResultPB, runs RpcSubscriber's own success handling, then hands the
 * result to the activity's bindQueryResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInSetQueryResultPB;

final class AutoTransferSetSubscriber extends RpcSubscriber {
    final FundAutoTransferBalanceSettingActivity activity;

    AutoTransferSetSubscriber(FundAutoTransferBalanceSettingActivity fundautotransferbalancesettingactivity, ActivityResponsable activityresponsable) {
        super(activityresponsable);
        activity = fundautotransferbalancesettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(Object obj) {
        FundAutoTransferInSetQueryResultPB fundautotransferinsetqueryresultpb = (FundAutoTransferInSetQueryResultPB)obj;
        // The base onSuccess runs first, so the activity binds the data only after the framework's
        // default success handling has finished.
        super.onSuccess(fundautotransferinsetqueryresultpb);
        activity.bindQueryResult(fundautotransferinsetqueryresultpb);
    }
}
