/*
 * Shows the activity's progress dialog when a load starts and dismisses it when the load ends.
 * Refresh loads run without the dialog.
 */
package com.alipay.mobile.publicadd.ui;

final class TopicProgressCallback implements LoadingListener {
    final SpecialTopicActivity activity;

    TopicProgressCallback(SpecialTopicActivity activity) {
        this.activity = activity;
    }

    public final void onLoadEnd(boolean refresh) {
        if(!refresh) {
            this.activity.dismissProgressDialog();
        }

    }

    public final void onLoadStart(boolean refresh) {
        if(!refresh) {
            this.activity.showProgressDialog("");
        }

    }
}
