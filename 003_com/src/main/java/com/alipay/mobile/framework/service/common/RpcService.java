package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.framework.service.CommonService;

/**
 * Hands out proxies of the server's RPC facade interfaces; a call on a proxy goes to the RPC
 * gateway.
 */
public abstract class RpcService extends CommonService {

    /**
     * The proxy of the facade interface, whose calls go out as JSON.
     */
    public abstract <T> T getRpcProxy(Class<T> clazz);

    /**
     * The proxy of the facade interface, whose calls go out as protobuf.
     */
    public abstract <T> T getPBRpcProxy(Class<T> clazz);

    /**
     * The proxy of the facade interface for calls made while the program is in the background.
     */
    public abstract <T> T getBgRpcProxy(Class<T> clazz);

    /**
     * The settings (timeout, retry, interceptors, headers) of calls made through this proxy.
     */
    public abstract RpcInvokeContext getRpcInvokeContext(Object proxy);

    /**
     * Marks the calls of the next timeout milliseconds as made in this scene.
     */
    public abstract void setScene(long timeout, String scene);
}
