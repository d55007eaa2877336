/*
 * Loads one further page for a PagedSearcher on an IO thread, queued from onPrepare. Page 0 is
 * sent by the initial search task, so pageIndex is advanced before the window is computed.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class PagedSearchTask extends AsyncTaskBase {
	final PagedSearcher owner;
	final SearchRequest2 request;

	PagedSearchTask(PagedSearcher paramPagedSearcher, SearchRequest2 paramSearchRequest) {
		this.owner = paramPagedSearcher;
		this.request = paramSearchRequest;
	}

	protected final void execute() {
		if (this.owner.pager != null) {
			this.owner.requestId = System.currentTimeMillis();

			this.owner.pager.reset();
			this.request.deviceId = SearchUtils.regenerateDeviceId();

			// Load the next page window
			this.owner.pageIndex += 1;
			// With pageSize 20 and pageIndex 0 before the increment, this asks for rows 20 to 40.
			int from = this.owner.pageIndex * this.owner.pageSize;
			int to = from + this.owner.pageSize;

			this.owner.loadPage(this.request, from, to);
		}
	}

	protected final void onFailure(Exception exception) {
		this.owner.dispatchResults(null, this.owner.keyword, this.request);
	}
}
