/*
 * Pull-to-refresh listener for the freeze-detail list. Refresh is always allowed. Each getOverView
 * call inflates a new header from the shared framework layout. Each refresh resets paging, clears
 * the loaded details and loads again.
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
        return (APDefaultPullRefreshOverView) LayoutInflater.from(this.activity).inflate(R.layout.ap_framework_pullrefresh_overview, null);
    }

    public final void onRefresh() {
        // Paging is reset and the details are cleared before loadPage. That way the reload runs
        // against the reset state and an empty list, not on top of the old rows.
        FundFreezeDetailAcitvity.resetPageState(this.activity);
        FundFreezeDetailAcitvity.clearDetails(this.activity);
        this.activity.loadPage();
    }
}
