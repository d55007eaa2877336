/*
 * First pass of a table search for a TableSearcher on an IO thread. It gets the tables matching
 * the keyword, collects each table's sorted hits (up to 50000) into the owner's items and
 * dispatches them with the owner's pageSize. It then sums getTotalSize over all items and sets
 * hasNextPage when the total exceeds one page, which TableSearcher.loadPage relies on.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.Iterator;
import java.util.List;

final class TableSearchTask2 extends AsyncTaskBase {
	final TableSearcher owner;
	final SearchRequest2 request;

	TableSearchTask2(TableSearcher paramTableSearcher, SearchRequest2 paramSearchRequest) {
		this.owner = paramTableSearcher;
		this.request = paramSearchRequest;
	}

	protected final void execute() {
		this.owner.logEvent(this.owner.keyword);

		List tableList = this.owner.getLocalSearchService().getTableList(this.owner.keyword);
		this.owner.items.clear();

		// With no table list nothing is dispatched, items stay empty and hasNextPage ends false.
		if (tableList != null) {
			Iterator iterator = tableList.iterator();
			while (iterator.hasNext()) {
				SqliteTableModel model = (SqliteTableModel)iterator.next();
				List results = this.owner.getLocalSearchService().doSearchWithSort(model.getIndexName(), this.request.getQuery(), 0, 50000);
				if (results != null)
					this.owner.items.addAll(results);
			}
			this.owner.dispatchResults(LocalResults.search(this.owner.items, this.owner.keyword, this.request.getQuery(), this.owner.pageSize, false), this.owner.keyword,
					this.request);
		}

		// With two results of 15 and 10 rows and pageSize 20, the total 25 exceeds 20, so
		// hasNextPage is true though neither alone fills a page.
		int recordCount = 0;
		if ((this.owner.items != null) && (this.owner.items.size() > 0))
		{
			Iterator iterator = this.owner.items.iterator();

			while (iterator.hasNext()) {
				IndexResult result = (IndexResult)iterator.next();
				recordCount += result.getTotalSize();
			}
		}

		this.owner.hasNextPage = (recordCount > this.owner.pageSize);
	}

	protected final void onFailure(Exception exception) {
		this.owner.appendResults(null, this.request, false);
	}
}
