/*
 * Turns the contact chosen in a picker into a single bridge reply. The reply carries a name and
 * mobile number on success, error 10 when the chosen contact has no phone number, and error 11
 * when no contact comes back.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class ContactPickerListener implements ContactPickerCallback {
    final H5BridgeContext bridgeContext;
    final H5ContactPlugin plugin;

    ContactPickerListener(H5ContactPlugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    /**
     * A null account is treated as the user cancelling or going back, as the log further down
     * records.
     */
    public final void onAccountReturned(ContactAccount contactAccount) {
        if (contactAccount != null) {
            String name = contactAccount.getName();
            String phoneNumber = contactAccount.getPhoneNumber();
            H5Log.d("H5ContactPlugin", "name is " + name + ", phoneNumber is " + phoneNumber);
            // An empty phone number is logged as a missing permission, and the name alone is not
            // sent in that case.
            if (TextUtils.isEmpty(phoneNumber)) {
                H5Log.d("H5ContactPlugin", "onAccountReturned no permission");
                JSONObject result = new JSONObject();
                result.put("error", Integer.valueOf(10));
                this.bridgeContext.sendBridgeResult(result);
                return;
            }
            // For example, a contact with both name and number set yields an object holding only
            // name and mobile, with no error key.
            JSONObject object = new JSONObject();
            object.put("name", name);
            object.put("mobile", phoneNumber);
            this.bridgeContext.sendBridgeResult(object);
            return;
        }
        H5Log.d("H5ContactPlugin", "onAccountReturned click cancel or back");
        JSONObject cancelResultObject = new JSONObject();
        cancelResultObject.put("error", Integer.valueOf(11));
        this.bridgeContext.sendBridgeResult(cancelResultObject);
    }
}
