package com.ali.user.mobile.rpc;

/**
 * Rpc工厂接口
 */
public interface IRpcFactory {

    /**
     * Allowed values for proxyType in getRpcProxy(Class, int).
     */
    public final static int RPC_PROXY_FOREGROUND = 0x01;
    public final static int RPC_PROXY_BACKGROUND = 0x02;

    /**
     * 获取Rpc代理
     */
    public <T> T getRpcProxy(Class<T> arg0);

    /**
     * 后台获取Rpc代理
     */
    public <T> T getBgRpcProxy(Class<T> arg0);

    /**
     * 获取Rpc代理
     * 
     * @param arg0
     *            class
     * @param proxyType
     *            0x01：默认代理 0x02：后台线程代理
     */
    public <T> T getRpcProxy(Class<T> arg0, int proxyType);

    /**
     * 重置Cookie
     */
    public void prepareResetCookie(Object rpcService);

    /**
     * 设置rpc超时时间。
     *
     * @param timeoutInMs the expired milltime (ms) of request
     */
    public void setRpcTimeout(Object rpcService, long timeoutInMs);

    /**
     * Sets the switch-user-login flag on the invoke context of the given proxy.
     */
    void setSwitchUserLoginRpc(Object rpcService, boolean switchUserLoginRpc);
}
