/*
 * Pull-to-refresh handler for the freeze-detail list. It always allows a refresh and supplies the
 * framework's default overlay view. On refresh it restarts paging at page 1 and then asks the
 * activity to load its data again.
 */
package com.alipay.mobile.fund.ui;

import android.view.LayoutInflater;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.ui.R;

final class FreezeDetailRefreshListener implements APPullRefreshView.RefreshListener {
    final FundFreezeDetailAcitvity activity;

    FreezeDetailRefreshListener(FundFreezeDetailAcitvity fundFreezeDetailAcitvity) {
        this.activity = fundFreezeDetailAcitvity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean canRefresh() {
        return true;
    }

    public final APOverView getOverView() {
        // Inflated with no parent on each call, so every call returns a new overlay view.
        return (APDefaultPullRefreshOverView) LayoutInflater.from(this.activity).inflate(R.layout.ap_framework_pullrefresh_overview, null);
    }

    public final void onRefresh() {
        // Both fields are set before loadData is called, so that call already sees page 1 and the
        // refreshing flag.
        this.activity.refreshing = true;
        this.activity.currentPage = 1;
        this.activity.loadData();
    }
}
