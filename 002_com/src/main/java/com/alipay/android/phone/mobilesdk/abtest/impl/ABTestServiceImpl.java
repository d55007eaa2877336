/*
 * Implements the service interface by passing calls to the ABTestConfigService singleton and
 * adding input checks, logging and result shaping. onCreate hooks a request interceptor into the
 * beehive RPC lifecycle and a response interceptor into the common RPC interceptors. Static flags
 * keep later service instances in the same process from adding them again. onDestroy and
 * runExperiment only log.
 */
package com.alipay.android.phone.mobilesdk.abtest.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.android.phone.mobilesdk.abtest.ABTestable;
import com.alipay.android.phone.mobilesdk.abtest.util.SpmUtil;
import com.alipay.android.phone.mobilesdk.darwin.interceptor.DarwinClientBeehiveRpcInterceptor;
import com.alipay.android.phone.mobilesdk.darwin.interceptor.DarwinClientMobilegwRpcInterceptor;
import com.alipay.mobile.beehive.rpc.lifecycle.RpcRunnerLifeCycleManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcCommonInterceptorManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ABTestServiceImpl extends ABTestService {

    /**
     * 日志TAG
     */
    private static final String TAG = "darwin_" + ABTestServiceImpl.class.getSimpleName();

    /**
     *标识是否已经注册RPC拦截器，使用静态变量仅注册一次
     */
    private static AtomicBoolean                    isRpcReqInterceptorRegistered             = new AtomicBoolean(
    false);

    private static AtomicBoolean                    isRpcRespInterceptorRegistered            = new AtomicBoolean(
    false);

    @Override
    protected void onCreate(Bundle data) {
    	LoggerFactory.getTraceLogger().info(TAG, "onCreate");
    	
    	// The flag is set before the interceptor is added, so any later onCreate skips this block.
    	if (!isRpcReqInterceptorRegistered.get()) {
            isRpcReqInterceptorRegistered.set(true);
            //添加beehive请求拦截器
            RpcRunnerLifeCycleManager.getInstance().addLifeCycleCallback(new DarwinClientBeehiveRpcInterceptor());
        }
    	
    	// Uses a separate flag of its own, so the response interceptor is registered independently
    	// of the request one.
    	if (!isRpcRespInterceptorRegistered.get()) {
            isRpcRespInterceptorRegistered.set(true);
            //添加mobilegw返回拦截器
            RpcCommonInterceptorManager.getInstance().addInterceptor(new DarwinClientMobilegwRpcInterceptor());
        }
    }

    @Override
    protected void onDestroy(Bundle data) {
    	LoggerFactory.getTraceLogger().info(TAG, "onDestroy");
    	
    }

    @Override
    public void runExperiment(ABTestable abTestable) {
    	LoggerFactory.getTraceLogger().info(TAG, "runExperiment");
    }

    @Override
    public void trackDimension(String spmKey, String eventTYpe, String reason, String recordEntry) {
        ABTestConfigService.getInstance().trackDimension(spmKey, eventTYpe, reason, recordEntry);
    }

    @Override
    public void trackError(String spmKey, String reason, String recordEntry) {
        // Forwards positionally to the four-argument overload, with an empty string as the last
        // argument.
        trackError(spmKey, reason, recordEntry, "");
    }

    @Override
    public void trackError(String spmKey, String eventTYpe, String reason, String recordEntry) {
        ABTestConfigService.getInstance().trackError(spmKey, eventTYpe, reason, recordEntry);
    }

    @Override
    public List getExperimentParams(String appName, String scenario) {
    	LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams app/scenario: " + appName + "/" + scenario);
        // Returns null, not an empty list, when appName or scenario is empty. Otherwise the config
        // service returns a list that is never null, which makes the toString call below possible.
        List paramList = null;
        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(scenario)) {
            paramList = ABTestConfigService.getInstance().getExperimentParams(appName, scenario);
            LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams app_name=" + appName + "|entrance=" + scenario + "|paramList=" + paramList.toString());
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "getExperimentParams input empty ");
        }
        return paramList;
    }

    @Override
    public Map getExtInfoForSpmID(String spmKey) {
        // The map is empty when no ext info is found; otherwise it holds a single "darwinTracker"
        // entry with the "|"-joined uid and did info.
        Map result = new HashMap();
        String extInfo = ABTestConfigService.getInstance().getExtInfo(spmKey);

        if (!TextUtils.isEmpty(extInfo)) {
            result.put("darwinTracker", extInfo);
        }
        LoggerFactory.getTraceLogger().info(TAG, "getExtInfoForSpmID spm=" + spmKey + ",result=" + extInfo);
        return result;
    }

    @Override
    public String getLogForSpmID(String eventSpm) {
    	// The event spm is first turned into a key by SpmUtil. An empty key returns "" without
    	// calling the config service.
    	String spmKey = SpmUtil.generateSpmKey(eventSpm);
    	String result = "";
    	if (TextUtils.isEmpty(spmKey)) {
        	LoggerFactory.getTraceLogger().info(TAG, "getLogForSpmID input spmKey empty");
        }else{
            result = ABTestConfigService.getInstance().getLogForSpmID(spmKey);
            LoggerFactory.getTraceLogger().info(TAG, "getLogForSpmID eventSpm = " + eventSpm + ", result = " + result);
        }
        
        return result;
    }
}
