/*
 * Runnable that calls SuggestSearcher.loadLocalSources for the request it captured. onModelReady
 * posts it after the configured request time span when search is enabled.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class LocalResultTask implements Runnable {
    final SuggestSearcher owner;
    final SearchRequest2        request;

    LocalResultTask(SuggestSearcher searcher, SearchRequest2 request) {
        this.owner = searcher;
        this.request = request;
    }

    public final void run() {
        owner.loadLocalSources(request);
    }
}
