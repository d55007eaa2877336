/*
 * Negative-button handler for a notice dialog that destroys the fragment's activity application
 * with a null argument, the same way the cancel listener does.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.app.ActivityApplication;

final class ExitOnNegativeClickListener implements APNoticePopDialog.OnClickNegativeListener {
    final BaseScanFragment fragment;
    
    ExitOnNegativeClickListener(BaseScanFragment baseScanFragment) {
        this.fragment = baseScanFragment;
    }

    @Override
    public final void onClick() {
        // just exit
        if (this.fragment.activity != null) {
            // The click is ignored if the fragment's activity is null.
            final ActivityApplication activityApplication = this.fragment.activity.getActivityApplication();
            activityApplication.destroy(null);
        }
    }
}
