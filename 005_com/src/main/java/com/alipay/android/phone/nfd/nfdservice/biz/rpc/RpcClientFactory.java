package com.alipay.android.phone.nfd.nfdservice.biz.rpc;

import com.alipay.android.phone.nfd.nfdservice.util.ContextUtils;
import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;

/**
 * The nfd service's own RPC factory, made once with the plain gateway config, since the service
 * may run outside the main process.
 */
public final class RpcClientFactory {
    private static RpcClientFactory instance;
    private final RpcFactory rpcFactory;

    private RpcClientFactory() {
        rpcFactory = new RpcFactory(new DefaultConfig());
        if (ContextUtils.getApplication() != null) {
            rpcFactory.setContext(ContextUtils.getApplication().getApplicationContext());
        }
    }

    public static synchronized RpcClientFactory getInstance() {
        if (instance == null) {
            instance = new RpcClientFactory();
        }
        return instance;
    }

    public <T> T getRpcProxy(Class<T> clazz) {
        return rpcFactory.getRpcProxy(clazz);
    }
}
