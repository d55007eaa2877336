/*
 * Answers whether the userId from the H5 parameters belongs to a friend, replying with a single
 * isMyFriend flag.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class IsMyFriendRunnable implements Runnable {

    /**
     * Parameters from the H5 call; only userId is read.
     */
    final JSONObject             params;

    final SocialSdkContactService contactService;

    final H5BridgeContext        context;

    IsMyFriendRunnable(final SocialH5ContactPlugin plugin, final JSONObject params,
                       final SocialSdkContactService contactService, final H5BridgeContext context) {
        this.params = params;
        this.contactService = contactService;
        this.context = context;
    }

    @Override
    public void run() {
        final JSONObject result = new JSONObject();
        ContactAccount friend = null;
        boolean isMyFriend = false;
        final String userId = this.params.getString("userId");
        // When no account is found for the id, the flag stays false, so an unknown user and a
        // non-friend get the same reply.
        friend = this.contactService.queryAccountById(userId);
        if (friend != null) {
            isMyFriend = friend.isMyFriend();
        }
        result.put("isMyFriend", isMyFriend);
        this.context.sendBridgeResult(result);
    }

}
