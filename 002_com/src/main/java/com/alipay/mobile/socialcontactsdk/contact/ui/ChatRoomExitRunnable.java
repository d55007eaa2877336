/*
 * Runnable that asks the micro application context to finish the activity's app, giving the app id
 * and a fixed target id, and then finishes the activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

final class ChatRoomExitRunnable
implements Runnable {
    final ChatRoomSelectPeopleActivity activity;

    ChatRoomExitRunnable(ChatRoomSelectPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.mApp.getMicroApplicationContext().finishApp(this.activity.mApp.getAppId(), "20000166", null);
        this.activity.finish();
    }

}
