/*
 * Exposes eight JavaScript bridge actions from the H5 container and runs each call off the calling
 * thread. onPrepare registers the shared static action list with the event filter, so only those
 * actions reach handleEvent. handleEvent logs the action and its parameters, then queues a
 * PluginActionTask on an IO executor; the task sends the bridge reply later. The constructor
 * fetches the task scheduling service from the application's micro-application context and takes
 * its IO executor, so that context must exist before the plugin is built.
 */
package com.alipay.mobile.framework.service.ext.openplatform.service;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class OpenplatFormJsPlugin extends H5SimplePlugin {
    /**
     * Log tag for this plugin, also used by PluginActionTask.
     */
    public static final String        TAG                                = "OpenplatFormJsPlugin";
    
    /**
     * Each action name below is compared with H5Event.getAction() in PluginActionTask.run, and
     * must also be in list to be delivered at all.
     */
    public static final String        GET_SMALLPROGRAM_LIST              ="recentUsedTinyApps";
    public static final String        DEL_SMALLPROGRAM_LOG               ="deleteRecentUsedTinyAppRecode";
    public static final String        CAN_APP_ADD_TO_HOMESTAGE           ="canAppAddToHomeStage";
    public static final String        SMALLPROGRAM_MOVE_TO_TOP           ="moveRecentUsedAppToTop";
    public static final String        ADD_APP_TO_HOMESTAGE               ="addAppToHomeStage";
    public static final String        ADD_APP_TO_HOMESTAGE_COMPONENT     ="addToHomeWithComponent";
    public static final String        CAN_APP_ADD_TO_HOMESTAGE_COMPONENT ="shouldShowAddComponent";
    public static final String        CLOSE_ADD_COMPONENT_LOG ="closeAddComponentAction";
    /**
     * Keys of the reply JSON; SUCCESS is also the key read from each service response.
     */
    public static final String        SUCCESS                            ="success";
    public static final String        RESULTMESSAGE                      ="message";
    private final TaskScheduleService scheduleService;
    /**
     * One IO executor serves every event this instance handles, so replies come back from executor
     * threads and not from the caller's thread.
     */
    private final ThreadPoolExecutor  executorIO;

    public OpenplatFormJsPlugin() {
        scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext()
            .findServiceByInterface(TaskScheduleService.class.getName());
        executorIO = this.scheduleService.acquireExecutor(ScheduleType.IO);
    }
    
    /**
     * 处理jsapi调用
     */
    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        try {
            final String action = event.getAction();
            
            // event.getParam() is dereferenced here, so a null param throws into the catch below
            // and the caller gets UNKNOWN_ERROR instead of a queued task.
            LoggerFactory.getTraceLogger().debug(TAG, "action=" + action +",Param="+event.getParam().toJSONString());
            // The task captures the event and bridge context, so the reply can be sent after
            // handleEvent has already returned.
            executorIO.execute(new PluginActionTask(this, action, event, context));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "handleEvent,崩溃,e=" + Log.getStackTraceString(e));
            context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
        }
        // Reports the event as handled in every case; when logging or scheduling threw before the
        // task was queued, an error result is sent instead.
        return true;
    }
    
    /**
     * Filled once in the static block at class load, before any onPrepare call; every entry needs
     * a matching branch in PluginActionTask.run, or the caller gets an empty reply.
     */
    public static List list = new ArrayList();
    static {
        list.add(GET_SMALLPROGRAM_LIST);
        list.add(DEL_SMALLPROGRAM_LOG);
        list.add(CAN_APP_ADD_TO_HOMESTAGE);
        list.add(SMALLPROGRAM_MOVE_TO_TOP);
        list.add(ADD_APP_TO_HOMESTAGE);
        list.add(ADD_APP_TO_HOMESTAGE_COMPONENT);
        list.add(CAN_APP_ADD_TO_HOMESTAGE_COMPONENT);
        list.add(CLOSE_ADD_COMPONENT_LOG);
    }
    @Override
    public void onPrepare(H5EventFilter filter) {
        // The filter receives this shared static list object itself, not a per-instance copy.
        filter.setEventsList(list);
    }

}
