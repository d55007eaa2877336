/*
 * Listens for long-link sync pushes under one business key. It acknowledges each command and
 * message to the sync service and turns message payloads into category updates for a listener.
 * registerSync must run before any callback arrives, and unregisterSync stops them. Registration
 * and the acknowledgements all go through one service that is looked up lazily and cached in a
 * field. Each message is parsed in a task handed to TaskScheduleService, and the listener is held
 * weakly so this processor never keeps it alive.
 */
package com.alipay.android.phone.discovery.o2ohome;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.discovery.o2ohome.model.CategorySyncData;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据同步的处理类
 */
public class HomeDataSyncProcessor implements ISyncCallback {

    /**
     * Business key used both to register and to unregister the callback, and appended to TAG to
     * name the scheduled parsing task.
     */
    private static final String         SYNC_BIZ = "MC-O2O-LCF";
    private static final String         TAG      = "HomeDataSyncProcessor" ;

    private LongLinkSyncService         longLinkSyncService;
    /**
     * Held weakly: once the listener is collected, parsed updates are dropped without error.
     */
    private final WeakReference<IHomeDataUpdate>    listenerRef;

    public interface IHomeDataUpdate {
        public void onFoodCategoryDataChange(CategorySyncData data);// 数据同步时，分类数据发生变化
    }
    /**
     * 构造方法
     * @param activity activity
     * @param listener 更新首页服务数据的回调接口
     */
    public HomeDataSyncProcessor(Activity activity, IHomeDataUpdate listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
    
    /**
     * Expects msgData to be a JSON array of objects, each with a string field "pl" holding a
     * CategorySyncData in JSON; an array of two such objects yields two listener calls in order.
     * If msgData is not an array, nothing is delivered; an entry that fails to parse is skipped
     * and the loop goes on to the next.
     */
    protected void handleMessage(final SyncMessage message) {
        LoggerFactory.getTraceLogger().debug(TAG, "handleMessage:" + message.msgData);
        try {
            JSONArray jsonArray = new JSONArray(message.msgData);
            for (int i = 0, c = jsonArray.length(); i < c; i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String pl = jsonObject.getString("pl");
                    CategorySyncData categoryData = JSON.parseObject(pl,CategorySyncData.class);
                    // Read again for each entry, so a listener collected mid-loop stops receiving
                    // the remaining entries.
                    IHomeDataUpdate listener = listenerRef.get();
                    if(listener != null){
                        listener.onFoodCategoryDataChange(categoryData);
                    }
                } catch (JSONException e) {
                    e.getMessage();
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.getMessage();
                }
            }
        } catch (JSONException e) {
            e.getMessage();
        }
    }
    
    /**
     * Looked up once from the micro application context and cached; it may stay null if no service
     * is found, which registerSync and unregisterSync check for.
     */
    public LongLinkSyncService obtainLongLinkSyncService() {
        if (longLinkSyncService == null) {
            MicroApplicationContext microAppCtx = AlipayApplication.getInstance().getMicroApplicationContext();
            longLinkSyncService = (LongLinkSyncService) microAppCtx.getExtServiceByInterface(LongLinkSyncService.class.getName());
        }
        return longLinkSyncService;
    }

    @Override
    public void onReceiveCommand(SyncCommand command) {
        if (command == null) {
            return;
        }
        // Every non-null command is acknowledged; "init" and "fullUpdate" are only logged and
        // trigger no reload here.
        obtainLongLinkSyncService().reportCmdReceived(command.userId, command.biz, command.id);
        if (TextUtils.equals(command.command, "init") || TextUtils.equals(command.command, "fullUpdate")) {
            LoggerFactory.getTraceLogger().debug(TAG, "onReceiveCommand");
            
        }
    }

    @Override
    public void onReceiveMessage(final SyncMessage message) {
        if (message == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "onReceiveMessage return");
            return;
        }
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());

        LoggerFactory.getTraceLogger().debug(TAG, "start: handleMessage" + message.msgData);

        // Parsing runs in the scheduled task, while the message is acknowledged right after
        // scheduling, so the acknowledgement neither waits for nor depends on parsing success.
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                handleMessage(message);
            }
        }, TAG + SYNC_BIZ);

        obtainLongLinkSyncService().reportMsgReceived(message.userId, message.biz, message.id);
    }
    
    /**
     * 注册
     */
    public void registerSync() {
        LongLinkSyncService longLinkSyncService = obtainLongLinkSyncService();
        if (longLinkSyncService != null) {
            longLinkSyncService.registerBizCallback(SYNC_BIZ, this);
        }
    }
    
    /**
     * 取消注册
     */
    public void unregisterSync() {
        LongLinkSyncService longLinkSyncService = obtainLongLinkSyncService();
        if (longLinkSyncService != null) {
            longLinkSyncService.unregisterBizCallback(SYNC_BIZ);
        }
    }
}
