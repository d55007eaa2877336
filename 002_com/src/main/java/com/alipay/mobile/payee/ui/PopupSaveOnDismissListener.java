/*
 * Dismiss listener for a popup of PayeeQRActivity. When it was built with saveOnDismiss true and
 * the ConfigManager flag is on, it records in SharedPreferencesMgr that the option was shown for
 * the current user, which is the value SavedTitleSupplier reads back.
 */
package com.alipay.mobile.payee.ui;

import android.widget.PopupWindow;

import com.alipay.mobile.payee.util.ConfigManager;
import com.alipay.mobile.payee.util.SharedPreferencesMgr;

final class PopupSaveOnDismissListener implements PopupWindow.OnDismissListener {
    final PayeeQRActivity activity;
    final boolean saveOnDismiss;

    PopupSaveOnDismissListener(PayeeQRActivity activity, boolean saveOnDismiss) {
        this.activity = activity;
        this.saveOnDismiss = saveOnDismiss;
    }

    public final void onDismiss() {
        if (saveOnDismiss && ConfigManager.isWechatPaymentRequestEnabled())
            SharedPreferencesMgr.markWechatOptionShowed(activity.userId);
    }
}
