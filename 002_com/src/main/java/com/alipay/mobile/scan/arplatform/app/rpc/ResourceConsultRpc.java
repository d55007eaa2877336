/*
 * Wraps the resource version consult: the constructor obtains the manager proxy, and runRequest
 * queues a ConsultVersionTask on the AR task executor. The request itself is built inside the task
 * from the model file state.
 */
package com.alipay.mobile.scan.arplatform.app.rpc;

import com.alipay.distinguishprod.common.service.gw.api.route.ConsultResManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.scan.arplatform.app.util.ARTaskExecutor;

public class ResourceConsultRpc extends BaseRpc {

    public static final String TAG = "ResourceConsultRpc";

    ConsultResManager consultResMgr;

    public ResourceConsultRpc() {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
        .findServiceByInterface(RpcService.class.getName());
        if (rpcService != null) {
            consultResMgr = rpcService.getRpcProxy(ConsultResManager.class);
        }
    }

    /**
     * Nothing to compose: the version is read from the model file manager when the task runs.
     */
    @Override
    public void composeRequest(Object... params) {
    }

    @Override
    public void runRequest(long delay) {
        // Without a proxy no task is queued and the callback never hears back.
        if (consultResMgr != null) ARTaskExecutor.execute(new ConsultVersionTask(this));
    }
}
