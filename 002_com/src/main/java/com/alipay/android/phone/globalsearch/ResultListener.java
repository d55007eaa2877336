/*
 * Receives loaded search results with their request, an appended flag and the model, plus changes
 * to the model index.
 */
package com.alipay.android.phone.globalsearch;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

public interface ResultListener {
    void onResultsLoaded(List searchItemDataList, SearchRequest2 request, boolean appended,
            GlobalSearchModel globalSearchModel);

    void onModelIndexChanged(SearchRequest2 request, int index);
}
