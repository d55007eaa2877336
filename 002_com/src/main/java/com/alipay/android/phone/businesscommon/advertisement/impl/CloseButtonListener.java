/*
 * Close-button handler for an image ad: it hides the ad's layout, clears the enclosing ad view's
 * last shown space and tells its show listener the ad is gone, then reports an AdClose.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

final class CloseButtonListener implements View.OnClickListener {
    final RelativeLayout layout;
    final String spaceCode;
    final String objectId;

    CloseButtonListener(RelativeLayout relativeLayout, String spaceCode, String objectId) {
        this.layout = relativeLayout;
        this.spaceCode = spaceCode;
        this.objectId = objectId;
    }

    public final void onClick(View view) {
        // The layout also stops taking space.
        this.layout.setVisibility(View.GONE);
        try {
            // The ad view is looked for as the layout's grandparent. A missing parent throws a
            // NullPointerException that the catch below logs, and the layout has already been
            // hidden by then.
            if (this.layout.getParent().getParent() instanceof APAdvertisementView) {
                APAdvertisementView adView = (APAdvertisementView) this.layout.getParent().getParent();
                adView.lastShowSpaceInfo = null;
                if (adView.getOnShowNotify() != null) {
                    adView.getOnShowNotify().onShow(false);
                    AdLog.logDebug("OnShowNotify close:" + this.spaceCode + " " + this.objectId);
                }
            }
        } catch (Exception e) {
            AdLog.logError("getImageViewWithCloseBtn onShowNotify callback error:" + this.spaceCode + " " + this.objectId, e);
        }
        // Reported unconditionally, after the hide, whether or not the notify step succeeded.
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", this.spaceCode, this.objectId);
    }
}
