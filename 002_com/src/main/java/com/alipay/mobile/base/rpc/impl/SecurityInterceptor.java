/*
 * Adds a miniwua request header, fetched from RDSClient, to outgoing RPCs made inside the Alipay
 * client when the ADD_WUA_HEADER transport setting equals "T". preHandle reaches the call's
 * InnerRpcInvokeContext through the proxy's invocation handler, checks the operation type against
 * a skip list filled on first use, and writes the header into that context's requestHeaders map.
 * Header fetches slower than 50 ms are collected by recordPerf and reported as one monitor record
 * per 20 samples. The skip list and the sample list are instance state guarded by the object's
 * monitor.
 */
package com.alipay.mobile.base.rpc.impl;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.rpc.RpcInvocationHandler;
import com.alipay.mobile.common.rpc.transport.InnerRpcInvokeContext;
import com.alipay.mobile.common.rpc.util.RpcInvokerUtil;
import com.alipay.mobile.common.transport.config.TransportConfigureItem;
import com.alipay.mobile.common.transport.config.TransportConfigureManager;
import com.alipay.mobile.common.transport.monitor.TransportPerformance;
import com.alipay.mobile.common.transport.utils.MiscUtils;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.rdssecuritysdk.v2.face.RDSClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds extra headers for alipay clients
 */
public class SecurityInterceptor extends RpcInterceptorAdaptor {
    private static final String LOGTAG = "SecurityInterceptor";
    /**
     * Operation types that never get the header; built on first use in preHandle and refilled
     * whenever it is found empty.
     */
    private List            wuaSkipList;
    /**
     * Fetch costs in milliseconds waiting to be reported; emptied after each report.
     */
    private List perfTimes = new ArrayList(20);  
    
    /**
     * 记录性能点,每累计20次上报一次
     * 
     * @param cost
     */
    private synchronized void recordPerf(long cost) {
        // Synchronized so concurrent preHandle calls cannot interleave an add with the report and
        // clear. Example: with 19 stored costs, adding 60 reaches 20, the costs are joined as
        // "…_60_" with a trailing underscore, sent as one WUA record, and the list is emptied.
        try{
            perfTimes.add(cost);
            if(perfTimes.size() >= 20){
                List ss = perfTimes;
                StringBuffer timesb = new StringBuffer();
                for(int i =0;i<ss.size();i++){
                    timesb.append(ss.get(i)).append("_");
                }
                
                Performance performance = new TransportPerformance();
                performance.setSubType("WUA");
                performance.getExtPramas().put("time",timesb.toString());
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, performance);
                LogCatUtil.debug(LOGTAG, "PERF:"+performance.toString());
                
                // If anything above throws, this clear is skipped, and the >= test retries the
                // report on the next call with the longer list.
                ss.clear();
            }
        }catch(Throwable throwable){
            LogCatUtil.error(LOGTAG, "recordPerf ex:"+throwable.toString());
        }
    }

    /**
     * Returns true on every path, so it never blocks the call; on any failure the request goes out
     * without the header.
     */
    @Override
    public boolean preHandle(Object proxy, ThreadLocal localContext, byte[] gzDataToServer,
                             Class clazz, Method method, Object[] args,
                             Annotation annotation, ThreadLocal operationType) {
        try {
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            // The switch must be exactly "T"; any other value, including null, skips the header,
            // as does running outside the Alipay client.
            if(!MiscUtils.isInAlipayClient(application) || !TextUtils.equals(TransportConfigureManager.getInstance()
                    .getStringValue(TransportConfigureItem.ADD_WUA_HEADER), "T")){
                return true;
            }
            
            // The proxy must be a java.lang.reflect.Proxy whose handler is an RpcInvocationHandler
            // holding an InnerRpcInvokeContext; otherwise a cast throws and the catch below drops
            // the header.
            RpcInvocationHandler rpcInvocationHandler = (RpcInvocationHandler) Proxy.getInvocationHandler(proxy);
            InnerRpcInvokeContext rpcContext_ = (InnerRpcInvokeContext) rpcInvocationHandler.getRpcInvokeContext();

            String operationTypeValue = RpcInvokerUtil.getOperationTypeValue(method, args);
            //黑名单列表，其他所有接口都添加WUA
            boolean needAddWUA;
            // Locking on this keeps two threads from both filling the empty list and adding every
            // entry twice.
            synchronized (this) {
                List skipList = (wuaSkipList == null || wuaSkipList.isEmpty()) ? (wuaSkipList = new ArrayList(12))
                    : wuaSkipList;
                if (skipList.isEmpty()) {
                    skipList.add("alipay.user.login.pb");
                    skipList.add("ali.user.gw.unifyLogin.pb");
                    skipList.add("alipay.msp.cashier.dispatch.logincheck.v3");
                    skipList.add("alipay.msp.cashier.dispatch.pb");
                    skipList.add("alipay.msp.cashier.dispatch.pb.v2");
                    skipList.add("alipay.msp.cashier.dispatch.pb.v3");
                    skipList.add("alipay.mobile.ic.dispatch.pb.v2");
                    skipList.add("alipay.wealth.home.queryWealthHomeInfoV996");
                    skipList.add("alipay.mobile.transfer.consultBizChannel");
                    skipList.add("alipay.mobile.transfer.queryReceiverInfo");
                    skipList.add("alipay.mobilecodec.route");
                }
                // contains compares with String.equals, so only exact operation types are skipped;
                // a null operation type is not in the list and gets the header.
                needAddWUA = ! skipList.contains(operationTypeValue);//黑名单
            }
            
            if(needAddWUA){
                // The wall-clock time of the RDS call alone decides whether a sample is recorded.
                long st = System.currentTimeMillis();
                String miniwua = RDSClient.getMiniWuaData(application);
                long et = System.currentTimeMillis();
                // A null or empty result leaves the request headers untouched.
                if(!TextUtils.isEmpty(miniwua)){
                    // An existing headers map is kept, and any earlier miniwua entry in it is
                    // overwritten.
                    if(null == rpcContext_.requestHeaders){
                        rpcContext_.requestHeaders = new HashMap<>();
                    }
                    rpcContext_.requestHeaders.put("miniwua",miniwua);
                    
                    LogCatUtil.debug(LOGTAG, "wua opeType:"+operationTypeValue
                            +",need:"+(et-st)+",len:"+miniwua.length());
                    
                    //单次耗时超过50ms时记录性能点
                    if((et-st) > 50){
                        // Example: a 73 ms fetch is recorded, while one of exactly 50 ms is not.
                        recordPerf(et-st);
                    }
                    
                }
                
            }
        } catch (Throwable e) {
            // Exceptions are only logged, and the call still proceeds through the return below.
            LoggerFactory.getTraceLogger().error(LOGTAG, "processSecurityHeader ex:" + e.toString());
        }
       
        return true;
    }
}
