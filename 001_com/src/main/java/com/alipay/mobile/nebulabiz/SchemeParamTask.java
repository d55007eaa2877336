/*
 * Looks up a scheme parameter by key through the scheme service and replies to the page. The reply
 * holds either success with the value as data, or success false with error code 11 and a localized
 * message.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class SchemeParamTask implements Runnable {
    final H5BridgeContext bridgeContext;
    final String schemeKey;
    final H5DTSchemePlugin plugin;

    SchemeParamTask(H5DTSchemePlugin plugin, String schemeKey, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.schemeKey = schemeKey;
        this.bridgeContext = bridgeContext;
    }

    public final void run() {
        String res = null;
        SchemeService service = (SchemeService) NebulaBiz.findServiceByInterface(SchemeService.class.getName());
        // A missing service is handled the same way as a missing value, so both end in the error
        // reply.
        if (service != null) {
            res = service.getSchemeParam(this.schemeKey);
        }
        JSONObject object = new JSONObject();
        if (res != null) {
            object.put("success", Boolean.valueOf(true));
            object.put("data", res);
        } else {
            object.put("errorCode", Integer.valueOf(11));
            object.put("errorMessage", NebulaBiz.getResources().getString(R.string.not_get_value));
            object.put("success", Boolean.valueOf(false));
        }
        // With no bridge context the lookup still runs, but its result is dropped.
        if (this.bridgeContext != null) {
            this.bridgeContext.sendBridgeResult(object);
        }
    }
}
