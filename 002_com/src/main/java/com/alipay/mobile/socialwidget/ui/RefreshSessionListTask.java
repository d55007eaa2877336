/*
 * Rebinds the session list on the UI thread after SessionHandler has loaded page.cursor. The first
 * run builds the adapter, wires it to the list view and closes out the direct-message link record;
 * later runs only swap the cursor. Each run then enables the title bar's right button only when
 * the adapter has rows, and notifies the list.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;

/**
 * 刷新消息列表
 */
final class RefreshSessionListTask implements Runnable {
    final PrivateMsgSessionPage page;

    RefreshSessionListTask(PrivateMsgSessionPage page) {
        this.page = page;
    }

    @Override
    public final void run() {
        if (this.page.adapter != null) {
            this.page.adapter.changeCursor(this.page.cursor);
        } else {
            // The link record is ended and committed only on this branch, so it happens once while
            // the page keeps its adapter.
            this.page.adapter = new RecentSessionCursorAdapter(this.page, this.page.cursor, this.page.imageService);
            this.page.listView.setAdapter(this.page.adapter);
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIAL_DIRECTMESSAGE", "PHASE_SOCIAL_DIRECTMESSAGE");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIAL_DIRECTMESSAGE");
            this.page.listView.setOnScrollListener(this.page.adapter);
            this.page.imageService.optimizeView(this.page.listView, null);
        }
        if (this.page.adapter.getCount() == 0) {
            this.page.titleBar.getRightButton().setEnabled(false);
        } else {
            this.page.titleBar.getRightButton().setEnabled(true);
        }
        this.page.adapter.notifyDataSetChanged();
    }
}
