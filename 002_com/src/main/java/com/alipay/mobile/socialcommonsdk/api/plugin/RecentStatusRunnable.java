/*
 * Queries the stored status of one recent-list entry by itemType and itemId and returns its fields
 * to the H5 page. A found entry is copied key by key into the result; if no entry is found, the
 * reply is an empty object.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class RecentStatusRunnable implements Runnable {

    final JSONObject             params;

    final SocialSdkContactService contactService;

    /**
     * Gets one reply per run, whether or not the entry is found.
     */
    final H5BridgeContext        context;

    RecentStatusRunnable(final SocialH5ContactPlugin plugin, final JSONObject params,
                         final SocialSdkContactService contactService, final H5BridgeContext context) {
        this.params = params;
        this.contactService = contactService;
        this.context = context;
    }

    @Override
    public void run() {
        final String itemType = this.params.getString("itemType");
        final String itemId = this.params.getString("itemId");
        final Bundle b = this.contactService.queryRecentStatusExternal(itemType, itemId);
        if (b != null) {
            // 如果存在，则返回
            final JSONObject result = new JSONObject();
            // Values are copied with get, so each keeps its stored type, and a key missing from
            // the bundle is put as null in the result.
            result.put("itemType", b.get("itemType"));
            result.put("itemId", b.get("itemId"));
            result.put("displayName", b.get("displayName"));
            result.put("bizMemo", b.get("bizMemo"));
            result.put("icon", b.get("icon"));
            result.put("createTime", b.get("createTime"));
            result.put("unread", b.get("unread"));
            result.put("uri", b.get("uri"));
            result.put("redPointStyle", b.get("redPointStyle"));
            result.put("notDisturb", b.get("notDisturb"));
            result.put("top", b.get("top"));
            result.put("lastOperateTime",b.get("lastOperateTime"));
            result.put("markAction",b.get("markAction"));
            this.context.sendBridgeResult(result);
        } else {
            // An empty object, rather than no reply, tells the page that no entry exists.
            this.context.sendBridgeResult(new JSONObject());
        }
    }

}
