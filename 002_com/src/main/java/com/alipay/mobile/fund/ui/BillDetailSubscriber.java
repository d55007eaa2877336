/*
 * Subscriber that fills the transfer record detail screen once the bill detail query succeeds. It
 * shows the content layout, fills a blank name, date and amount in the result from the activity's
 * intent extras, shows a memo when one is found, then sets the time and title texts and hands the
 * amount and state list to the activity.
 */
package com.alipay.mobile.fund.ui;

import android.content.Intent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundQueryBillDetailResult;

final class BillDetailSubscriber extends RpcSubscriber {
    final FundTransferRecordDetailActivity activity;

    BillDetailSubscriber(FundTransferRecordDetailActivity fundtransferrecorddetailactivity, ActivityResponsable activityresponsable) {
        super(activityresponsable);
        activity = fundtransferrecorddetailactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess(Object obj) {
        FundQueryBillDetailResult fundbilldetailresult = (FundQueryBillDetailResult)obj;
        super.onSuccess(fundbilldetailresult);
        // 0 is View.VISIBLE.
        activity.contentLayout.setVisibility(0);
        obj = activity.getIntent();
        // Each fallback applies only when the server value is blank and the extra exists; for
        // example a blank transName with a "title" extra of "Deposit" makes the title show
        // "Deposit".
        if (StringUtils.isBlank(fundbilldetailresult.transName) && ((Intent) (obj)).hasExtra("title"))
            fundbilldetailresult.transName = ((Intent) (obj)).getStringExtra("title");
        if (StringUtils.isBlank(fundbilldetailresult.transDate) && ((Intent) (obj)).hasExtra("opTime"))
            fundbilldetailresult.transDate = ((Intent) (obj)).getStringExtra("opTime");
        if (StringUtils.isBlank(fundbilldetailresult.transAmount) && ((Intent) (obj)).hasExtra("amount"))
            fundbilldetailresult.transAmount = ((Intent) (obj)).getStringExtra("amount");
        // The memo fallback goes into a local variable, so the result's memo field itself is never
        // changed.
        String s = fundbilldetailresult.memo;
        if (StringUtils.isBlank(s) && ((Intent) (obj)).hasExtra("memo"))
            s = ((Intent) (obj)).getStringExtra("memo");
        // With no non-blank memo from either source, the amount text keeps whatever visibility it
        // already had.
        if (StringUtils.isNotBlank(s)) {
            activity.currentTotalAmountText.setText(s);
            activity.currentTotalAmountText.setVisibility(0);
        }
        activity.opTimeText.setText(fundbilldetailresult.transDate);
        activity.titleText.setText(fundbilldetailresult.transName);
        activity.queryAssetLogIfNeed(fundbilldetailresult.transAmount);
        activity.setActivityDetail(fundbilldetailresult.transferInStateList);
    }
}
