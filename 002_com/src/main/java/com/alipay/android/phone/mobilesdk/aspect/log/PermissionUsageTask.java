/*
 * Worker-thread half of logPermissionUsage: turns one captured permission use into a behaviour
 * event unless the same combination was already logged within flameoutInterval. The dedup key
 * combines permission, page, stack trace and foreground state, so the same permission from another
 * page or in the background counts as new. Shared state comes from AJInvokeLogger: the records map
 * and flameout time, loaded from preferences by whichever task runs first, and the prefs used to
 * persist them. After logging, the task prunes old entries, may start a flameout once the map
 * reaches sMaxRecordSize, and requests a throttled save.
 */
package com.alipay.android.phone.mobilesdk.aspect.log;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Iterator;
import java.util.Map;

final class PermissionUsageTask implements Runnable {

    final AJInvokeLogger logger;
    private long time;
    private String type, pageId, permission, stackTraces;
    private boolean background;

    public PermissionUsageTask(AJInvokeLogger logger, String type, String permission, String stackTraces, String pageId, boolean isBackground, long time) {
        this.logger = logger;
        this.background = isBackground;
        this.pageId = pageId;
        this.permission = permission;
        this.type = type;
        this.time = time;
        this.stackTraces = stackTraces;
    }

    @Override
    public final void run() {
        try {
            // load records lazily
            try {
                // Loading is shared with the other task classes through logger.records, so it
                // happens once per logger unless it fails.
                if (logger.records == null) {
                    logger.ensurePrefs();
                    // A stored flameout time becomes active again here, after which the
                    // caller-side checks drop new calls.
                    logger.flameoutTime = logger.prefs.getLong(AJInvokeLogger.KEY_AJ_LOG_FLAMEOUT_TIME, -1);
                    String json = logger.prefs.getString(AJInvokeLogger.KEY_AJ_LOG_RECORDS, null);
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        logger.records = new ArrayMap(jsonObject.size());
                        Iterator it = jsonObject.keySet().iterator();
                        while (it.hasNext()) {
                            String key = (String)it.next();
                            // Each stored entry maps a key string to the millisecond time it was
                            // last logged.
                            logger.records.put(key, jsonObject.getLong(key));
                        }
                    } else {
                        logger.records = new ArrayMap(10);
                    }
                }
            } catch (Throwable t) {
                // A failed load leaves records null, so the lookup below throws and the outer
                // catch abandons this run; a later task retries the load.
                LoggerFactory.getTraceLogger().error(AJInvokeLogger.TAG, t);
            }
            // Hash codes are appended as decimal text and the state as "B" or "F"; e.g. type "P",
            // page hash 5, permission hash -3 and stack hash 8 in the foreground give "P5-38F".
            final String key = type + pageId.hashCode() + permission.hashCode()
                    + stackTraces.hashCode() + (background ? "B" : "F");
            Long lastTime = (Long)logger.records.get(key);
            if (lastTime != null) {
                // Repeats within the interval return before any event or record update, so the
                // stored time stays that of the first logging, not the latest call.
                if (Math.abs(time - lastTime) < logger.flameoutInterval) {
                    // duplicate record, no need to log it.
                    return;
                }
            }
            // log usage
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro(AJInvokeLogger.BIZ_TYPE);
            behavor.setSeedID(type);
            // Unlike the file task, param2 holds the page id rather than the key; here the key
            // appears only in the trace line.
            behavor.setParam1(permission);
            behavor.setParam2(pageId);
            behavor.setParam3(LoggerFactory.getProcessInfo().getProcessName());
            behavor.setLoggerLevel(3);
            behavor.addExtParam("isBackground", String.valueOf(background));
            behavor.addExtParam("stackTraces", stackTraces);
            // trace logging
            LoggerFactory.getTraceLogger().info(AJInvokeLogger.TAG, "Log permission, type: " + type
                    + ", key: " + key + ", permission: " + permission + ", pageId: " + pageId + ", isBackground: " + background + ", stackTraces:\n" + stackTraces);
            // log behaviour for permission usage
            LoggerFactory.getBehavorLogger().event(null, behavor);
            // put record time
            logger.records.put(key, time);
            // flameout
            if (!logger.isWithinFlameout(time)) {
                // remove timeout record
                Iterator<Map.Entry<String, Long>> iterator = logger.records.entrySet().iterator();
                // Pruning runs only when no flameout is active; during a flameout, tasks already
                // queued keep adding entries without any removal.
                while (iterator.hasNext()) {
                    Map.Entry<String, Long> entry = iterator.next();
                    // Example with the default day: an entry 25 hours older than time is removed,
                    // while one 23 hours older stays.
                    if (Math.abs(time - entry.getValue()) > logger.flameoutInterval) {
                        iterator.remove();
                    }
                }
                // flameout if records too big
                if (logger.records.size() >= AJInvokeLogger.sMaxRecordSize) {
                    // Written at once, past the 10-second throttle, so the full map reaches prefs
                    // before monitoring stops.
                    logger.saveRecords(true);

                    try {
                        // From here isWithinFlameout is true for the next flameoutInterval, so
                        // AJInvokeLogger queues no more tasks; the stored copy restores this state
                        // when records are next loaded.
                        logger.flameoutTime = time;
                        logger.ensurePrefs();
                        logger.prefs.edit().putLong(AJInvokeLogger.KEY_AJ_LOG_FLAMEOUT_TIME, time).commit();
                        LoggerFactory.getTraceLogger().warn(AJInvokeLogger.TAG,
                                "Found too large log, use flameout time to limit. time: " + time);
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().error(AJInvokeLogger.TAG, t);
                    }
                    // Sent outside the try, so the HookFlameout event is reported even when
                    // persisting the flameout time failed.
                    Behavor behavor2 = new Behavor();
                    behavor2.setBehaviourPro(AJInvokeLogger.BIZ_TYPE);
                    behavor2.setSeedID("HookFlameout");
                    behavor2.setLoggerLevel(3);
                    LoggerFactory.getBehavorLogger().event(null, behavor2);
                    LoggerFactory.getTraceLogger().error(AJInvokeLogger.TAG,
                            "Aspect logger records is too big to continue monitor, flameout it!");
                }
            }
            // save records
            logger.saveRecords(false);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(AJInvokeLogger.TAG, t);
        }
    }

}
