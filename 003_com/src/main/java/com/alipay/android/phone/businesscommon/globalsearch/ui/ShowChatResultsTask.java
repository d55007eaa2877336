/*
 * Runnable that updates the chat activity's adapter with a batch of results on the UI thread and
 * then refreshes the message-count line from the loader's total.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

final class ShowChatResultsTask implements Runnable {
    final List results;
    final MoreChatMessageActivity activity;

    ShowChatResultsTask(MoreChatMessageActivity activity, List results) {
        this.activity = activity;
        this.results = results;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.activity.adapter != null && this.results != null) {
            this.activity.adapter.updateResults(this.results, this.activity.chatModel, 32);
        }
        // Runs even when the adapter or the results are null, so the count line reflects the
        // loader's total whether or not the list changed.
        MoreChatMessageActivity.showMessageCount(this.activity, this.activity.chatLoader.count);
    }
}
