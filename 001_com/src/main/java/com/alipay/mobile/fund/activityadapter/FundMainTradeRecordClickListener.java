/*
 * On a tap, logs a click with a fixed event id and then asks the adapter's FundMainNewActivity to
 * open the trade record screen.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.BurryLogUtil;

public final class FundMainTradeRecordClickListener implements View.OnClickListener {
    final FundMainActivityAdapter adapter;

    public FundMainTradeRecordClickListener(FundMainActivityAdapter adapter) {
        this.adapter = adapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        BurryLogUtil.logClick("a124.b1661.c3122.d4617");
        // The activity is read from the adapter's public field at click time, so it follows any
        // later change to that field.
        this.adapter.activity.openTradeRecord(null);
    }
}
