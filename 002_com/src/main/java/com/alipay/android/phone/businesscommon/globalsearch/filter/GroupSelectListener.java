package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;

/**
 * 选项点击监听
 */
public interface GroupSelectListener {

    /**
     * 选项点击时触发的事件
     *
     * @param groupTitleView 被点击的分组视图
     * @param paramHolder    被点击的分组
     * @param index          分组对应的下标
     */
    void onGroupSelected(View groupTitleView, FilterGroupHolder paramHolder, int index);
}
