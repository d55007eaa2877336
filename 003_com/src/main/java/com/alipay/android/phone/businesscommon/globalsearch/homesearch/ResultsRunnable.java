/*
 * Posted by SearchResultListener2 to hand a loaded result list and its request to the
 * AllSearchFragment's showResults. The results are shown through the fragment's post, not inside
 * the load callback.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

final class ResultsRunnable implements Runnable {
    @Override
    public final void run() {
        this.outer.fragment.showResults(this.results, this.query);
    }

    final SearchResultListener2 outer;
    final List results;
    final SearchRequest2 query;

    /**
     * The list passed in is the new copy built by the listener.
     */
    ResultsRunnable(SearchResultListener2 searchResultListener2, List arrayList, SearchRequest2 request2) {
        this.outer = searchResultListener2;
        this.results = arrayList;
        this.query = request2;
    }
}
