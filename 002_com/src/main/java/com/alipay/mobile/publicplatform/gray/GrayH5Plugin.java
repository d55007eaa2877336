/*
 * H5 container plugin that registers one action, callBackLifeContentStatus, and forwards its four
 * string parameters to GrayReceive. GrayReceive then calls the callback registered for globalType
 * on a pooled thread.
 */
package com.alipay.mobile.publicplatform.gray;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;

public class GrayH5Plugin implements H5Plugin {
    private static final String TAG = "GrayH5Plugin";

    @Override
    public void onInitialize(H5CoreNode h5CoreNode) {

    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        // Registering the action here is what routes it to handleEvent.
        h5EventFilter.addAction("callBackLifeContentStatus");
    }

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        if (h5Event != null && "callBackLifeContentStatus".equals(h5Event.getAction())) {
            JSONObject params = h5Event.getParam();
            if (params != null) {
                // Missing keys come through as null and are passed on unchanged; GrayReceive drops
                // the event when globalType is empty.
                String globalType = params.getString("globalType");
                String memo = params.getString("memo");
                String url = params.getString("url");
                String time = params.getString("time");
                GrayReceive.getInstance().notifyH5Receive(globalType, time, url, memo);
                LogCatUtil.debug(TAG, "notifyH5Receive " + globalType + " " + time + " " + url + " " + memo);
                // True consumes the event; other actions or null params fall through to false and
                // are left for other handlers.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean interceptEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        // Never intercepts, so events always reach their normal handling.
        return false;
    }

    @Override
    public void onRelease() {

    }
}
