/*
 * Applies a batch of chat-message results on the UI thread: it feeds them to the list adapter,
 * then updates the summary line from the loader's total count.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.View;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;

import java.util.List;

final class ChatResultTask implements Runnable {
    final MoreChatMessageActivity activity;
    final List results;

    ChatResultTask(MoreChatMessageActivity moreChatMessageActivity,
                   List results) {
        this.activity = moreChatMessageActivity;
        this.results = results;
    }

    @Override
    public final void run() {
        // Null results leave the adapter's current data untouched, but the count line below is
        // still refreshed.
        if (this.activity.adapter != null) {
            if (this.results != null) {
                this.activity.adapter.setData(this.results, this.activity.searchModel, 32, null);
            }
        }
        int totalCount = this.activity.chatLoader.totalCount;
        if (totalCount > 0) {
            String query = this.activity.searchModel.getQuery();
            // Strips &, < and > from the query before it goes into the formatted text; for example
            // the query a<b>&c becomes abc.
            query = query.replace("&", "").replace("<", "").replace(">", "");
            String result = this.activity.getResources().getString(StringIds.chat_msg_number,
                totalCount, query);
            this.activity.recordView.setText(result);
            this.activity.recordView.setVisibility(View.VISIBLE);
        } else {
            // A total of zero or less hides the line instead of showing a zero count.
            this.activity.recordView.setVisibility(View.GONE);
        }
    }
}
