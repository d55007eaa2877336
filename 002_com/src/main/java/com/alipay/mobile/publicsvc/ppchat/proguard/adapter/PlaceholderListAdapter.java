/*
 * Card list for a plain ListView whose empty state is a blank view. It attaches the shared scroll
 * listener with setOnScrollListener, which replaces any listener set earlier.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import android.view.View;
import android.widget.ListView;

import com.alipay.mobile.framework.app.ui.BaseActivity;

/**
 * 占位列表适配器，列表为空时显示空白视图
 */
public final class PlaceholderListAdapter extends CardListAdapter {

    public PlaceholderListAdapter(BaseActivity activity, ListView listView, CardCallback dataListener) {
        super(activity, listView, dataListener);
        listView.setOnScrollListener(scrollListener);
    }

    /**
     * 构造空的列表页面
     */
    @Override
    protected final View createEmptyView() {
        return new View(activity);
    }
}
