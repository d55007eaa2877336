/*
 * Menu choice handler for one blacklist entry: it removes the bound account from the blacklist on
 * the activity's executor, or shows an error toast when no account is bound.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

final class BlackListItemClickListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final BlackListActivity activity;
    final ContactAccount account;

    BlackListItemClickListener(BlackListActivity activity, ContactAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void onItemClick(int position) {
        // With no account there is nothing to remove, so only the error toast appears.
        if (this.account == null) {
            this.activity.showErrorToast();
        } else {
            // The clicked position and the account travel to the executor inside a
            // RemoveFromBlackListRunnable.
            BlackListActivity.getExecutor(activity).execute(new RemoveFromBlackListRunnable(this, position));
        }
    }
}
