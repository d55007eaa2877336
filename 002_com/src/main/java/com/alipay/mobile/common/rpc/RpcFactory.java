package com.alipay.mobile.common.rpc;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes proxies of RPC facade interfaces: a call on a proxy is sent, as the operation named by
 * the method's @OperationType, through the config's transport to the config's gateway.
 */
public class RpcFactory {

    private final Config config;
    private Context context;
    private final List<RpcHeaderListener> rpcHeaderListeners = new CopyOnWriteArrayList<RpcHeaderListener>();

    public RpcFactory(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public <T> T getRpcProxy(Class<T> clazz) {
        return newProxy(clazz, false);
    }

    /**
     * A proxy whose calls are marked as made in the background.
     */
    public <T> T getBgRpcProxy(Class<T> clazz) {
        return newProxy(clazz, true);
    }

    @SuppressWarnings("unchecked")
    private <T> T newProxy(Class<T> clazz, boolean bgRpc) {
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz},
                new RpcInvocationHandler(config, clazz, this, bgRpc));
    }

    public RpcInvokeContext getRpcInvokeContext(Object proxy) {
        return ((RpcInvocationHandler) Proxy.getInvocationHandler(proxy)).getRpcInvokeContext();
    }

    /**
     * The next calls of this proxy start a new cookie session.
     */
    public void prepareResetCookie(Object proxy) {
        getRpcInvokeContext(proxy).setResetCookie(true);
    }

    public void addRpcHeaderListener(RpcHeaderListener listener) {
        if (listener != null && !rpcHeaderListeners.contains(listener)) {
            rpcHeaderListeners.add(listener);
        }
    }

    List<RpcHeaderListener> getRpcHeaderListeners() {
        return rpcHeaderListeners;
    }
}
