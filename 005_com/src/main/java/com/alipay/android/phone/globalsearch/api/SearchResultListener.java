package com.alipay.android.phone.globalsearch.api;

import java.util.List;

public interface SearchResultListener {
    /**
     * Set through GlobalSearchService.setResultListener; receives the models together with the
     * search type.
     */
    void onSearchResult(List<GlobalSearchModel> values, String searchType, boolean hasNext, GlobalSearchModel nextModel);
}
