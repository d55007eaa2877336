/*
 * Applies one ad visibility change on the UI thread. A visible ad sizes the ad container to the ad
 * space's height in pixels, a hidden ad collapses it to zero, and either change then asks the
 * activity to adjust its footer.
 */
package com.alipay.mobile.payee.controller;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.payee.util.ViewUtils;

final class AdShowRunnable implements Runnable {

    final boolean visible;
    final AdShowListener listener;

    AdShowRunnable(AdShowListener listener, boolean visible) {
        super();
        this.listener = listener;
        this.visible = visible;
    }

    public final void run() {
        if (!listener.controller.activity.isFinishing()) {
            if (visible) {
                int adHeight = -1;

                if (listener.controller.adView.lastShowSpaceInfo != null) {
                    adHeight = DensityUtil.dip2px(listener.controller.activity, (float) listener.controller.adView.lastShowSpaceInfo.height);
                }

                // Only the first visible notice with a positive height resizes the container; for
                // example, a space height of 60 on a density-2 screen gives 120 px.
                if ((adHeight > 0) && !listener.shown) {
                    listener.shown = true;
                    ViewUtils.setViewsHeight(adHeight, listener.controller.adContainer);
                    listener.controller.activity.adjustFooter(listener.controller.adContainer);
                }
            } else {
                // Hiding also sets shown, so later visible notices cannot restore the height.
                listener.shown = true;
                ViewUtils.setViewsHeight(0, listener.controller.adContainer);
                listener.controller.activity.adjustFooter(listener.controller.adContainer);
            }
        }
    }

}
