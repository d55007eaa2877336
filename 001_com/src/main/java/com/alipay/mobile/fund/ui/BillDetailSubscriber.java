/*
 * Fills FundTransferRecordDetailActivity's screen from a bill-detail RPC result. On success it
 * reveals the content, fills blank result fields from the activity's launching Intent extras, then
 * writes date, name, amount, memo and state flow into the activity's views.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundQueryBillDetailResult;

final class BillDetailSubscriber extends RpcSubscriber<FundQueryBillDetailResult> {
	final FundTransferRecordDetailActivity activity;

	BillDetailSubscriber(FundTransferRecordDetailActivity
			                     fundTransferRecordDetailActivity, ActivityResponsable activityResponsable) {
		super(activityResponsable);
		this.activity = fundTransferRecordDetailActivity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected final void onSuccess(FundQueryBillDetailResult fundQueryBillDetailResult) {
		FundQueryBillDetailResult result = fundQueryBillDetailResult;
		activity.contentLayout.setVisibility(View.VISIBLE);
		Intent intent = activity.getIntent();
		// Server values win; an extra is used only when the result field is blank and the Intent
		// has that key, e.g. an empty transName with extra title "Withdraw" shows "Withdraw".
		if (StringUtils.isBlank(result.transName) && intent.hasExtra("title")) {
			result.transName = intent.getStringExtra("title");
		}
		if (StringUtils.isBlank(result.transDate) && intent.hasExtra("opTime")) {
			result.transDate = intent.getStringExtra("opTime");
		}
		if (StringUtils.isBlank(result.transAmount) && intent.hasExtra("amount")) {
			result.transAmount = intent.getStringExtra("amount");
		}
		// The memo fallback goes into a local copy, not the result, and the memo view is made
		// visible only when some memo is non-blank; otherwise its visibility is left unchanged.
		String memo = result.memo;
		if (StringUtils.isBlank(memo) && intent.hasExtra("memo")) {
			memo = intent.getStringExtra("memo");
		}
		if (StringUtils.isNotBlank(memo)) {
			activity.currentTotalAmountView.setText(memo);
			activity.currentTotalAmountView.setVisibility(View.VISIBLE);
		}
		activity.opTimeView.setText(result.transDate);
		activity.titleView.setText(result.transName);
		FundTransferRecordDetailActivity.showAmount(activity, result.transAmount);
		FundTransferRecordDetailActivity.showFlowList(activity, result.transferInStateList);
	}
}
