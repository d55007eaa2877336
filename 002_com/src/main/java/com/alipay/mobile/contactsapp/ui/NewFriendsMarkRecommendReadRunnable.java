/*
 * Calls markRecommandPersonsRead on the DAO returned by getRecommendPersonDao each time the
 * runnable is run.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsMarkRecommendReadRunnable implements Runnable {
    final NewFriendsActivity activity;

    NewFriendsMarkRecommendReadRunnable(NewFriendsActivity newFriendsActivity) {
        this.activity = newFriendsActivity;
    }

    public final void run() {
        this.activity.getRecommendPersonDao().markRecommandPersonsRead();
    }
}
