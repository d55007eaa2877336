package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;

/**
 * Answers the phone contact picker: the picked contact goes back to the page as converted by
 * convertAlipayContact (name, type "mobile" and the number), or error 3 when nothing was picked.
 */
final class ContactPickCallback implements ContactPickerCallback {
    final H5ContactPlugin plugin;
    final H5BridgeContext bridgeContext;

    ContactPickCallback(H5ContactPlugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    public final void onAccountReturned(ContactAccount result) {
        this.bridgeContext.sendBridgeResult(this.plugin.convertAlipayContact(result));
    }
}
