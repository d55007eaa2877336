/*
 * Builds one recent-list entry from the H5 parameters and hands it to the contact service as a
 * one-element list; no bridge result is sent.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.ArrayList;
import java.util.List;

final class RecentListUpdateRunnable implements Runnable {

    final JSONObject             params;

    final SocialSdkContactService contactService;

    RecentListUpdateRunnable(final SocialH5ContactPlugin plugin, final JSONObject params,
                             final SocialSdkContactService contactService) {
        this.params = params;
        this.contactService = contactService;
    }

    @Override
    public void run() {
        final List<Bundle> bundles = new ArrayList<Bundle>(1);
        final Bundle b = new Bundle();
        try {
            b.putString("itemType", this.params.getString("itemType"));
            b.putString("itemId", this.params.getString("itemId"));
            b.putString("displayName", this.params.getString("displayName"));
            b.putString("bizMemo", this.params.getString("bizMemo"));
            b.putString("icon", this.params.getString("icon"));
            b.putString("uri", this.params.getString("uri"));
            b.putString("redPointStyle", this.params.getString("redPointStyle"));
            // upFlag takes precedence over top when present. upFlag "1" sets top true, and any
            // other value, such as "0" or "true", sets it false. Without upFlag, the boolean top
            // is read.
            if (this.params.containsKey("upFlag")) {
                b.putBoolean("top", "1".equals(this.params.getString("upFlag")));
            } else {
                b.putBoolean("top", this.params.getBooleanValue("top"));
            }
            // unreadAcc is true only for the string "1". The numeric and time fields fall back to
            // 0 when absent.
            b.putBoolean("unreadAcc", "1".equals(this.params.getString("unreadAcc")));
            b.putInt("markAction", this.params.getIntValue("markAction"));
            b.putInt("unread", this.params.getIntValue("unread"));
            b.putLong("createTime", this.params.getLongValue("createTime"));
            b.putLong("lastOperateTime", this.params.getLongValue("lastOperateTime"));
        } catch (final Exception e) {
            SocialLogger.error("cm", e);
        }
        bundles.add(b);
        this.contactService.updateRecentListExternal(bundles);
    }

}
