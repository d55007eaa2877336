/*
 * Background task that queries every index table registered for one category, sorts the merged
 * hits with the manager's contact store, records the elapsed time, ranks them through
 * LocalResults.search with the argument 7, and passes them to the manager's dispatchResults. A
 * missing or empty table list, or a failure, dispatches null instead, so the category still
 * receives an answer.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CachedTableSearchTask extends AsyncTaskBase {
    final String category;
    final SearchRequest2 query;
    final SearchManager manager;

    CachedTableSearchTask(SearchManager manager, String category, SearchRequest2 query) {
        super();
        this.manager = manager;
        this.category = category;
        this.query = query;
    }

    @Override
    protected final void execute() {
        List tables = this.manager.getLocalSearchService().getTableList(this.category);
        if (tables != null && !tables.isEmpty()) {
            // The timer starts after the table list check, so the recorded time covers the
            // per-table queries and the sort.
            long startAt = System.currentTimeMillis();
            ArrayList models = new ArrayList();
            Iterator i = tables.iterator();

            while (i.hasNext()) {
                SqliteTableModel tab = (SqliteTableModel) i.next();
                List results = this.manager.getLocalSearchService().doSearchWithSort(
                        tab.getIndexName(), this.query.getQuery(), 0, Integer.MAX_VALUE);
                if (results != null) {
                    models.addAll(results);
                }
            }

            this.manager.contactStore.sort(models);
            long elapsed = System.currentTimeMillis() - startAt;
            this.manager.recordSearchTime(this.category, elapsed);
            LocalResults localRanker = this.manager.ranker;
            List indexResults = LocalResults.search(models, this.category, this.query.getQuery(),
                                                    7, false);
            this.manager.dispatchResults(indexResults, this.category, this.query);
        } else {
            // No tables means nothing to rank, so null is dispatched directly.
            this.manager.dispatchResults((List) null, this.category, this.query);
        }

    }

    @Override
    protected final void onFailure(Exception ex) {
        this.manager.dispatchResults((List) null, this.category, this.query);
    }
}
