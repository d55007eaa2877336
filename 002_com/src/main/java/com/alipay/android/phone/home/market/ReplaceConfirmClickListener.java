/*
 * Confirm button of the replace overlay. It hides the overlay and gives ReplaceAppsRunnable the
 * apps to remove and the apps to add, to run on the data helper's executor. It then shows a
 * success toast and refreshes the market screen.
 */
package com.alipay.android.phone.home.market;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.home.market.util.MarketAppDataHelper;
import com.alipay.android.phone.home.market.util.ReplaceAppsRunnable;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.basic.AUToast;

import java.util.List;

final class ReplaceConfirmClickListener implements OnClickListener {
    final ShowReplaceAppsRunnable parent;

    ReplaceConfirmClickListener(ShowReplaceAppsRunnable showReplaceAppsRunnable) {
        this.parent = showReplaceAppsRunnable;
    }

    public final void onClick(View view) {
        this.parent.activity.overlayView.setVisibility(View.GONE);
        MarketAppDataHelper dataHelper = this.parent.activity.dataHelper;
        List removedApp = this.parent.appsToReplace;
        List addedApp = this.parent.replacedApps;
        // The toast and the refresh are issued right after the task is submitted, without waiting
        // for the replace to finish.
        dataHelper.executor.execute(new ReplaceAppsRunnable(dataHelper, removedApp, addedApp));
        AUToast.makeToast(this.parent.activity, com.alipay.mobile.antui.R.drawable.toast_ok, this.parent.activity.getString(R.string.replace_success), 0).show();
        AppMarketActivity.refreshAfterReplace(this.parent.activity);
        // The logged count is twice the size of appsToReplace; for example, 3 apps log 6.
        SpmLogUtil.clickPopApps(this.parent.activity, this.parent.appsToReplace.size() * 2);
    }
}
