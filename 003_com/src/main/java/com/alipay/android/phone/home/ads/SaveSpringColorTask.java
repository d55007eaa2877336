/*
 * Background job that serializes a SpaceInfo to JSON and stores it in the manager's preferences
 * under the current user's key, the same key getSpringColor reads. A null SpaceInfo stores an
 * empty string, which getSpringColor reads back as null. Any exception is logged and the write is
 * dropped.
 */
package com.alipay.android.phone.home.ads;

import com.alibaba.fastjson.JSONObject;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

@SuppressWarnings("Convert2Lambda")
final class SaveSpringColorTask implements Runnable {
    final AdvertisementObtainLocalManager manager;
    final SpaceInfo spaceInfo;

    SaveSpringColorTask(AdvertisementObtainLocalManager manager, SpaceInfo spaceInfo) {
        this.manager = manager;
        this.spaceInfo = spaceInfo;
    }

    @Override
    public final void run() {
        try {
            String userId = manager.getCurrentUserId();
            String userIdKey = userId + "SPRING_COLOR";
            String springColorValue = spaceInfo != null ? JSONObject.toJSONString(spaceInfo) : "";
            manager.preferences.putString(userIdKey, springColorValue);
            manager.preferences.commit();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AdvertisementObtainLocalManager", "setSpringColor error");
        }
    }
}
