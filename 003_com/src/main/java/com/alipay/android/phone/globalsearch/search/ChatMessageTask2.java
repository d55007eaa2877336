/*
 * Runs the first page of a ChatMessageSearcher query. It replaces the searcher's results with up
 * to 50000 local index hits and sorts them with the searcher's store. It sets hasMore, builds
 * models for the first pageSize hits and passes them to searchFromProvider. Later pages come from
 * ChatMessageSearcher.fetchPage over the same list.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;

import java.util.List;

final class ChatMessageTask2 implements Runnable {
	final ChatMessageSearcher owner;

	final SearchRequest2 query;

	ChatMessageTask2(final ChatMessageSearcher owner,
			final SearchRequest2 query) {
		this.owner = owner;
		this.query = query;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		owner.markStep(this.owner.groupId);
		final String name = SearchCategory.ChatMessage.getLocalName();
		owner.results = owner.getLocalService()
				.doSearch(name, query.keyword, 0, 50000);
		// The sort is done in place on the shared results list, so later pages from fetchPage
		// follow the same order.
		owner.store.sortResults(owner.results);
		final int pageSize = owner.pageSize;
		List<IndexResult> results;
		// With pageSize 20, 35 hits give the first 20 and hasMore true. 20 hits or fewer are all
		// passed on with hasMore false.
		if (this.owner.results != null && this.owner.results.size() > pageSize) {
			results = this.owner.results.subList(0, pageSize);
			this.owner.hasMore = true;
		} else {
			results = this.owner.results;
			this.owner.hasMore = false;
		}
		List<GlobalSearchModel> searchResults = LocalIndexSearch.search(results,
				this.owner.groupId, this.query.keyword,0,true);
		this.owner.searchFromProvider(searchResults, this.owner.groupId, this.query);
	}
}
