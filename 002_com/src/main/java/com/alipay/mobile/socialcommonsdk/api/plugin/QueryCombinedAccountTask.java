/*
 * Asks the contact service for its combined account list, converts it with the plugin's
 * mobile-contact converter and sends it back to the H5 page as "contactsDicArray". Any exception
 * is logged and answered with an empty JSON object, so the page always gets exactly one reply.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class QueryCombinedAccountTask implements Runnable {
    final H5BridgeContext context;
    final SocialSdkContactService service;
    final SocialH5ContactPlugin plugin;

    QueryCombinedAccountTask(SocialH5ContactPlugin socialH5ContactPlugin, SocialSdkContactService socialSdkContactService, H5BridgeContext h5BridgeContext) {
        this.plugin = socialH5ContactPlugin;
        this.service = socialSdkContactService;
        this.context = h5BridgeContext;
    }

    public final void run() {
        try {
            // The arguments 1 and false are passed to queryAllCombinedAccount as they stand, and
            // the logged count is the size of the converted array, not of the service's raw
            // result.
            JSONArray queryCombinedAccount = SocialH5ContactPlugin.toMobileContactJsonArray(this.service.queryAllCombinedAccount(1, false));
            SocialLogger.info("cm", "h5 查询双向混排接口返回个数:" + queryCombinedAccount.size());
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("contactsDicArray", queryCombinedAccount);
            this.context.sendBridgeResult(jSONObject);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            this.context.sendBridgeResult(new JSONObject());
        }
    }
}
