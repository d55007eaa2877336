/*
 * Runnable that writes an AppReplaceModel to the manager's preferences as JSON under the current
 * user id plus "REPLACE_APP_DADA", storing "" for null so reads return null. The user id is taken
 * when the task runs, not when it was queued. Failures are logged without the exception.
 */
package com.alipay.android.phone.home.ads;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.home.util.AppReplaceModel;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class SaveAppReplaceTask implements Runnable
{
    final AdvertisementObtainLocalManager manager;
    final AppReplaceModel model;
    
    SaveAppReplaceTask(final AdvertisementObtainLocalManager manager, final AppReplaceModel model) {
        this.manager = manager;
        this.model = model;
    }
    
    public final void run() {
        try {
            this.manager.preferences.putString(this.manager.getCurrentUserId() + "REPLACE_APP_DADA", (this.model == null) ? "" : JSONObject.toJSONString((Object)this.model));
            this.manager.preferences.commit();
        }
        catch (Exception ex) {
            LoggerFactory.getTraceLogger().error("AdvertisementObtainLocalManager", "setClientAppReplaceResp error");
        }
    }
}
