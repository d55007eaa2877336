/*
 * Whenever the income list's filter popup is dismissed, by any route, this resets the activity's
 * filter state through the static resetFilterState.
 */
package com.alipay.mobile.fund.ui;

import android.widget.PopupWindow.OnDismissListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class IncomeListPopupDismissListener implements OnDismissListener {
    final FundIncomeListActivity activity;

    IncomeListPopupDismissListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onDismiss() {
        FundIncomeListActivity.resetFilterState(this.activity);
    }
}
