/*
 * Closes the scan activity on tap, but only while topView reports auto focus enabled.
 */
package com.alipay.mobile.scan.ui.ma;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class FinishClickListener implements View.OnClickListener {

    final MaScanTopView topView;

    FinishClickListener(MaScanTopView topView) {
        this.topView = topView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // When auto focus is enabled, the shared picker on tabHolder is flagged cancelled before
        // the activity finishes; a null tabHolder is skipped.
        if (topView.isAutoFocusEnabled()) {
            //(1) finish is last operation
            if (topView.tabHolder != null) {
                topView.tabHolder.cancelled = true;
            }
            //(2) call finish after cancel
            if (topView.isAutoFocusEnabled()) {
                topView.activity.finish();
            }
        }
    }
}
