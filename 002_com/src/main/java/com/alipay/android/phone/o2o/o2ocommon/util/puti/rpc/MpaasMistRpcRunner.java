/*
 * Runs one gateway RPC call: a subclass names the service interface in getServiceClass and
 * performs the actual request in requestData on the proxy it is handed. doExecutor looks up the
 * framework RpcService, builds a proxy for that interface, and applies the config's retry flag and
 * any headers gathered by buildHeader to the proxy's invoke context. It then returns whatever
 * requestData returns. buildConfig and buildHeader return this so they chain, and they only take
 * effect if called before doExecutor.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.puti.rpc;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.lorrezo.android.mist.page.rpc.IMistRpcRunner;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.HashMap;
import java.util.Map;

public abstract class MpaasMistRpcRunner implements IMistRpcRunner 
{
    public static final String TAG = "MpaasMistRpcRunner";
    private MpaasMistRpcConfig config = new MpaasMistRpcConfig();
    /**
     * Created by the first buildHeader call; while null or empty, no headers are set on the
     * context.
     */
    protected Map mRpcHeaders = null;
    
    public Class mServiceClass;

    /**
     * 继承此类需要实现这两个方法
     */
    public abstract Class getServiceClass();
    public abstract Object requestData(Object rpcProxy);
    
    public MpaasMistRpcRunner buildConfig(MpaasMistRpcConfig config) {
        this.config = config;
        return this;
    }
    
    /**
     * 构造一个header，调用者可以循环调用构造多个header
     */
    public MpaasMistRpcRunner buildHeader(String headKey, String headValue) {
        if (mRpcHeaders == null){
            mRpcHeaders = new HashMap();
        }
        // A repeated key replaces the earlier value.
        mRpcHeaders.put(headKey, headValue);
        return this;
    }

    @SuppressWarnings("unchecked")
	@Override
    public Object doExecutor() {
        mServiceClass = getServiceClass();
        RpcService rpcReal = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(RpcService.class.getName());
        Object rpcProxy = rpcReal.getRpcProxy(mServiceClass);
        RpcInvokeContext context = rpcReal.getRpcInvokeContext(rpcProxy);
        context.setAllowRetry(config.allowRetry);
        if (mRpcHeaders != null && mRpcHeaders.size() > 0) {
            context.setRequestHeaders(mRpcHeaders);
            if (CommonUtils.isDebug) {
                O2OLog.getInstance().info(TAG, "rpc header " + mRpcHeaders.toString());
            }
        }
        return requestData(rpcProxy);
    }

}
