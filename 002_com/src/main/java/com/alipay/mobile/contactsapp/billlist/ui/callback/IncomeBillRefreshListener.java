package com.alipay.mobile.contactsapp.billlist.ui.callback;

import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * Pull-to-refresh listener of the income bill list: always lets the pull refresh, shows the
 * framework's overview without its shadows, and hands the refresh to the callback.
 */
public class IncomeBillRefreshListener implements APPullRefreshView.RefreshListener {
    private final LayoutInflater inflater;
    private final APPullRefreshView refreshView;
    private final PullRefreshCallback callback;

    public IncomeBillRefreshListener(LayoutInflater inflater, APPullRefreshView refreshView, PullRefreshCallback callback) {
        this.inflater = inflater;
        this.refreshView = refreshView;
        this.callback = callback;
    }

    @Override
    public boolean canRefresh() {
        return true;
    }

    @Override
    public APOverView getOverView() {
        // A new overview is inflated on every call with no parent, so the caller attaches it.
        APOverView overView = (APOverView) inflater.inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
        overView.getNormalShadowView().setVisibility(View.INVISIBLE);
        overView.getLoadingShadowView().setVisibility(View.INVISIBLE);
        overView.setBackgroundResource(R.color.colorWhite);
        return overView;
    }

    @Override
    public void onRefresh() {
        SocialLogger.info("IncomeBIllManagerFragment", "onRefresh");
        refreshView.autoRefresh();
        if (callback != null) {
            callback.refresh();
        }
    }
}
