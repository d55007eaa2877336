/*
 * Runnable that finishes KickPeopleOutActivity when run, so the finish can be posted or delayed.
 */
package com.alipay.mobile.contactsapp.ui;

final class KickPeopleFinishRunnable implements Runnable {
    final KickPeopleOutActivity activity;

    KickPeopleFinishRunnable(KickPeopleOutActivity kickpeopleoutactivity) {
        activity = kickpeopleoutactivity;
    }

    public final void run() {
        activity.finish();
    }
}
