/*
 * Polls the member-card query synchronously after a card is created, on whatever thread runs it,
 * until the answer's code is not 1903 or ten seconds pass. The first query waits 500 ms and later
 * ones 3000 ms, so at most four queries fit in the 10000 ms budget, at about 0.5, 3.5, 6.5 and 9.5
 * s. A final answer goes to handleQueryResult. A timeout dismisses the progress dialog and posts
 * ShowPollErrorRunnable to the UI thread.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

final class QueryMemberCardPollingRunnable implements Runnable {
    final KbCardPreviewDetailActivity activity;
    final MemberCardRequest request;

    QueryMemberCardPollingRunnable(KbCardPreviewDetailActivity kbCardPreviewDetailActivity, MemberCardRequest memberCardRequest) {
        this.activity = kbCardPreviewDetailActivity;
        this.request = memberCardRequest;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        int interval = 500;
        long currentTimeMillis = System.currentTimeMillis();
        long lastQueryTime = currentTimeMillis;
        // The loop does not sleep; it rechecks the clock on each pass until either the timeout or
        // the next query time is reached.
        while (true) {
            // The timeout is checked first, so once ten seconds have passed no further query is
            // sent even if one is due.
            if (System.currentTimeMillis() - currentTimeMillis >= 10000) {
                this.activity.dismissProgressDialog();
                this.activity.runOnUiThread(new ShowPollErrorRunnable(this));
                return;
            } else if (System.currentTimeMillis() - lastQueryTime >= ((long) interval)) {
                // The time is stamped before the synchronous call, so time spent inside a query
                // counts toward the next 3000 ms wait.
                lastQueryTime = System.currentTimeMillis();
                interval = 3000;
                PassInfoResult memberCardSync = this.activity.getMemberCardSync(this.request);
                // Keep polling while the query answers with result code 1903.
                if (memberCardSync != null && "1903".equalsIgnoreCase(memberCardSync.resultCode)) {
                    continue;
                }
                // A null result also ends polling and is passed on unchanged, leaving the null
                // case to the activity.
                this.activity.handleQueryResult(memberCardSync);
                return;
            }
        }
    }
}
