/*
 * Click listener that calls the income list activity's showFilterPopup. The clicked view is not
 * used.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class IncomeListClickListener implements OnClickListener {
    final FundIncomeListActivity activity;

    IncomeListClickListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        this.activity.showFilterPopup();
    }
}
