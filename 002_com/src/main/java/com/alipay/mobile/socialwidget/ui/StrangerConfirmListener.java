package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

final class StrangerConfirmListener implements DialogInterface.OnClickListener {
    final String sessionId;
    final String name;
    final StrangerSessionPage page;

    StrangerConfirmListener(StrangerSessionPage strangerSessionPage, String str, String str2) {
        this.page = strangerSessionPage;
        this.sessionId = str;
        this.name = str2;
    }

    /**
     * The executor is obtained from acquireUrgentExecutor on every click; the button index is ignored.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        StrangerSessionPage.acquireUrgentExecutor(this.page).execute(new StrangerConfirmTask(this));
    }
}
