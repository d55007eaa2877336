package com.alipay.pushsdk.util;

import android.content.Context;

import com.alipay.mobile.common.rpc.RpcFactory;
import com.alipay.mobile.framework.service.common.impl.DefaultConfig;

/**
 * The push process's own RPC factory: made once, with the plain gateway config, and handed out
 * to every push RPC (the third-party token registration among them).
 */
public class PushRpcFactory {
    private static RpcFactory rpcFactory;

    public static synchronized RpcFactory getRpcFactory(Context context) {
        if (rpcFactory == null) {
            rpcFactory = new RpcFactory(new DefaultConfig());
            rpcFactory.setContext(context.getApplicationContext());
        }
        return rpcFactory;
    }
}
