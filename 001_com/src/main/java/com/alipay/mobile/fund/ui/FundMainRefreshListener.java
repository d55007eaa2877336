/*
 * Pull-to-refresh handler for the main fund screen. Refresh is always allowed. The overlay is the
 * framework's default view restyled with this module's drawables, and a pull starts a new load of
 * the main fund data through the activity's adapter.
 */
package com.alipay.mobile.fund.ui;

import android.view.LayoutInflater;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;

final class FundMainRefreshListener implements APPullRefreshView.RefreshListener {
    final FundMainNewActivity activity;

    FundMainRefreshListener(FundMainNewActivity fundMainNewActivity) {
        this.activity = fundMainNewActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final boolean canRefresh() {
        return true;
    }

    public final APOverView getOverView() {
        // The layout id is fully qualified because it comes from the framework's R class, while
        // the drawables below come from this module's R.
        APDefaultPullRefreshOverView aPDefaultPullRefreshOverView = (APDefaultPullRefreshOverView) LayoutInflater.from(this.activity.getBaseContext()).inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
        // Colour 0 is fully transparent, so the screen behind shows through the overlay.
        aPDefaultPullRefreshOverView.setBackgroundColor(0);
        aPDefaultPullRefreshOverView.setProgressDrawable(this.activity.getResources().getDrawable(R.drawable.pullrefresh_progress));
        aPDefaultPullRefreshOverView.setIndicatorDownDrawable(this.activity.getResources().getDrawable(R.drawable.pullrefresh_progress));
        aPDefaultPullRefreshOverView.setIndicatorUpDrawable(this.activity.getResources().getDrawable(R.drawable.title_progress_bar));
        return aPDefaultPullRefreshOverView;
    }

    public final void onRefresh() {
        this.activity.adapter.loadFundMain(true, false);
    }
}
