/*
 * Positive-button handler for a notice dialog that, on click, destroys the fragment's activity
 * application, passing null to destroy.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ExitClickListener implements OnClickPositiveListener {

    ExitClickListener(BaseScanFragment baseScanFragment) {
        this.fragment = baseScanFragment;
    }

    @Override
    public final void onClick() {
        this.fragment.activity.getActivityApplication().destroy(null);
    }

    private BaseScanFragment fragment;
}
