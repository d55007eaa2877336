/*
 * Dismisses the filter popup whenever any key event arrives while it is showing, then lets the
 * event pass on.
 */
package com.alipay.mobile.fund.ui;

import android.view.KeyEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundTradeRecordKeyListener implements View.OnKeyListener {
    final FundTradeRecordActivity activity;

    FundTradeRecordKeyListener(FundTradeRecordActivity fundTradeRecordActivity) {
        this.activity = fundTradeRecordActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Guards against a null popup field before asking whether the popup is showing.
        if (this.activity.filterPopupWindow != null && this.activity.filterPopupWindow.isShowing()) {
            this.activity.filterPopupWindow.dismiss();
        }
        // false means this listener never claims the key, so other handlers still see it.
        return false;
    }
}
