/*
 * Delivers one status change for a user to a recommend listener when run. AddFriendCallback posts
 * it to the main looper, so the listener is called on the UI thread.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

final class PersonStatusNotifier implements Runnable {
    final RecommendOptionUtils.RecommendChangeListener listener;
    final int status;
    final String userId;
    final RecommendOptionUtils owner;

    PersonStatusNotifier(RecommendOptionUtils owner, RecommendOptionUtils.RecommendChangeListener listener, int status, String userId) {
        this.owner = owner;
        this.listener = listener;
        this.status = status;
        this.userId = userId;
    }

    public final void run() {
        listener.onPersonStatusChanged(status, userId);
    }
}
