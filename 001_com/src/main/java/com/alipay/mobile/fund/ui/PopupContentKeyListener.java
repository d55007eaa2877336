/*
 * Key listener that dismisses the income-list activity's filter popup on any key event while the
 * popup is showing.
 */
package com.alipay.mobile.fund.ui;

import android.view.KeyEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class PopupContentKeyListener implements View.OnKeyListener {
    final FundIncomeListActivity activity;

    PopupContentKeyListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (this.activity.filterPopup != null && this.activity.filterPopup.isShowing()) {
            this.activity.filterPopup.dismiss();
        }
        // Returning false leaves the key event unconsumed, so other handlers still receive it.
        return false;
    }
}
