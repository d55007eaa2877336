/*
 * Adds the product version chosen by AntCryptInitValve to each RPC request it pre-handles, as the
 * x-mgs-productversion header. Every hook returns true, so calls always proceed.
 */
package com.alipay.android.phone.securitycrypt;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.common.rpc.RpcInvocationHandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProductVersionInterceptor implements RpcInterceptor {
    /**
     * Package-private so AntCryptInitValve can set it before registering. When it is null or
     * empty, no header is added.
     */
    String productVersion;

    @Override
    public final boolean preHandle(Object proxy, ThreadLocal cache, byte[] connection,
                                   Class clazz, Method method, Object[] args,
                                   Annotation annotation, ThreadLocal id) {
        try {
            // Reaches the request context through the proxy's invocation handler, which must be an
            // RpcInvocationHandler. A failed cast or lookup is only logged.
            if (!TextUtils.isEmpty(productVersion)) {
                ((RpcInvocationHandler) Proxy.getInvocationHandler(proxy)).getRpcInvokeContext()
                    .addRequestHeader("x-mgs-productversion", productVersion);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("CryptRpcInterceptor", e);
        }
        // Returning true lets the RPC continue even when adding the header failed.
        return true;
    }

    @Override
    public final boolean postHandle(Object proxy, ThreadLocal cache, byte[] connection,
                                    Class clazz, Method method, Object[] args,
                                    Annotation annotation) {
        // Post-handling and exception handling do nothing beyond letting the call continue.
        return true;
    }

    @Override
    public final boolean exceptionHandle(Object proxy, ThreadLocal cache, byte[] connection,
                                         Class clazz, Method method, Object[] args,
                                         RpcException exception, Annotation annotation) {
        return true;
    }
}
