package com.alipay.mobile.common.logging;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LogContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.LogDAUTracker;
import com.alipay.mobile.common.logging.api.UncaughtExceptionCallback;
import com.alipay.mobile.common.logging.api.abtest.AbtestInfoGetterV2;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogListener;
import com.alipay.mobile.common.logging.api.encrypt.LogEncryptClient;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.logging.api.network.NetworkInfoGetter;
import com.alipay.mobile.common.logging.api.rpc.LogRpcResult;
import com.alipay.mobile.common.logging.api.rpc.RpcClient;
import com.alipay.mobile.common.logging.api.rpc.RpcLogData;
import com.alipay.mobile.common.logging.api.rpc.RpcLogRequestParam;
import com.alipay.mobile.common.logging.event.BugReportEvent;
import com.alipay.mobile.common.logging.event.ClientEvent;
import com.alipay.mobile.common.logging.event.ClientFinishFirstFrameEvent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The log context of the process. Records are kept per category by the log appender and written
 * out by one worker thread ("LogAppendWorker"), so callers never wait on the disk.
 */
public class LogContextImpl implements LogContext {

    static final String TAG = "LogContext";
    static final String CATEGORY_APPLOG = "applog";
    static final String CATEGORY_TRAFFIC = "trafficLog";
    /** The events that do more than being logged: a bug report, and the client's first frame. */
    private static final Map<String, ClientEvent> CLIENT_EVENTS = new HashMap<String, ClientEvent>();
    static {
        CLIENT_EVENTS.put("bugReport", new BugReportEvent());
        CLIENT_EVENTS.put("ClientEvent_ClientLaunch", new ClientFinishFirstFrameEvent());
    }

