/*
 * Footer under the card list that shows one state at a time by switching the visibility of five
 * child views. Each state method sets all five, so the result never depends on the state shown
 * before. The child fields are not looked up here; they are assigned by the generated subclass's
 * binding, so any state method needs that binding done first.
 */
package com.alipay.mobile.homefeeds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.homefeeds.ColorRes;

/**
 * @ClassName: CardListViewFooter
 * @Description: 列表页底部
 */
public class CardListViewFooter extends APRelativeLayout {
    protected APRelativeLayout mListEndHasNoMore;
    protected APView mListViewEmptyView;
    protected APLinearLayout mLoadingView;
    protected APRelativeLayout mListMoreDefault;
    protected APRelativeLayout mListHasMore;

    public CardListViewFooter(Context context) {
        super(context);
    }

    public CardListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardListViewFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Despite its name, this leaves the default more view visible and hides the other four.
     */
    public void goneAllFooter() {
        mListMoreDefault.setVisibility(View.VISIBLE);
        mListEndHasNoMore.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mListViewEmptyView.setVisibility(View.GONE);
        mListHasMore.setVisibility(View.GONE);
    }

    public void hideFooter() {
        // Same visibility result as goneAllFooter, plus the loading view is disabled.
        mLoadingView.setEnabled(false);
        mListMoreDefault.setVisibility(View.VISIBLE);

        mListEndHasNoMore.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mListViewEmptyView.setVisibility(View.GONE);
        mListHasMore.setVisibility(View.GONE);
    }

    /**
     * isTr true gives the card background; false gives the footer background.
     */
    public void setFooterBg(boolean isTr) {
        if (isTr){
            setBackgroundResource(ColorRes.card_bg);
        } else {
            setBackgroundResource(ColorRes.footer_bg);
        }
    }

    /**
     * Only the empty view is visible.
     */
    public void showEmptyView() {
        mListViewEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mListEndHasNoMore.setVisibility(View.GONE);
        mListMoreDefault.setVisibility(View.GONE);
        mListHasMore.setVisibility(View.GONE);
    }

    /**
     * Only the has-more view is visible.
     */
    public void showHasMoreLoadMoreView() {
        mListHasMore.setVisibility(View.VISIBLE);
        mListViewEmptyView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mListMoreDefault.setVisibility(View.GONE);
        mListEndHasNoMore.setVisibility(View.GONE);
    }

    /**
     * Only the no-more view is visible.
     */
    public void showHasNoMoreView() {
        mLoadingView.setVisibility(View.GONE);
        mListMoreDefault.setVisibility(View.GONE);
        mListViewEmptyView.setVisibility(View.GONE);
        mListEndHasNoMore.setVisibility(View.VISIBLE);
        mListHasMore.setVisibility(View.GONE);
    }

    /**
     * Unlike the single-view states, two views are shown together here: has-more and the empty
     * view.
     */
    public void showHaveMoreEmptyListView() {
        mListHasMore.setVisibility(View.VISIBLE);
        mListViewEmptyView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
        mListMoreDefault.setVisibility(View.GONE);
        mListEndHasNoMore.setVisibility(View.GONE);
    }

    /**
     * Loading and empty views are shown together. The loading view is disabled, as in
     * showLoadingView.
     */
    public void showLoadingEmptyDataView() {
        mLoadingView.setEnabled(false);
        mLoadingView.setVisibility(View.VISIBLE);

        mListViewEmptyView.setVisibility(View.VISIBLE);

        mListEndHasNoMore.setVisibility(View.GONE);
        mListMoreDefault.setVisibility(View.GONE);
        mListHasMore.setVisibility(View.GONE);
    }

    public void showLoadingView() {
        mLoadingView.setEnabled(false);
        mLoadingView.setVisibility(View.VISIBLE);

        mListViewEmptyView.setVisibility(View.GONE);
        mListEndHasNoMore.setVisibility(View.GONE);
        mListMoreDefault.setVisibility(View.GONE);
        mListHasMore.setVisibility(View.GONE);
    }

}
