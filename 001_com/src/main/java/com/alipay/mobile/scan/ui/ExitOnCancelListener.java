/*
 * Dialog cancel listener that ends the scan app by calling destroy(null) on the activity
 * application of the fragment's activity.
 */
package com.alipay.mobile.scan.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.app.ActivityApplication;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final BaseScanFragment fragment;
    
    ExitOnCancelListener(BaseScanFragment baseScanFragment) {
        this.fragment = baseScanFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // just exit
        if (this.fragment.activity != null) {
            // If the fragment has no activity, there is nothing to destroy, so cancelling does
            // nothing.
            final ActivityApplication activityApplication = this.fragment.activity.getActivityApplication();
            activityApplication.destroy(null);
        }
    }
}
