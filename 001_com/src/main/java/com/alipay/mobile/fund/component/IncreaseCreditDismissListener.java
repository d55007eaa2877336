/*
 * Click handler that only dismisses the IncreaseCreditDialog it was built with and never calls
 * that dialog's callBack.
 */
package com.alipay.mobile.fund.component;

import android.view.View;
import android.view.View.OnClickListener;

final class IncreaseCreditDismissListener implements OnClickListener {
    
    final IncreaseCreditDialog dialog;
    
    IncreaseCreditDismissListener(IncreaseCreditDialog dialog)
    {
        this.dialog = dialog;
    }
    
    public final void onClick(View v)
    {
        dialog.dismiss();
    }
    
}
