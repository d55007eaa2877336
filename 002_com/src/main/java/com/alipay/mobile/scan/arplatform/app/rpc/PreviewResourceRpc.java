/*
 * Builds a preview-route request and sends it through the route manager proxy on a background
 * executor. The constructor looks up the RPC service and creates the proxy. If the service is
 * missing, the proxy stays null, and runRequest then does nothing and fires no callback.
 * composeRequest should be called before runRequest, because the task sends whatever request
 * object the field holds at that moment.
 */
package com.alipay.mobile.scan.arplatform.app.rpc;

import com.alipay.distinguishprod.common.service.gw.api.route.IdentifyRouteManager;
import com.alipay.distinguishprod.common.service.gw.request.route.PreviewRouteResReqPB;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class PreviewResourceRpc extends BaseRpc {

    private static final String TAG = "PreviewResourceRpc";

    /**
     * Null when the RPC service could not be found; runRequest relies on this to skip sending.
     */
    IdentifyRouteManager identifyRouteMgr;

    PreviewRouteResReqPB previewRouteResReqPB;

    public PreviewResourceRpc() {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
        .findServiceByInterface(RpcService.class.getName());
        if (rpcService != null) {
            identifyRouteMgr = rpcService.getRpcProxy(IdentifyRouteManager.class);
        }
    }

    /**
     * 这里只是构建resource route需要的对象数据。
     * 
     * @param params
     *            参数顺序必须按照以下顺序。<br>
     *            不想传的参数使用null代替。
     *            <ol>
     *            <li>json</li>
     *            <li>sceneId</li>
     *            </ol>
     */
    @Override
    public void composeRequest(Object... params) {
        // A fresh request replaces any earlier one, so values from a previous compose never carry
        // over.
        previewRouteResReqPB = new PreviewRouteResReqPB();

        if (params != null) {
            // For example, composeRequest("{}", 7L) sets json to "{}" and sceneId to 7. A
            // non-String first or non-Long second argument throws ClassCastException.
            if (params.length > 0 && params[0] != null) {
                previewRouteResReqPB.json = (String) params[0];
            }

            if (params.length >= 2 && params[1] != null) {
                previewRouteResReqPB.sceneId = (Long) params[1];
            }
        }
    }

    @Override
    public void runRequest(long delay) {
        // The request is executed on another thread; results arrive there, not on the caller's
        // thread.
        if (identifyRouteMgr != null) BackgroundExecutor.execute(new PreviewRouteTask(this));
    }
}
