package com.alipay.android.phone.mobilesearch.biz;

/**
 * SearchEngine事件监听
 */
public interface ISearchEngineChangedListener {
    /**
     * SearchEngine发生变化时调用
     */
    public void onEngineChanged();
}
