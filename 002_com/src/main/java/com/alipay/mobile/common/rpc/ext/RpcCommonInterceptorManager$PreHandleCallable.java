/*
 * Wraps one interceptor's pre-phase call so the manager can run it on its pre-handle executor or
 * inline. It stores the same request context as the other phase wrappers plus a second
 * ThreadLocal. call forwards everything to the manager's per-interceptor preHandle, passing that
 * second ThreadLocal as the interceptor's calltype argument.
 */
package com.alipay.mobile.common.rpc.ext;

import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

class RpcCommonInterceptorManager$PreHandleCallable implements Callable<Void> {
	final RpcCommonInterceptorManager manager;
	private final java.lang.reflect.Method method;
	private final java.lang.Object[] args;
	private final java.lang.ThreadLocal local;
	private final Object target;
	private final java.lang.Class clazz;
	private final java.lang.annotation.Annotation annotation;
	private final com.alipay.mobile.common.rpc.RpcInterceptor interceptor;
	private final byte[] bytes;
	private final ThreadLocal extraLocal;
	
	RpcCommonInterceptorManager$PreHandleCallable(RpcCommonInterceptorManager manager, Object target, ThreadLocal local, byte[] bytes, Class clazz, Method method, Object[] args, Annotation annotation, ThreadLocal extra, RpcInterceptor interceptor) {
		this.manager = manager;
		this.target = target;
		this.local = local;
		this.bytes = bytes;
		this.clazz = clazz;
		this.method = method;
		this.args = args;
		this.annotation = annotation;
		this.extraLocal = extra;
		this.interceptor = interceptor;
	}
	
	/**
	 * No thread-local value is copied here before the call. When this runs on the executor thread,
	 * a get on either ThreadLocal reads that thread's own value.
	 */
	public Void call() {
		this.manager.preHandle(this.target, this.local, this.bytes, this.clazz, this.method, this.args, this.annotation, this.extraLocal, this.interceptor);
	    return null;
	}
}
