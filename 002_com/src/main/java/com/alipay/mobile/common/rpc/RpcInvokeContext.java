package com.alipay.mobile.common.rpc;

import java.util.Map;

/**
 * The settings a caller gives the calls of one RPC proxy: timeout, retry, gateway, headers,
 * interceptors of its own.
 */
public interface RpcInvokeContext {

    void addRpcInterceptor(RpcInterceptor rpcInterceptor);

    boolean removeRpcInterceptor(RpcInterceptor rpcInterceptor);

    Map<String, String> getResponseHeaders();

    Map<String, String> getRequestHeaders();

    void setRequestHeaders(Map<String, String> requestHeaders);

    void addRequestHeader(String key, String value);

    boolean isAllowBgLogin();

    void setAllowBgLogin(boolean allowBgLogin);

    boolean isAllowNonNet();

    void setAllowNonNet(boolean allowNonNet);

    void setAllowRetry(boolean allowRetry);

    void setAppKey(String appKey);

    void setBgRpc(boolean bgRpc);

    void setCompress(boolean compress);

    void setGwUrl(String gwUrl);

    void setResetCookie(boolean resetCookie);

    void setRpcV2(boolean rpcV2);

    void setTimeout(long timeout);

    void setUrgent(boolean urgent);

    void setRpcLoggerLevel(int rpcLoggerLevel);

    void setSwitchUserLoginRpc(boolean switchUserLoginRpc);

    void setEnableEncrypt(boolean enableEncrypt);
}
