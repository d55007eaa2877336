/*
 * Background task that stamps the manager's requestTime with the current time and then delivers a
 * server result for a position and keyword through onServerResult. Failures go to onServerError
 * with the same request.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class TimestampedSearchTask extends AsyncTaskBase {
    final int position;
    final String keyword;
    final SearchRequest2 query;
    final SearchManager manager;

    TimestampedSearchTask(SearchManager manager, int position, String keyword, SearchRequest2 query) {
        super();
        this.manager = manager;
        this.position = position;
        this.keyword = keyword;
        this.query = query;
    }

    @Override
    protected final void execute() {
        // The timestamp is written before onServerResult runs, so that call sees the time of this
        // delivery.
        this.manager.requestTime = System.currentTimeMillis();
        this.manager.onServerResult(this.position, this.keyword, this.query);
    }

    @Override
    protected final void onFailure(Exception ex) {
        this.manager.onServerError(ex, this.query);
    }
}
