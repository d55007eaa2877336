/*
 * Contract for getting typed RPC proxies, either foreground or background, and for preparing a
 * cookie reset on a proxy.
 */
package com.ali.user.mobile.rpc;

public interface IRpcFactory {
    public static final int RPC_PROXY_FOREGROUND = 1;       // 获取前台rpc代理
    public static final int RPC_PROXY_BACKGROUND = 2;       // 获取后台rpc代理
    
    public <T>T getBgRpcProxy(Class<T> rpcServiceInterface);
    public <T>T getRpcProxy(Class<T> rpcServiceInterface);
    /**
     * rpcProxyType takes one of the two constants above.
     */
    public <T>T getRpcProxy(Class<T> rpcServiceInterface, int rpcProxyType);
    public void prepareResetCookie(Object proxy);
}
