/*
 * Receives the result of a list action on the pass: success restarts location lookup and then the
 * voucher reload, failure hands the code and hint to the activity.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import com.alipay.mobile.alipassapp.ui.list.PresentResultListener;

final class ListActionListener implements PresentResultListener {
    final PassDetailActivity activity;
    
    ListActionListener(PassDetailActivity pda) {
        this.activity = pda;
    }

    /**
     * Errors reported through onError are dropped without any user feedback.
     */
    public final void onError(String code, String message) {
    }

    public final void onResult(boolean success, String code, String message, String hint, boolean refresh) {
        // The refresh flag is passed through so the later voucher request knows whether to force a
        // reload.
        if (success) {
            this.activity.startLocate(refresh);
        } else {
            this.activity.handleResultCode(code, hint);
        }
    }
}
