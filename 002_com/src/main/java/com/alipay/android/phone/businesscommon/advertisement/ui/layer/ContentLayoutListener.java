/*
 * Watches layout changes of a StandardLayer and closes the layer when its content view's visible
 * on-screen top lands inside a reserved strip at the top of the screen.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.graphics.Rect;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.common.utils.DensityUtil;

final class ContentLayoutListener implements View.OnLayoutChangeListener {
    final StandardLayer layer;

    ContentLayoutListener(StandardLayer standardLayer) {
        this.layer = standardLayer;
    }

    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect rect = new Rect();
        this.layer.contentView.getGlobalVisibleRect(rect);
        AdLog.logDebug(new StringBuilder("StandardLayer contentView rect:").append(rect).toString());
        // The minimum top is 30 dp plus 28 dp, converted separately. At density 2.0 that is 60 +
        // 56 = 116 px, so a visible top of 100 px closes the layer.
        int minTop = DensityUtil.dip2px(this.layer.ctx, 30.0f) + DensityUtil.dip2px(this.layer.ctx, 28.0f);
        if (rect.top < minTop) {
            AdLog.logWarn("StandardLayer contentView.top invalid, close layer");
            this.layer.close();
        }
    }
}
