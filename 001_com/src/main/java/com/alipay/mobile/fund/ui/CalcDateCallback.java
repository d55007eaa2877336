/*
 * Shows the next execution day from a date-calculation RPC, but only when the user's choice still
 * matches the one the request was sent for.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutCalcDateResult;

//查询结果处理
final class CalcDateCallback extends RpcCallback {

	private final FundAutoTransferOutSettingActivity activity;
	private final String instId;
	private final String cardType;
	private final int selectedNumber;
	
	CalcDateCallback(FundAutoTransferOutSettingActivity activity, String instId, String cardType, int selectedNumber) {
		this.activity = activity;
		this.instId = instId;
		this.cardType = cardType;
		this.selectedNumber = selectedNumber;
    }
	
    @Override
    public final void onResult(MicroApplication microApp, Object result) {
        FundAutoTransferOutCalcDateResult res = (FundAutoTransferOutCalcDateResult) result;
        // Compares the instId, cardType and day captured at request time with the activity's
        // current values. For example, if the user picks day 5 and then switches to day 10 before
        // the reply arrives, the reply for 5 is dropped. Failed results are ignored without
        // notice.
        if (res.success
				&& activity.selectedCard != null
				&& StringUtils.equals(instId, activity.selectedCard.instId)
				&& StringUtils.equals(cardType, activity.selectedCard.cardType)
				&& selectedNumber == activity.arrivingDay) {
        	activity.showTipText(res.nextExecuteDayView);
        }
    }
}
