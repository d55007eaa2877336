/*
 * Runnable that calls refreshViews on the captured home page with the fixed flags true and false.
 */
package com.alipay.mobile.socialwidget.ui;

final class ShowLoadingTask implements Runnable {
    final SocialHomePage page;

    ShowLoadingTask(SocialHomePage socialHomePage) {
        this.page = socialHomePage;
    }

    public final void run() {
        this.page.refreshViews(true, false);
    }
}
