/*
 * Runnable that, when run, asks the activity to show its account-choice dialog for the list
 * captured at construction.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import java.util.List;

final class ListUpdateTask implements Runnable {

    final  CombinedRelationSelectActivity activity;
    final  List list;

    ListUpdateTask(CombinedRelationSelectActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        activity.showAccountChoiceDialog(list);
    }
}
