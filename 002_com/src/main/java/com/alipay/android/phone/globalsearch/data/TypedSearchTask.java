/*
 * Background task that searches a single table named by the category's scoped key. It sorts the
 * hits with the manager's history store, keeps at most the first seven, logs and records the
 * elapsed time, then ranks them through LocalResults.search and dispatches them under the given
 * category. Failures dispatch null so the category still gets an answer.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;

import java.util.List;

final class TypedSearchTask extends AsyncTaskBase {
    final SearchCategory type;
    final SearchRequest2 query;
    final String category;
    final SearchManager manager;

    TypedSearchTask(SearchManager manager, SearchCategory type, SearchRequest2 query, String category) {
        super();
        this.manager = manager;
        this.type = type;
        this.query = query;
        this.category = category;
    }

    @Override
    protected final void execute() {
        int maxCount = 7;
        String tableName = this.type.getScopedKey();
        long startAt = System.currentTimeMillis();
        List indexResults = this.manager.getLocalSearchService().doSearchWithSort(
                tableName, this.query.getQuery(), 0, Integer.MAX_VALUE);
        // Sorting comes before truncation, so the rows kept are the first ones in sorted order.
        this.manager.historyStore.sort(indexResults);

        // For example, 12 hits are cut to the first 7; a list of 7 or fewer, or null, passes
        // through unchanged.
        if (indexResults != null && indexResults.size() > maxCount) {
            indexResults = indexResults.subList(0, maxCount);
        }

        long elapsed = System.currentTimeMillis() - startAt;
        // The elapsed time goes both to the monitor log, keyed by table name, and to the manager's
        // per-category record.
        SearchTrackHelper.postMonitorLog(elapsed, tableName);
        this.manager.recordSearchTime(this.category, elapsed);
        LocalResults localRanker = this.manager.ranker;
        List models = LocalResults.search(indexResults, this.category, this.query.getQuery(),
                                          0, true);
        this.manager.dispatchResults(models, this.category, this.query);
    }

    @Override
    protected final void onFailure(Exception ex) {
        this.manager.dispatchResults((List) null, this.category, this.query);
    }
}
