/*
 * Forwards a flow authorization request to the server over RPC and reports the outcome through an
 * OnResultCallback. request fills a FlowAuthRequestPB with the logged-in user id and the caller's
 * arguments, then hands the RPC call to the framework's RPC thread pool and returns at once. The
 * worker thread calls authorizePB and passes the result to onResult, or an exception to
 * onException. When the account service, scheduler or executor is missing, request itself reports
 * onException(null) on the calling thread.
 */
package com.alipay.securityassistant;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.securityassistant.common.service.FlowAuthorizationService;
import com.alipay.securityassistant.common.service.facade.flow.FlowAuthorizeService;
import com.alipay.securityassistant.common.service.facade.flow.OnResultCallback;
import com.alipay.securityassistant.common.service.facade.flow.domain.ExternKVParam;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthRequestPB;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthResultPB;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

public class FlowAuthorizationServiceImpl extends FlowAuthorizationService {
    public FlowAuthorizationServiceImpl() {
    }

    public static final String sTag = "FlowAuthorizationService";
    static void traceInfo(String msg){
        LoggerFactory.getTraceLogger().info(sTag, msg);
    }

    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public void request(String sceneCode, String bizId, String flowId,
                        final String systemName, long expireTime, Map bizParams,
                        final OnResultCallback callback) {
        // Without a callback there is nowhere to report, so nothing is sent.
        if (callback == null) {
            traceInfo("no callback");
            return;
        }

        try {
            final FlowAuthRequestPB pb = new FlowAuthRequestPB();
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            AccountService accountService = (AccountService) microApplicationContext.getExtServiceByInterface(AccountService.class.getName());
            // With no account service the request is never built or sent, and control falls
            // through to the onException(null) at the end.
            if (accountService == null) {
                traceInfo("no account service");
            } else {
                pb.userId = accountService.getCurrentLoginUserId();
                pb.sceneCode = sceneCode;
                pb.bizId = bizId;
                pb.flowId = flowId;
                pb.systemName = systemName;
                pb.expireTime = expireTime;

                if (bizParams != null) {
                    // A null map leaves pb.bizParams unassigned here.
                    pb.bizParams = new ArrayList<ExternKVParam>();
                    Set<String> set = (Set<String>) bizParams.keySet();
                    for (String key: set) {
                        ExternKVParam kvParam = new ExternKVParam();
                        kvParam.key = key;
                        // Each value is cast to String, so a non-String value throws
                        // ClassCastException, which the outer catch reports as onException(null)
                        // before rethrowing.
                        kvParam.value = (String) bizParams.get(key);
                        pb.bizParams.add(kvParam);
                    }
                }

                MicroApplicationContext service1 = AlipayApplication.getInstance().getMicroApplicationContext();
                TaskScheduleService taskScheduleService = (TaskScheduleService) service1.findServiceByInterface(TaskScheduleService.class.getName());
                if (taskScheduleService == null) {
                    traceInfo("no schedule service");
                } else {
                    // The executor comes from the scheduler's RPC pool, so the network call runs
                    // off the calling thread.
                    ThreadPoolExecutor executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC);
                    if (executor != null) {
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                traceInfo("start rpc " + JSON.toJSONString(pb));
                                FlowAuthResultPB result = null;
                                try {
                                    MicroApplicationContext service2 = AlipayApplication.getInstance().getMicroApplicationContext();
                                    RpcService rpcService = (RpcService) service2.findServiceByInterface(RpcService.class.getName());
                                    if (rpcService == null) {
                                        traceInfo("no rpc service");
                                    } else {
                                        // A null rpcService leaves result null, which ends in
                                        // onException(null) below.
                                        result = rpcService.getRpcProxy(FlowAuthorizeService.class).authorizePB(pb);
                                        traceInfo("rpc success " + JSON.toJSONString(result));
                                    }
                                } catch (RpcException e) {
                                    traceInfo("exception");
                                    // result is still null when authorizePB throws, so this path
                                    // normally reports the RpcException itself.
                                    if (result == null) {
                                        callback.onException(e);
                                        return;
                                    }
                                    callback.onResult(result);
                                    return;
                                } catch (Throwable e) {
                                    if (result == null) {
                                        callback.onException(null);
                                    } else {
                                        callback.onResult(result);
                                    }
                                    // Non-RPC failures are reported first and then rethrown on the
                                    // worker thread, which leaves them to the executor.
                                    throw e;
                                }
                                if (result == null) {
                                    callback.onException(null);
                                    return;
                                }
                                callback.onResult(result);
                            }
                        });
                        // Returning here is the only way request skips the final
                        // onException(null); the worker thread invokes the callback instead.
                        return;
                    }
                    traceInfo("no executor");
                }
            }
        } catch (Throwable e) {
            callback.onException(null);
            // Any failure while building or scheduling, including an exception from execute, is
            // reported as onException(null) and then rethrown to the caller.
            throw e;
        }
        // Reached when the account service, scheduler or executor is missing; this error carries
        // no exception.
        callback.onException(null);
    }
}
