/*
 * Holds an optional shared AlipayRpcConfig.
 */
package com.ali.user.mobile.resolver;

import com.ali.user.mobile.rpc.AlipayRpcConfig;

public class RpcConfigResolver {
    private static  AlipayRpcConfig rpcConfig= null;

    /**
     * With nothing set, each call returns a new default config, so changes made to it are not kept
     * between calls.
     */
    public static AlipayRpcConfig getRpcConfig() {
        if(rpcConfig==null){
            return new AlipayRpcConfig();
        }
        return rpcConfig;
    }

    public static void setRpcConfig(AlipayRpcConfig rpcConfig) {
        RpcConfigResolver.rpcConfig = rpcConfig;
    }
}
