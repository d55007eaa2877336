/*
 * Sends "uninterest" reports for a content item upstream over the long link. A lazily built
 * singleton holds one NORMAL-priority executor from TaskScheduleService. unInterest queues a task
 * on that executor, and the task packs the type and target id into a JSON sync-up message and
 * hands it to O2oSyncProcessor, so the caller does not wait for the send.
 */
package com.alipay.android.phone.o2o.o2ocommon.sync;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;

import java.util.concurrent.ThreadPoolExecutor;

public class HeadLineSync {

    public static final String ARTICLE = "ARTICLE";
    public static final String QUESTION = "QUESTION";

    /**
     * volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed instance.
     */
    private static volatile HeadLineSync instance;
    private ThreadPoolExecutor executor;

    private HeadLineSync() {
        TaskScheduleService service = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName());
        executor = service.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
    }

    public static HeadLineSync getInstance() {
        if(instance == null){
            synchronized (HeadLineSync.class){
                if(instance == null){
                    instance = new HeadLineSync();
                }
            }
        }
        return instance;
    }

    public void unInterest(final String type, final String targetId){
        // The message is built and sent on the pool thread; unInterest returns once the task is
        // queued.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();
                SyncUpMessage syncUpMessage = new SyncUpMessage();
                // The body holds exactly the keys "type" and "targetId"; the biz below is the only
                // field that routes it.
                jsonObject.put("type",type);
                jsonObject.put("targetId",targetId);
                syncUpMessage.msgData = jsonObject.toJSONString();
                syncUpMessage.biz = "UP-KBLC-UNINTEREST";
                O2oSyncProcessor.getInstance().sendSyncUpMsg(syncUpMessage);
            }
        });
    }
}
