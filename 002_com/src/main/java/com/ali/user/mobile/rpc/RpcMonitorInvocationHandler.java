/*
 * Proxies an RPC service object, forwarding each call by reflection and timing calls whose method
 * carries RpcMonitor. Before the call, monitorPreRpc starts a TimeConsumingLogAgent. Afterwards,
 * monitorPostRpc reads response fields by name through reflection into the record's params, or
 * monitorRpcException records a failure, and each ends and commits the record. A null record,
 * meaning no annotation, makes both steps do nothing.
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
 * 
 * Rpc Monitor 代理类
 *
 */
public class RpcMonitorInvocationHandler implements InvocationHandler{
	private static final String TAG = "RpcMonitor";
	private Object rpcExecutor = null;
	
	public RpcMonitorInvocationHandler(Object rpcExecutor) {
        this.rpcExecutor = rpcExecutor;
    }
	
	/**
	 * Forwards every call to rpcExecutor. Methods without RpcMonitor run without timing. An
	 * RpcException from the call is rethrown. Any other failure is logged and rethrown.
	 */
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		Object retValue = null;
		RpcMonitor rpcMonitor = method.getAnnotation(RpcMonitor.class);
		TimeConsumingLogAgent timeRecord = monitorPreRpc(rpcMonitor);
		try {
			// Method.invoke wraps anything the target throws in InvocationTargetException, so the
			// RpcException is found as the cause below and unwrapped before it is rethrown.
			retValue = method.invoke(rpcExecutor, args);
			monitorPostRpc(timeRecord, retValue, rpcMonitor);
		} catch (Throwable t) {
			AliUserLog.w(TAG, t);
			
			if (t.getCause() instanceof RpcException) {
				monitorRpcException(timeRecord, (RpcException) t.getCause());
				throw (RpcException) t.getCause();
			}
			// Other failures are unwrapped the same way. Errors and RuntimeExceptions are rethrown
			// unchanged, and checked exceptions are wrapped in a RuntimeException, since invoke
			// declares none.
			Throwable cause = (t instanceof InvocationTargetException && t.getCause() != null) ? t.getCause() : t;
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		}
		return retValue;
	}
	
	private TimeConsumingLogAgent monitorPreRpc(RpcMonitor rpcMonitor) {
		if (rpcMonitor == null)
			return null;
		
		TimeConsumingLogAgent timeRecord = new TimeConsumingLogAgent(rpcMonitor.behavior(), rpcMonitor.userCaseId(), rpcMonitor.seedId());
		timeRecord.logFacade(rpcMonitor.operationType()).logStart();
		
		return timeRecord;
	}
	
	private void monitorPostRpc(TimeConsumingLogAgent timeRecord, Object rpcResult, RpcMonitor rpcMonitor) {
		if (timeRecord == null)
			return;
		
		// Logging failures are caught and only logged, so a completed call still returns its
		// result.
		try {
			if (rpcResult == null) {
				timeRecord.addParam3("response=null").commit();
			} else {
				monitorRpcStatus(timeRecord, rpcResult, rpcMonitor);
				if (!TextUtils.isEmpty(rpcMonitor.param1()))
					timeRecord.addParam1(getString(rpcResult, rpcMonitor.param1()));
			
				// Each external name is read as a field of the response and added under that same
				// name; for example, "code" with a field value of 200 adds code="200".
				for (String ext : rpcMonitor.externalParams())
					timeRecord.addExtParam(ext, getString(rpcResult, ext));
			}
			
			timeRecord.logEnd().commit();
		}catch(Exception e) {
			AliUserLog.w(TAG, e);
		}
	}
	
	private void monitorRpcException(TimeConsumingLogAgent timeRecord, RpcException rpcException) {
		AliUserLog.w(TAG, rpcException);
		if (timeRecord == null)
			return;
		
		TimeConsumingLogAgent.logRpcException(timeRecord, rpcException);
		timeRecord.logEnd().commit();
	}
	
	private void monitorRpcStatus(TimeConsumingLogAgent timeRecord, Object rpcResult, RpcMonitor rpcMonitor) {
		 timeRecord.addParam3(getString(rpcResult, "resultStatus"));
	}
	
	private boolean getBoolean(Object object, String field) throws IllegalAccessException, NoSuchFieldException {			
		Field field_st = object.getClass().getField(field);
		field_st.setAccessible(true);
	
		return field_st.getBoolean(object);
	}
	

	
	/**
	 * Returns -1 when the field cannot be read.
	 */
	private int getInt(Object object, String field) {
		int ret = -1;
		try {
			Field field_st = object.getClass().getField(field);
			field_st.setAccessible(true);
			ret = field_st.getInt(object);
		} catch (Exception e) {
			AliUserLog.w(TAG, e);
		}
		return ret;
	}
	
	/**
	 * Reads only public fields, including inherited ones. A null field value becomes the string
	 * "null", and a missing field or access error is logged and gives null.
	 */
	private String getString(Object object, String field) {
		String ret = null;
		try {
			Field field_st = object.getClass().getField(field);
			field_st.setAccessible(true);
			ret = String.valueOf(field_st.get(object));
		} catch (Exception e) {
			AliUserLog.w(TAG, e);
		}
		return ret;
	}
}
