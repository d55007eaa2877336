/*
 * Ends the current micro application through the framework context, passing this app's id and a
 * fixed id, and then closes the activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

final class ShareEntryFinishAppTask implements Runnable {
    final ShareEntryActivity activity;

    ShareEntryFinishAppTask(ShareEntryActivity shareEntryActivity) {
        this.activity = shareEntryActivity;
    }

    public final void run() {
        this.activity.mApp.getMicroApplicationContext().finishApp(this.activity.mApp.getAppId(), "20000166", null);
        this.activity.finish();
    }
}
