/*
 * Background task queued by onResume that restarts member card polling with the activity's req,
 * read at run time.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

final class PollMemberCardTask implements Runnable {

    final KbCardPreviewDetailActivity activity;

    PollMemberCardTask(KbCardPreviewDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startQueryMemberCardInPolling(activity.req);
    }
}
