/*
 * Adds to ListDispatcher a flag that records whether the last cacheData call got a non-empty list,
 * so hasCache can tell stored results from none. clear resets the flag, and addData always goes
 * through cacheData.
 */
package com.alipay.android.phone.globalsearch.dispatch;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

public class CachedDispatcher extends ListDispatcher {
    private boolean hasCachedData = false;

    public CachedDispatcher(SearchCategory key, int whereAbout) {
        super(key, whereAbout);
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.ListDispatcher, com.alipay.android.phone.globalsearch.dispatch.SearchDispatcher
    public final void addData(Object data, SearchRequest2 request, int layoutType, long timestamp) {
        cacheData((List) data, request, layoutType, timestamp);
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.AbstractSearchDispatcher
    public final void clear() {
        super.clear();
        this.hasCachedData = false;
    }

    // True only when data was cached and the stored list is not empty.
    public boolean hasCache(List<GlobalSearchModel> cache, SearchRequest2 request, int layoutType, long timestamp) {
        List<GlobalSearchModel> cached;
        // Needs both the flag and a non-empty stored list under the scoped key; the cache, request
        // and timing arguments are not read here.
        return this.hasCachedData && (cached = this.dataManager.getList(this.searchType.getScopedKey())) != null && cached.size() > 0;
    }

    @Override // com.alipay.android.phone.globalsearch.dispatch.ListDispatcher
    public final void cacheData(List<GlobalSearchModel> cache, SearchRequest2 request, int layoutType, long timestamp) {
        // Set before the base call, so it holds even when the base returns early because no
        // listener is bound.
        this.hasCachedData = cache != null && cache.size() > 0;
        super.cacheData(cache, request, layoutType, timestamp);
    }
}
