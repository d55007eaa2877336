/*
 * Serves the openRpc bridge action. A request runs as an H5RpcRequest only when its operationType
 * matches an entry of a JSON array read from config. Every other request gets error 4 with a
 * localized message.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.rpc.H5RpcRequest;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5OpenRpcPlugin extends H5SimplePlugin {

    private static final String OPEN_RPC = "openRpc";
    /**
     * Config key whose value is a JSON array of allowed operation types.
     */
    private static final String h5OpenRpcWhiteList = "h5_openRpcWhiteList";

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(OPEN_RPC);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (OPEN_RPC.equals(action)) {
            openRpc(event, bridgeContext);
            return true;
        }
        // Other actions go to the superclass.
        return super.handleEvent(event, bridgeContext);
    }

    private void openRpc(final H5Event event, final H5BridgeContext bridgeContext) {

        JSONObject jsonParam = event.getParam();
        String operationType = H5Utils.getString(jsonParam, "operationType");
        // A missing or empty operationType is rejected before the whitelist is read.
        if (TextUtils.isEmpty(operationType)) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        String whiteListJson = NebulaBiz.getConfig(h5OpenRpcWhiteList);
        // A missing config, an array that cannot be parsed, or an empty array leaves every type
        // denied.
        if (!TextUtils.isEmpty(whiteListJson)) {
            JSONArray openRPCWhiteList = H5Utils.parseArray(whiteListJson);
            if (null != openRPCWhiteList && !openRPCWhiteList.isEmpty()) {
                boolean allow = false;
                for (int i = 0; i < openRPCWhiteList.size(); i++) {
                    // Matching is exact and case-sensitive. For example, the config ["a.b"] allows
                    // "a.b" but not "A.b".
                    if (TextUtils.equals(operationType, openRPCWhiteList.getString(i))) {
                        allow = true;
                        break;
                    }
                }
                if (allow) {
                    // The request runs on the "URGENT" executor and replies asynchronously. The
                    // return skips the denial below.
                    H5Utils.getExecutor("URGENT").execute(new H5RpcRequest(event, bridgeContext, null, true));
                    return;
                }
            }
        }

        // Reached for every operationType that is not on the whitelist.
        String error = NebulaBiz.getResources().getString(com.alipay.mobile.nebulabiz.R.string.h5_no_right_invoke);
        JSONObject info = new JSONObject();
        info.put("error", 4);
        info.put("errorMessage", error);
        bridgeContext.sendBridgeResult(info);
    }

}
