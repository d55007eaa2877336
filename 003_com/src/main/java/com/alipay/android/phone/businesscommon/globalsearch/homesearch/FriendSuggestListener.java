/*
 * Receives friend-suggestion results for a CategoryDataSource and stores the first few real items
 * as extra results marked with a friend-suggest template. It runs under the data source's lock and
 * acts only in scene 16, and only when the loaded request still matches the current input text. If
 * a search has already happened, it then posts a rebuild of the results.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class FriendSuggestListener implements ItemCallback {
    final CategoryDataSource dataSource;

    FriendSuggestListener(CategoryDataSource categoryDataSource) {
        this.dataSource = categoryDataSource;
    }

    @Override
    public final void onItemsLoaded(List<GlobalSearchModel> arrayList, SearchRequest2 input, boolean complete, GlobalSearchModel delayedTask) {
        Object lock = this.dataSource.lock;
        // The data source's lock is held while extraResults is cleared and refilled, so these
        // steps are one unit for anything else that holds that lock.
        synchronized (lock) {
            if (((BaseSearchFragment) this.dataSource).searchController.sceneId == 16) {
                // Stale results, whose keyword no longer matches the search box, are dropped
                // without touching extraResults.
                if (!TextUtils.equals(((BaseSearchFragment) this.dataSource).searchController.getDataSource().getInputText(), input.keyword)) {
                } else {
                    this.dataSource.extraResults.clear();
                    if (arrayList != null) {
                        int len = 0;
                        // a leading header entry is not a suggestion
                        if (arrayList.size() > 0 && SearchHelper.isHeaderCell(arrayList.get(0))) {
                            len = 1;
                        }
                        // Indexes up to 3 are taken: a list with a header keeps at most three
                        // items, one without a header at most four. For example, a header plus 10
                        // items yields items 1, 2 and 3.
                        while (len < arrayList.size() && len <= 3) {
                            GlobalSearchModel item = arrayList.get(len);
                            item.templateId = "WALLET-SEARCH@FriendSuggest";
                            this.dataSource.extraResults.add(item);
                            len++;
                        }
                    }
                    // While lastSearchTime is 0, the extra results are stored but no rebuild is
                    // posted.
                    if (this.dataSource.lastSearchTime != 0) {
                        this.dataSource.post(new BuildResultsRunnable(this.dataSource, this.dataSource.getCurrentModel()));
                    }
                }
            }
        }
    }

    @Override
    public final void onItemPosition(SearchRequest2 request, int position) {
    }
}
