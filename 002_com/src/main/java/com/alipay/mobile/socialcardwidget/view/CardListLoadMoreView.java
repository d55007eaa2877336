/*
 * Supplies the ids a LoadMoreView base class uses for the list footer: the card_load_more_footer
 * layout, plus the child views for loading, more available, and no more data.
 */
package com.alipay.mobile.socialcardwidget.view;

import com.alipay.mobile.beehive.template.view.recyclerview.LoadMoreView;
import com.alipay.mobile.socialcardwidget.R;

/**
 * 卡片列表加载更多视图
 */
public class CardListLoadMoreView extends LoadMoreView {
    @Override
    protected int[] getLoadingViewId() {
        return new int[]{R.id.list_more_loading};
    }

    @Override
    protected int[] getLoadMoreFailViewId() {
        // An empty array, so no child view is tied to the load-failure state.
        return new int[]{};
    }

    @Override
    protected int[] getAlertUserLoadMoreViewId() {
        return new int[]{R.id.list_end_has_more};
    }

    @Override
    protected int[] getLoadNoMoreDataViewId() {
        return new int[]{R.id.list_end_has_no_more};
    }

    @Override
    protected int getLoadMoreLayoutId() {
        return R.layout.card_load_more_footer;
    }

}
