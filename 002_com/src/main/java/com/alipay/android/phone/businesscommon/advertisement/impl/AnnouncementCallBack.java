/*
 * Reacts to user actions on an announcement view. An auto-hide or a close-button click clears the
 * enclosing ad view's last shown space and tells its show listener the ad is no longer visible. A
 * close also removes the announcement for its space code from the service and reports an AdClose
 * event. A jump opens the object's action URL and reports an AdClick.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class AnnouncementCallBack implements APAnnouncementView.UserBehaviorCallBack {
    final SpaceObjectInfo objectInfo;
    final SpaceInfo spaceInfo;
    final APAnnouncementView announcementView;

    AnnouncementCallBack(SpaceObjectInfo spaceObjectInfo, SpaceInfo spaceInfo, APAnnouncementView announcementView) {
        this.objectInfo = spaceObjectInfo;
        this.spaceInfo = spaceInfo;
        this.announcementView = announcementView;
    }

    /**
     * Does nothing unless the announcement sits directly inside an APAdvertisementView. The flag
     * decides whether the announcement is also removed from the service by space code. Any
     * exception, including one from the show listener, is logged and swallowed.
     */
    private void closeAnnouncement(boolean removeAnnouncement) {
        try {
            if (this.announcementView.getParent() instanceof APAdvertisementView) {
                APAdvertisementView adView = (APAdvertisementView) this.announcementView.getParent();
                adView.lastShowSpaceInfo = null;
                if (adView.getOnShowNotify() != null) {
                    adView.getOnShowNotify().onShow(false);
                    AdLog.logDebug("OnShowNotify close:" + this.spaceInfo.spaceCode + " " + this.objectInfo.objectId);
                }
                if (!removeAnnouncement) {
                    return;
                }
                if (AdvertisementServiceImpl.getInstance() != null) {
                    AdvertisementServiceImpl.getInstance().removeAnnouncement(this.spaceInfo.spaceCode);
                }
            }
        } catch (Exception e) {
            AdLog.logError("onCloseButtonClick onShowNotify callback error:" + this.spaceInfo.spaceCode, e);
        }
    }

    public final void onAutoHide() {
        closeAnnouncement(false);
    }

    /**
     * The AdClose report runs after closeAnnouncement even when that call found no ad view parent
     * or hit an exception.
     */
    public final void onCloseButtonClick() {
        closeAnnouncement(true);
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", this.spaceInfo.spaceCode, this.objectInfo.objectId);
    }

    public final void onJump() {
        AdvertisementUtils.openAction(this.objectInfo.actionUrl);
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClick", this.spaceInfo.spaceCode, this.objectInfo.objectId);
    }
}
