/*
 * Dismisses the income list's filter popup when it is non-null and showing. It reacts to every key
 * and action, not just back. It returns false so the event is not consumed and still reaches other
 * handlers.
 */
package com.alipay.mobile.fund.ui;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class IncomeListPopupBackKeyListener implements OnKeyListener {
    final FundIncomeListActivity activity;

    IncomeListPopupBackKeyListener(FundIncomeListActivity fundIncomeListActivity) {
        this.activity = fundIncomeListActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (this.activity.filterPopup != null && this.activity.filterPopup.isShowing()) {
            this.activity.filterPopup.dismiss();
        }
        return false;
    }
}
