package com.alipay.mobile.security.zim.plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.security.zim.api.ZIMVerifier;

import java.util.HashMap;
import java.util.Map;

/**
 * The page's face verification ("zimIdentity"): starts the verification named by the param zimId
 * through the face-verification SDK, with the other params as strings, and answers the page
 * through BridgeResponseCallback.
 */
public class ZIMH5Plugin extends H5SimplePlugin {
    private static final String TAG = "ZIMH5Plugin";
    private static final String ZIM_IDENTITY = "zimIdentity";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ZIM_IDENTITY);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (event == null || !TextUtils.equals(ZIM_IDENTITY, event.getAction())) {
            return false;
        }
        JSONObject param = event.getParam();
        Map<String, String> params = new HashMap<String, String>();
        String zimId = null;
        if (param != null) {
            for (String key : param.keySet()) {
                params.put(key, param.getString(key));
            }
            zimId = param.getString("zimId");
        }
        LoggerFactory.getTraceLogger().info(TAG, "zimIdentity " + zimId);
        ZIMVerifier.verify(LauncherApplicationAgent.getInstance().getApplicationContext(), zimId, params,
                new BridgeResponseCallback(this, context));
        return true;
    }
}
