/*
 * Listener for a ChatMessageSearchController's data source. On a plain selection it reports an
 * empty load to the search host. On a flagged notification it loads the source's models for the
 * group, appends them to modelResults, merges, and reports the whole list. Both paths log the
 * elapsed time since startTime.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

final class MoreDataListener implements ResultCallback {
	final ChatMessageSearchController fragment;

	MoreDataListener(final ChatMessageSearchController fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onSelected(final SearchRequest2 query,
			final String moduleId) {
		this.fragment.searchHost.onItemsLoaded(null, query, false, null);
		this.fragment.logSearch(this.fragment.startTime);
	}

	@Override
	public final void onSelectedWithFlag(final SearchRequest2 query,
			final String moduleId, final boolean pullFromServer) {
		LogCatLog.e("devtag", "MoreDataFragment notifyRefresh");
		// The controller's firstLoad flag is passed through, so the source can tell whether this
		// is the first batch.
		final List<GlobalSearchModel> r = this.fragment.searchModule.loadResults(
				this.fragment.groupId, this.fragment.firstLoad);
		this.fragment.modelResults.addAll(r);

		// Merging runs after the append, so the host receives the merged list including the new
		// models.
		this.fragment.merge();
		this.fragment.searchHost.onItemsLoaded(this.fragment.modelResults,
				query, pullFromServer, null);
		this.fragment.logSearch(this.fragment.startTime);
	}
}
