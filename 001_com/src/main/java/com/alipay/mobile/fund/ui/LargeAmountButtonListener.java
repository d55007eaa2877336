/*
 * Click listener for the large-amount label on the transfer-in screen. It reads the activity's
 * channelInfo and, based on which string the visible label shows, either submits a transfer-in
 * with a sign flag or starts large-amount signing by signId. Nothing happens when channelInfo is
 * null, when the label is hidden, or when its text matches neither string.
 */
package com.alipay.mobile.fund.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;

final class LargeAmountButtonListener implements OnClickListener {
    final FundTransferInActivity activity;

    LargeAmountButtonListener(FundTransferInActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // Without channel info there is no signId or institution to act on.
        if (this.activity.channelInfo != null) {
            if (this.activity.increaseCreditView.getVisibility() == View.VISIBLE && TextUtils.equals(this.activity.increaseCreditView.getText().toString(), this.activity.getString(R.string.fund_large_amount_title))) {
                boolean needGoSign;
                String instId = this.activity.channelInfo.instId;
                // The raw channel type is normalized once and reused in every submit call below.
                String cardType = FundTransferInActivity.normalizeChannelType(this.activity.channelInfo.channelType);
                try {
                    if (this.activity.channelInfo.extInfos != null) {
                        FundTransferInActivity fundTransferInActivity = this.activity;
                        String channelType = cardType;
                        String institutionId = instId;
                        String signId = this.activity.channelInfo.signId;
                        // needGoSign is true unless FUND_ACCOUNT_OPEN maps to exactly "true"; a
                        // value of "false" or a missing key both give true.
                        if (TextUtils.equals("true", this.activity.channelInfo.extInfos.get("FUND_ACCOUNT_OPEN"))) {
                            needGoSign = false;
                        } else {
                            needGoSign = true;
                        }
                        fundTransferInActivity.submitTransferIn(channelType, institutionId, signId, needGoSign);
                        return;
                    }
                    // With no extInfos, the transfer is submitted with needGoSign set to false.
                    this.activity.submitTransferIn(cardType, instId, this.activity.channelInfo.signId, false);
                } catch (Exception e) {
                    // Any exception in the branch above falls back to the same submission with
                    // false.
                    this.activity.submitTransferIn(cardType, instId, this.activity.channelInfo.signId, false);
                }
            } else if (this.activity.increaseCreditView.getVisibility() == View.VISIBLE && TextUtils.equals(this.activity.increaseCreditView.getText().toString(), this.activity.getString(R.string.update_text))) {
                this.activity.signLargeAmount(this.activity.channelInfo.signId);
            }
        }
    }
}
