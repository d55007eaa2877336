/*
 * Drops a leading SearchItemModel from each loaded batch of chat-search results, then hands the
 * batch to the UI thread through ChatResultsLoadedTask for MoreChatMessageActivity.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class ChatSearchCallback implements ItemCallback {
    final MoreChatMessageActivity activity;

    ChatSearchCallback(MoreChatMessageActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onItemsLoaded(List<GlobalSearchModel> result,
                                    SearchRequest2 requestModel, boolean refresh, GlobalSearchModel searchItemModel) {
        // The first item is removed from the caller's own list, and only when it is a
        // SearchItemModel. A null or empty result skips the check and is still posted as is.
        if ((result != null) && (result.size() > 0)) {
            GlobalSearchModel first = result.get(0);
            if (first instanceof SearchItemModel) {
                result.remove(0);
            }
        }
        this.activity.runOnUiThread(new ChatResultsLoadedTask(this, result));
    }

    @Override
    public final void onItemPosition(SearchRequest2 chatModel, int position) {
    }
}
