package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

final class DiscussionDeleteListener implements DialogInterface.OnClickListener {
    final String sessionId;
    final DiscussionSessionPage page;

    DiscussionDeleteListener(DiscussionSessionPage discussionSessionPage, String str) {
        this.page = discussionSessionPage;
        this.sessionId = str;
    }

    /**
     * Deletion runs on the executor from getExecutor, not inside the dialog callback.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.page.getExecutor().execute(new DiscussionDeleteTask(this));
    }
}
