/*
 * Runnable that gives the activity a new ArrayList of the currently selected accounts, so later
 * changes to the map do not alter the list it receives.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import java.util.ArrayList;

final class SelectedAccountsTask implements Runnable {

    final  CombinedRelationSelectActivity activity;

    SelectedAccountsTask(CombinedRelationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onAccountsSelected(new ArrayList(activity.selectedAccounts.values()));
    }
}
