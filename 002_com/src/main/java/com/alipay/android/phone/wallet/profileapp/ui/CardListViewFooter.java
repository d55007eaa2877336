/*
 * Footer for a card list with three exclusive states: empty or "has more", loading, and end of
 * list. Each show method first makes sure the child views are found and then sets their
 * visibility. showEndOfList and showStrangerEnd differ only in the text placed in endText.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.commonui.widget.APTextView;

public class CardListViewFooter extends com.alipay.mobile.commonui.widget.APFrameLayout {

    protected View emptyView;
    protected View loadingView;
    protected View endView;
    protected APTextView endText;
    protected APTextView hasMoreText;

    public CardListViewFooter(Context context) {
        super(context);
    }

    public CardListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardListViewFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void findViews() {
        // The lookup runs only while emptyView or endText is null, so fields already bound by
        // CardListViewFooter_ skip it.
        if (emptyView == null || endText == null) {
            emptyView = findViewById(ProfileAppId.list_has_nothing);
            loadingView = findViewById(ProfileAppId.list_more_loading);
            endView = findViewById(ProfileAppId.list_end_has_no_more);
            endText = (APTextView) findViewById(ProfileAppId.profile_feed_list_no_more);
            hasMoreText = (APTextView) findViewById(ProfileAppId.profile_feed_list_has_more);
        }
    }

    public final void showEndOfList() {
        findViews();
        emptyView.setVisibility(View.GONE);
        endView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        endText.setText(this.getResources().getString(ResString.profile_list_footer_view_end));
    }

    /**
     * The empty view is shown in both cases; isActive only decides whether the "has more" text
     * inside it is visible.
     */
    public final void showHasMore(boolean isActive) {
        findViews();
        emptyView.setVisibility(View.VISIBLE);
        if (isActive) {
            hasMoreText.setVisibility(View.VISIBLE);
        } else {
            hasMoreText.setVisibility(View.GONE);
        }
        endView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Same visibility as showEndOfList, but with the stranger end-of-list text.
     */
    public final void showStrangerEnd() {
        findViews();
        emptyView.setVisibility(View.GONE);
        endView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        endText.setText(this.getResources().getString(ResString.profile_list_footer_view_stranger_end));
    }

    /**
     * Hides the empty and end views, so only the loading view remains visible.
     */
    public final void showLoading() {
        findViews();
        emptyView.setVisibility(View.GONE);
        endView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }
}
