/*
 * Forwards log messages from the page to the trace logger under the "NebulaBizConsole" tag. The
 * "level" parameter picks debug, warn or error, and any other value picks info. handleEvent
 * returns true and never replies through the bridge context, so the page gets no result.
 */
package com.alipay.mobile.tinyappservice.h5plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5LocalLogPlugin extends H5SimplePlugin {
    public static final String EVENT_LOG = "localLog";
    public static final String TAG = "H5LocalLogPlugin";
    public static final String LOG_TAG = "NebulaBizConsole";

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (EVENT_LOG.equals(h5Event.getAction())) {
            logger(h5Event);
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        h5EventFilter.addAction(EVENT_LOG);
    }

    private void logger(H5Event h5Event) {
        JSONObject params = h5Event.getParam();
        if (params == null) {
            H5Log.e(TAG, "none params");
            return;
        }
        // level may come back null; null matches none of the branches below, so the message is
        // logged at info.
        String level = H5Utils.getString(params, "level", null);
        String message = H5Utils.getString(params, "message", null);
        // A missing or empty message is reported to H5Log and dropped without logging anything.
        if (TextUtils.isEmpty(message)) {
            H5Log.e(TAG, "none message");
            return;
        }
        if ("debug".equals(level)) {
            LoggerFactory.getTraceLogger().debug(LOG_TAG, message);
        } else if ("warn".equals(level)) {
            LoggerFactory.getTraceLogger().warn(LOG_TAG, message);
        } else if ("error".equals(level)) {
            LoggerFactory.getTraceLogger().error(LOG_TAG, message);
        } else {
            LoggerFactory.getTraceLogger().info(LOG_TAG, message);
        }
    }
}
