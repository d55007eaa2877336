package com.alipay.mobile.badgesdk.util;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;

/**
 * The badge SDK's way to the advertisement service, which holds the badges as space infos; when
 * the service is missing, queries give nothing and feedback is dropped (and logged).
 */
public class BadgeAdManager {
    private static final BadgeAdManager INSTANCE = new BadgeAdManager();

    public static BadgeAdManager getInstance() {
        return INSTANCE;
    }

    private AdvertisementService getService() {
        AdvertisementService service = (AdvertisementService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        if (service == null) {
            BadgeLogger.warn("AdvertisementService null");
        }
        return service;
    }

    public void refreshCache() {
        AdvertisementService service = getService();
        if (service != null) {
            service.refreshCache();
        }
    }

    public SpaceInfo getCacheSpaceInfoBySpaceCodeNoCountLimit(String spaceCode) {
        AdvertisementService service = getService();
        return service == null ? null : service.getCacheSpaceInfoBySpaceCodeNoCountLimit(spaceCode);
    }

    public List checkValidSpaceInfo(List spaceInfoList) {
        AdvertisementService service = getService();
        return service == null ? spaceInfoList : service.checkValidSpaceInfo(spaceInfoList);
    }

    public void getSpaceInfoByCode(String spaceCode, AdvertisementService.IAdGetSingleSpaceInfoCallBack callBack) {
        AdvertisementService service = getService();
        if (service != null) {
            service.getSpaceInfoByCode(spaceCode, callBack);
        } else {
            callBack.onFail();
        }
    }

    public void userFeedback(String spaceCode, String objectId, String behavior) {
        AdvertisementService service = getService();
        if (service != null) {
            service.userFeedback(objectId, behavior, spaceCode);
        }
    }

    public void userFeedbackForLocalBadge(String behavior, String spaceCode, String objectId) {
        AdvertisementService service = getService();
        if (service != null) {
            service.userFeedbackForLocalBadge(objectId, behavior, spaceCode);
        }
    }
}