    private final Context context;
    final LogAppender logAppender;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "LogAppendWorker");
            t.setDaemon(true);
            return t;
        }
    });

    private final Map<String, String> contextParams = new ConcurrentHashMap<String, String>();
    private final Map<String, String> localParams = new ConcurrentHashMap<String, String>();
    private final Map<String, String> bizExternParams = new ConcurrentHashMap<String, String>();
    private volatile String productId;
    private volatile String productVersion;
    private volatile String releaseType;
    private volatile String releaseCode;
    private volatile String channelId;
    private volatile String clientId;
    private volatile String deviceId;
    private volatile String userId;
    private volatile String language;
    private volatile String hotpatchVersion;
    private volatile String bundleVersion;
    private volatile String birdNestVersion;
    private volatile String sessionId;
    private volatile BehavorLogListener behavorLogListener;
    private volatile NetworkInfoGetter networkInfoGetter;
    private volatile RpcClient logUploadRpcClient;
    private volatile LogEncryptClient logEncryptClient;
    private volatile LogDAUTracker logDAUTracker;
    private volatile AbtestInfoGetterV2 abtestInfoGetter;

    public LogContextImpl(Context context) {
        this.context = context;
        this.logAppender = new LogAppender(context);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            productVersion = info.versionName;
            releaseCode = String.valueOf(info.versionCode);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        language = Locale.getDefault().toString();
        refreshSessionId();
    }

    void refreshSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    String getSessionId() {
        return sessionId;
    }

    /**
     * Hands a record to the worker, which files it under its category.
     */
    void appendLog(final String category, final String record) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                logAppender.append(category, record);
            }
        });
    }

    void dumpLog(String category) throws java.io.IOException {
        logAppender.dump(category);
    }

    void bundledLog(String eventName, String eventKey, Bundle extras) {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis()).append(',').append(eventName).append(',').append(eventKey);
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(',').append(key).append('=').append(extras.get(key));
            }
        }
        logAppender.append(CATEGORY_APPLOG, sb.toString());
    }

    @Override
    public Context getApplicationContext() {
        return context;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String getProductVersion() {
        return productVersion;
    }

    @Override
    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    @Override
    public String getReleaseType() {
        return releaseType;
    }

    @Override
    public void setReleaseType(String releaseType) {
        this.releaseType = releaseType;
    }

    @Override
    public String getReleaseCode() {
        return releaseCode;
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getHotpatchVersion() {
        return hotpatchVersion;
    }

    @Override
    public void setHotpatchVersion(String hotpatchVersion) {
        this.hotpatchVersion = hotpatchVersion;
    }

    @Override
    public String getBundleVersion() {
        return bundleVersion;
    }

    @Override
    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    @Override
    public String getBirdNestVersion() {
        return birdNestVersion;
    }

    @Override
    public void setBirdNestVersion(String birdNestVersion) {
        this.birdNestVersion = birdNestVersion;
    }

    /**
     * The version name with the release code: one value per build of the apk.
     */
    @Override
    public String getApkUniqueId() {
        return productVersion + "_" + releaseCode;
    }

    /**
     * A device the system calls low on memory, or one with less than 1.5 GB.
     */
    @Override
    public boolean isLowEndDevice() {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am.isLowRamDevice()) {
                return true;
            }
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            return mi.totalMem > 0 && mi.totalMem < 1536L * 1024 * 1024;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            return false;
        }
    }

    /**
     * The year a device of this memory size and core count was a mid-range device; higher is
     * faster.
     */
    @Override
    public int getDevicePerformanceScore() {
        long totalMem = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            totalMem = mi.totalMem;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        int cores = Runtime.getRuntime().availableProcessors();
        long gb = 1024L * 1024 * 1024;
        if (totalMem <= 0) {
            return cores >= 8 ? 2015 : (cores >= 4 ? 2013 : 2011);
        }
        if (totalMem <= gb) {
            return 2012;
        } else if (totalMem <= 2 * gb) {
            return cores >= 4 ? 2014 : 2013;
        } else if (totalMem <= 3 * gb) {
            return 2015;
        } else if (totalMem <= 4 * gb) {
            return 2016;
        }
        return 2017;
    }

    @Override
    public boolean isPositiveDiagnose() {
        return "true".equals(contextParams.get("positiveDiagnose"));
    }

    @Override
    public String getClientStatus(boolean isSilent, boolean isJNI, String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append(isSilent ? "silent" : "foreground");
        sb.append(isJNI ? "_native" : "_java");
        return sb.toString();
    }

    @Override
    public Map<String, String> getBizExternParams() {
        return bizExternParams;
    }

    @Override
    public void putContextParam(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            contextParams.remove(key);
        } else {
            contextParams.put(key, value);
        }
    }

    @Override
    public String getContextParam(String key) {
        return key == null ? null : contextParams.get(key);
    }

    @Override
    public void putLocalParam(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            localParams.remove(key);
        } else {
            localParams.put(key, value);
        }
    }

    @Override
    public String getLocalParam(String key) {
        return key == null ? null : localParams.get(key);
    }

    /**
     * A parameter kept for this process: a local one first, else a context one.
     */
    @Override
    public String getStorageParam(String key) {
        String value = getLocalParam(key);
        return value != null ? value : getContextParam(key);
    }

    /**
     * "userLogin" carries the user id, "userLogout" clears it; every event is written to the
     * applog category.
     */
    @Override
    public void notifyClientEvent(String event, Object param) {
        if ("userLogin".equals(event)) {
            userId = param == null ? null : String.valueOf(param);
        } else if ("userLogout".equals(event)) {
            userId = null;
        } else if ("gotoBackground".equals(event)) {
            flush(false);
        }
        appendLog(CATEGORY_APPLOG, System.currentTimeMillis() + ",clientEvent," + event + "," + param);
        ClientEvent clientEvent = CLIENT_EVENTS.get(event);
        if (clientEvent != null) {
            clientEvent.onEvent(param);
        }
    }

    @Override
    public void setBehavorLogListener(BehavorLogListener listener) {
        this.behavorLogListener = listener;
    }

    @Override
    public BehavorLogListener getBehavorLogListener() {
        return behavorLogListener;
    }

    @Override
    public void flush(boolean sync) {
        if (sync) {
            logAppender.flushAll();
        } else {
            worker.execute(new LogFlushTask(this));
        }
    }

    /**
     * Writes out one category, or every category when it is null.
     */
    @Override
    public void flush(final String logCategory, boolean sync) {
        if (logCategory == null) {
            flush(sync);
        } else if (sync) {
            logAppender.flush(logCategory, true);
        } else {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    logAppender.flush(logCategory, true);
                }
            });
        }
    }

    /**
     * Sends the written records of the category (every category when null) to the log server
     * through the upload client the business set, on the log worker; what was sent is removed.
     * Without a client or a usable network the records stay for a later upload.
     */
    @Override
    public void upload(final String logCategory) {
        flush(false);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (logCategory == null) {
                    File[] files = logAppender.getLogDir().listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (!file.getName().endsWith(".bak")) {
                                uploadFile(file.getName());
                            }
                        }
                    }
                } else {
                    uploadFile(logCategory);
                }
            }
        });
    }

    private void uploadFile(String category) {
        RpcClient client = logUploadRpcClient;
        if (client == null) {
            LoggerFactory.getTraceLogger().info(TAG, "upload " + category + ": no upload client yet");
            return;
        }
        if (networkInfoGetter != null && !networkInfoGetter.isNetworkAvailable()) {
            LoggerFactory.getTraceLogger().info(TAG, "upload " + category + ": no network");
            return;
        }
        File bak = logAppender.backup(category);
        if (bak == null) {
            return;
        }
        try {
            byte[] data = new byte[(int) bak.length()];
            FileInputStream in = new FileInputStream(bak);
            try {
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
            } finally {
                in.close();
            }
            String log = new String(data, "UTF-8");
            if (logEncryptClient != null) {
                log = logEncryptClient.encrypt(log);
            }
            RpcLogData logData = new RpcLogData();
            logData.log = log;
            logData.bizCode = category;
            RpcLogRequestParam param = new RpcLogRequestParam();
            param.logs = new ArrayList<RpcLogData>();
            param.logs.add(logData);
            Bundle basicData = new Bundle();
            basicData.putString("productId", productId);
            basicData.putString("productVersion", productVersion);
            basicData.putString("clientId", clientId);
            basicData.putString("userId", userId);
            LogRpcResult result = client.uploadLog(param, productId, basicData);
            LoggerFactory.getTraceLogger().info(TAG, "upload " + category + ": "
                    + (result == null ? "no result" : result.respCode + " " + result.errorMsg));
            bak.delete();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, "upload " + category + " failed: " + e);
        }
    }

    @Override
    public void uploadAfterSync(String logCategory) {
        flush(true);
        upload(logCategory);
    }

    @Override
    public void backupCurrentFile(String logCategory, boolean sync) {
        final String category = logCategory;
        if (sync) {
            logAppender.backup(category);
        } else {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    logAppender.backup(category);
                }
            });
        }
    }

    /**
     * Records every uncaught exception as a crash (with what the callback adds), writes the logs
     * out, then hands the exception on to the handler that was there before.
     */
    @Override
    public void setupExceptionHandler(final UncaughtExceptionCallback callback, int flag) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                try {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("threadName", thread.getName());
                    if (callback != null) {
                        params.put("externalInfo", callback.getExternalExceptionInfo(thread, ex));
                    }
                    LoggerFactory.getMonitorLogger().crash(ExceptionID.MONITORPOINT_CRASH, ex, params);
                    logAppender.flushAll();
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error(TAG, "crash record failed", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }

    @Override
    public void setNetworkInfoGetter(NetworkInfoGetter networkInfoGetter) {
        this.networkInfoGetter = networkInfoGetter;
    }

    @Override
    public void setLogUploadRpcClient(RpcClient rpcClient) {
        this.logUploadRpcClient = rpcClient;
    }

    @Override
    public void setLogEncryptClient(LogEncryptClient logEncryptClient) {
        this.logEncryptClient = logEncryptClient;
    }

    @Override
    public LogEncryptClient getLogEncryptClient() {
        return logEncryptClient;
    }

    @Override
    public void setLogDAUTracker(LogDAUTracker logDAUTracker) {
        this.logDAUTracker = logDAUTracker;
    }

    @Override
    public LogDAUTracker getLogDAUTracker() {
        return logDAUTracker;
    }

    @Override
    public void setAbtestInfoGetter(AbtestInfoGetterV2 abtestInfoGetter) {
        this.abtestInfoGetter = abtestInfoGetter;
    }

    @Override
    public AbtestInfoGetterV2 getAbtestInfoGetter() {
        return abtestInfoGetter;
    }

    @Override
    public void traceNativeCrash(String filePath, String callStack, boolean isBoot) {
        appendLog("crash", System.currentTimeMillis() + ",nativeCrash," + filePath + "," + isBoot + "," + callStack);
        flush(false);
    }
}
