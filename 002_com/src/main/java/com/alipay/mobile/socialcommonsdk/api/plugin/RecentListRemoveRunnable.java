/*
 * Removes one entry from the recent list through the contact service, identified by itemType and
 * itemId from the H5 parameters.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.ArrayList;
import java.util.List;

final class RecentListRemoveRunnable implements Runnable {

    final JSONObject             params;

    final SocialSdkContactService contactService;

    RecentListRemoveRunnable(final SocialH5ContactPlugin plugin, final JSONObject params,
                             final SocialSdkContactService contactService) {
        this.params = params;
        this.contactService = contactService;
    }

    @Override
    public void run() {
        // The service takes a list of bundles, so the single item is wrapped in a one-element
        // list; no result is sent back to the page.
        final List<Bundle> bundles = new ArrayList<Bundle>(1);
        final Bundle b = new Bundle();
        b.putString("itemType", this.params.getString("itemType"));
        b.putString("itemId", this.params.getString("itemId"));
        bundles.add(b);
        this.contactService.removeRecentListExternal(bundles);
    }

}
