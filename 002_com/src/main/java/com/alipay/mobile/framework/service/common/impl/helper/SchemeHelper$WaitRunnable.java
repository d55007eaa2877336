/*
 * Timeout task that SchemeHelper.addWaiting schedules for one waiting id. When it runs before
 * removeWaiting cancels it, it takes that id's Uri and future out of the shared maps and also
 * takes the app's accumulated click count. It then reports a MICROAPP_STARTUP_FAIL 2008 event for
 * a target Uri. The event is skipped when the login page app is present, when the Uri is tagged as
 * coming from push, or when the same appId was already marked reported and removeWaiting has not
 * cleared that mark since.
 */
package com.alipay.mobile.framework.service.common.impl.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.quinox.utils.MonitorLogger;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;

class SchemeHelper$WaitRunnable implements Runnable {
    /**
     * The same id that addWaiting used as the key into pendingUris and timeoutFutures.
     */
    private int waitId;

    SchemeHelper$WaitRunnable(int  id) {
        this.waitId = id;
    }

    public void run() {
        // This is null when removeWaiting already removed the record. resolveAppId then returns
        // null, so that case skips the appId block and ends at the uri == null check.
        Uri uri = (Uri) SchemeHelper.pendingUris.remove(waitId);
        SchemeHelper.timeoutFutures.remove(waitId);
        String appId = SchemeHelper.resolveAppId(uri);
        Integer clickCount = null;
        if (!TextUtils.isEmpty(appId)) {
            clickCount = (Integer) SchemeHelper.clickCounts.remove(appId);
            // The app is marked as reported before the login, push and target checks. Later
            // timeouts for the same app therefore stop here even when this run sends no report.
            if (SchemeHelper.reportedAppIds.containsKey(appId)) {
                // A non-empty appId implies a non-null uri, because resolveAppId returns null for
                // a null Uri.
                LoggerFactory.getTraceLogger().info("SchemeHelper", "WaitRunnable run on id:" + waitId + ", which already reported, uri:" + uri.toString() + " and clickCount:" + clickCount);
                return;
            } else {
                SchemeHelper.reportedAppIds.put(appId, appId);
            }
        }

        if (uri == null) {
            LoggerFactory.getTraceLogger().info("SchemeHelper", "WaitRunnable run on id:" + waitId + ", which already canceled.");
            return;
        }
       
        LoggerFactory.getTraceLogger().info("SchemeHelper", "WaitRunnable run on id:" + waitId + ",uri:" + uri.toString());

        //核心判断逻辑：LoginPage(ID:20000008)如果存在，则让过不监控
        boolean hasLogin = (LauncherApplicationAgent.getInstance().getMicroApplicationContext().findAppById("20000008") != null);

        // The report is only for the case where no login page is found after the 10-second wait.
        if (hasLogin) {
            LoggerFactory.getTraceLogger().info("SchemeHelper", "WaitRunnable run on id:" + waitId + ", which has LoginPage showing, good.");
            return;
        } else {
            //不能让monitor中断正常流程走完：故try
            try {
                if (uri.toString().contains("tagfrom=push")) {
                    TraceLogger.i("SchemeHelper", "MICROAPP_STARTUP_FAIL:2008 from push, scheme:" + uri.toString());
                    return;
                } else if (SchemeHelper.isTargetUri(uri)) { //目标Uri，需要纳入监控范围
                    // The click count was already taken from clickCounts above, so it is dropped
                    // without a report here.
                    if (appId == null || "".equals(appId)) {
                        TraceLogger.i("SchemeHelper", "MICROAPP_STARTUP_FAIL:2008 from push, but no appId, scheme:" + uri.toString());
                        return;
                    }
                    HashMap params = new HashMap();
                    params.put("appId", appId);
                    params.put("type", "WaitLogin");
                    params.put("schemeUri", uri.toString());

                    //点击次数，为空时记0
                    params.put("clickCount", String.valueOf(clickCount == null ? 0 : clickCount));
                    MonitorLogger.mtBizReport("BIZ_FRAME", "MICROAPP_STARTUP_FAIL", "2008", params);

                    //普通日志
                    TraceLogger.i("SchemeHelper", "MICROAPP_STARTUP_FAIL:2008 scheme:" + uri.toString());
                } else {
                    //非目标Uri，不监控
                    return;
                }
            }catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn("SchemeHelper", e);
            }
        }
    }
}
