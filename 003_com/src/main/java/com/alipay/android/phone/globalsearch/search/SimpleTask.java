/*
 * Runs the first page of a SimpleSearcher query. While holding the searcher's lock, it replaces
 * the results list with sorted hits from every table of the group and passes the first pageSize
 * models to searchFromProvider. It also sets hasMore from the summed totals of all sources.
 * SimpleSearcher.fetchPage then pages over the same list.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.Iterator;
import java.util.List;

final class SimpleTask implements Runnable {
	final SimpleSearcher owner;
	final SearchRequest2 query;

	SimpleTask(final SimpleSearcher owner, final SearchRequest2 query) {
		this.owner = owner;
		this.query = query;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		owner.markStep(owner.groupId);
		boolean more = false;
		int total = 0;
		final List<SqliteTableModel> tableList = owner.getLocalService().getTableList(
				owner.groupId);
		synchronized (owner) {
		owner.results.clear();
		// Without a table list there is no callback at all, and hasMore ends false because results
		// stay empty.
		if (tableList != null) {
			for (final SqliteTableModel source : tableList) {
				// Each table gives up to 50000 sorted hits, and the hits are appended in table
				// order.
				final List<IndexResult> sourceResult = owner
						.getLocalService().doSearchWithSort(
								source.getIndexName(), query.keyword, 0, 50000);
				if (sourceResult != null) {
					owner.results.addAll(sourceResult);
				}
			}
			List<GlobalSearchModel> searchResults = LocalIndexSearch.search(
					owner.results, owner.groupId, query.keyword,
					owner.pageSize, false);
			owner.searchFromProvider(searchResults, owner.groupId, query);
		}
		// With totals of 8 and 30 and pageSize 20, the sum 38 > 20 sets hasMore to true. A sum
		// equal to pageSize leaves it false.
		if (owner.results != null && owner.results.size() > 0) {
			final Iterator<IndexResult> iterator = owner.results.iterator();
			while (iterator.hasNext()) {
				final IndexResult indexResult = iterator.next();
				total += indexResult.getTotalSize();
			}
		}
		if (total > owner.pageSize) {
			more = true;
		}
		this.owner.hasMore = more;
		}
	}
}
