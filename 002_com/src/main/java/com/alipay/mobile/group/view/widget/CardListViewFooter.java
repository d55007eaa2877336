/*
 * Footer view for a paged list that shows one of four states: loading, a default more prompt, a
 * failure message or an end-of-list message. Each show method makes its own view visible and hides
 * the other three, so one state is visible after any call. The view fields are not set here and
 * must be filled before any show method runs; CardListViewFooter_ fills them after inflation. The
 * load-more callbacks map startLoading to the loading state and loadingFinished to the default
 * state.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.antui.load.AbsLoadMoreView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.group.GroupStringIds;

/**
 * 列表底部的加载状态视图
 */
public class CardListViewFooter extends AbsLoadMoreView {
    protected APRelativeLayout moreDefaultLayout;
    protected APRelativeLayout noMoreLayout;
    protected APLinearLayout loadingLayout;
    protected APTextView failedMsgView;
    protected APTextView endTextView;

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
     * Returns the message view so the caller can set its text or attach a click listener.
     */
    public final APTextView showFailedMsg() {
        loadingLayout.setVisibility(View.GONE);
        moreDefaultLayout.setVisibility(View.GONE);
        noMoreLayout.setVisibility(View.GONE);
        failedMsgView.setVisibility(View.VISIBLE);
        return failedMsgView;
    }

    public final void showNoMore(boolean hasJoined) {
        loadingLayout.setVisibility(View.GONE);
        moreDefaultLayout.setVisibility(View.GONE);
        failedMsgView.setVisibility(View.GONE);

        // The end message depends on hasJoined and is chosen between two string resources.
        endTextView.setText(getContext().getString(hasJoined ? GroupStringIds.home_list_footer_no_more_joined_sts
                : GroupStringIds.home_list_footer_no_more_unjoined_sts));
        noMoreLayout.setVisibility(View.VISIBLE);

    }

    public final void showLoading() {
        // loadingLayout is disabled in this state and in the default state, and nothing in this
        // class enables it again.
        loadingLayout.setEnabled(false);
        loadingLayout.setVisibility(View.VISIBLE);
        noMoreLayout.setVisibility(View.GONE);
        moreDefaultLayout.setVisibility(View.GONE);
        failedMsgView.setVisibility(View.GONE);
    }

    public final void showMoreDefault() {
        loadingLayout.setEnabled(false);
        moreDefaultLayout.setVisibility(View.VISIBLE);
        noMoreLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        failedMsgView.setVisibility(View.GONE);
    }

    @Override
    public void startLoading() {
        showLoading();
    }

    @Override
    public void loadingFinished(boolean hasMoreData) {
        showMoreDefault();
    }
}
