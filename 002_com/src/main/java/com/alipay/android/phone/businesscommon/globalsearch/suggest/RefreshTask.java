/*
 * Timeout fallback that onModelReady posts timeoutMillis after each request. If no suggestion
 * response has been accepted by then, it drops the local suggestions and rebuilds the list from
 * the contact and group results alone.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class RefreshTask implements Runnable {
    final SuggestSearcher owner;
    final SearchRequest2        request;

    RefreshTask(SuggestSearcher searcher, SearchRequest2 request) {
        this.request = request;
        this.owner = searcher;
    }

    public final void run() {
        if (!owner.resultReceived) {
            owner.localResults.clear();
            owner.postResultBuild(request);
        }
    }
}
