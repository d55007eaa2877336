/*
 * Tracks scheme launches that are waiting to finish. addWaiting records a target Uri under an id
 * and schedules a 10-second WaitRunnable, and removeWaiting with the same id drops the record and
 * cancels that timer. The four ConcurrentHashMaps are shared with WaitRunnable: pendingUris and
 * timeoutFutures are keyed by id, while clickCounts and reportedAppIds are keyed by the appId that
 * SchemeService resolves. Click counts build up per app over repeated addWaiting calls and are
 * removed by whichever of removeWaiting or the timeout handles that app next.
 */
package com.alipay.mobile.framework.service.common.impl.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SchemeHelper{
    //appId->String appId
    static final Map reportedAppIds = new ConcurrentHashMap();
    //appId->Integer clickCount
    static final Map clickCounts = new ConcurrentHashMap();
    //schemeId->Uri schemeUri
    static final Map pendingUris = new ConcurrentHashMap();
    //schemeId->ScheduledFuture timeoutFuture
    static final Map timeoutFutures = new ConcurrentHashMap();

    /**
     * Returns null for a null Uri or when no SchemeService is registered; otherwise the service
     * decides the appId, which may be empty.
     */
    static String resolveAppId(Uri uri) {
        if (uri == null) {
            return null;
        }
        SchemeService schemeService = (SchemeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        if (schemeService == null) {
            LoggerFactory.getTraceLogger().info("SchemeHelper", "SchemeService is null");
            return null;
        }
        return schemeService.getAppId(uri);
    }

    /**
     * add map, and set timer 10s: if scheme'page not finish until 10s later, will have monitor log
     * 如果uri为null或uri不对，不做记录；
     *
     * @param id 等待记录的id
     * @param uri 出发点的Uri
     */
    public static void addWaiting(int id, Uri uri) {
        //过滤非目标Uri
        if (!isTargetUri(uri)) {
            // Non-target and null Uris get neither a timer nor a click count.
            return;
        }

        //任务调度服务
        TaskScheduleService taskScheduleService = (TaskScheduleService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        if (taskScheduleService == null) {
            return;
        }

        SchemeHelper$WaitRunnable waitRunnable = new SchemeHelper$WaitRunnable(id);
        ScheduledFuture<?> timeoutResult = taskScheduleService.schedule(waitRunnable, "SchemeWait:"+uri.toString(), 10, TimeUnit.SECONDS);

        // Ids are autoboxed as Integer keys, so a repeated id overwrites the earlier entry's Uri
        // and future.
        pendingUris.put(id, uri);
        timeoutFutures.put(id, timeoutResult);

        //按appId累计点击次数
        String appId = resolveAppId(uri);
        if (!TextUtils.isEmpty(appId)) {
            Integer clickCount = (Integer) clickCounts.get(appId);
            // A missing or zero count restarts at 1; an existing count of 2 becomes 3.
            if (clickCount == null || clickCount == 0) {
                clickCounts.put(appId, 1);
            } else {
                clickCounts.put(appId, clickCount + 1);
            }
        }

        //日志
        LoggerFactory.getTraceLogger().info("SchemeHelper", "addWaiting on id:" + id + " uri:" + uri.toString());
    }

    /**
     * 返回true表示是目标Uri，具体的白名单如下：
     *     host为app
     *     path为launchapp、startapp、openurl或starth5openurl（不区分大小写）
     *
     * @param uri Uri
     * @return true表示是目标Uri，表示需要纳入监控范围
     */
    public static boolean isTargetUri(Uri uri) {
        boolean isTar = false;
        // For example, a path "/StartApp" gives the action "StartApp", which matches "startapp"
        // ignoring case, whatever the host is.
        if (uri != null && uri.getPath() != null) {
            String path = uri.getPath();
            // 空path时没有可去掉的前导"/"
            String action = path.isEmpty() ? "" : path.substring(1);
            // Host "app" qualifies on its own, with any path.
            if ("app".equals(uri.getHost())) {
                isTar = true;
            } else if ("launchapp".equalsIgnoreCase(action)) {
                isTar = true;
            } else if ("startapp".equalsIgnoreCase(action)) {
                isTar = true;
            } else if ("openurl".equalsIgnoreCase(action)) {
                isTar = true;
            } else if ("starth5openurl".equalsIgnoreCase(action)) {
                isTar = true;
            }
        }
        return isTar;
    }
    /**
     * remove map, and cancel timeout timer
     * @param id 等待记录的id
     * @param uri 出发点的Uri
     */
    public static void removeWaiting(int id, Uri uri) {
        // The record for the id is taken first. If it is gone because the timeout already ran or
        // nothing was added, the passed uri is used as a fallback to find the app.
        Uri pendingUri = (Uri) pendingUris.remove(id);
        ScheduledFuture<?> timeoutResult = (ScheduledFuture<?>) timeoutFutures.remove(id);
        if (timeoutResult != null && !timeoutResult.isDone() && !timeoutResult.isCancelled()) {
            // Passing true lets the cancel interrupt the WaitRunnable if it is already running.
            timeoutResult.cancel(true);
        }

        if (pendingUri != null) {
            String appId = resolveAppId(pendingUri);
            Integer clickCount = null;
            if (!TextUtils.isEmpty(appId)) {
                clickCount = (Integer) clickCounts.remove(appId);
                // Clearing the mark lets a later timeout for this app report again, and the click
                // count restarts from the next addWaiting.
                reportedAppIds.remove(appId);
            }

            LoggerFactory.getTraceLogger().info("SchemeHelper", "removeWaiting on id:" + id + " uri:" + pendingUri.toString() + " clickCount:" + clickCount);
        } else if (uri != null) {
            String appId = resolveAppId(uri);
            Integer clickCount = null;
            if (!TextUtils.isEmpty(appId)) {
                clickCount = (Integer) clickCounts.remove(appId);
                reportedAppIds.remove(appId);
            }

            // Unlike the branch above, this one reports that no pending record existed for the id.
            LoggerFactory.getTraceLogger().info("SchemeHelper", "removeWaiting on id:" + id + " but find no record, uri:" + uri.toString() + " clickCount:" + clickCount);
        }
    }
}
