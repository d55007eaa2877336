package com.alipay.mobile.tinyappservice.h5plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.ssdataprod.common.service.facade.domain.CheckInfoPB;
import com.alipay.ssdataprod.common.service.facade.domain.CheckResultPB;
import com.alipay.ssdataprod.common.service.facade.domain.ContentSecurityResultPB;
import com.alipay.ssdataprod.common.service.facade.mini.MiniContentCheckRpcService;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全相关能力h5插件
 */
public class H5MySecurityPlugin extends H5SimplePlugin {
    public static final String TAG = "H5MySecurityPlugin";
    private static final String TEXT_RISK_IDENTIFICATION = "textRiskIdentification";//文本风险识别

    /**
     * Runs asynchronously: the caller returns at once, and every outcome, including a rejected
     * input, is reported later through the bridge context from a worker thread.
     */
    private void textRiskIdentification(final H5Event event, final H5BridgeContext context){
        TaskScheduleService taskService = (TaskScheduleService) H5Utils.findServiceByInterface(TaskScheduleService.class.getName());
        // The whole check, including the blocking RPC call, runs inside this task on a NORMAL-type
        // executor taken from the task scheduling service.
        taskService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    RpcService rpcService = H5Utils.findServiceByInterface(RpcService.class.getName());
                    MiniContentCheckRpcService contentCheckRpcService = rpcService.getRpcProxy(MiniContentCheckRpcService.class);

                    // The app id comes from the hosting page's params, not from the call's own
                    // params; if the event target is not a page, the id stays null and the call is
                    // rejected below.
                    String appId = null;
                    if (event.getTarget() instanceof H5Page) {
                        appId = H5Utils.getString(((H5Page)event.getTarget()).getParams(), "appId");
                    }
                    // The three inputs (app id, content, type array) are checked in this order,
                    // and the first one that is missing ends the call with INVALID_PARAM.
                    if (TextUtils.isEmpty(appId)) {
                        H5Log.d(TAG, "textRiskIdentification...appId is null");
                        context.sendError(event, H5Event.Error.INVALID_PARAM);
                        return;
                    }

                    String checkContent = H5Utils.getString(event.getParam(), "content");
                    if (TextUtils.isEmpty(checkContent)) {
                        H5Log.d(TAG, "textRiskIdentification...checkContent is null");
                        context.sendError(event, H5Event.Error.INVALID_PARAM);
                        return;
                    }

                    JSONArray array = H5Utils.getJSONArray(event.getParam(), "type", null);
                    if (array == null || array.isEmpty()) {
                        H5Log.d(TAG, "textRiskIdentification...array is null");
                        context.sendError(event, H5Event.Error.INVALID_PARAM);
                        return;
                    }

                    H5Log.d(TAG, "textRiskIdentification...array=" + array);
                    // Each type entry is cast to String, so an element of another type, such as a
                    // number, throws here and is reported by the catch block as error 36.
                    List<String> typeList = new ArrayList<String>();
                    for (int i = 0; i < array.size(); i++) {
                        typeList.add((String) array.get(i));
                    }

                    // Builds the RPC request with the app id as checker, the text as content, and
                    // the types in the order the caller gave them.
                    CheckInfoPB checkInfoPB = new CheckInfoPB();
                    checkInfoPB.checker = appId; // 应用id
                    checkInfoPB.content = checkContent; // 待识别的文本内容
                    checkInfoPB.typeList = typeList; // 待识别风险类型

                    ContentSecurityResultPB result = contentCheckRpcService.checkContent(checkInfoPB);
                    if (result == null) {
                        H5Log.d(TAG, "textRiskIdentification...result is null");
                        // A null response and any thrown error both send the same code 36 with a
                        // fixed message.
                        context.sendError(36, "文本风险识别失败");
                        return;
                    }

                    H5Log.d(TAG, "textRiskIdentification...result=" + result.toString());
                    JSONObject jsonResult = new JSONObject();
                    // A null isSuccess counts as failure and takes the error branch.
                    if(result.isSuccess != null && result.isSuccess){
                        JSONArray resultArray = new JSONArray();
                        // On success with a null or empty result list, no "result" key is added
                        // and an empty JSON object is sent. For example, an item with a type and a
                        // score but no keywords becomes {"type":..., "score":...} with hitKeywords
                        // left out.
                        if(result.result != null && !result.result.isEmpty()){
                            for(CheckResultPB item : (List<CheckResultPB>) result.result){
                                JSONObject jItem = new JSONObject();
                                jItem.put("type", item.type);
                                // score and hitKeywords are copied only when they are non-empty,
                                // while type is always copied, even when it is null.
                                if(!TextUtils.isEmpty(item.score)){
                                    jItem.put("score", item.score);
                                }
                                if(item.hitKeywords != null && !item.hitKeywords.isEmpty()){
                                    jItem.put("hitKeywords", item.hitKeywords);
                                }
                                resultArray.add(jItem);
                            }
                            jsonResult.put("result", resultArray);
                        }
                    }else{
                        // The service's error code and message are passed through as "error" and
                        // "errorMessage"; either one may be null.
                        jsonResult.put("error", result.errorCode);
                        jsonResult.put("errorMessage", result.errorMessage);
                    }
                    context.sendBridgeResult(jsonResult);
                }catch (Throwable e){
                    H5Log.e(TAG, "textRiskIdentification...e=" + e);
                    context.sendError(36, "文本风险识别失败");
                }
            }
        });
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        // Only the textRiskIdentification action starts any work, yet the method reports the event
        // as handled whatever its action is.
        String action = event.getAction();
            if (TEXT_RISK_IDENTIFICATION.equals(action)) {
                textRiskIdentification(event, context);
            }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Registers the action name with the filter so that this bridge call is delivered to this
        // plugin.
        filter.addAction(TEXT_RISK_IDENTIFICATION);
    }
}
