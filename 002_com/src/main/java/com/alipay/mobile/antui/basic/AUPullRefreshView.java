package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APPullRefreshView;

/**
 * The antui pull-to-refresh container; it pulls and refreshes as APPullRefreshView, with an
 * AUPullLoadingView as its usual over view.
 */
public class AUPullRefreshView extends APPullRefreshView {

    public AUPullRefreshView(Context context) {
        super(context);
    }

    public AUPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
