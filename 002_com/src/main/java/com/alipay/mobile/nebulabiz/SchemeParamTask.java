/*
 * Reads one named scheme parameter from the scheme service and returns it to the page. A found
 * value gives success true together with the data. A missing service or a null value gives success
 * false, errorCode 11 and a localized message.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class SchemeParamTask implements Runnable {
    final H5DTSchemePlugin plugin;
    final String paramName;
    final H5BridgeContext context;

    SchemeParamTask(H5DTSchemePlugin plugin, String paramName, H5BridgeContext context) {
        this.plugin = plugin;
        this.paramName = paramName;
        this.context = context;
    }

    public final void run() {
        String str = null;
        SchemeService schemeService = (SchemeService) NebulaBiz.findServiceByInterface(SchemeService.class.getName());
        // If the service is not registered, str stays null and the error branch below runs.
        if (schemeService != null) {
            str = schemeService.getSchemeParam(this.paramName);
        }
        JSONObject jSONObject = new JSONObject();
        // An empty string still counts as found, because only null is checked.
        if (str != null) {
            jSONObject.put("success", Boolean.valueOf(true));
            jSONObject.put("data", str);
        } else {
            jSONObject.put("errorCode", Integer.valueOf(11));
            jSONObject.put("errorMessage", NebulaBiz.getResources().getString(R.string.not_get_value));
            jSONObject.put("success", Boolean.valueOf(false));
        }
        // With no bridge context, the result is built but never sent.
        if (this.context != null) {
            this.context.sendBridgeResult(jSONObject);
        }
    }
}
