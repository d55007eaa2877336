/*
 * Closes the activity's filter popup on any key event while the popup is showing, and never
 * consumes the event.
 */
package com.alipay.mobile.fund.ui;

import android.view.KeyEvent;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundTradeRecordKeyDismissListener implements View.OnKeyListener {
    final FundTradeRecordActivity activity;

    FundTradeRecordKeyDismissListener(FundTradeRecordActivity fundTradeRecordActivity) {
        this.activity = fundTradeRecordActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // The null check comes first because filterPopupWindow may not exist yet. isShowing avoids
        // dismissing a popup that is already closed.
        if (this.activity.filterPopupWindow != null && this.activity.filterPopupWindow.isShowing()) {
            this.activity.filterPopupWindow.dismiss();
        }
        // Returning false leaves the key event unconsumed, so it still goes through normal
        // handling.
        return false;
    }
}
