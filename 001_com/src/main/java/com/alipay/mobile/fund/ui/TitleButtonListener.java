/*
 * Click listener that asks the income-list activity to show its filter popup through
 * showFilterPopup. The clicked view is not used.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class TitleButtonListener implements View.OnClickListener {
    final FundIncomeListActivity activity;

    TitleButtonListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        this.activity.showFilterPopup();
    }
}
