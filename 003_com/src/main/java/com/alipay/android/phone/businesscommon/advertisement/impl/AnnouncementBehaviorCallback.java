/*
 * Reacts to user actions on an announcement view. A tap opens the object's action URL and reports
 * AdClick. The close button and auto-hide both detach the shown space from the enclosing
 * advertisement view and notify that view's listener. Only the close button also reports AdClose
 * and drops the announcement cached for the space code; auto-hide leaves both alone.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView.UserBehaviorCallBack;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class AnnouncementBehaviorCallback implements UserBehaviorCallBack {
    final SpaceObjectInfo spaceObjectInfo;
    final SpaceInfo spaceinfo;
    final APAnnouncementView view;

    AnnouncementBehaviorCallback(SpaceObjectInfo spaceObjectInfo, SpaceInfo spaceInfo, APAnnouncementView view) {
        this.spaceObjectInfo = spaceObjectInfo;
        this.spaceinfo = spaceInfo;
        this.view = view;
    }

    public final void onJump() {
        AdUtils.openActionUrl(this.spaceObjectInfo.actionUrl);
        // The click is reported after the action URL is opened, using the space code and object id
        // captured at construction.
        AdBehaviorTracker.getInstance().reportBehavior("AdClick", this.spaceinfo.spaceCode, this.spaceObjectInfo.objectId);
    }

    public final void onCloseButtonClick() {
        handleClose(true);
        AdBehaviorTracker.getInstance().reportBehavior("AdClose", this.spaceinfo.spaceCode, this.spaceObjectInfo.objectId);
    }

    public final void onAutoHide() {
        handleClose(false);
    }

    /**
     * Acts only when the announcement's direct parent is an APAdvertisementView; otherwise nothing
     * is cleared or notified. Clearing lastShowSpaceInfo marks the host as showing nothing, and
     * onShow(false) tells its listener.
     */
    private void handleClose(boolean removeLocalCache) {
        try {
            if (this.view.getParent() instanceof APAdvertisementView) {
                APAdvertisementView adView = (APAdvertisementView) this.view.getParent();
                adView.lastShowSpaceInfo = null;
                if (adView.getOnShowNotify() != null) {
                    adView.getOnShowNotify().onShow(false);
                    AdLogger.info("OnShowNotify close:" + this.spaceinfo.spaceCode + " " + this.spaceObjectInfo.objectId);
                }
                // removeLocalCache is true only from onCloseButtonClick, so an auto-hidden
                // announcement stays cached. A null service instance skips the removal.
                if (removeLocalCache && AdvertisementServiceImpl.getInstance() != null) {
                    AdvertisementServiceImpl.getInstance().removeAnnouncement(this.spaceinfo.spaceCode);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so onCloseButtonClick still goes on to report
            // AdClose.
            AdLogger.exception("onCloseButtonClick onShowNotify callback error:" + this.spaceinfo.spaceCode, e);
        }
    }
}
