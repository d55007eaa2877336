/*
 * Carries a request and a model from SearchResultListener2 to the AllSearchFragment, posted
 * through the fragment so the follow-up runs later. When run, it searches the All category with
 * that model.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class DelayedQueryRunnable implements Runnable {
    @Override
    public final void run() {
        // Always uses the All category name, whatever category the original request had.
        this.outer.fragment.searchWithModel(SearchCategory.All.getName(), this.query, this.model);
    }

    final SearchResultListener2 outer;
    final  SearchRequest2 query;
    final GlobalSearchModel model;

    DelayedQueryRunnable(SearchResultListener2 searchResultListener2, SearchRequest2 request2, GlobalSearchModel globalSearchModel) {
        this.outer = searchResultListener2;
        this.query = request2;
        this.model = globalSearchModel;
    }
}
