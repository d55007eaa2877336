/*
 * Reports the badge view's laid-out size to the page script. On each global layout it converts
 * width and height from pixels to dip and runs updateBadgeSize(w, h) through the owner's plugin
 * context.
 */
package com.alipay.mobile.pubsvc.life.plugin;

import android.view.ViewTreeObserver;

import com.alipay.mobile.antui.utils.DensityUtil;

import java.util.Locale;

final class BadgeSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BadgeViewFBPlugin owner;

    BadgeSizeListener(BadgeViewFBPlugin owner) {
        this.owner = owner;
    }


    public final void onGlobalLayout() {
        int w = DensityUtil.px2dip(owner.badgeView.getContext(), owner.badgeView.getWidth());
        int h = DensityUtil.px2dip(owner.badgeView.getContext(), owner.badgeView.getHeight());

        String js = String.format(Locale.CHINA, "updateBadgeSize(%d, %d)", w, h);
        owner.pluginCtx.nativeExecuteJs(js);

    }

}
