package com.alipay.mobile.socialwidget.util;

import android.net.Uri;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Show logs of the friend tab's banners and rows. Each item is logged once until the logs are
 * flushed: when the log upload is announced on content://log/change, and when the page goes away.
 */
public class RecentListShowLog {
    public DataSetNotificationService notificationService;
    public LogUploadListener uploadListener;

    /** Pending show logs, keyed by item type and id, in the order they were shown. */
    static final Map<String, String[]> pendingLogs = new LinkedHashMap<String, String[]>();

    /**
     * Flushes the pending logs when the log upload is announced.
     */
    public static class LogUploadListener implements DataContentObserver {
        final RecentListShowLog showLog;

        public LogUploadListener(RecentListShowLog showLog) {
            this.showLog = showLog;
        }

        public void onChanged(Uri uri, boolean notifyDescendants, Object data) {
            flushLogs();
        }
    }

    /**
     * Records that an item was shown; isListItem tells a row of the list from a banner.
     */
    public static void logShow(int itemType, String logId, String logParam, boolean isListItem) {
        String key = itemType + "_" + logId;
        synchronized (pendingLogs) {
            if (!pendingLogs.containsKey(key)) {
                pendingLogs.put(key, new String[]{String.valueOf(itemType), logId, logParam, isListItem ? "list" : "banner"});
            }
        }
    }

    /**
     * Writes every pending show log as one exposure event and empties the list.
     */
    public static void flushLogs() {
        List<String[]> logs;
        synchronized (pendingLogs) {
            if (pendingLogs.isEmpty()) {
                return;
            }
            logs = new ArrayList<String[]>(pendingLogs.values());
            pendingLogs.clear();
        }
        for (String[] log : logs) {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("SocialChat");
            behavor.setSeedID("a21.b375.c4419");
            behavor.setEntityContentId("eftlist.itemType=" + log[0] + ".itemId=" + log[1]);
            behavor.setParam1(log[2]);
            behavor.setParam2(log[3]);
            behavor.setLoggerLevel(2);
            LoggerFactory.getBehavorLogger().event("exposure", behavor);
        }
        SocialLogger.info("wd", "flushLogs: " + logs.size());
    }
}
