/*
 * Packages one interceptor's exception-phase call so RpcCommonInterceptorManager can run it either
 * on its exception executor or directly on the caller's thread. The constructor stores the RPC
 * target, the ThreadLocal, the request bytes, class, method and arguments, the RpcException and
 * the annotation. call hands them unchanged to the manager's per-interceptor exceptionHandle and
 * returns null, because only normal completion or a thrown RpcException matters.
 */
package com.alipay.mobile.common.rpc.ext;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

class RpcCommonInterceptorManager$ExceptionHandleCallable implements Callable<Void> {
	final RpcCommonInterceptorManager manager;
	private final java.lang.reflect.Method method;
	private final java.lang.Object[] args;
	private final java.lang.ThreadLocal local;
	private final Object target;
	private final java.lang.Class clazz;
	private final RpcException exception;
	private final java.lang.annotation.Annotation annotation;
	private final com.alipay.mobile.common.rpc.RpcInterceptor interceptor;
	private final byte[] bytes;
	
	RpcCommonInterceptorManager$ExceptionHandleCallable(RpcCommonInterceptorManager manager, Object target, ThreadLocal local, byte[] bytes,
			Class clazz, Method method, Object[] args,
			RpcException exception, Annotation annotation,
			RpcInterceptor interceptor) {
		this.manager = manager;
		this.target = target;
		this.local = local;
		this.bytes = bytes;
		this.clazz = clazz;
		this.method = method;
		this.args = args;
		this.exception = exception;
		this.annotation = annotation;
		this.interceptor = interceptor;
	}
	
	/**
	 * An RpcException from the interceptor leaves this method. When the callable runs on the
	 * executor, the caller sees it wrapped in an ExecutionException.
	 */
	public Void call() {
		manager.exceptionHandle(this.target, this.local, this.bytes, this.clazz, this.method, this.args, this.exception, this.annotation, this.interceptor);
	    return null;
	}
}
