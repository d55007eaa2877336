/*
 * Puts a rendered child view into an advertisement view on the UI thread and completes the show.
 * It first clears the view and its last shown space, then sizes the child by the space's
 * multiStyle. Finally it makes the view visible, records the space as last shown, reports the show
 * and returns a true result.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.banner.BannerDimens;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ShowResultRunnable implements Runnable {
    final Activity activity;
    final View childView;
    final SpaceInfo spaceinfo;
    final APAdvertisementView view;

    ShowResultRunnable(APAdvertisementView adView, SpaceInfo spaceInfo, View childView, Activity activity) {
        this.view = adView;
        this.spaceinfo = spaceInfo;
        this.childView = childView;
        this.activity = activity;
    }

    public final void run() {
        this.view.removeAllViews();
        this.view.lastShowSpaceInfo = null;
        // ROTATION is matched ignoring case, ANNOUNCEMENT only after trimming and with exact case.
        // A null multiStyle gets the default WRAP_CONTENT height.
        if ("ROTATION".equalsIgnoreCase(this.spaceinfo.multiStyle)) {
            // The ROTATION child is added without explicit layout params.
            this.view.addView(this.childView);
        } else {
            // -2 is WRAP_CONTENT height and -1 is MATCH_PARENT width. For ANNOUNCEMENT, a height
            // of 0 or below falls back to 36dp; a height of 50 becomes 50dp converted to pixels.
            int tempHeight = -2;
            if (this.spaceinfo.multiStyle != null && TextUtils.equals(this.spaceinfo.multiStyle.trim(), "ANNOUNCEMENT")) {
                if (this.spaceinfo.height > 0) {
                    tempHeight = BannerDimens.dpToPx(this.activity, this.spaceinfo.height);
                } else {
                    tempHeight = BannerDimens.dpToPx(this.activity, 36.0d);
                }
            }
            this.view.addView(this.childView, new LayoutParams(-1, tempHeight));
        }
        // The show is reported, and true is returned, only after the view is visible.
        this.view.setVisibility(View.VISIBLE);
        this.view.lastShowSpaceInfo = this.spaceinfo;
        AdBehaviorTracker.getInstance().reportShow(this.spaceinfo);
        this.view.returnShowResult(true);
    }
}
