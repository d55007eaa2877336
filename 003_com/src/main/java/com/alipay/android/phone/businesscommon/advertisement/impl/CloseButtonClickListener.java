/*
 * Closes an image ad that has a close button. The click hides the wrapping layout, clears the show
 * state of the APAdvertisementView two levels up and notifies its listener. It then reports
 * AdClose for the space and object.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

final class CloseButtonClickListener implements OnClickListener {
    final RelativeLayout layout;
    final String objectId;
    final String spaceCode;

    CloseButtonClickListener(RelativeLayout relativeLayout, String spaceCode, String objectId) {
        this.layout = relativeLayout;
        this.spaceCode = spaceCode;
        this.objectId = objectId;
    }

    public final void onClick(View view) {
        // Hiding comes first, so the ad disappears even if the notify step below throws.
        this.layout.setVisibility(View.GONE);
        try {
            // The advertisement view is expected as the layout's grandparent; for any other
            // ancestor, only hiding and reporting happen. A null parent throws, and the catch logs
            // it.
            if (this.layout.getParent().getParent() instanceof APAdvertisementView) {
                APAdvertisementView adView = (APAdvertisementView) this.layout.getParent().getParent();
                adView.lastShowSpaceInfo = null;
                if (adView.getOnShowNotify() != null) {
                    adView.getOnShowNotify().onShow(false);
                    AdLogger.info("OnShowNotify close:" + this.spaceCode + " " + this.objectId);
                }
            }
        } catch (Exception e) {
            AdLogger.exception("getImageViewWithCloseBtn onShowNotify callback error:" + this.spaceCode + " " + this.objectId, e);
        }
        // Reported outside the try, so AdClose is sent even when notifying failed.
        AdBehaviorTracker.getInstance().reportBehavior("AdClose", this.spaceCode, this.objectId);
    }
}
