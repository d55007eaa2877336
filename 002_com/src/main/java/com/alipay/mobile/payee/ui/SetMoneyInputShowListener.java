/*
 * Expands the set-amount form into two stacked rows when the remark link is tapped. The money
 * input takes a top-row drawable so that it sits above the newly visible reason input.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobile.ui.R;

final class SetMoneyInputShowListener implements View.OnClickListener {
    final PayeeQRSetMoneyActivity activity;

    SetMoneyInputShowListener(PayeeQRSetMoneyActivity payeeQRSetMoneyActivity) {
        this.activity = payeeQRSetMoneyActivity;
    }

    /**
     * Reveals the reason row and hides the add-remark link, then
     * focuses the reason field.
     */
    public final void onClick(View view) {
        SpmHelper.clickTransferPayEntry3486();
        // This R is the shared UI library's resource class, not the payee module's.
        this.activity.moneyInput.setBackgroundResource(R.drawable.table_square_top);
        this.activity.reasonInput.setVisibility(View.VISIBLE);
        this.activity.addRemarkLink.setVisibility(View.GONE);
        this.activity.reasonInput.getEtContent().requestFocus();
    }
}
