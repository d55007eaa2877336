/*
 * Adapts the search service's callbacks to message box queries. Only the overload that takes a
 * single index result with a query word does any work; the other three ignore their calls. It
 * holds the GlobalSearchBiz so that each task can read the current user id.
 */
package com.alipay.android.phone.messageboxstatic.biz;

import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.api.QueryListener;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

final class SearchResultListener implements QueryListener {
	final GlobalSearchBiz biz;

	SearchResultListener(GlobalSearchBiz biz) {
		super();
		this.biz = biz;
	}

	@Override
	public final void doQuery(IndexResult indexResult, String queryWord) {
		// Each call starts a new task, which runs away from the caller's thread; results come back
		// later through onSearchResult.
		BackgroundExecutor.execute(new MessageBoxQueryTask(this, indexResult,
				queryWord));
	}

	@Override
	public final void doQuery(IndexResult indexResult) {
	}

	@Override
	public final void doQuery(List<IndexResult> indexResults) {
	}

	@Override
	public final void doQuery(List<IndexResult> indexResults, String queryWord) {
	}
}
