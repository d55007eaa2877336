package com.alipay.mobile.socialwidget.ui;

/**
 * Deletes one session of the TA box off the UI thread: item type 1 is a discussion session,
 * 2 a private message session; any other type deletes nothing.
 */
final class TaDeleteSessionTask implements Runnable {
    final TaSessionPage page;
    final int itemType;
    final String itemId;

    TaDeleteSessionTask(TaSessionPage taSessionPage, int itemType, String itemId) {
        this.page = taSessionPage;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        if (this.itemType == 1) {
            TaSessionPage.removeDiscussionSession(this.itemId);
        } else if (this.itemType == 2) {
            TaSessionPage.removePrivateSession(this.itemId);
        }
    }
}
