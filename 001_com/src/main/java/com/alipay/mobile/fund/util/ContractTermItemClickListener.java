/*
 * List-dialog handler that opens the contract chosen from the dialog built by
 * ContractAgreementClickListener.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUListDialog;

final class ContractTermItemClickListener implements AUListDialog.OnItemClickListener {
    final ContractAgreementClickListener parent;

    ContractTermItemClickListener(ContractAgreementClickListener parent) {
        this.parent = parent;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onItemClick(int position) {
        // Dialog items were added in titles order, so position indexes the parent's titles and
        // urls at the same slot.
        FundSignUtil.openH5Page(this.parent.titles[position], parent.urls[position]);
    }
}
