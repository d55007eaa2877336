/*
 * Forwards an account picked in the contact picker to the H5 page, wrapped as a one-element list
 * under contactsDicArray.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.ArrayList;
import java.util.List;

final class ContactPickerResultCallback implements ContactPickerCallback {

    final H5BridgeContext context;

    ContactPickerResultCallback(final SocialH5ContactPlugin plugin, final H5BridgeContext context) {
        this.context = context;
    }

    @Override
    public void onAccountReturned(final ContactAccount account) {
        // A null account sends no bridge result at all, so the page gets no reply for that call.
        if (account != null) {
            // The single account is wrapped in a list because the plugin's converter takes a list;
            // for example, one account yields a JSON array of length 1.
            final List<ContactAccount> accounts = new ArrayList<ContactAccount>();
            accounts.add(account);
            // 返回字典数据
            final JSONArray contactsDicArray = SocialH5ContactPlugin.toSourceAccountJsonArray(accounts);
            SocialLogger.info("cm", "js查询输入账号信息返回结果：" + contactsDicArray);
            final JSONObject result = new JSONObject();
            result.put("contactsDicArray", contactsDicArray);
            this.context.sendBridgeResult(result);
        }
    }

}
