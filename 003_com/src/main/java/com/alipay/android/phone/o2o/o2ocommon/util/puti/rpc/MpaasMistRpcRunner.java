/*
 * Base for runners that make a remote call through the app's RPC service, with the subclass naming
 * the service interface and making the call on the proxy it is given. Callers may chain
 * buildConfig and buildHeader before doExecutor. doExecutor looks up the RPC service and gets a
 * proxy for the class from getServiceClass. It then applies the retry flag and any collected
 * headers to that proxy's invoke context, passes the proxy to requestData and returns its
 * response.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.rpc;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.lorrezo.android.mist.page.rpc.IMistRpcRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * mpaas mistRun
 *
 */
public abstract class MpaasMistRpcRunner<Service, Response> implements IMistRpcRunner<Response> {
    public static final String TAG = "MpaasMistRpcRunner";

    public Class<Service> mServiceClass;
    protected Map<String, String> mRpcHeaders = null;

    /**
     * Defaults to a fresh config so doExecutor can read allowRetry even if buildConfig is never
     * called.
     */
    private MpaasMistRpcConfig mpaasMistRpcConfig = new MpaasMistRpcConfig();

    public MpaasMistRpcRunner buildConfig(MpaasMistRpcConfig mpaasMistRpcConfig) {
        this.mpaasMistRpcConfig = mpaasMistRpcConfig;
        return this;
    }

    /**
     * Creates the header map on first use; a repeated key overwrites the earlier value.
     */
    public MpaasMistRpcRunner buildHeader(String key, String value) {
        if (this.mRpcHeaders == null) {
            this.mRpcHeaders = new HashMap<>();
        }
        this.mRpcHeaders.put(key, value);
        return this;
    }

    @Override
    public Response doExecutor() {

        mServiceClass = getServiceClass();

        final RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        final Object rpcServiceInstance = rpcService.getRpcProxy(mServiceClass);


        RpcInvokeContext rpcInvokeContext = rpcService.getRpcInvokeContext(rpcServiceInstance);
        rpcInvokeContext.setAllowRetry(mpaasMistRpcConfig.allowRetry);
        // Request headers are set on the invoke context only if buildHeader added at least one
        // entry.
        if (this.mRpcHeaders != null && this.mRpcHeaders.size() > 0) {
            rpcInvokeContext.setRequestHeaders(this.mRpcHeaders);
            if (CommonUtils.isDebug) {
                LogCatLog.i(TAG, "rpc header " + this.mRpcHeaders.toString());
            }
        }
        return requestData((Service) rpcServiceInstance);
    }


    abstract public Class<Service> getServiceClass();

    abstract public Response requestData(Service service);
}
