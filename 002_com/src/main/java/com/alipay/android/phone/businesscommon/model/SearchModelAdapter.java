package com.alipay.android.phone.businesscommon.model;

import com.alipay.android.phone.mobilesearch.UIBridge;
import com.alipay.android.phone.mobilesearch.biz.IFilterCreator;
import com.alipay.android.phone.mobilesearch.biz.ISearchResultCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * The local search service's UI bridge: holds the result and filter creators that callers set per
 * index name.
 */
public class SearchModelAdapter implements UIBridge {
    private final Map<String, ISearchResultCreator> resultCreators = new HashMap<String, ISearchResultCreator>();
    private final Map<String, IFilterCreator> filterCreators = new HashMap<String, IFilterCreator>();

    /**
     * Returns null when no creator was set for indexName.
     */
    @Override
    public ISearchResultCreator getSearchCreator(String indexName) {
        return resultCreators.get(indexName);
    }

    @Override
    public void setSearchResultCreator(String indexName, ISearchResultCreator creator) {
        resultCreators.put(indexName, creator);
    }

    @Override
    public void setFilterCreator(String indexName, IFilterCreator parser) {
        filterCreators.put(indexName, parser);
    }

    @Override
    public IFilterCreator getFilterCreator(String indexName) {
        return filterCreators.get(indexName);
    }
}
