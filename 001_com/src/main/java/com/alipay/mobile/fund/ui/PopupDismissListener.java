/*
 * Runs the income-list activity's onBack each time the PopupWindow this listener is registered on
 * is dismissed.
 */
package com.alipay.mobile.fund.ui;

import android.widget.PopupWindow;

import com.alipay.android.hackbyte.ClassVerifier;

final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final FundIncomeListActivity activity;

    PopupDismissListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onDismiss() {
        this.activity.onBack();
    }
}
