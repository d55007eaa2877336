/*
 * Result provider whose loadGroup ignores the source name and always returns the manager's shared
 * results list, so every group reads that same list.
 */
package com.alipay.android.phone.globalsearch.data;

import java.util.List;

final class CachedResultProvider extends ModelChangeApplier {
    final SearchManager manager;

    CachedResultProvider(SearchManager manager, SearchCache cache) {
        super(cache);
        this.manager = manager;
    }

    @Override
    public final List loadGroup(String source) {
        return this.manager.results;
    }
}
