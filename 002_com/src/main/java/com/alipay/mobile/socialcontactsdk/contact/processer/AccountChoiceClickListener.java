/*
 * Turns a tap in the account choice dialog into a result: the tapped search result is converted,
 * reported as a pick rather than a cancel, and then the dialog closes.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

import android.content.DialogInterface;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobilerelation.core.model.search.SearchResultVOPB;

import java.util.List;

final class AccountChoiceClickListener
implements DialogInterface.OnClickListener {
    final List accounts;
    final AccountQueryHelper helper;

    AccountChoiceClickListener(AccountQueryHelper helper, List list) {
        this.helper = helper;
        this.accounts = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is a position in the same list the dialog's adapter shows, so row 2 maps to
        // accounts.get(2).
        ContactAccount contactAccount = this.helper.conversion((SearchResultVOPB) this.accounts.get(which));
        this.helper.onAccountReturned(contactAccount, false);
        dialogInterface.dismiss();
    }
}
