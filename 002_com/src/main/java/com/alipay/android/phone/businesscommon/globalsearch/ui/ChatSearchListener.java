/*
 * Receives chat search results from the loader, drops a leading SearchItemModel entry, hides the
 * loading footer and hands the rest to ChatResultTask on the UI thread.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class ChatSearchListener implements ResultListener {
    final MoreChatMessageActivity activity;

    ChatSearchListener(MoreChatMessageActivity moreChatMessageActivity) {
        this.activity = moreChatMessageActivity;
    }

    @Override
    public final void onModelIndexChanged(SearchRequest2 query, int selected) {
    }

    @Override
    public final void onResultsLoaded(List results, SearchRequest2 query,
                                      boolean reset, GlobalSearchModel model) {
        // 首条为 SearchItemModel 时去掉
        if (results != null) {
            int size = results.size();
            if (size > 0) {
                if (results.get(0) instanceof SearchItemModel) {
                    // Removal happens in place, so the list passed in must be mutable; a null or
                    // empty list is passed on unchanged.
                    results.remove(0);
                }
            }
        }

        // reset and model are not read, so every delivery is handled the same way.
        this.activity.setLoadingVisible(false);
        ThreadHandler.getInstance().addUiTask(new ChatResultTask(this.activity, results));
    }
}
