/*
 * Lets a page call the "openRpc" action to run an RPC operation, but only when its operationType
 * appears in the JSON array stored under config key "h5_openRpcWhiteList". Allowed calls become an
 * H5RpcRequest on the "RPC" executor. Denied calls get a bridge result with error 4 and a
 * localized message, and a missing operationType gets INVALID_PARAM. Every other action goes to
 * H5SimplePlugin.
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

/**
 * 通过openRpc 方法，开发者访问白名单内的rpc方法
 */
public class H5OpenRpcPlugin extends H5SimplePlugin {
    /**
     * h5_openRpcWhiteList  rpc 白名单
     */
    private static final String H5_OPEN_RPC_WHITE_LIST = "h5_openRpcWhiteList";

    /**
     * openRpc 方法
     */
    private static final String OPEN_RPC = "openRpc";


    public H5OpenRpcPlugin() {
    }

    private void openRpc(H5Event event, H5BridgeContext bridgeContext) {
        String operationType = H5Utils.getString(event.getParam(), "operationType");
        // An absent or empty operationType is rejected before the config is read.
        if (!TextUtils.isEmpty(operationType)) {
            boolean whiteListAccess = false;
            // Access is denied by default: a missing, empty or unparsable config leaves
            // whiteListAccess false.
            String whiteList = NebulaBiz.getConfig(H5_OPEN_RPC_WHITE_LIST);
            if (!TextUtils.isEmpty(whiteList)) {
                JSONArray whiteArray = H5Utils.parseArray(whiteList);
                if (whiteArray != null && !whiteArray.isEmpty()) {
                    for (int i = 0; i < whiteArray.size(); i++) {
                        String operType = whiteArray.getString(i);
                        // The match is exact and case-sensitive, so with ["a.b.c"] the type
                        // "a.b.c" passes but "A.B.C" is denied.
                        if (TextUtils.equals(operationType, operType)) {
                            whiteListAccess = true;
                            break;
                        }
                    }
                }
            }

            if (whiteListAccess) {
                // The request runs asynchronously, so this method returns before any RPC reply
                // reaches the page.
                H5Utils.getExecutor("RPC").execute(new H5RpcRequest(event, bridgeContext, null, true));
            } else {
                String noRigHt = NebulaBiz.getResources().getString(R.string.h5_no_right_invoke);
                JSONObject data = new JSONObject();
                // The denial is sent as an ordinary bridge result carrying error 4, not through
                // sendError.
                data.put("error", 4);
                data.put("errorMessage", noRigHt);
                bridgeContext.sendBridgeResult(data);
            }

        } else {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
        }

    }


    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        boolean handle;
        String action = event.getAction();
        if (OPEN_RPC.equals(action)) {
            handle = true;
            openRpc(event, bridgeContext);
        } else {
            handle = super.handleEvent(event, bridgeContext);
        }
        return handle;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        // The base registration runs first, then openRpc is added.
        super.onPrepare(filter);
        filter.addAction(OPEN_RPC);
    }

}
