/*
 * Runnable that updates the home page's badge first, then calls refreshViews with the
 * constructor's second and third arguments, in that order.
 */
package com.alipay.mobile.socialwidget.ui;

final class RefreshPageTask implements Runnable {
    final boolean animated;
    final boolean refresh;
    final SocialHomePage page;

    RefreshPageTask(SocialHomePage socialHomePage, boolean z, boolean z2) {
        this.page = socialHomePage;
        this.refresh = z;
        this.animated = z2;
    }

    public final void run() {
        this.page.updateBadgeView();
        this.page.refreshViews(this.refresh, this.animated);
    }
}
