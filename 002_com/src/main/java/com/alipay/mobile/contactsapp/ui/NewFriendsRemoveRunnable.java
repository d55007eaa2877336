/*
 * Executor job that removes the person's recommendation by userId with the flag set to true. It
 * then calls NewFriendsActivity.deleteRecommendPerson for the same person.
 */
package com.alipay.mobile.contactsapp.ui;

final class NewFriendsRemoveRunnable implements Runnable {
    final NewFriendsRemoveChoiceListener outer;

    NewFriendsRemoveRunnable(NewFriendsRemoveChoiceListener newFriendsRemoveChoiceListener) {
        this.outer = newFriendsRemoveChoiceListener;
    }

    public final void run() {
        this.outer.activity.getRecommendPersonDao().removeRecommendById(this.outer.person.userId, true);
        NewFriendsActivity.deleteRecommendPerson(this.outer.activity, this.outer.person);
    }
}
