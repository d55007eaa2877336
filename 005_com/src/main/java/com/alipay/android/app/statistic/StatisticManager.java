package com.alipay.android.app.statistic;

import com.alipay.android.app.statistic.logfield.LogField;
import com.alipay.android.app.statistic.logfield.LogFieldError;
import com.alipay.android.app.statistic.logfield.LogFieldEvent;
import com.alipay.android.app.statistic.logfield.LogFieldPref;
import com.alipay.android.app.statistic.record.StandardLogRecord;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Collects the cashier's log fields into records and hands them to one writer thread
 * (LogWriterTask), which appends each record to the day's file in the log folder.
 * submitFields writes a record at once; putFields gathers fields for a short while
 * (DelayedFlushTask) and writes them as one record.
 */
public class StatisticManager {

    private static final String LOG_FOLDER = "msp_statistic";
    private static final int MAX_LOG_FILES = 7;
    private static final String DEFAULT_TAG = "msp";

    static final BlockingQueue<StandardLogRecord> recordQueue = new LinkedBlockingQueue<StandardLogRecord>();
    static final Object lock = new Object();
    static LogField[] pendingLog;
    static StandardLogRecord currentRecord;

    private static Thread writerThread;
    private static final ExecutorService flushExecutor = Executors.newSingleThreadExecutor();

    public static void submitFields(LogField[] fields) {
        submitFields(DEFAULT_TAG, fields);
    }

    public static void submitFields(String tag, LogField[] fields) {
        if (fields == null || fields.length == 0) {
            return;
        }
        StandardLogRecord record = new StandardLogRecord(getLogFolder(), tag == null ? DEFAULT_TAG : tag);
        for (LogField field : fields) {
            record.addField(field);
        }
        startWriter();
        recordQueue.add(record);
    }

    public static void putFields(LogField[] fields) {
        if (fields == null || fields.length == 0) {
            return;
        }
        synchronized (lock) {
            if (pendingLog == null) {
                pendingLog = fields;
                startWriter();
                flushExecutor.execute(new DelayedFlushTask());
            } else {
                LogField[] joined = Arrays.copyOf(pendingLog, pendingLog.length + fields.length);
                System.arraycopy(fields, 0, joined, pendingLog.length, fields.length);
                pendingLog = joined;
            }
        }
    }

    public static void recordError(String type, String code, Throwable e) {
        submitFields(new LogField[] { new LogFieldError(type, code, e) });
    }

    /** Writes one error record with a message in place of the exception. */
    public static void recordError(String type, String code, String msg) {
        submitFields(new LogField[] { new LogFieldError(type, code, msg) });
    }

    /** Writes one event record of three parts (what, code, detail) at once. */
    public static void recordEvent(String first, String second, String third) {
        submitFields(new LogField[] { new LogFieldEvent(first, second, third) });
    }

    /** Writes one record of a window shown: its name, the network type, the mode, the status and the time. */
    public static void recordWindowStatistic(String winName, String netType, String mode, String status, String time) {
        submitFields(new LogField[] { new LogFieldPref("window", winName, netType + "," + mode + "," + status + "," + time) });
    }

    /** Writes one event record of a pay page's web view: a page that reached its end url (true) or a bridge call of the page (false). */
    public void recordWebAction(boolean endUrl, String action) {
        recordEvent("web", endUrl ? "end_url" : "bridge", action);
    }

    /** Writes one error record of a pay page: its type, code and message. */
    public void addError(String type, String code, String msg) {
        recordError(type, code, msg);
    }

    /** A request goes out to the network: gathered with the request's other fields. */
    public static void onNetStart() {
        putFields(new LogField[] { new LogFieldEvent("net", LogFieldEvent.PackageState.net_start.name(), "-") });
    }

    /** How long the network took, in milliseconds. */
    public static void onNetTime(String time) {
        putFields(new LogField[] { new LogFieldPref("net", "time", time) });
    }

    /** A request that goes out: the api it names (not its data). */
    public static void onRequest(Map<String, Object> params) {
        putFields(new LogField[] { new LogFieldEvent("net", "request", String.valueOf(params == null ? null : params.get("api_name"))) });
    }

    /** The answer of a request: its result code (not its data). */
    public static void onResponse(Map<String, Object> response) {
        putFields(new LogField[] { new LogFieldEvent("net", "response", String.valueOf(response == null ? null : response.get("code"))) });
    }

    /** An error of a request, with the time it took. */
    public static void onError(String type, String code, Throwable e, String time) {
        putFields(new LogField[] { new LogFieldError(type, code, e, "," + time) });
    }

    static void fillRecord(LogField[] fields) {
        currentRecord = new StandardLogRecord(getLogFolder(), DEFAULT_TAG);
        for (LogField field : fields) {
            currentRecord.addField(field);
        }
    }

    /** The folder must stand before the record's file is opened. */
    static void beforeWrite() {
        File folder = getLogFolder();
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    /** Keeps the newest MAX_LOG_FILES day files and deletes the older ones. */
    static void afterWrite() {
        File[] files = getLogFolder().listFiles();
        if (files == null || files.length <= MAX_LOG_FILES) {
            return;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length - MAX_LOG_FILES; i++) {
            files[i].delete();
        }
    }

    private static synchronized void startWriter() {
        if (writerThread == null) {
            writerThread = new Thread(new LogWriterTask(), "MspStatisticWriter");
            writerThread.setDaemon(true);
            writerThread.start();
        }
    }

    private static File getLogFolder() {
        return new File(LauncherApplicationAgent.getInstance().getApplicationContext().getFilesDir(), LOG_FOLDER);
    }
}
