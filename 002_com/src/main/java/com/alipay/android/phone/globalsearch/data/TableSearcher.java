/*
 * Searches local tables and pages through them one table at a time. doSearch2 queues
 * TableSearchTask2 to fill items. Each later page calls loadPage, which recounts the window on the
 * first remaining result and dispatches the whole items list.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;

public final class TableSearcher extends PagedSearcher {
	public TableSearcher(String query, ResultListener resultListener) {
		super(query, resultListener);
	}

	protected final boolean doSearch2(SearchRequest2 request) {
		super.doSearch2(request);
		this.pageIndex = 0;

		ThreadHandler.getInstance().addIoTask(new TableSearchTask2(this, request));

		return true;
	}

	/**
	 * Returns true only when items is empty, so the meaning is the reverse of
	 * ChatMessageSearcher.loadPage.
	 */
	protected final boolean loadPage(SearchRequest2 request, int paramInt1, int perfCount) {
		logEvent(this.keyword);

		boolean empty = true;

		if (!(this.items.isEmpty())) {
			IndexResult result = (IndexResult)this.items.get(0);
			result.recountPage(paramInt1, perfCount);

			dispatchResults(LocalResults.search(this.items, this.keyword,
					request.getQuery(), 0, false), this.keyword,
					request);

			// With a total of 45, a window ending at 40 leaves more rows, while one ending at 60
			// does not.
			this.hasNextPage = (result.getTotalSize() > perfCount);

			// Current table exhausted: move on to the next one
			if ((!this.hasNextPage) && (this.items.size() > 1)) {
				this.items.remove(0);
				// The next request pages the next table from its own first row.
				this.pageIndex = -1;
				this.hasNextPage = true;
			}
			empty = false;
		}

		return empty;
	}
}
