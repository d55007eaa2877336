/*
 * Looks up contact details for the uids passed by the H5 page and returns them as
 * contactsDicArray. The ids are gathered into a set and queried in the local contact service. The
 * results go through the plugin's login-id hiding for the event target, are optionally enriched
 * with phone-contact data, and are converted to JSON.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 查询联系人信息接口
 */
final class QueryContactsRunnable implements Runnable {

    final H5BridgeContext        context;

    final H5Event                event;

    final JSONObject             params;

    final SocialSdkContactService contactService;

    QueryContactsRunnable(final SocialH5ContactPlugin plugin, final JSONObject params,
                          final SocialSdkContactService contactService, final H5Event event,
                          final H5BridgeContext context) {
        this.params = params;
        this.contactService = contactService;
        this.event = event;
        this.context = context;
    }

    @Override
    public void run() {
        // 是否查询手机联系人信息
        final String withMobileContact = this.params.getString("withMobileContact");
        try {
            final JSONArray userIds = this.params.getJSONArray("uids");
            // A set drops duplicate ids; for example, uids ["a","a","b"] queries two keys.
            final HashSet<String> userKeys = new HashSet<String>(userIds.size());
            for (int i = 0; i < userIds.size(); i++) {
                userKeys.add(userIds.getString(i));
            }
            // 查询本地好友信息
            final Map<String, ContactAccount> accounts = this.contactService.queryExistingAccounts(
                    userKeys, true);
            // The event's target is passed to the plugin's hiding step, which runs before any
            // phone-contact merge.
            SocialH5ContactPlugin.hideLoginIdIfNeeded(accounts, event.getTarget());
            // Phone-contact data is added only when withMobileContact is Y, in any letter case; a
            // missing value skips it.
            if ("Y".equalsIgnoreCase(withMobileContact)) {
                // 补充手机联系人的信息
                SocialH5ContactPlugin.mergeMobileRecordAccounts(userKeys, accounts);
            }
            final JSONArray contactsInfo = SocialH5ContactPlugin.toContactJsonArray((new ArrayList<ContactAccount>(
                accounts.values())), false);
            final JSONObject result = new JSONObject();
            result.put("contactsDicArray", contactsInfo);
            this.context.sendBridgeResult(result);
        } catch (final Exception e) {
            SocialLogger.error("cm", e);
            this.context.sendBridgeResult(new JSONObject());
        }
    }

}
