package com.alipay.mobile.group.view.activity;

/**
 * Captures seq when scheduled and hands that same value to the activity when run.
 */
final class GroupBoxUpdateRunnable implements Runnable {
    final long seq;
    final FriendTabUpdater updater;

    GroupBoxUpdateRunnable(FriendTabUpdater updater, long seq) {
        this.updater = updater;
        this.seq = seq;
    }

    public final void run() {
        GroupBoxActivity.access$8600(this.updater.activity, this.seq);
    }
}
