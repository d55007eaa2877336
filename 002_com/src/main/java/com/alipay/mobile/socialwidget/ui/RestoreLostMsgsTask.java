/*
 * Runnable that calls restoreLostMsgs on the home page's chat service and then access$9200 on the
 * same page, in that order.
 */
package com.alipay.mobile.socialwidget.ui;

final class RestoreLostMsgsTask implements Runnable {
    final SocialHomePage page;

    RestoreLostMsgsTask(SocialHomePage socialHomePage) {
        this.page = socialHomePage;
    }

    public final void run() {
        this.page.getChatService().restoreLostMsgs();
        SocialHomePage.access$9200(this.page);
    }
}
