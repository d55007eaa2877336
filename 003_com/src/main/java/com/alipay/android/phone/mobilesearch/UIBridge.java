package com.alipay.android.phone.mobilesearch;

import com.alipay.android.phone.mobilesearch.biz.IFilterCreator;
import com.alipay.android.phone.mobilesearch.biz.ISearchResultCreator;

/**
 * UI处理层桥接
 */
public interface UIBridge {
    /**
     * 获取指定索引库的查询结果生成器
     * 
     * @param indexName
     * @return
     */
    ISearchResultCreator getSearchCreator(String indexName);

    /**
     * 设置指定索引库的查询结果生成器
     * 
     * @param indexName
     * @param creator
     */
    void setSearchResultCreator(String indexName, ISearchResultCreator creator);

    /**
     * 设置指定索引库的过滤器生成器
     * 
     * @param indexName
     * @param parser
     */
    void setFilterCreator(String indexName, IFilterCreator parser);

    /**
     * 获取指定索引库的过滤器生成器
     * 
     * @param indexName
     * @return
     */
    IFilterCreator getFilterCreator(String indexName);
}
