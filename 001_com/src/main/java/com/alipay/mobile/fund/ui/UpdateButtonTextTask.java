/*
 * Runnable, posted after a failed channel query, that checks the visible label's current text. It
 * switches the label from the large-amount title to the update text, or shows a toast with the
 * server's resultView.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;

final class UpdateButtonTextTask implements Runnable {
    final FundTransferInActivity activity;
    final QueryRecommendChannelInfoResult result;

    UpdateButtonTextTask(FundTransferInActivity activity, QueryRecommendChannelInfoResult result) {
        this.activity = activity;
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // A null result changes nothing.
        if (this.result != null) {
            // Only the first matching branch runs. A first failure turns the title into the update
            // text; a later failure, with the update text already shown, shows a toast instead.
            if (this.activity.increaseCreditView.getVisibility() == View.VISIBLE && TextUtils.equals(this.activity.increaseCreditView.getText().toString(), this.activity.getString(R.string.fund_large_amount_title))) {
                this.activity.increaseCreditView.setText(this.activity.getString(R.string.update_text));
            } else if (this.activity.increaseCreditView.getVisibility() == View.VISIBLE && TextUtils.equals(this.activity.increaseCreditView.getText().toString(), this.activity.getString(R.string.update_text)) && StringUtils.isNotEmpty(this.result.resultView)) {
                this.activity.toast(this.result.resultView, 0);
            }
        }
    }
}
