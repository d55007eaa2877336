/*
 * Binds the page's current cursor to its list view. The first run builds the adapter, sets it as
 * both list adapter and scroll listener, and closes the chat-room-list link record. Later runs
 * swap the cursor into the existing adapter.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;

final class DiscussionAdapterUpdateTask implements Runnable {
    final DiscussionSessionPage page;

    DiscussionAdapterUpdateTask(DiscussionSessionPage discussionSessionPage) {
        this.page = discussionSessionPage;
    }

    public final void run() {
        // A null adapter marks the first run, so the link phase is ended and committed once for
        // each adapter built.
        if (this.page.sessionAdapter == null) {
            this.page.sessionAdapter = new RecentSessionCursorAdapter(this.page, this.page.cursor, this.page.imageService);
            this.page.listView.setAdapter(this.page.sessionAdapter);
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIAL_CHATROOMLIST", "PHASE_SOCIAL_CHATROOMLIST");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIAL_CHATROOMLIST");
            this.page.listView.setOnScrollListener(this.page.sessionAdapter);
            this.page.imageService.optimizeView(this.page.listView, null);
        } else {
            this.page.sessionAdapter.changeCursor(this.page.cursor);
        }
        // Runs on both paths, so the list redraws after the adapter is created or after its cursor
        // is changed.
        this.page.sessionAdapter.notifyDataSetChanged();
    }
}
