/*
 * Reports an AdShow for each banner page that becomes selected, passing the space code and the
 * selected object's id to the enclosing ad view.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.basic.banner.BannerView;

final class BannerPageListener implements BannerView.BannerPageSelectedListener {
    final SpaceInfo spaceInfo;
    final BannerView bannerView;

    BannerPageListener(SpaceInfo spaceInfo, BannerView bannerView) {
        this.spaceInfo = spaceInfo;
        this.bannerView = bannerView;
    }

    public final void onPageSelected(int position) {
        // Uses the same bounds and null checks as the click path: an index outside the object list
        // or a null entry reports nothing.
        if (position >= 0 && position < this.spaceInfo.spaceObjectList.size()) {
            SpaceObjectInfo objectInfo = this.spaceInfo.spaceObjectList.get(position);
            if (objectInfo != null) {
                try {
                    // The ad view is looked for two levels up, as the banner's grandparent. If the
                    // banner is detached or nested differently, no show is fed back, and any
                    // exception from the feedback is only logged.
                    if (this.bannerView.getParent() != null && (this.bannerView.getParent().getParent() instanceof APAdvertisementView)) {
                        ((APAdvertisementView) this.bannerView.getParent().getParent()).feedbackRotationShow(this.spaceInfo.spaceCode, objectInfo.objectId, "AdShow");
                    }
                } catch (Exception e) {
                    AdLog.logException(e);
                }
            }
        }
    }
}
