/*
 * Receives contact search results for SuggestSearcher. Under owner.lock, it replaces friendResults
 * only when the query still matches the current input. Each kept item is given the SuggestFriend
 * template, and then a rebuild is requested.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.TemplateType;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

import java.util.List;

final class SuggestFriendListener implements ResultListener {
    final SuggestSearcher owner;

    SuggestFriendListener(SuggestSearcher searcher) {
        this.owner = searcher;
    }

    @Override
    public final void onModelIndexChanged(SearchRequest2 request, int index) {
    }

    @Override
    public final void onResultsLoaded(List resultList, SearchRequest2 request, boolean stale, GlobalSearchModel header) {
        synchronized (owner.lock) {
            String keyword = request.getQuery();
            // Results for an outdated query change nothing and cause no rebuild.
            if (TextUtils.equals(owner.controller.getDataSource().getInputText(), keyword)) {
                owner.friendResults.clear();
                if (resultList != null) {
                    int index = 0;
                    // The first element is skipped when SearchUtils.isValidItem returns true for
                    // it.
                    if (resultList.size() > 0 && SearchUtils.isValidItem((GlobalSearchModel) resultList.get(0))) {
                        index++;
                    }

                    // The bound is inclusive. With getSearchVersion() returning 3, a skipped first
                    // element keeps indices 1 to 3 (three items), and an unskipped one keeps
                    // indices 0 to 3 (four items).
                    for (; index < resultList.size() && index <= SearchConfig.getSearchVersion(); index++) {
                        GlobalSearchModel simple = (GlobalSearchModel) resultList.get(index);
                        simple.templateId = TemplateType.SuggestFriend.templateId;
                        owner.friendResults.add(simple);
                    }
                }
                // The rebuild is requested even when resultList was null and friendResults is now
                // empty.
                owner.postResultBuild(owner.getModel());
            }
        }
    }

}
