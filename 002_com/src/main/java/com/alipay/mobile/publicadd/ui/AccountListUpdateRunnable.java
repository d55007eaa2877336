/*
 * Carries an account list result and a refresh flag onto the UI thread, then passes them to
 * PublicSearchFragment's base display method.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.publicexprod.core.client.result.OfficialAccountListResult;

final class AccountListUpdateRunnable implements Runnable {
    final OfficialAccountListResult accountList;
    final boolean refresh;
    final PublicSearchFragment owner;

    AccountListUpdateRunnable(PublicSearchFragment fragment,
            OfficialAccountListResult result,
            boolean refresh) {
        this.owner = fragment;
        this.accountList = result;
        this.refresh = refresh;
    }

    public final void run() {
        // The display is skipped when the fragment has no activity, its activity is finishing, or
        // the fragment is detached.
        if(this.owner.getActivity() != null && !this.owner.getActivity().isFinishing() && !this.owner.isDetached()) {
            PublicSearchFragment.callSuperShowAccountList(this.owner, this.accountList, this.refresh);
        }

    }
}
