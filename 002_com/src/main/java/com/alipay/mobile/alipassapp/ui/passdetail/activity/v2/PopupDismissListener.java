/*
 * When the share popup is dismissed, sends the share-in-progress broadcast and reloads the voucher
 * so the detail reflects any change.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.widget.PopupWindow.OnDismissListener;

final class PopupDismissListener implements OnDismissListener {
    final PassDetailActivity activity;

    PopupDismissListener(PassDetailActivity pda) {
        this.activity = pda;
    }

    public final void onDismiss() {
        this.activity.sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING");
        this.activity.fetchVoucher();
    }
}
