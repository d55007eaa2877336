/*
 * Puts an already built ad content view into an APAdvertisementView on run, with layout params
 * chosen by the space's multiStyle. It then makes the view visible, records the shown SpaceInfo,
 * reports the show and returns a positive show result.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

// 透传过来的数据，填充到实际容器中
final class AdLayoutRunnable implements Runnable {
    final APAdvertisementView adView;
    final SpaceInfo spaceInfo;
    final View contentView;
    final Activity activity;

    AdLayoutRunnable(APAdvertisementView adView, SpaceInfo spaceInfo, View view, Activity activity) {
        this.adView = adView;
        this.spaceInfo = spaceInfo;
        this.contentView = view;
        this.activity = activity;
    }

    public final void run() {
        this.adView.removeAllViews();
        // lastShowSpaceInfo stays null while the content is replaced and is set to this space only
        // after the new view has been added.
        this.adView.lastShowSpaceInfo = null;
        // ROTATION (any case) keeps the view's default params. Trimmed ANNOUNCEMENT (exact case)
        // gets full width and spaceInfo.height dp, or 36 dp when height is 0 or less. Any other
        // style gets full width and wrap_content (-2).
        if ("ROTATION".equalsIgnoreCase(this.spaceInfo.multiStyle)) {
            this.adView.addView(this.contentView);
        } else {
            int height = -2;
            if (TextUtils.equals(this.spaceInfo.multiStyle.trim(), "ANNOUNCEMENT")) {
                if (this.spaceInfo.height > 0) {
                    height = AdContentBuilder.dpToPx(this.activity, this.spaceInfo.height);
                } else {
                    height = AdContentBuilder.dpToPx(this.activity, 36.0d);
                }
            }
            this.adView.addView(this.contentView, new RelativeLayout.LayoutParams(-1, height));
        }
        // The show is reported and the result returned only after this.
        this.adView.setVisibility(View.VISIBLE);
        this.adView.lastShowSpaceInfo = this.spaceInfo;
        AdHelper.reportAdShow(this.spaceInfo, true);
        this.adView.returnShowResult(true);
    }
}
