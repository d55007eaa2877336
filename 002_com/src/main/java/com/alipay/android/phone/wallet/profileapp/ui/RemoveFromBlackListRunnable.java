/*
 * Runnable that removes one blacklist entry, using the position and account held by its click
 * listener.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

final class RemoveFromBlackListRunnable implements Runnable {
    final int index;
    final BlackListItemClickListener parent;

    RemoveFromBlackListRunnable(BlackListItemClickListener parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public final void run() {
        // Both the activity and the account are read from the parent listener when the runnable
        // runs.
        BlackListActivity.removeFromBlackList(parent.activity, index, parent.account);
    }
}
