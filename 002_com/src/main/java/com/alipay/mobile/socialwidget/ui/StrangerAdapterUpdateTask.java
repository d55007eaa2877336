/*
 * On its first run this task builds a RecentSessionCursorAdapter over the page's cursor, attaches
 * it to the list, sets its display mode and scroll listener, and passes the list to the image
 * service's optimizeView. Later runs only swap in the page's current cursor. Both paths end with
 * notifyDataSetChanged.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;

final class StrangerAdapterUpdateTask implements Runnable {
    final StrangerSessionPage page;

    StrangerAdapterUpdateTask(StrangerSessionPage strangerSessionPage) {
        this.page = strangerSessionPage;
    }

    public final void run() {
        if (this.page.adapter == null) {
            this.page.adapter = new RecentSessionCursorAdapter(this.page, this.page.cursor, this.page.imageService);
            this.page.listView.setAdapter(this.page.adapter);
            this.page.adapter.displayMode = this.page.textSizeGear;
            this.page.listView.setOnScrollListener(this.page.adapter);
            this.page.imageService.optimizeView(this.page.listView, null);
        } else {
            this.page.adapter.changeCursor(this.page.cursor);
        }
        this.page.adapter.notifyDataSetChanged();
    }
}
