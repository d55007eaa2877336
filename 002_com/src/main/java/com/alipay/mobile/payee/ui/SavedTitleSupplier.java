/*
 * Supplier that returns what SharedPreferencesMgr reports on whether the option was already shown
 * for the activity's current user.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.payee.util.SharedPreferencesMgr;
import com.alipay.mobile.payee.util.fp.Function0;

final class SavedTitleSupplier implements Function0 {
    final PayeeQRActivity activity;

    SavedTitleSupplier(PayeeQRActivity activity) {
        this.activity = activity;
    }

    public final Object call() {
        return SharedPreferencesMgr.isWechatOptionShowed(activity.userId);
    }
}
