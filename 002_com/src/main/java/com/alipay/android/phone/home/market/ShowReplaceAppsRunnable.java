/*
 * Shows the replace overlay on the app market screen, listing the apps to be replaced in one row
 * and their replacements in another, each tinted with its own color. It acts only while the
 * activity is in NORMAL state and inflates the overlay from a ViewStub the first time. Its cancel
 * and confirm listeners read back the two lists it holds.
 */
package com.alipay.android.phone.home.market;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.home.market.AppReplace.MarketAppReplaceItem;
import com.alipay.android.phone.home.market.constants.ViewItemState;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.List;

final class ShowReplaceAppsRunnable implements Runnable {
    final AppMarketActivity activity;
    /**
     * Apps shown in the need-replace row; on confirm this list is passed as the apps to remove.
     */
    final List<App> appsToReplace;
    /**
     * Replacement apps shown in the other row; on confirm this list is passed as the apps to add.
     */
    final List<App> replacedApps;

    ShowReplaceAppsRunnable(AppMarketActivity appMarketActivity, List<App> list, List<App> list2) {
        this.activity = appMarketActivity;
        this.appsToReplace = list;
        this.replacedApps = list2;
    }

    public final void run() {
        // In any other state this call does nothing.
        if (this.activity.viewState == ViewItemState.NORMAL) {
            // ViewStub.inflate works only once, so the stub is looked up the first time and the
            // inflated view is kept in overlayView for later calls.
            if (this.activity.viewStub == null) {
                this.activity.viewStub = (ViewStub) this.activity.findViewById(R.id.app_change_layout);
            }
            if (this.activity.overlayView == null) {
                this.activity.overlayView = this.activity.viewStub.inflate();
            }
            this.activity.overlayView.setOnClickListener(null);
            LinearLayout needReplaceAppsLayout = (LinearLayout) this.activity.overlayView.findViewById(R.id.need_replace_apps);
            LinearLayout replacedAppsLayout = (LinearLayout) this.activity.overlayView.findViewById(R.id.replace_apps);
            // Both rows are emptied first, so a second call does not stack its items on top of the
            // previous ones.
            needReplaceAppsLayout.removeAllViews();
            replacedAppsLayout.removeAllViews();
            for (App app : this.appsToReplace) {
                MarketAppReplaceItem item = new MarketAppReplaceItem(this.activity);
                item.setApp(app, this.activity.getResources().getColor(R.color.need_replace_app_color));
                needReplaceAppsLayout.addView(item);
            }
            for (App app2 : this.replacedApps) {
                MarketAppReplaceItem item = new MarketAppReplaceItem(this.activity);
                item.setApp(app2, this.activity.getResources().getColor(R.color.replace_app_color));
                replacedAppsLayout.addView(item);
            }
            this.activity.overlayView.setVisibility(View.VISIBLE);
            TextView cancleBtn = (TextView) this.activity.overlayView.findViewById(R.id.cancle_tv);
            TextView okBtn = (TextView) this.activity.overlayView.findViewById(R.id.replace_tv);
            cancleBtn.setOnClickListener(new ReplaceCancelClickListener(this));
            okBtn.setOnClickListener(new ReplaceConfirmClickListener(this));
            // Exposure is logged with twice the number of replacement apps, for example 4 for 2
            // apps, while the click logs count appsToReplace instead.
            SpmLogUtil.exposePopApps(this.activity, this.replacedApps.size() * 2);
        }
    }
}
