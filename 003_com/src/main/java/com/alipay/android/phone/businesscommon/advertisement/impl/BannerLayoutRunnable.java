/*
 * Builds the on-screen layout for a banner ad on the UI thread. The content view goes inside a new
 * relative layout, offset below the activity's visible content height. That layout replaces the
 * earlier view in the container. The space code is the view tag that lets a later run find and
 * remove the previous layout.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout.LayoutParams;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.ui.banner.BannerDimens;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

final class BannerLayoutRunnable implements Runnable {
    final Activity activity;
    final View contentView;
    final ViewGroup container;
    final int height;
    final View newView;
    final SpaceInfo spaceinfo;

    BannerLayoutRunnable(ViewGroup viewGroup, SpaceInfo spaceInfo, Activity activity, int height, View contentView, View newView) {
        this.container = viewGroup;
        this.spaceinfo = spaceInfo;
        this.activity = activity;
        this.height = height;
        this.contentView = contentView;
        this.newView = newView;
    }

    // Replaces any earlier view of this space with a full-size layout holding the content view.
    public final void run() {
        View lastView = this.container.findViewWithTag(this.spaceinfo.spaceCode);
        if (lastView != null) {
            this.container.removeView(lastView);
        }
        int top = AdUtils.getVisibleContentHeight(this.activity);
        // -1 is MATCH_PARENT width, and the height is the given value. The top margin is the
        // visible content height plus 13dp converted to pixels.
        LayoutParams lp = new LayoutParams(-1, this.height);
        lp.topMargin = top + BannerDimens.dpToPx(this.activity, 13.0d);
        APRelativeLayout layout = new APRelativeLayout(this.activity);
        layout.addView(this.contentView, lp);
        // After this, only the wrapper carries the space code tag, so the next run's
        // findViewWithTag lookup finds the wrapper.
        this.contentView.setTag(null);
        layout.setTag(this.spaceinfo.spaceCode);
        // newView is taken out before the wrapper is added at MATCH_PARENT width and height.
        this.container.removeView(this.newView);
        this.container.addView(layout, -1, -1);
    }
}
