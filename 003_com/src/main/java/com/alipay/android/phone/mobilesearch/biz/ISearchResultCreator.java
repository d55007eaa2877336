package com.alipay.android.phone.mobilesearch.biz;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

/**
 * 查询结果视图生成器
 */
public interface ISearchResultCreator {
    /**
     * 获取查询结果的View
     * 
     * @param model 查询结果
     * @param activity 上下文
     * @param container 容器视图
     * @param position 列表中的位置
     * @return 返回View实例
     */
    public View getView(GlobalSearchModel model, Activity activity, View container,
                        int position);

    /**
     * 点击某一行item时是否拦截 (直接执行Action，如打开网页/打电话/...)
     * 
     * @param model 查询结果
     * @param position 列表中的位置
     * @return true表示拦截（不执行Action），false则执行Action
     */
    public boolean onItemClick(GlobalSearchModel model, int position);
    
    /**
     * Teardown hook for this creator. Nothing in the interface says whether getView or onItemClick
     * may still be called after it.
     */
    public void dispose();
}
