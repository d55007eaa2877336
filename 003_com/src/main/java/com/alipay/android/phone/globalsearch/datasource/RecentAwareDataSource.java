/*
 * List source that remembers whether the latest addNewData page had items. hasRecentData reports
 * true only when it did and the category's display results are cached and non-empty. Subclasses
 * override hasRecentData to merge local recent records, and clearAll resets the flag.
 */
package com.alipay.android.phone.globalsearch.datasource;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.List;

/**
 * 关联最近搜索数据列表数据源
 */
public class RecentAwareDataSource extends ListDataSource {

    /**
     * Set before delegating to ListDataSource, so it reflects the page even when the superclass
     * returns early.
     */
    private boolean hasData;

    public RecentAwareDataSource(SearchCategory type, boolean enabled) {
        super(type, enabled);
    }
    
    @Override
    public final void addNewData(List<GlobalSearchModel> list, SearchRequest2 request,
            boolean isMore, int pageIndex, long timestamp) {

        if (null != list && list.size() > 0) {
            hasData = true;
        } else {
            hasData = false;
        }

        super.addNewData(list, request, isMore, pageIndex, timestamp);
    }

    public boolean hasRecentData(List<GlobalSearchModel> models, long timesamp) {
        if (hasData) {
            List<GlobalSearchModel> results = cacheStore.getResults(searchType.serverName);
            if (null != results && results.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clearAll() {
        super.clearAll();
        // Cleared after the pending data is dropped, so hasRecentData returns false until new data
        // arrives.
        hasData = false;
    }

}
