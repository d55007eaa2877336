/*
 * Context-menu listener for a discussion row that keeps the page and the session id. For each
 * chosen item it queues a DiscussionActionTask carrying the item position on BackgroundExecutor,
 * so the action runs off the click callback.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class DiscussionItemSelectListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final String sessionId;
    final DiscussionSessionPage page;

    DiscussionItemSelectListener(DiscussionSessionPage discussionSessionPage, String str) {
        this.page = discussionSessionPage;
        this.sessionId = str;
    }

    public final void onItemClick(int i) {
        BackgroundExecutor.execute(new DiscussionActionTask(this, i));
    }
}
