/*
 * Background task that queries every index table of a category, records the time, ranks the merged
 * hits through LocalResults.search with the argument 7, and dispatches them. Unlike
 * CachedTableSearchTask, it applies no contact-store sort and starts the timer before the table
 * lookup. With no tables, it still ranks the empty list and dispatches what that returns; only a
 * failure dispatches null.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TableSearchTask extends AsyncTaskBase {
    final String category;
    final SearchRequest2 query;
    final SearchManager manager;

    TableSearchTask(SearchManager manager, String category, SearchRequest2 query) {
        super();
        this.manager = manager;
        this.category = category;
        this.query = query;
    }

    @Override
    protected final void execute() {
        // The timer starts before getTableList, so the lookup counts toward the recorded time.
        long startAt = System.currentTimeMillis();
        ArrayList models = new ArrayList();
        List tables = this.manager.getLocalSearchService().getTableList(this.category);
        if (tables != null && tables.size() > 0) {
            Iterator iterator = tables.iterator();

            while (iterator.hasNext()) {
                SqliteTableModel tab = (SqliteTableModel) iterator.next();
                List results = this.manager.getLocalSearchService().doSearchWithSort(
                        tab.getIndexName(), this.query.getQuery(), 0, Integer.MAX_VALUE);
                if (results != null) {
                    models.addAll(results);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startAt;
        // Time is recorded even when there were no tables to query.
        this.manager.recordSearchTime(this.category, elapsed);
        LocalResults localRanker = this.manager.ranker;
        List indexResults = LocalResults.search(models, this.category, this.query.getQuery(),
                                                7, false);
        this.manager.dispatchResults(indexResults, this.category, this.query);
    }

    @Override
    protected final void onFailure(Exception ex) {
        this.manager.dispatchResults((List) null, this.category, this.query);
    }
}
