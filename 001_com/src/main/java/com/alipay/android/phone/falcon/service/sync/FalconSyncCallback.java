/*
 * Handles sync pushes for the FALC-RES business. Each incoming message is acknowledged to the
 * mPaaS sync server. If the download switch in FalconCommonConfig is on, a task is then scheduled
 * after the configured delay in milliseconds. That task asks FalconRPCUtils for the resource list
 * and starts a FalconDownload for each entry whose type is missing locally or has a different MD5.
 * The message body itself is not read by onReceiveMessage. parseMessage separately turns a JSON
 * array of entries into one Bundle per entry, built from the string fields of its "pl" payload.
 */
package com.alipay.android.phone.falcon.service.sync;

import android.os.Bundle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.falcon.service.FalconCommonConfig;
import com.alipay.android.phone.falcon.service.download.FalconDownload;
import com.alipay.android.phone.falcon.service.rpc.FalconRPCUtils;
import com.alipay.mdistinguish.service.rpc.dynamicpush.DynamicResponseResourceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.mpaasapi.ISyncCallback;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;
import com.alipay.mobile.rome.mpaasapi.model.SyncCommand;
import com.alipay.mobile.rome.mpaasapi.model.SyncMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FalconSyncCallback implements ISyncCallback {

    private static final String TAG = "falconsync";
    /**
     * Created on the first getInstance call and reused by every later call; FalconSyncStarter
     * registers this shared instance as the callback.
     */
    static FalconSyncCallback mInstance;

    public static FalconSyncCallback getInstance() {
        if (mInstance == null) {
            mInstance = new FalconSyncCallback();
        }
        return mInstance;
    }

    public FalconSyncCallback() {
        LoggerFactory.getTraceLogger().debug(TAG, "FalconSyncCallback getInstance");
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onReceiveMessage(SyncMessage syncMessage) {
        LoggerFactory.getTraceLogger().debug(TAG, "falconservice sync success");
        //业务处理成功后，一定记得调用这个接口上报至 mPaaS 服务端
        SyncMpaasApi.getInstance().reportMsgReceived(syncMessage.userId, syncMessage.biz, syncMessage.id);

        //step1. 判断下载开关是否开启
        boolean downloadFlag = FalconCommonConfig.getDownloadSwitch();
        LoggerFactory.getTraceLogger().debug(TAG, "downloadFlag = " + downloadFlag);

        // With the switch off, the message has still been acknowledged above, but no resource
        // check or download happens.
        if (!downloadFlag) {
            return;
        }

        //step2. 开关开启，则按配置的延迟时间（毫秒），进行文件的下载
        int delayInt = FalconCommonConfig.getDownloadDelay();

        // The executor comes from the framework's TaskScheduleService, so the resource check runs
        // later on that executor rather than inside this callback.
        TaskScheduleService scheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        ScheduledThreadPoolExecutor scheduledExecutor = scheduleService.acquireScheduledExecutor();
        scheduledExecutor.schedule(new Runnable() {
            public void run() {
                try {
                    LoggerFactory.getTraceLogger().error(TAG, "scheduleService run");
                    // A false result ends the task before the resource list is read.
                    if (!FalconRPCUtils.getResourceUrl()) {
                        return;
                    }
                    List<DynamicResponseResourceInfo> responseResourceList = FalconRPCUtils.getInfoList();
                    if (responseResourceList.size() > 0) {
                        for (int i = 0; i < responseResourceList.size(); i++) {
                            // Downloads when the type has no local resource or its stored MD5
                            // differs from the listed one, so a resource already present with a
                            // matching MD5 is skipped on repeated pushes.
                            if (!FalconRPCUtils.isResourceExist(responseResourceList.get(i).type)
                                || !responseResourceList.get(i).md5String.equals(FalconRPCUtils
                                    .getResourceMd5(responseResourceList.get(i).type))) {
                                FalconDownload mDownload = new FalconDownload();
                                mDownload.download(responseResourceList.get(i).url, responseResourceList.get(i).type);
                            }
                        }
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
                }

            }
        }, delayInt, TimeUnit.MILLISECONDS);

    }

    @Override
    public void onReceiveCommand(SyncCommand syncCommand) {
    }

    /**
     * Expects entries whose "pl" field holds a JSON object encoded as a string; e.g.
     * [{"pl":"{\"a\":\"1\"}"}] yields one Bundle with a = "1".
     */
    public List<Bundle> parseMessage(String message) {
        List<Bundle> bundles = new ArrayList<Bundle>();
        try {
            JSONArray bizs = JSONArray.parseArray(message);
            for (int i = 0; i < bizs.size(); i++) {
                JSONObject biz = bizs.getJSONObject(i);
                JSONObject payload = JSONObject.parseObject(biz.getString("pl"));
                Bundle data = new Bundle();
                for (String key : payload.keySet()) {
                    data.putString(key, payload.getString(key));
                }
                bundles.add(data);
            }
        } catch (JSONException e) {
            LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
        }
        return bundles;
    }
}
