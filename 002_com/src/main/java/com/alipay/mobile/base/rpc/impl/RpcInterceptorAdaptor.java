/*
 * Implements the pre-call, post-result and exception hooks of RpcInterceptor as stubs that return
 * false and read none of their arguments, so a subclass overrides only the hooks it uses.
 */
package com.alipay.mobile.base.rpc.impl;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class RpcInterceptorAdaptor implements RpcInterceptor {

    /**
     * Both subclasses in this package override this hook and return true; a hook left unoverridden
     * returns this class's false.
     */
    @Override
    public boolean preHandle(Object proxy, ThreadLocal localContext, byte[] gzDataToServer, Class clazz, Method method, Object[] args, 
            Annotation annotation, ThreadLocal operationType) {
        return false;
    }

    @Override
    public boolean postHandle(Object proxy, ThreadLocal localContext, byte[] gzResultFromServer,
            Class clazz, Method method, Object[] args, Annotation annotation) {
        return false;
    }

    @Override
    public boolean exceptionHandle(Object proxy, ThreadLocal localContext, byte[] gzDataToServer, 
            Class clazz, Method method, Object[] args, RpcException e, Annotation annotation) {
        return false;
    }

}
