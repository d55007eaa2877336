package com.alipay.mobile.socialwidget.ui;

/**
 * Loads the profiles of strangers and the groups and discussions not loaded yet, on the ordered
 * executor.
 */
final class UnloadedProfileLoadTask implements Runnable {
    final SocialHomePage page;

    UnloadedProfileLoadTask(SocialHomePage page) {
        this.page = page;
    }

    public final void run() {
        page.loadUnloadedProfiles();
    }
}
