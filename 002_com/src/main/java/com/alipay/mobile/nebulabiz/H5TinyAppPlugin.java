/*
 * Restarts a tiny app on request from a page. It reads the "appId" parameter, stops that app's
 * lite process on the server side, then starts the app again through the micro application
 * context. On success it replies with sendSuccess. Any Throwable from either step is logged and
 * answered with UNKNOWN_ERROR.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.liteprocess.LiteProcessApi;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/*
* Restarts a tiny app by stopping its lite process and starting it again.
* */
public class H5TinyAppPlugin extends H5SimplePlugin {
    private static final String TAG = "H5AppPlugin";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(H5Plugin.CommonEvents.RESTART_TINY_APP);
    }

    @Override
    public boolean handleEvent(H5Event event, final H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (H5Plugin.CommonEvents.RESTART_TINY_APP.equals(action)) {
            JSONObject pageParams = event.getParam();
            String appId = H5Utils.getString(pageParams, "appId");
            // A missing or empty appId sends no reply, yet the event is still consumed.
            if (!TextUtils.isEmpty(appId)) {
                try {
                            // The stop must come before the start so that startApp does not find
                            // the old process running.
                            LiteProcessApi.stopLiteProcessByAppIdInServer(appId);
                            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, appId, null);
                            bridgeContext.sendSuccess();
                } catch (Throwable e) {
                    H5Log.e(TAG, e);
                    bridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                }
            }
        }
        // Returns true for every action, though onPrepare registers only the restart action.
        return true;
    }
}
