package com.alipay.mobile.common.rpc;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Hooks around an RPC call. preHandle runs before the request is sent and may stop it by
 * returning false; postHandle runs on the answer; exceptionHandle runs on a failure and returns
 * true to let the exception go on to the caller.
 */
public interface RpcInterceptor {

    boolean preHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                      Method method, Object[] args, Annotation annotation,
                      ThreadLocal<Map<String, Object>> extParams);

    boolean postHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                       Method method, Object[] args, Annotation annotation);

    boolean exceptionHandle(Object proxy, ThreadLocal<Object> retValue, byte[] retRawValue, Class<?> clazz,
                            Method method, Object[] args, RpcException exception, Annotation annotation);
}
