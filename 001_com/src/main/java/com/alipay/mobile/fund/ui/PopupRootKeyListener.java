/*
 * Key listener that closes the income-list activity's filter popup when any key event arrives
 * while it is showing.
 */
package com.alipay.mobile.fund.ui;

import android.view.KeyEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class PopupRootKeyListener implements View.OnKeyListener {
    final FundIncomeListActivity activity;

    PopupRootKeyListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (this.activity.filterPopup != null && this.activity.filterPopup.isShowing()) {
            this.activity.filterPopup.dismiss();
        }
        // The event is never consumed, so normal key handling goes on after the popup closes.
        return false;
    }
}
