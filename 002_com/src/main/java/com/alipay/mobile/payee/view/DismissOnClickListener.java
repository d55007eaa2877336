/*
 * Click handler for the popup's cancel button: it logs a click event through SpmHelper, then
 * dismisses the popup it was built with.
 */
package com.alipay.mobile.payee.view;

import android.view.View;

import com.alipay.mobile.payee.util.SpmHelper;

/*package*/ final class DismissOnClickListener implements View.OnClickListener {
    final PayeeBottomSelcetPopWindow popWindow;

    /*package*/DismissOnClickListener(PayeeBottomSelcetPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public final void onClick(View v) {

        SpmHelper.clickTransferPayEntry2213();
        popWindow.dismiss();

    }
}
