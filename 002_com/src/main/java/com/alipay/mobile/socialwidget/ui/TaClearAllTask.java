/*
 * Marks all discussion sessions read through a static page method. Menu position 1 runs it on the
 * page executor.
 */
package com.alipay.mobile.socialwidget.ui;

final class TaClearAllTask implements Runnable {
    final TaMenuItemClickListener parent;

    TaClearAllTask(TaMenuItemClickListener taMenuItemClickListener) {
        this.parent = taMenuItemClickListener;
    }

    public final void run() {
        TaSessionPage.markAllDiscussionSessionsRead();
    }
}
