/*
 * Posted task that calls notifyCaller on the activity and then finishes it, so the result is
 * reported before the page closes.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class FinishRunnable implements Runnable {

    final GroupSelectActivity activity;

    FinishRunnable(final GroupSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.notifyCaller();
        this.activity.finish();
    }

}
