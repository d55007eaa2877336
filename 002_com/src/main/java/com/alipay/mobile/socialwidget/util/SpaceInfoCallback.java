/*
 * An advertising-service callback that hands a fetched space info to a RecentHeaderDataLoader. It
 * holds the loader only weakly, so a pending request does not keep it alive, and it ignores
 * failures.
 */
package com.alipay.mobile.socialwidget.util;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.lang.ref.WeakReference;

final class SpaceInfoCallback implements IAdGetSingleSpaceInfoCallBack {
    public SpaceInfoCallback(RecentHeaderDataLoader dataLoader) {
        weakRef = new WeakReference(dataLoader);
    }

    @Override
    public final void onSuccess(SpaceInfo spaceInfo) {
        if (spaceInfo != null && weakRef.get() != null) {
            // Errors while refreshing the configured icon are logged, not thrown back into the
            // service.
            try {
                ((RecentHeaderDataLoader) weakRef.get()).refreshConfigIcon(spaceInfo);
            } catch (Exception e) {
                SocialLogger.error("pb", "解析配置icon失败", e);
            }

        }
    }

    @Override
    public void onFail() {
    }

    private WeakReference weakRef;
}
