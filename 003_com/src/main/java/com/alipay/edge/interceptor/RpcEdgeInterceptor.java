/*
 * Reports selected RPC calls to the edge risk analyzer. After each call, postHandle takes the
 * value of the OperationType annotation and looks it up in the operation table. On a match it
 * posts an "rpc" user action carrying the table's short code. preHandle and exceptionHandle do
 * nothing and return false. The interceptor is a lazily created singleton, so only the analyzer
 * passed to the first getInstance call is used.
 */
package com.alipay.edge.interceptor;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class RpcEdgeInterceptor implements RpcInterceptor {
	private final String TAG = "RpcEdgeInterceptor";
	
	private static volatile RpcEdgeInterceptor instance = null;
	private EdgeRiskAnalyzer analyzer = null;
	/**
	 * Filled once at construction; keys are exact operation type strings.
	 */
	final private HashMap<String,String> operationCodes = new RpcOperationMap(this);
	
	private RpcEdgeInterceptor(EdgeRiskAnalyzer analyzer){
		LoggerFactory.getTraceLogger().info(TAG, "构造 RpcEdgeInterceptor");
		this.analyzer = analyzer;
		// Never runs; only keeps a reference to ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	public static RpcEdgeInterceptor getInstance(EdgeRiskAnalyzer analyzer){
		if(instance==null){
			synchronized (RpcEdgeInterceptor.class) {
				if(instance==null){
					instance = new RpcEdgeInterceptor(analyzer);
				}
			}
		}
		return instance;
		
	}
	
	@Override
	public boolean preHandle(Object obj, ThreadLocal<Object> current,
			byte[] identifierBytes, Class<?> interfaceClz, Method methodObj,
			Object[] methodParames, Annotation operationType,
			ThreadLocal<Map<String, Object>> threadLocalParames) {
		return false;
	}

	@Override
	public boolean postHandle(Object obj, ThreadLocal<Object> current,
			byte[] identifierBytes, Class<?> interfaceClz, Method methodObj,
			Object[] methodParames, Annotation operationType) {
		// Any other annotation type, or null, only logs "not found".
		if(operationType instanceof OperationType){
			String opt =((OperationType)operationType).value();
			LoggerFactory.getTraceLogger().info(TAG, "RpcEdgeInterceptor#postHandle: "+opt);
			
			
			
		  // The value passes through a one-entry map and CommonUtils.a before being tested; when
		  // the CommonUtils.a test below is true, only "OperationType is empty" is logged and
		  // nothing is posted.
		  Map<String , String> paramsMap = new HashMap<String, String>();
		  paramsMap.put("OperationType", opt);
		  String operationTypeValue = CommonUtils.a(paramsMap, "OperationType", "");
		  if(CommonUtils.a(operationTypeValue)){
			  LoggerFactory.getTraceLogger().info(TAG, "OperationType is empty");
		  }else{
			  // Lookup is exact and case-sensitive; for example alipay.mobile.transfer.getBankList
			  // posts operationType=r28, while an unlisted operation only logs "not in ".
			  if(operationCodes.containsKey(operationTypeValue)){
				 // The analyzer is null only if getInstance was first called with null; in that
				 // case matches are logged but never posted.
				 if(analyzer != null){
					 HashMap<String, String> userActionAttrs = new HashMap<String, String>();
					 userActionAttrs.put("operationType", operationCodes.get(operationTypeValue));
					 analyzer.postUserAction("rpc", userActionAttrs);
					 LoggerFactory.getTraceLogger().info(TAG, "edgeRiskAnalyzer post ua "+operationTypeValue);
				 }else{
					 LoggerFactory.getTraceLogger().info(TAG, "edgeRiskAnalyzer initialize failed");
				 }
				  
			  }else{
				  LoggerFactory.getTraceLogger().info(TAG, "not in ");
			  }
		  }
			
		}else{
			LoggerFactory.getTraceLogger().info(TAG, "RpcEdgeInterceptor#postHandle: not found!");
		}
		return false;
	}

	@Override
	public boolean exceptionHandle(Object obj, ThreadLocal<Object> current,
			byte[] identifierBytes, Class<?> interfaceClz, Method methodObj,
			Object[] methodParames, RpcException rpcException,
			Annotation operationType) {
		return false;
	}
	
}
