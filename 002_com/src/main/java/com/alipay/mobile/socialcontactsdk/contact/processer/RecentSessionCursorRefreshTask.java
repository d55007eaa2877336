/*
 * Refreshes the recent list cursor of the processer's recent-session DAO, which it reaches through
 * the processer's static accessor.
 */
package com.alipay.mobile.socialcontactsdk.contact.processer;

final class RecentSessionCursorRefreshTask
implements Runnable {
    final DiscussionRecentSessionProcesser processer;

    RecentSessionCursorRefreshTask(DiscussionRecentSessionProcesser processer) {
        this.processer = processer;
    }

    @Override
    public final void run() {
        DiscussionRecentSessionProcesser.getRecentSessionDaoOp(this.processer).updateRecentListCursor();
    }
}
