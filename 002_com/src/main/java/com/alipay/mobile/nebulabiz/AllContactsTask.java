/*
 * Runnable that reads every contact through the plugin, using the Android context of the page that
 * raised the event, and hands the resulting JSON back to the bridge.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class AllContactsTask implements Runnable {

    final H5AllContactsPlugin plugin;
    final H5Event event;
    final H5BridgeContext context;

    AllContactsTask(H5AllContactsPlugin plugin, H5Event event, H5BridgeContext context) {
        this.plugin = plugin;
        this.event = event;
        this.context = context;
    }

    @Override
    public final void run() {
        // When the event has no target, nothing is sent at all, so the caller gets no reply.
        if (event.getTarget() != null) {
            H5Page h5Page = (H5Page) event.getTarget();
            JSONObject resultMap = null;
            try {
                resultMap = this.plugin.getAllContacts(h5Page.getContext().getContext());
            } catch (Throwable t) {
                H5Log.e("H5AllContactsPlugin", "catch exception ", t);
                resultMap = new JSONObject();
                resultMap.put("error", 10);
                resultMap.put("errorMessage", NebulaBiz.getResources().getString(R.string.getcontact_failed_auth));
            }
            // A null bridge context drops the result silently.
            if (context != null) {
                context.sendBridgeResult(resultMap);
            }
        }
    }
}
