/*
 * Positive-button handler for a notice dialog. A click destroys the ActivityApplication of the
 * fragment's activity, passing null to destroy.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ExitDialogListener
    implements OnClickPositiveListener
{
    final BaseScanFragment fragment;

    ExitDialogListener(BaseScanFragment fragment)
    {
        super();
        this.fragment = fragment;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick()
    {
        this.fragment.activity.getActivityApplication().destroy(null);
    }
}
