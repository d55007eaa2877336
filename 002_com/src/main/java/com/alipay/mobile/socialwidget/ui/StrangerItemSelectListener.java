/*
 * Context-menu listener for a stranger session row that keeps the page, session id and name. It
 * queues a StrangerItemActionTask with the chosen position on BackgroundExecutor, so the action
 * runs off the click callback.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.googlecode.androidannotations.api.BackgroundExecutor;

final class StrangerItemSelectListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final String sessionId;
    final String name;
    final StrangerSessionPage page;

    StrangerItemSelectListener(StrangerSessionPage strangerSessionPage, String str, String str2) {
        this.page = strangerSessionPage;
        this.sessionId = str;
        this.name = str2;
    }

    public final void onItemClick(int i) {
        BackgroundExecutor.execute(new StrangerItemActionTask(this, i));
    }
}
