/*
 * RPC interceptor that, after each call, turns the call's operation type into edge risk analyzer
 * user actions. Only postHandle does work; preHandle and exceptionHandle return false. It is a
 * lazily created singleton whose analyzer comes from the first getInstance call. postHandle may
 * report cashier results, then picks one branch by operation id. Ids in OperationIdMap post an rpc
 * action with the mapped value. The route operation starts a background scan thread, the login
 * check posts deepBehaviorTriger, and the pay operation posts deepSensorPayOk with the cached
 * trade number.
 */
package com.alipay.edge.interceptor;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.edge.face.EdgeRiskAnalyzer;
import com.alipay.edge.interceptor.rpc.RpcPbFilter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.RpcInterceptor;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.security.cache.GlobalCache;
import com.alipay.security.mobile.module.commonutils.CommonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RpcEdgeInterceptor
        implements RpcInterceptor {
    private static volatile RpcEdgeInterceptor instance = null;

    private final String routeOperation = "alipay.distinguishprod.route.routeV10_0_18";
    private final String loginCheckOperation = "alipay.msp.cashier.dispatch.logincheck.v3";
    private final String pbOperation = "alipay.msp.cashier.dispatch.pb.v3";
    /**
     * Keys are operation ids; each value is what the rpc action sends as its operationType
     * parameter.
     */
    private final HashMap operationActions = new OperationIdMap(this);
    private final String tag = "RpcEdgeInterceptor";

    /**
     * When this is null, every posting branch below logs the failure and posts nothing.
     */
    EdgeRiskAnalyzer analyzer = null;

    private RpcEdgeInterceptor(EdgeRiskAnalyzer analyzer) {
        LoggerFactory.getTraceLogger().info(this.tag, "构造 RpcEdgeInterceptor");
        this.analyzer = analyzer;
    }

    /**
     * Only the first caller's analyzer is kept; later arguments are ignored, even a non-null one
     * after a null first call.
     */
    public static RpcEdgeInterceptor getInstance(EdgeRiskAnalyzer analyzer) {
        if (instance == null) {
            synchronized (RpcEdgeInterceptor.class) {
                if (instance == null) {
                    instance = new RpcEdgeInterceptor(analyzer);
                }
            }
        }
        return instance;
    }


    @Override
    public boolean exceptionHandle(Object proxy, ThreadLocal t, byte[] requestContent,
                                   Class clazz, Method method, Object[] args,
                                   RpcException rpcException, Annotation annotation) {
        return false;
    }

    @Override
    public boolean postHandle(Object o, ThreadLocal t, byte[] bytes,
                              Class aClass, Method method, Object[] objects,
                              Annotation annotation) {
        // Only calls whose annotation is an OperationType are handled; anything else is logged as
        // not found.
        if (annotation instanceof OperationType) {
            String operationType = ((OperationType) annotation).value();
            LoggerFactory.getTraceLogger().info(this.tag, "RpcEdgeInterceptor#postHandle: " + operationType);
            if (Constants.getEdgeCashierSwitch() != 0) {
                // Cashier results are reported before any analyzer check, so they go out even when
                // the analyzer is null.
                RpcPbFilter.reportCashierResult(operationType, t);
            }

            Map map = new HashMap();
            map.put("OperationType", operationType);
            // The id is read back through CommonUtils.getString with an empty default and then
            // checked for blank.
            String operationId = CommonUtils.getString(map, "OperationType", "");
            if (CommonUtils.isBlank(operationId)) {
                LoggerFactory.getTraceLogger().info(this.tag, "OperationType is empty");
            } else if (this.operationActions.containsKey(operationId)) {
                if (this.analyzer != null) {
                    HashMap paraMap = new HashMap();
                    paraMap.put("operationType", this.operationActions.get(operationId));
                    analyzer.postUserAction("rpc", paraMap);
                    LoggerFactory.getTraceLogger().info(this.tag, "edgeRiskAnalyzer post ua " + operationId);
                } else {
                    LoggerFactory.getTraceLogger().info(this.tag, "edgeRiskAnalyzer initialize failed");
                }
            } else if (operationId.equals(this.routeOperation)) {
                if (this.analyzer == null) {
                    LoggerFactory.getTraceLogger().info(this.tag, "edgeRiskAnalyzer initialize failed");
                } else {
                    // A new thread is started per matching call, so postHandle returns without
                    // waiting for the scan.
                    Thread thread = new Thread(new ArBlessScanTask(this));
                    thread.start();
                }
            } else if (operationId.equals(this.loginCheckOperation)) {
                if (this.analyzer == null) {
                    LoggerFactory.getTraceLogger().info(this.tag, "edgeRiskAnalyzer initialize failed");
                } else {
                    String actionName = "deepBehaviorTriger";
                    HashMap paraMap = new HashMap();
                    analyzer.postUserAction(actionName, paraMap);
                }
            } else if (operationId.equals(this.pbOperation)) {
                if (this.analyzer == null) {
                    LoggerFactory.getTraceLogger().info(this.tag, "edgeRiskAnalyzer initialize failed");
                    return false;
                }
                String tradeNo;
                String actionName = "deepSensorPayOk";
                try {
                    JSONObject payOkData = new JSONObject();
                    // The trade number is removed from the global cache once read, so each one is
                    // reported once. A blank value is sent as "-1", and tradeNo 123 gives
                    // payOkData {"tradeNo":"123"}.
                    tradeNo = GlobalCache.get("COMMON_APPNAME", "tradeNo");
                    if (CommonUtils.isBlank(tradeNo)) {
                        tradeNo = "-1";
                    } else {
                        GlobalCache.remove("COMMON_APPNAME", "tradeNo");
                    }
                    payOkData.put("tradeNo", tradeNo);
                    Map paraMap = new HashMap();
                    paraMap.put("payOkData", payOkData.toString());
                    analyzer.postUserAction(actionName, paraMap);
                    LoggerFactory.getTraceLogger().info(this.tag,
                            "edgeRiskAnalyzer post ua " + actionName + " opType " + operationId + " pa " + payOkData.toString());
                } catch (Throwable th) {
                }
            } else {
                LoggerFactory.getTraceLogger().info(this.tag, "not in ");
            }

        } else {
            LoggerFactory.getTraceLogger().info(this.tag, "RpcEdgeInterceptor#postHandle: not found!");
        }
        // Every path of this method returns false.
        return false;
    }

    @Override
    public boolean preHandle(Object o, ThreadLocal t, byte[] bytes, Class aClass, Method method,
                             Object[] objects, Annotation annotation, ThreadLocal annotationThreadLocal) {
        return false;
    }
}
