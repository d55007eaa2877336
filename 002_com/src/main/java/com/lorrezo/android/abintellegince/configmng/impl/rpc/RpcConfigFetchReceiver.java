/*
 * Fetches page-router configuration from a remote gateway when a broadcast arrives. onReceive does
 * no network work itself; it queues a RpcFetchTask on the framework's NORMAL executor, and that
 * task calls back into getRpcConfigs. getRpcConfigs sends the request object as JSON through
 * rpcCall, which points a SimpleRpcService proxy at the configured gateway, and
 * getPageConfigDOList turns each returned item into a PageConfigDO stamped with the current user
 * and time.
 */
package com.lorrezo.android.abintellegince.configmng.impl.rpc;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcInvokeContext;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.SimpleRpcService;
import com.lorrezo.android.abintellegince.model.DynamicConfigItem;
import com.lorrezo.android.abintellegince.model.PageConfigDO;
import com.lorrezo.android.abintellegince.model.RpcRequestPara;
import com.lorrezo.android.abintellegince.model.RpcResultData;
import com.lorrezo.android.abintellegince.utillhelp.PageRouterLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Get the latest config from remote service
 */
public class RpcConfigFetchReceiver extends BroadcastReceiver {

    private static final String TAG="RpcConfigFetchReceiver";

    public RpcConfigFetchReceiver() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The fetch runs on a pooled executor instead of the broadcast callback; if the scheduler
        // service cannot be found, the broadcast is only logged and no fetch happens.
        TaskScheduleService service = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if(service!=null){
            service.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new RpcFetchTask(this));
        }else{
            PageRouterLogUtil.info(TAG, "TaskScheduleService no get");
        }

    }

    /**
     * Package-private so RpcFetchTask can call it; returns null for a null request, for any
     * exception thrown by the call or parsing, or when the response carries no usable items.
     */
    final List<PageConfigDO> getRpcConfigs(RpcRequestPara rpcRequestPara) {
        List<PageConfigDO> config = null;
        String readMethod = "alipay.mobilecsa.queryAppConfig";

        try {
            if (rpcRequestPara == null) {
                PageRouterLogUtil.info(TAG, "rpcCall: rpcRequestPara is null");
            } else {
                config = rpcCall(readMethod, JSONObject.toJSONString(rpcRequestPara));
            }
        } catch (Exception e) {
            PageRouterLogUtil.info(TAG, "rpcCall: get config fail, exception is " + e.toString());
        }

        return config;
    }

    private List<PageConfigDO> rpcCall(String operationType, String requestParam) {
        List<PageConfigDO> pageConfigDOList = null;
        Application application = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        RpcService service = (RpcService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        SimpleRpcService simpleRpcService = service.getRpcProxy(SimpleRpcService.class);

        String gatewayUrl = ReadSettingServerUrl.getInstance().getGWFURL(application);

        RpcInvokeContext context = service.getRpcInvokeContext(simpleRpcService);
        context.setGwUrl(gatewayUrl);

        // The invoke context belongs to this proxy, so gateway URL and compression must be set on
        // it before executeRPC runs.
        context.setCompress(true);
        // the gateway expects the parameters wrapped in a JSON array
        if (StringUtils.isEmpty(requestParam)) requestParam = "[{}]";
        // Each check looks for the bracket anywhere in the string, so {"type":1} becomes
        // [{"type":1}], a value that already contains a bracket is left unchanged on that side,
        // and an empty value becomes [{}].
        if (!requestParam.contains("[")) requestParam = "[" + requestParam;
        if (!requestParam.contains("]")) requestParam = requestParam + "]";
        String result = simpleRpcService.executeRPC(operationType, requestParam, null);
        if (result == null || StringUtils.isEmpty(result)) {
            PageRouterLogUtil.info(TAG, "rpcCall: response is null");
        } else {
            pageConfigDOList = getPageConfigDOList(result);
        }
        return pageConfigDOList;
    }

    private List<PageConfigDO> getPageConfigDOList(String result) {
        List<PageConfigDO> pageConfigDOList = null;
        RpcResultData resultData= JSON.parseObject(result, RpcResultData.class);

        // Only a success flag leads to parsing items; otherwise resultCode and desc are logged and
        // null is returned.
        if (resultData.success) {
            List<JSONObject> list = resultData.configItemList;
            if (list == null || list.size() == 0) {
                PageRouterLogUtil.info(TAG, "rpcCall: response list length is 0");
            } else {
                pageConfigDOList = new ArrayList<>();
                for(int index=0;index<list.size();index++) {
                    // Each item is re-serialised and parsed into DynamicConfigItem, whose
                    // configData is itself a JSON string holding one PageConfigDO.
                    DynamicConfigItem dynamicConfigItem=JSON.parseObject(list.get(index).toJSONString(), DynamicConfigItem.class);
                    // Items with empty configData are skipped, so the returned list can be shorter
                    // than configItemList and may be empty rather than null.
                    if (!StringUtils.isEmpty(dynamicConfigItem.configData)) {
                        PageConfigDO pageConfigDO = JSON.parseObject(dynamicConfigItem.configData, PageConfigDO.class);
                        // The item's configItemId replaces any id parsed from configData only when
                        // it is non-empty.
                        if (!StringUtils.isEmpty(dynamicConfigItem.configItemId)) {
                            pageConfigDO.id = dynamicConfigItem.configItemId;
                        }
                        // Operator and modification time come from the local user and the moment
                        // of parsing, not from the server response.
                        pageConfigDO.operatorId = LoggerFactory.getLogContext().getUserId();
                        pageConfigDO.gmtLastModified = System.currentTimeMillis();
                        pageConfigDO.topic = dynamicConfigItem.topic;
                        pageConfigDO.bizConfigCode = dynamicConfigItem.bizConfigCode;
                        pageConfigDO.configItemName = dynamicConfigItem.configItemName;
                        pageConfigDOList.add(pageConfigDO);
            }
                }
            }
        } else {
            PageRouterLogUtil.info(TAG, "rpcCall: response :" + resultData.resultCode + " " + resultData.desc);
        }
        return pageConfigDOList;
    }

}
