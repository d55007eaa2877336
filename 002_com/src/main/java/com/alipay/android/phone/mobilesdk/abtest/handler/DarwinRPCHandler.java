/*
 * Adds page tracking data to outgoing RPC request headers and passes the darwinTracker value from
 * RPC response headers to ABTestConfigService. processRpcRequestForUi fills the pagets header from
 * the UI object's tracer info or from SpmUtil, unless a non-empty pagets is already set.
 * processRpcResponse hands the carried-back tracker and the response body to
 * updateBackExpsForSpmRpc and returns its result. It returns false when required input is missing.
 */
package com.alipay.android.phone.mobilesdk.abtest.handler;

import android.text.TextUtils;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.mobilesdk.abtest.impl.ABTestConfigService;
import com.alipay.android.phone.mobilesdk.abtest.util.SpmUtil;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcInvokeContext;

import java.util.Map;

public class DarwinRPCHandler {

    private static final String TAG = "DarwinRPCHandle";

    public static void processRpcRequestForUi(RpcInvokeContext invokeContext, Object o) {
        if (invokeContext == null || o == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "processRpcReqForUi input null");
            return;
        }

        // The fallback below writes into this map in place, so a null map leaves nowhere to put
        // pagets.
        Map<String, String> reqHeaders = invokeContext.getRequestHeaders();
        // no request header to write into
        if (reqHeaders == null) {
            LoggerFactory.getTraceLogger().info(TAG, "processRpcReqForUi req header null");
            return;
        }

        //page ts already set, don't overwrite it
        if (reqHeaders.containsKey("pagets")
                && !TextUtils.isEmpty(reqHeaders.get("pagets"))) {
            LoggerFactory.getTraceLogger().info(TAG,
                    "processRpcReqForUi req header kv exist=" + reqHeaders.get("pagets"));
            return;
        }

        Map<String, String> spmFromContext = null;
        // For an object whose class name is com.eg.android.AlipayGphone.AlipayLogin, tracer info
        // comes from the widget group with id 20000002 instead of the object itself. If no view
        // getter exists, spmFromContext stays null and the SpmUtil fallback is used.
        if (o.getClass().getName().equals("com.eg.android.AlipayGphone.AlipayLogin")) {
            IBaseWidgetGroup.TabLauncherViewGetter tabLauncherViewGetter = IBaseWidgetGroup.getTabLauncherViewGetter();
            if (tabLauncherViewGetter != null) {
                spmFromContext = SpmTracker.getTracerInfo(tabLauncherViewGetter.getWidgetGroup("20000002"));
            }
        } else {
            spmFromContext = SpmTracker.getTracerInfo(o);
        }

        if (spmFromContext != null && spmFromContext.containsKey("pagets")) {
            // When the tracer map already holds pagets, that whole map is passed to
            // setRequestHeaders instead of adding a single key.
            invokeContext.setRequestHeaders(spmFromContext);
        } else {
            String spm = SpmUtil.getSpmForUi(o);
            // Only a non-empty spm is written, so an object with no spm leaves the headers
            // untouched.
            if (!TextUtils.isEmpty(spm)) {
                reqHeaders.put("pagets", spm);
            }
        }
    }

    public static boolean processRpcResponse(RpcInvokeContext invokeContext,
                                             String response) {
        if (invokeContext == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "processRpcResponse input null");
            return false;
        }

        Map<String, String> reqContext = invokeContext.getRequestHeaders();
        // The request headers are not used further, but a null map still makes the result false.
        if (reqContext == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "processRpcResponse req header null");
            return false;
        }

        Map<String, String> respHeaders = invokeContext.getResponseHeaders();
        if (respHeaders == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "processRpcResponse resp header null");
            return false;
        }

        // Looks up darwinTracker first, then the lowercased darwintracker, so a header stored
        // under either spelling is found.
        String carriedBack = respHeaders.get("darwinTracker");
        if (TextUtils.isEmpty(carriedBack)) {
            carriedBack = respHeaders.get("darwinTracker".toLowerCase());
            if (TextUtils.isEmpty(carriedBack)) {
                LoggerFactory.getTraceLogger().warn(TAG,
                        "processRpcResponse carriedBack empty");
                // A missing tracker becomes "" and the update still runs if ABTestConfigService is
                // initialised. Only the uninitialised case returns false early.
                carriedBack = "";
                if (!ABTestConfigService.isInit()) {
                    LoggerFactory
                            .getTraceLogger()
                            .warn(TAG, "ABTestConfigService not init and carriedBack empty");
                    return false;
                }
            }
        }

        ABTestConfigService service = ABTestConfigService.getInstance();
        return service.updateBackExpsForSpmRpc(carriedBack, response);

    }
}
