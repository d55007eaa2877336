/*
 * Wraps one interceptor's post-phase call and carries the caller's thread-local value over to the
 * thread that runs it. The constructor runs on the calling thread and reads local there. call may
 * run on the post-handle executor thread; it restores that value, invokes the manager's
 * per-interceptor postHandle, and then clears the value.
 */
package com.alipay.mobile.common.rpc.ext;

import com.alipay.mobile.common.rpc.RpcInterceptor;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

class RpcCommonInterceptorManager$PostHandleCallable implements Callable<Void> {
	final RpcCommonInterceptorManager manager;
	private final java.lang.reflect.Method method;
	private final java.lang.Object[] args;
	private final java.lang.ThreadLocal local;
	private final java.lang.Object target;
	private final java.lang.Class clazz;
	private final java.lang.annotation.Annotation annotation;
	private final com.alipay.mobile.common.rpc.RpcInterceptor interceptor;
	private final byte[] bytes;
	private final Object previousLocalValue;

	public RpcCommonInterceptorManager$PostHandleCallable(RpcCommonInterceptorManager manager, Object target, ThreadLocal local, byte[] bytes,
			Class clazz, Method method, Object[] args,
			Annotation annotation, RpcInterceptor interceptor) {
		this.manager = manager;
		this.previousLocalValue = local.get();//保存旧值，ThreadLocal类型变量
		this.target = target;
		this.local = local;
		this.bytes = bytes;
		this.clazz = clazz;
		this.method = method;
		this.args = args;
		this.annotation = annotation;
		this.interceptor = interceptor;
	}
	
	public Void call() {
		try {
			//应用旧值
        	this.local.set(this.previousLocalValue);
        	manager.postHandle(this.target, this.local, this.bytes, this.clazz, this.method, this.args, this.annotation, this.interceptor);
        } finally {
        	// Clearing is skipped for direct-invoke interceptors because call then ran on the
        	// caller's own thread, and setting null would erase the caller's value. On the pooled
        	// thread, the reset stops the value from carrying into the next task.
        	if(!RpcCommonInterceptorManager.isDirectInvoke(interceptor.getClass().getName())) {
        		this.local.set(null);
        	}
        }
	    return null;
	}
}
