/*
 * Handles the single H5 bridge action for a financial channel's icon. The page sends an instId,
 * the plugin fetches FinChannelIconService and starts a query with it, and the answer reaches the
 * page later through a ChannelIconCallback that holds the same bridge context. onQueryChannelIcon
 * only starts the query, except when something throws, in which case it replies with an error
 * itself.
 */
package com.alipay.mobile.beehive.plugins.finchannel;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.plugins.utils.H5ParamParser;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

public class FinChannelIconPlugin extends BaseBeehivePlugin {
    public static final String ACTION_QUERY_CHANNEL_ICON = "beehive.getChannelIcon";

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_QUERY_CHANNEL_ICON};
    }

    @Override
    protected boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle) {
        // Any other action falls through with no reply sent.
        if (TextUtils.equals(action, ACTION_QUERY_CHANNEL_ICON)) {
            onQueryChannelIcon(event, h5BridgeContext);
        }
        // True is returned for every action, whether or not it matched.
        return true;
    }

    private void onQueryChannelIcon(H5Event event, H5BridgeContext h5BridgeContext) {
        // Any failure here, such as a missing or wrong-typed service, is logged and answered with
        // an error, so the page gets a reply.
        try {
            // instId is not checked for presence or emptiness before it is logged and passed on.
            String instId = H5ParamParser.getString(event.getParam(), "instId");
            BeeH5PluginLogger.info("FinChannelIconPlugin", "instId: " + instId);
            FinChannelIconService service = MicroServiceUtil.getExtServiceByInterface(FinChannelIconService.class);
            // The callback carries the bridge context so the reply reaches the page that asked.
            service.queryChannelIcon(instId, new ChannelIconCallback(this, instId, h5BridgeContext));
        } catch (Exception e) {
            BeeH5PluginLogger.warn("FinChannelIconPlugin", e);
            h5BridgeContext.sendError(event, H5Event.Error.UNKNOWN_ERROR);
        }
    }
}
