package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.List;

/**
 * 转换/备份 事件监听
 */
public interface IConvertListener {
    /**
     * 对数据进行转换
     * 
     * @param source 原始数据
     * @param indexName 数据对应的 索引名字
     * @return 转换之后的数据
     */
    public List<GlobalSearchModel> convertData(List<GlobalSearchModel> source,
                                               String indexName);
}
