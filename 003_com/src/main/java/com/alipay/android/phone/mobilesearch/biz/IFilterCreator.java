package com.alipay.android.phone.mobilesearch.biz;

import android.view.View;

import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;

import java.util.Map;

/**
 * 过滤项视图生成器
 */
public interface IFilterCreator {
    /**
     * 获取本过滤项最外层视图
     * 
     * @param container 容器视图
     * @param indexName 索引库的名字
     * @param filterModel 视图模型
     * @param defaultSelected 默认选择
     * @param listener 选中项监听器
     * @return 返回最外层视图
     */
    public View onShow(View container, String indexName,
                       FilterGroupModel filterModel,
                       Map<String, String> defaultSelected,
                       IFilterListener listener);

    /**
     * 当列表面板关闭时调用
     * 
     * @param container 容器视图
     * @param result 选中项
     */
    public void onFilterFrameClose(View container, FilterGroupModel result);

    /**
     * 清空选中状态，并重置成默认选项
     */
    public void reset();
    
    /**
     * Teardown hook, separate from reset(), which only restores the default selection. Each
     * implementation decides what it releases and whether onShow may be called afterwards.
     */
    public void dispose();
}
