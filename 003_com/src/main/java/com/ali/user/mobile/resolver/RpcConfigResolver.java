/*
 * Holds an optional process-wide RPC config that callers can register. When none is set, each
 * getRpcConfig call returns a fresh default object, so changes made to it are not kept.
 */
package com.ali.user.mobile.resolver;

import com.ali.user.mobile.rpc.AlipayRpcConfig;

/**
 * 配置信息获取接口
 * @ClassName: RpcConfigResolver
 * @PackageName: com.ali.user.mobile.resolver
 */
public class RpcConfigResolver {
    private static AlipayRpcConfig rpcConfig;

    public static AlipayRpcConfig getRpcConfig() {
        if (rpcConfig == null) {
            return new AlipayRpcConfig();
        }
        return rpcConfig;
    }

    /**
     * 提供开发者自需要设置的配置文件获取方式
     * @param rpcConfig
     */
    public static void setRpcConfig(AlipayRpcConfig rpcConfig) {
        RpcConfigResolver.rpcConfig = rpcConfig;
    }
}
