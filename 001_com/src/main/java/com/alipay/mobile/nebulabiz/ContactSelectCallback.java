/*
 * Converts a list of selected contact accounts into a bridge reply, choosing the conversion from
 * the action string given at construction.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.AccountSelectCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.List;

final class ContactSelectCallback implements AccountSelectCallback {
    final String action;
    final H5BridgeContext bridgeContext;
    final H5ContactPlugin plugin;

    ContactSelectCallback(H5ContactPlugin plugin, H5BridgeContext bridgeContext, String action) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
        this.action = action;
    }

    public final void onAccountReturned(List contactAccounts) {
        // A null list is reported as error 11, the same code the picker listener sends when no
        // contact is chosen.
        if (contactAccounts == null) {
            JSONObject result = new JSONObject();
            result.put("error", Integer.valueOf(11));
            this.bridgeContext.sendBridgeResult(result);
            return;
        }
        JSONObject params = null;
        // One action converts only the first account, or null for an empty list, and the other
        // converts the whole list; any other action leaves params null and sends that null.
        if (TextUtils.equals(this.action, "alipayContact")) {
            params = this.plugin.convertAlipayContact(contactAccounts.isEmpty() ? null : (ContactAccount) contactAccounts.get(0));
        } else if (TextUtils.equals(this.action, "chooseContact")) {
            params = this.plugin.convertContact(contactAccounts);
        }
        this.bridgeContext.sendBridgeResult(params);
    }
}
