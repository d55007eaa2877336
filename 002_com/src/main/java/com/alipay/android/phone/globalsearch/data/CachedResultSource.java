/*
 * Exposes the owning searcher's live results list to ModelChangeApplier; loadGroup ignores the
 * group name.
 */
package com.alipay.android.phone.globalsearch.data;

import java.util.List;

final class CachedResultSource extends ModelChangeApplier {
	final BaseSearcher searcher;

	CachedResultSource(BaseSearcher baseSearcher, SearchCache searchCache) {
		super(searchCache);

		this.searcher = baseSearcher;
	}

	public final List loadGroup(String group) {
		return this.searcher.results;
	}
}
