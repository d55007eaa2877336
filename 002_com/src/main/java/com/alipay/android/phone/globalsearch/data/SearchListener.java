/*
 * Forwards pager model updates to the owning BaseSearcher and logs each against its current
 * requestId. The plain update notifies the session with a null list only when a session exists.
 * The animated update goes through handleResults, so stale queries are filtered and the results
 * list is rebuilt.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class SearchListener implements ModelListener {
	final BaseSearcher searcher;

	SearchListener(BaseSearcher baseSearcher) {
		this.searcher = baseSearcher;
	}

	public final void onModelUpdated(SearchRequest2 paramSearchRequest, String paramString) {
		if (this.searcher.session != null) {
			this.searcher.session.onResultsLoaded(null, paramSearchRequest, true, null);

			this.searcher.logSearch(this.searcher.requestId);
		}
	}

	public final void onModelUpdatedAnimated(SearchRequest2 request, String sectionKey, boolean anim) {
		this.searcher.handleResults(request, anim);
		this.searcher.logSearch(this.searcher.requestId);
	}
}
