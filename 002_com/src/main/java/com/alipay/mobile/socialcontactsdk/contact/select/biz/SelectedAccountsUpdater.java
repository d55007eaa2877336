/*
 * Runnable that passes the activity a fresh ArrayList copy of the selected account values, so the
 * receiver does not share the live map's view.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import java.util.ArrayList;

final class SelectedAccountsUpdater implements Runnable {


    final  CombinedRelationSelectActivity activity;

    SelectedAccountsUpdater(CombinedRelationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAccountsSelected(new ArrayList(activity.selectedAccounts.values()));
    }
}
