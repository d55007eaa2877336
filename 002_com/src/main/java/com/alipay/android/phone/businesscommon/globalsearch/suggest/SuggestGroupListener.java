/*
 * Receives chat-group search results for SuggestSearcher. Under owner.lock, it replaces
 * groupResults only when the query still matches the current input. It keeps at most the entries
 * at index 3 or below, gives them the SuggestFriend template, and requests a rebuild.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

import java.util.List;

final class SuggestGroupListener implements ResultListener {
    final SuggestSearcher owner;

    SuggestGroupListener(SuggestSearcher searcher) {
        this.owner = searcher;
    }

    @Override
    public final void onModelIndexChanged(SearchRequest2 request, int index) {
    }

    @Override
    public final void onResultsLoaded(List resultList, SearchRequest2 request, boolean stale, GlobalSearchModel header) {
        synchronized (owner.lock) {
            String keyword = request.getQuery();
            if (TextUtils.equals(owner.controller.getDataSource().getInputText(), keyword)) {
                owner.groupResults.clear();
                if (resultList != null) {
                    int index = 0;
                    // The first element is skipped when SearchUtils.isValidItem returns true for
                    // it.
                    if (resultList.size() > 0 && SearchUtils.isValidItem((GlobalSearchModel) resultList.get(0))) {
                        index++;
                    }

                    // With 6 results and the first one skipped, indices 1 to 3 give three groups;
                    // without the skip, indices 0 to 3 give four.
                    for (int i = index; i < resultList.size() && i <= 3; i++) {
                        GlobalSearchModel simple = (GlobalSearchModel) resultList.get(i);
                        simple.templateId = TemplateType.SuggestFriend.templateId;
                        owner.groupResults.add(simple);
                    }
                }

                owner.postResultBuild(owner.getModel());
            }
        }
    }
}
