/*
 * Cancel button of the replace overlay. It hides the overlay, runs SaveMineAppsRunnable on the
 * activity executor and logs the click with twice the number of apps to replace.
 */
package com.alipay.android.phone.home.market;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.home.util.SpmLogUtil;

final class ReplaceCancelClickListener implements OnClickListener {
    final ShowReplaceAppsRunnable parent;

    ReplaceCancelClickListener(ShowReplaceAppsRunnable showReplaceAppsRunnable) {
        this.parent = showReplaceAppsRunnable;
    }

    public final void onClick(View view) {
        this.parent.activity.overlayView.setVisibility(View.GONE);
        this.parent.activity.executor.execute(new SaveMineAppsRunnable(this));
        SpmLogUtil.clickPopAppsSecond(this.parent.activity, this.parent.appsToReplace.size() * 2);
    }
}
