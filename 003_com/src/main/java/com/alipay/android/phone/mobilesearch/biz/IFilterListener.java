package com.alipay.android.phone.mobilesearch.biz;

import java.util.Map;

/**
 * 过滤条件选中事件监听器
 */
public interface IFilterListener {
    /**
     * 当过滤器项选中状态改变时调用
     * 
     * @param indexName
     * @param selected 选中一项的键值对
     * @param isSingle 是否为单项
     * @param notifyChanged 是否通知改变
     */
    void onFilterSelected(String indexName, Map<String, String> selected,
                          boolean isSingle, boolean notifyChanged);
}
