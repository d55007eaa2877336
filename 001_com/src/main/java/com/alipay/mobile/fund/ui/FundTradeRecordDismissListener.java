/*
 * Resets the activity's filter popup state each time the filter popup window is dismissed,
 * whatever caused the dismissal.
 */
package com.alipay.mobile.fund.ui;

import android.widget.PopupWindow;

import com.alipay.android.hackbyte.ClassVerifier;

final class FundTradeRecordDismissListener implements PopupWindow.OnDismissListener {
    final FundTradeRecordActivity activity;

    FundTradeRecordDismissListener(FundTradeRecordActivity fundTradeRecordActivity) {
        this.activity = fundTradeRecordActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Called by PopupWindow after the window has already closed.
     */
    public final void onDismiss() {
        this.activity.clearFilterPopupWindow();
    }
}
