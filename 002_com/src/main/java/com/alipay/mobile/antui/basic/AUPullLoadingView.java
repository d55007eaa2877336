package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;

/**
 * The antui pull-to-refresh over view: an indicator while pulling and a progress wheel while
 * refreshing, as APDefaultPullRefreshOverView.
 */
public class AUPullLoadingView extends APDefaultPullRefreshOverView {

    public AUPullLoadingView(Context context) {
        super(context);
    }

    public AUPullLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUPullLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
