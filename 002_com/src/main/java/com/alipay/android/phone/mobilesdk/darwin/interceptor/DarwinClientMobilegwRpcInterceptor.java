/*
 * Mobile gateway RPC interceptor that leaves requests and exceptions alone and, after a call,
 * passes the proxy's invoke context and the operation type to DarwinRPCHandler.processRpcResponse,
 * returning its answer.
 */
package com.alipay.android.phone.mobilesdk.darwin.interceptor;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.handler.DarwinRPCHandler;
import com.alipay.mobile.base.rpc.impl.RpcInterceptorAdaptor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInvocationHandler;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DarwinClientMobilegwRpcInterceptor extends RpcInterceptorAdaptor {
    @Override
    public boolean preHandle(Object instance, ThreadLocal previousRpcInterceptBlock, byte[] originalRpcRequestData, Class invokeType, Method method, Object[] args, Annotation rpcAnnotation, ThreadLocal currentRpcInterceptBlock) {
        // Always returning true lets every request through without inspection.
        return true;
    }

    @Override
    public boolean postHandle(Object instance, ThreadLocal previousRpcInterceptBlock, byte[] originalRpcRequestData, Class invokeType, Method method, Object[] args, Annotation rpcAnnotation) {
        // Proxy.getInvocationHandler throws IllegalArgumentException when instance is not a proxy,
        // and the cast assumes the proxy was built with an RpcInvocationHandler.
        RpcInvocationHandler invocationHandler = (RpcInvocationHandler) Proxy.getInvocationHandler(instance);
        if (invocationHandler == null) {
            return false;
        }
        String operationType = RpcInvokerUtil.getOperationTypeValue(method, args);
        // Calls without a resolvable operation type skip the handler and return false.
        if (TextUtils.isEmpty(operationType)) {
            return false;
        }
        return DarwinRPCHandler.processRpcResponse(invocationHandler.getRpcInvokeContext(), operationType);
    }

    @Override
    public boolean exceptionHandle(Object instance, ThreadLocal previousRpcInterceptBlock, byte[] originalRpcRequestData, Class invokeType, Method method, Object[] args, RpcException e, Annotation rpcAnnotation) {
        // Exceptions get no handling here; false is returned for every one.
        return false;
    }
}
