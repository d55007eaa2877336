/*
 * Answers the "beehive.getChannelIcon" bridge call. It reads an "instId" parameter, asks
 * FinChannelIconService for the matching icon, and sends the reply from the service's callback.
 * onActionCalled dispatches the call and onQueryChannelIcon does the lookup. If reading the
 * parameter or starting the query throws, the exception is logged and an UNKNOWN_ERROR is sent
 * instead.
 */
package com.alipay.mobile.beehive.plugins.finchannel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.plugins.utils.H5ParamParser;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import java.util.Map;

public class FinChannelIconPlugin extends BaseBeehivePlugin {
    public static final String ACTION_QUERY_CHANNEL_ICON = "beehive.getChannelIcon";

    @Override
    protected boolean onActionCalled(String action, H5Event event, final H5BridgeContext context) {
        if (TextUtils.equals(action, ACTION_QUERY_CHANNEL_ICON)) {
            onQueryChannelIcon(event, context);
        }
        // Returns true whatever the action name, even when nothing above matched it.
        return true;
    }

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_QUERY_CHANNEL_ICON};
    }

    private void onQueryChannelIcon(H5Event event, final H5BridgeContext context) {
        try {
            // Declared final so the anonymous callback below can capture it and use it as the
            // result key.
            final String instId = H5ParamParser.getString(event.getParam(), "instId");
            BeeH5PluginLogger.info("FinChannelIconPlugin", "instId: " + instId);
            MicroServiceUtil.getExtServiceByInterface(FinChannelIconService.class).queryChannelIcon(instId, new FinChannelIconService.Callback() {
                @Override
                public void onResult(String icon, String source, Map<String, String> extInfo) {
                    JSONObject payResult = new JSONObject();
                    // The icon is keyed by the instId value itself, not a fixed name. For example,
                    // instId "ABC" gives {"ABC": icon, "source": source, "extInfo": extInfo}.
                    payResult.put(instId, icon);
                    payResult.put("source" , source);
                    payResult.put("extInfo", extInfo);
                    context.sendBridgeResult(payResult);
                }
            });
        } catch (Exception e) {
            BeeH5PluginLogger.warn("FinChannelIconPlugin", e);
            context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
        }
    }
}
