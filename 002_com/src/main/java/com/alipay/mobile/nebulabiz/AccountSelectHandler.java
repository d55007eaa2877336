/*
 * Receives the accounts chosen in a contact picker and returns them to the web page through the
 * bridge context. A null list sends an error result with code 11 and stops. Otherwise the stored
 * contact type decides whether only the first account is converted or the whole list is, and the
 * converted JSON is sent.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.AccountSelectCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.h5container.api.H5BridgeContext;

import java.util.List;

final class AccountSelectHandler implements AccountSelectCallback {

    final H5ContactPlugin plugin;
    final H5BridgeContext bridgeContext;
    final String contactType;

    AccountSelectHandler(H5ContactPlugin h5ContactPlugin, H5BridgeContext h5BridgeContext, String str) {
        this.plugin = h5ContactPlugin;
        this.bridgeContext = h5BridgeContext;
        this.contactType = str;
    }

    @Override
    public final void onAccountReturned(List list) {
        JSONObject jsonResult = null;
        if (list == null) {
            JSONObject resultMap = new JSONObject();
            resultMap.put("error", Integer.valueOf(11));
            this.bridgeContext.sendBridgeResult(resultMap);
            return;
        }
        if (TextUtils.equals(this.contactType, "alipayContact")) {
            // An empty list passes null to the converter instead of reading index 0.
            jsonResult = this.plugin.convertAlipayContact((list.isEmpty() ? null : (ContactAccount) list.get(0)));
        } else if (TextUtils.equals(this.contactType, "chooseContact")) {
            jsonResult = this.plugin.convertContact(list);
        }
        // When the type matches neither value, jsonResult stays null and null is sent as the
        // result.
        this.bridgeContext.sendBridgeResult(jsonResult);
    }
}
