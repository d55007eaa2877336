/*
 * Confirm-button handler for IncreaseCreditDialog that calls the dialog's callBack.onConfirm when
 * a callback is set.
 */
package com.alipay.mobile.fund.component;

import android.view.View;
import android.view.View.OnClickListener;

final class IncreaseCreditConfirmListener implements OnClickListener  {
    
    final IncreaseCreditDialog dialog;
    
    IncreaseCreditConfirmListener(IncreaseCreditDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void onClick(View v)
    {
        if (dialog.callBack != null) {
            dialog.callBack.onConfirm();
        }
        // Dismissal happens with or without a callback, and only after onConfirm has returned.
        dialog.dismiss();
    }
    
}
