/*
 * Background loop that polls for a newly created member card until the server stops answering 1903
 * or 10 s pass. Any final answer, including null, goes to handleQueryResult; on timeout the
 * progress dialog is dismissed and ShowRpcResultRunnable shows the error dialog on the UI thread.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

final class PollPassInfoRunnable implements Runnable {
    final MemberCardRequest request;
    final KbCardPreviewDetailActivity activity;

    PollPassInfoRunnable(KbCardPreviewDetailActivity activity2, MemberCardRequest memberCardRequest) {
        this.activity = activity2;
        this.request = memberCardRequest;
    }

    // Queries again while the server answers "1903", first after 500 ms and then every 3 s, giving up after 10 s.
    public final void run() {
        long startTime = System.currentTimeMillis();
        int interval = 500;
        long lastQueryTime = startTime;
        PassInfoResult passInfo;
        while (true) {
            if (System.currentTimeMillis() - startTime >= 10000L) {
                this.activity.dismissProgressDialog();
                this.activity.runOnUiThread(new ShowRpcResultRunnable(this));
                return;
            }
            // Example: with fast replies, queries go out about 500, 3500, 6500 and 9500 ms after
            // start, so at most four are made before the 10000 ms cutoff.
            if (System.currentTimeMillis() - lastQueryTime < interval) {
                continue;
            }
            // Stamped before the synchronous call, so each 3 s interval counts from when a query
            // was sent, not from when it returned.
            lastQueryTime = System.currentTimeMillis();
            interval = 3000;
            passInfo = this.activity.getMemberCardSync(this.request);
            // A null result also ends polling and is passed on to handleQueryResult.
            if (passInfo == null || !"1903".equalsIgnoreCase(passInfo.resultCode)) {
                break;
            }
        }
        this.activity.handleQueryResult(passInfo);
    }
}
