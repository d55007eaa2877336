/*
 * Writes one key's value and data to the security cache service, then answers the bridge call. On
 * success it sends a JSON object with success true and error 0; on any exception it sends status
 * "false" and logs the error.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class StorageSetTask implements Runnable {
    final H5APDataStoragePlugin plugin;
    final String key;
    final String value;
    final String data;
    final H5BridgeContext context;

    StorageSetTask(H5APDataStoragePlugin plugin, String key, String value, String data, H5BridgeContext context) {
        this.plugin = plugin;
        this.key = key;
        this.value = value;
        this.data = data;
        this.context = context;
    }

    @Override
    public final void run() {
        // If the service lookup returns null, the call throws and is reported like any other
        // failure. 2147483647 is Integer.MAX_VALUE, passed as a long after the current time.
        try {
            ((SecurityCacheService) NebulaBiz.findServiceByInterface(SecurityCacheService.class.getName())).set(this.key, "", this.value, this.data, System.currentTimeMillis(), 2147483647L, "text/plain");
        } catch (Exception e) {
            this.context.sendBridgeResult("status", "false");
            H5Log.e("H5APDataStoragePlugin", "put data to disk cache exception", e);
            return;
        }
        H5Log.d("H5APDataStoragePlugin", "setAPDataStorage success");
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("success", Boolean.valueOf(true));
        jSONObject.put("error", Integer.valueOf(0));
        this.context.sendBridgeResult(jSONObject);
    }
}
