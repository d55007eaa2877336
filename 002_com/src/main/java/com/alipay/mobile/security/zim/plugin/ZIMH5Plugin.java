package com.alipay.mobile.security.zim.plugin;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.security.zim.api.ZIMVerifier;

/**
 * The page's face verification ("zimIdentity"): passes the event's params unchanged to the
 * face-verification SDK, and answers the page through BridgeResponseCallback.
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
        if (!TextUtils.equals(ZIM_IDENTITY, event.getAction())) {
            return false;
        }
        LoggerFactory.getTraceLogger().info(TAG, "zimIdentity");
        ZIMVerifier.verify(LauncherApplicationAgent.getInstance().getApplicationContext(), event.getParam(),
                new BridgeResponseCallback(this, context));
        return true;
    }
}
