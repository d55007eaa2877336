/*
 * Runnable that stores a SpaceInfo as JSON under the current user id plus "SPRING_COLOR" in the
 * manager's preferences, writing "" when the info is null so getSpringColor returns null. The user
 * id is read when the task runs, and any exception is logged without its details.
 */
package com.alipay.android.phone.home.ads;

import com.alibaba.fastjson.JSONObject;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SaveSpringColorTask implements Runnable
{
    final AdvertisementObtainLocalManager manager;
    final SpaceInfo info;
    
    SaveSpringColorTask(final AdvertisementObtainLocalManager manager, final SpaceInfo info) {
        this.manager = manager;
        this.info = info;
    }
    
    public final void run() {
        try {
            this.manager.preferences.putString(this.manager.getCurrentUserId() + "SPRING_COLOR", (this.info == null) ? "" : JSONObject.toJSONString((Object)this.info));
            this.manager.preferences.commit();
        }
        catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("AdvertisementObtainLocalManager", "setSpringColor error");
        }
    }
}
