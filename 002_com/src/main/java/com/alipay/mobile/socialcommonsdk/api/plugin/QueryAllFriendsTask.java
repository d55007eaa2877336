/*
 * Fetches every friend from the contact service, converts the list to a JSON array and returns it
 * to the calling H5 page under the key "contactsDicArray". It is a Runnable, so the caller chooses
 * the thread. Any exception is logged, and the page then gets an empty JSON object, so each run
 * sends exactly one bridge result.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.List;

final class QueryAllFriendsTask implements Runnable {
    final H5BridgeContext context;
    final SocialSdkContactService service;
    final SocialH5ContactPlugin plugin;

    QueryAllFriendsTask(SocialH5ContactPlugin socialH5ContactPlugin, SocialSdkContactService socialSdkContactService, H5BridgeContext h5BridgeContext) {
        this.plugin = socialH5ContactPlugin;
        this.service = socialSdkContactService;
        this.context = h5BridgeContext;
    }

    public final void run() {
        try {
            List allFriends = this.service.getAllFriends();
            // The true flag is passed on to the plugin's converter unchanged; what it selects is
            // decided there, not here.
            JSONArray contactsArrayFromFriendList = SocialH5ContactPlugin.toContactJsonArray(allFriends, true);
            SocialLogger.info("cm", "h5 调用查询全量好友接口:" + allFriends.size());
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("contactsDicArray", contactsArrayFromFriendList);
            this.context.sendBridgeResult(jSONObject);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            // The reply on failure carries no "contactsDicArray" key, so the page must treat a
            // missing key as an error or as no data.
            this.context.sendBridgeResult(new JSONObject());
        }
    }
}
