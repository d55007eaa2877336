/*
 * Acts as a dynamic-proxy handler that forwards each call to a wrapped RPC executor and records
 * timing and results for methods annotated with RpcMonitor. invoke starts a TimeConsumingLogAgent
 * before the call. It then either reads fields of the response into the agent and ends it, or logs
 * an RpcException against it. Methods without the annotation get no agent and are only forwarded.
 * Response fields are read by name through reflection, so the names given in the annotation must
 * match public fields of the response type.
 */
package com.ali.user.mobile.rpc;

import android.text.TextUtils;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.alipay.mobile.common.rpc.RpcException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 统一RPC调用的监控
 * 
 */

public class RpcMonitorInvocationHandler implements InvocationHandler {

	private static final String TAG = "RpcMonitor";
	private Object rpcExecutor = null;

	public RpcMonitorInvocationHandler(Object rpcExecutor) {
		this.rpcExecutor = rpcExecutor;
	}

	/**
	 * 获取对象中布尔类型字段值
	 * 
	 * @param o
	 * @param key
	 * @return
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws NoSuchFieldException
	 */
	private boolean getBoolean(Object o, String key) throws IllegalArgumentException, IllegalAccessException,
			NoSuchFieldException {
		// getField finds only public fields, inherited ones included; a missing field throws
		// NoSuchFieldException to the caller.
		Field field = o.getClass().getField(key);
		field.setAccessible(true);
		return field.getBoolean(o);
	}

	/**
	 * 获取对象中int类型字段值
	 * 
	 * @param o
	 * @param key
	 * @return 失败返回-1
	 */
	private int getInt(Object o, String key) {
		// -1 doubles as the failure value, so a field that really holds -1 cannot be told apart
		// from a failed read.
		int value = -1;
		try {
			Field field = o.getClass().getField(key);
			field.setAccessible(true);
			value = field.getInt(o);
		} catch (Exception e) {
			AliUserLog.w(TAG, e);
		}
		return value;
	}

	/**
	 * 获取对象中字符类型字段值
	 * 
	 * @param o
	 * @param key
	 * @return 失败返回null
	 */
	private String getString(Object o, String key) {
		String value = null;
		try {
			Field field = o.getClass().getField(key);
			field.setAccessible(true);
			// String.valueOf turns a null field into the text "null", while a failed lookup leaves
			// the result null.
			value = String.valueOf(field.get(o));
		} catch (Exception e) {
			AliUserLog.w(TAG, e);
		}
		return value;
	}

	/**
	 * rpc调用完成后产生的数据
	 * 
	 * @param agent
	 * @param response
	 * @param monitor
	 */
	private void monitorPostRpc(TimeConsumingLogAgent agent, Object response, RpcMonitor monitor) {
		if (agent == null) {
			return;
		}

		if (response != null) {
		    try {
	            monitorRpcStatus(agent, response, monitor);

	            // Any exception while filling parameters returns before logEnd, so that agent is
	            // not ended or committed here.
	            if(!TextUtils.isEmpty(monitor.param1())) {
	                agent.addParam1(getString(response, monitor.param1()));
	            }
	            for (String key : monitor.externalParams()) {
	                agent.addExtParam(key, getString(response, key));
	            }
	        } catch (Exception e) {
	            AliUserLog.w(TAG, e);
	            return;
	        }
		} else {
            try {
                // A null response is committed once with this marker and then again after logEnd
                // below.
                agent.addParam3("response=null").commit();
            } catch (Exception e) {
                AliUserLog.w(TAG, e);
                return;
            }
		}

		try {
		    agent.logEnd().commit();
		} catch (Exception e) {
		    AliUserLog.w(TAG, e);
		}
	}

	/**
	 * rpc调用前开始记录耗时
	 * 
	 * @param monitor
	 */
	private TimeConsumingLogAgent monitorPreRpc(RpcMonitor monitor) {
		if (monitor == null) {
			return null;
		}
		TimeConsumingLogAgent agent = new TimeConsumingLogAgent(monitor.behavior(), monitor.userCaseId(),
				monitor.seedId());
		agent.logFacade(monitor.operationType()).logStart();
		return agent;
	}

	/**
	 * 记录网络异常
	 * 
	 * @param agent
	 * @param rpcException
	 */
	private void monitorRpcException(TimeConsumingLogAgent agent, RpcException rpcException) {
		AliUserLog.w(TAG, rpcException);
		if (agent == null) {
			return;
		}

		TimeConsumingLogAgent.logRpcException(agent, rpcException);
		agent.logEnd().commit();
	}

	/**
	 * RPC调用状态监控
	 * 
	 * @param response
	 */
	private void monitorRpcStatus(TimeConsumingLogAgent agent, Object response, RpcMonitor monitor) {
		// resultStatus is the fixed field name read as the call's status, whatever the annotation
		// names.
		agent.addParam3(getString(response, "resultStatus"));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		RpcMonitor monitor = method.getAnnotation(RpcMonitor.class);
		TimeConsumingLogAgent agent = monitorPreRpc(monitor);
		try {
			// With a null monitor the agent is null and monitorPostRpc returns at once, so the
			// result passes through untouched.
			Object result = method.invoke(rpcExecutor, args);
			monitorPostRpc(agent, result, monitor);
			return result;
		} catch (Throwable e) {
			AliUserLog.w(TAG, e);
			// method.invoke wraps what the call throws, so the cause is checked. Only an
			// RpcException is monitored before it is rethrown; anything else is logged and rethrown.
			if (e.getCause() instanceof RpcException) {
				monitorRpcException(agent, (RpcException)e.getCause());
				throw ((RpcException) (e.getCause()));
			}
			// For example, a target throwing IllegalStateException arrives wrapped in
			// InvocationTargetException, is unwrapped and rethrown as is. A checked IOException
			// would instead be wrapped in a RuntimeException, since invoke declares no checked
			// exceptions.
			Throwable cause = (e instanceof InvocationTargetException && e.getCause() != null) ? e.getCause() : e;
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}
	}
}
