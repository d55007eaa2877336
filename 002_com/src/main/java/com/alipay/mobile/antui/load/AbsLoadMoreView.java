package com.alipay.mobile.antui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The footer of a list that loads more: AURefreshListView adds it below the items, calls
 * startLoading when the next page is asked for and loadingFinished once that loading has ended.
 */
public abstract class AbsLoadMoreView extends RelativeLayout {

    public AbsLoadMoreView(Context context) {
        super(context);
    }

    public AbsLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void startLoading();

    /**
     * hasMoreData tells whether another page may follow.
     */
    public abstract void loadingFinished(boolean hasMoreData);
}
